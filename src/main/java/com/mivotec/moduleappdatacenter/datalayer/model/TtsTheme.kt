/*
 * Gson-mapped, Serializable response listing TtsRes entries with a return code, a message and a
 * server time.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import com.mivotec.weather.modulesharedsource.base.model.TtsRes
import java.io.Serializable

data class TtsTheme(
    @SerializedName("rtnCode")
    var rtnCode: String = "",

    @SerializedName("rtnMsg")
    var rtnMsg: String = "",

    @SerializedName("serverDate")
    var refreshTime: String = "",

    @SerializedName("data")
    var data: ArrayList<TtsRes> = arrayListOf()
) : Serializable
