/*
 * Wraps a generic payload with result code, message and server time, accepting each listed
 * alternate JSON key.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * data is read from the key data.
 */
data class HttpResult<T> (
    @SerializedName("resultCode", alternate = ["rtnCode","resultcode","rtn_code"]) var resultCode: String?,
    @SerializedName("rtn_msg", alternate = ["resultifo"]) var rtnMsg: String?,
    @SerializedName("mServerDate", alternate = ["serverDate","servertime","rtn_server_date"]) var receiveTime: String?,
    var data: T?): Serializable
