/*
 * Wraps a server reply holding QAMsg messages and a lastTime string, which Gson maps from the JSON
 * keys shown.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import com.mivotec.weather.modulesharedsource.base.model.QAMsg
import java.io.Serializable

data class ServerMsg(
    @SerializedName(value = "lastTime")
    var lastTime: String,
    @SerializedName(value = "messages")
    var data: List<QAMsg>
) : Serializable
