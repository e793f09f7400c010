/*
 * Holds one comment-thread record that Gson fills from JSON, binding each property to the
 * snake_case key in its SerializedName annotation, and is Serializable so the whole record, nested
 * lists included, can go through Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counts, flags and times are all kept as strings, not numbers, so callers must parse them. Java
 * serialization succeeds only if CommentObject and Sender are Serializable too. If Gson builds
 * this class without calling its constructor, a missing JSON key leaves that property null despite
 * its non-null type.
 */
data class CommentInfo(
        /**分享id */
        @SerializedName("ref_share_id")
        var refShareId: String,
        @SerializedName("ref_task_id")
        var refTaskId: String,
        /** 上一条评论的id */
        @SerializedName("pre_reply_id")
        var preReplyId: String,
        @SerializedName("del_reply_ids")
        var delReplyIds: String,
        @SerializedName("comments_count")
        var commentCount: String,
        /** 是否顶置 */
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
        var item: MutableList<CommentObject>,
        @SerializedName("good_count")
        var goodCount: String,
        @SerializedName("good_user")
        var goodUsr: MutableList<Sender>,
        @SerializedName("type")
        var type: String,
        @SerializedName("expire_date")
        var expireDate: String,
        @SerializedName("vote_user_count")
        var voteUsrCount: String) : Serializable
