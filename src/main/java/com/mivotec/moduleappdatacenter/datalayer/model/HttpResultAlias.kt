/*
 * Same envelope as HttpResult, except the server time is parsed as a Long.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field is nullable, so a missing key leaves it null.
 */
data class HttpResultAlias<T> (
    @SerializedName("resultCode", alternate = ["rtnCode","resultcode","rtn_code"]) var resultCode: String?,
    @SerializedName("rtn_msg", alternate = ["resultifo"]) var rtnMsg: String?,
    @SerializedName("mServerDate", alternate = ["serverDate","servertime","rtn_server_date"]) var receiveTime: Long?,
    var data: T?): Serializable
