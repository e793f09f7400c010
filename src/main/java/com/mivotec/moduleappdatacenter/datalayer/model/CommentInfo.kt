/*
 * Holds one comment thread record parsed from JSON with Gson, each property bound to a snake_case
 * key by @SerializedName. Counts, flags and dates all stay as Strings, so callers must convert
 * them. Serializable lets instances pass through Java serialization.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every property is declared non-null, yet Gson sets fields reflectively, so a key missing from
 * the JSON leaves that field null. Serializing also requires CommentObject and Sender to be
 * Serializable.
 */
data class CommentInfo (
    @SerializedName("ref_share_id")
    var refShareId : String,
    @SerializedName("ref_task_id")
    var refTaskId : String,
    @SerializedName("pre_reply_id")
    var preReplyId : String,
    @SerializedName("del_reply_ids")
    var delReplyIds: String,
    @SerializedName("comments_count")
    var commentCount: String,
    @SerializedName("tc_flag")
    var topFlag: String,
    @SerializedName("top_time")
    var topTime: String,
    @SerializedName("isfrom")
    var sourceType: String,
    @SerializedName("main_type")
    var mainType: String,
    @SerializedName("task_status")
    var taskStatus: String,
    @SerializedName("vote_count")
    var voteCount: String,
    @SerializedName("good_flag")
    var goodFlag: String,
    @SerializedName("item")
    var item: List<CommentObject>,
    @SerializedName("good_count")
    var goodCount: String,
    @SerializedName("good_user")
    var goodUsr: List<Sender>,
    @SerializedName("type")
    var type: String,
    @SerializedName("expire_date")
    var expireDate: String,
    @SerializedName("vote_user_count")
    var voteUsrCount: String,
) : Serializable
