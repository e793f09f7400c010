/*
 * Gson-mapped response read from snake_case keys: return code, message, server date as a string,
 * the del_share_ids string and a list of WrappedShowData items; unlike the other models shown, it
 * is not Serializable.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class UsrDailyLife(
    @SerializedName("rtn_code")
    var rtnCode: String,

    @SerializedName("rtn_msg")
    var rtnMsg: String,

    @SerializedName("rtn_server_date")
    var receiveTime: String,

    @SerializedName("del_share_ids")
    var deletedItem: String,

    @SerializedName("data")
    var data: List<WrappedShowData>
)
