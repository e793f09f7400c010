/*
 * Generic response envelope whose payload type T is chosen by the caller when parsing.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The alternate names let one class read responses that spell the status, message and server-time
 * keys differently, while data has no annotation and so is read only from the key data.
 */
data class HttpResult<T>(
        @SerializedName(value = "resultCode", alternate = ["rtnCode", "resultcode", "rtn_code"])
        var resultCode: String?,
        @SerializedName(value = "rtn_msg", alternate = ["resultifo", "resultInfo", "rtnMsg"])
        var rtnMsg: String?,
        @SerializedName(value = "mServerDate", alternate = ["serverDate", "servertime", "rtn_server_date", "serverTime"])
        var receiveTime: String?,
        var data: T?
) : Serializable
