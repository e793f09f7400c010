package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The JSON array "messages" fills data, and lastTime stays text.
 */
data class ServerMsg(
    @SerializedName(value = "lastTime")
    var lastTime: String,
    @SerializedName(value = "messages")
    var data: List<QAMsg>
) : Serializable
