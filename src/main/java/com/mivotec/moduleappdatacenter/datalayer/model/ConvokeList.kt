/*
 * Gson maps a server response into this Serializable holder: a return message, server date, a
 * deleted-share id string, several counts kept as strings, and three lists of LifeShowData and
 * CommentInfo items.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use, and
 * any key missing from the JSON keeps its empty default.
 */
data class ConvokeList(
    @SerializedName(value = "rtn_msg")
    var rtnMsg: String = "",
    @SerializedName("rtn_server_date")
    var receiveTime: String = "",
    @SerializedName("del_share_ids")
    var deletedShowId: String = "",
    @SerializedName("new_comm_count")
    var newCommentCount: String = "",
    @SerializedName("top_total_count")
    var thumbUpShowCount: String = "",
    @SerializedName("remain_msg_count")
    var remainShowCount: String = "",
    @SerializedName("vote_count")
    var voteCount: String = "",

    @SerializedName("data")
    var showData: List<LifeShowData> = arrayListOf(),
    @SerializedName("drip_data")
    var upShowData: List<LifeShowData> = arrayListOf(),
    @SerializedName("local_data")
    var localComments: List<CommentInfo> = arrayListOf(),
): Serializable
