/*
 * Holds a Gson-parsed event response with a result code, a message, a server timestamp and the
 * list of events.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field reads either its primary or its alternate JSON key, so both mRetCode and rtnCode fill
 * resultCode.
 */
data class EventResult (

    @SerializedName(value = "mRetCode", alternate = ["rtnCode"])
    var resultCode: String?,

    @SerializedName(value = "mRetMsg", alternate = ["rtnMsg"])
    var rtnMsg: String?,

    @SerializedName(value = "mRetTime", alternate = ["serverDate"])
    var receiveTime: Long?,

    @SerializedName(value = "mEventList", alternate = ["rmd"])
    var data: List<EventData>
): Serializable
