/*
 * Maps a list reply from the server onto Kotlin fields through Gson. Snake_case keys such as
 * rtn_server_date and top_total_count get the names used in code.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Counts arrive as strings, so callers must parse them. The three lists default to empty
 * ArrayLists. Java serialization of a filled reply also needs LifeShowData and CommentInfo to be
 * Serializable.
 */
data class ConvokeList(
    @SerializedName(value = "rtn_msg") var rtnMsg: String = "",
    @SerializedName(value = "rtn_server_date") var receiveTime: String = "",
    @SerializedName(value = "del_share_ids") var deletedShowId: String = "",
    @SerializedName(value = "new_comm_count") var newCommentCount: String = "",
    @SerializedName(value = "top_total_count") var thumbUpShowCount: String = "",
    @SerializedName(value = "remain_msg_count") var remainShowCount: String = "",
    @SerializedName(value = "vote_count") var voteCount: String = "",
    @SerializedName(value = "data") var showData: List<LifeShowData> = arrayListOf(),
    @SerializedName(value = "drip_data") var upShowData: List<LifeShowData> = arrayListOf(),
    @SerializedName(value = "local_data") var localComments: List<CommentInfo> = arrayListOf()
) : Serializable
