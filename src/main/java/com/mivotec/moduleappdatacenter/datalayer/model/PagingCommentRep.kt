/*
 * Holds one page of comment entries from a server reply, alongside its status code, message,
 * server date and new-comment count, mapped by Gson.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The count arrives as a string.
 */
data class PagingCommentRep(
    @SerializedName("rtn_code") var rtnCode: String,
    @SerializedName("rtn_msg") var rtnMsg: String,
    @SerializedName("rtn_server_date") var receiveTime: String,
    @SerializedName("new_comm_count") var newCommentCount: String,
    @SerializedName("data") var data: List<CommentInfo>
) : Serializable
