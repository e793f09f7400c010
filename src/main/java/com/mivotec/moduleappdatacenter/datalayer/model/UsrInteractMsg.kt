package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 用户和用户交互消息
 */
data class UsrInteractMsg (

    @SerializedName(value = "relate_id")
    var id:String,            //id

    @SerializedName(value = "type")
    var type:String,		// 主要标示交互类型

    @SerializedName(value = "content")
    var content:String,

    @SerializedName(value = "share_id")
    var shardId:String,

    @SerializedName(value = "task_id")
    var taskId:String,

    @SerializedName(value = "comm_id")
    var commentId:String,

    @SerializedName(value = "org_comm_id")
    var originalCommId:String,

    @SerializedName(value = "group_id")
    var groupId:String,

    @SerializedName(value = "time")
    var time:String,

    @SerializedName(value = "is_task_flag")
    var isTaskFlag:String,

    //Sender
    @SerializedName(value = "from_user")
    var senderInfo: Sender,

    @SerializedName(value = "share")  //生活记录
    var shareCollection: LifeShowData,

    @SerializedName(value = "comments") //评论列表
    var comments:List<CommentObject>,

    @SerializedName(value = "coc_id") //评论目标Id
    var cocId:String

): Serializable
