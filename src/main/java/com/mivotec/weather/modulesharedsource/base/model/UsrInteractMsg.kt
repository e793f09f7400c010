/*
 * Maps one interaction message from JSON through Gson, using snake_case ids to link it to a share,
 * a task, a comment, the comment it replies to, and a group, with the sender, the shared item and
 * its comments as nested objects.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * None of the parameters has a default, so Gson builds the object without running a constructor,
 * and a missing key leaves its non-null-typed property null.
 */
data class UsrInteractMsg(
        /**
         * 消息id
         */
        @SerializedName("relate_id") var id: String,

        /**
         * 消息类型
         */
        @SerializedName("type") var type: String,

        @SerializedName("content") var content: String,

        @SerializedName("share_id") var shardId: String,

        @SerializedName("task_id") var taskId: String,

        //评论的ID
        @SerializedName("comm_id") var commentId: String,

        //被回复的评论id
        @SerializedName("org_comm_id") var originalCommId: String,

        @SerializedName("group_id") var groupId: String,

        @SerializedName("time") var time: String,

        @SerializedName("is_task_flag") var isTaskFlag: String,

        //发送者
        @SerializedName("from_user") var senderInfo: Sender,

        @SerializedName("share") var shareCollection: LifeShowData,

        @SerializedName("comments") var comments: List<CommentObject>,

        @SerializedName("coc_id") var cocId: String

) : Serializable
