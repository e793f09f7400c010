/*
 * Wraps a server reply for Gson: a return code, a message, the server time and the list of
 * EventData records.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only data is declared non-null. The code, message and time may be absent, and the time must be a
 * numeric Long value.
 */
data class EventResult(
        @SerializedName(value="mRetCode", alternate = arrayOf("rtnCode"))
        var resultCode: String?,
        @SerializedName(value="mRetMsg", alternate = arrayOf("rtnMsg"))
        var rtnMsg: String?,
        @SerializedName(value="mRetTime", alternate = arrayOf("serverDate"))
        var receiveTime:Long?,
        @SerializedName(value="mEventList", alternate = arrayOf("rmd"))
        var data: List<EventData>
):Serializable
