/*
 * Holds one page of comments from the server, with return code, message and server date.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The new-comment count arrives as a String, not a number.
 */
data class PagingCommentRep(
    @SerializedName("rtn_code")
    var rtnCode: String,
    @SerializedName("rtn_msg")
    var rtnMsg: String,
    @SerializedName("rtn_server_date")
    var receiveTime: String,
    @SerializedName("new_comm_count")
    var newCommentCount: String,
    @SerializedName("data")
    var data: List<CommentInfo>
) : Serializable
