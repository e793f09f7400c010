/*
 * Gson model for a reply with rtn_ keys, a del_share_ids string and a data list of
 * WrappedShowData.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike UpperAppData, the server date stays a String here, and this class is not Serializable.
 */
data class UsrDailyLife(
    @SerializedName(value = "rtn_code")
    var rtnCode: String,
    @SerializedName(value = "rtn_msg")
    var rtnMsg: String,
    @SerializedName(value = "rtn_server_date")
    var receiveTime: String,
    @SerializedName(value = "del_share_ids")
    var deletedItem: String,
    @SerializedName(value = "data")
    var data: List<WrappedShowData>
)
