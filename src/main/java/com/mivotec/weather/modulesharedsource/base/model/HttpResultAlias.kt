/*
 * Gson response envelope pairing a result code, message and server time with a payload of type T.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Alternate names let one field read several JSON key spellings; every field is nullable, so
 * absent keys stay null.
 */
data class HttpResultAlias<T>(@SerializedName(value = "resultCode", alternate = ["rtnCode", "resultcode", "rtn_code"])
             var resultCode: String?,
                                  @SerializedName(value = "rtn_msg", alternate = ["resultifo", "resultInfo", "rtnMsg"])
             var rtnMsg: String?,
                                  @SerializedName(value = "mServerDate", alternate = ["serverDate", "servertime", "rtn_server_date", "serverTime"])
             var receiveTime: Long?, var data: T?) : Serializable
