/*
 * Gson-mapped response with a return code, message, server date and a list of TtsRes items; since
 * every field has a default, absent JSON keys keep those defaults.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class TtsTheme(
	@SerializedName("rtnCode")
	var rtnCode: String = "",
	@SerializedName("rtnMsg")
	var rtnMsg: String = "",
	@SerializedName("serverDate")
	var refreshTime: String = "",
	@SerializedName("data")
	var data: ArrayList<TtsRes> = arrayListOf()
 ) :Serializable
