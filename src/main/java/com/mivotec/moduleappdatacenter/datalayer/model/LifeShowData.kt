/*
 * Holds one shared post record decoded from JSON by Gson and passed around as a Java-serializable
 * object. Each `@SerializedName` ties a JSON key to a property that often has a different name;
 * for example, "good_count" fills `likeCount` and "burn_flag" fills `arrow`. Renaming a property
 * leaves the JSON mapping unchanged, but editing an annotation value changes which key is read and
 * written. Counts and flags stay as strings and default to "", except `isVote`, which is an `Int`
 * defaulting to 0. Lists start empty and nested objects start null.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and keys missing from the JSON keep these defaults. As a data class, `equals`, `hashCode` and
 * `copy` cover all of these properties, including the lists and the nested `originalLifeShowData`,
 * which can itself hold another instance. `copy` is shallow: the copy shares the same
 * `MutableList` instances, so adding a comment to one also adds it to the other. Java
 * serialization writes the nested objects and lists too, so their element types must also be
 * serializable.
 */
data class LifeShowData(
    @SerializedName("share_id")
    var shareId: String = "",//唯一标识
    @SerializedName("task_id")
    var taskId: String = "",//分享发送的唯一标志
    @SerializedName("from")
    var senderId: String = "",//消息发布人ID
    @SerializedName("subject")
    var shareSubject: String = "",//主题
    @SerializedName("content")
    var content: String = "",//内容
    @SerializedName("istransmit")
    var allowDispatch: String = "",//是否允许转发
    @SerializedName("date")
    var date: String = "",//发送时间
    @SerializedName("share_mode")
    var type: String = "",//分享方式
    @SerializedName("id")
    var id1: String = "",
    @SerializedName("localid")
    var localId: String = "",
    @SerializedName("location")
    var location: String = "",//定位
    @SerializedName("reposts_count")
    var dispatchCount: String = "",//转发数
    @SerializedName("comments_count")
    var commentCount: String = "",//评论数
    @SerializedName("good_count")
    var likeCount: String = "",//点赞数
    @SerializedName("good_flag")
    var likeFlag: String = "",//是否点赞
    @SerializedName("group_id")
    var groupId: String = "",//联系人组ID
    @SerializedName("group_name")
    var groupName: String = "",
    @SerializedName("group_icon")
    var groupIcon: String = "",
    @SerializedName("msg_type")
    var msgType: String = "",//分享消息发布原始类型
    @SerializedName("burn_flag")
    var arrow: String = "",
    @SerializedName("is_read")
    var readStatus: String = "",
    @SerializedName("favorited")
    var favorite: String = "",// 是否被收藏过
    @SerializedName("favorited_time")
    var favoriteTime: String = "",// 收藏时间
    @SerializedName("msg_info_source")
    var msgSource: String = "",//渠道来源
    @SerializedName("third_part_extend")
    var thirdPartExtend: String = "",//第三方渠道扩展
    @SerializedName("tc_flag")
    var topFlag: String = "",//是否置顶
    @SerializedName("top_time")
    var topTime: String = "",
    @SerializedName("ent_id")
    var enterpriseId: String = "",
    @SerializedName("reply_id")
    var replyId: String = "", //回复ID

    //转发生活说的时候，此项会包含原始消息的LifeShowData
    @SerializedName("org_share")
    var originalLifeShowData: LifeShowData? = null,

    @SerializedName("task_status")
    var taskStatus:String="",//任务状态
    @SerializedName("type")
    var messageType:String="",//消息类型分类
    @SerializedName("expire_date")
    var burnTime:String="",//截至时间
    @SerializedName("pic")
    var pictures: MutableList<DistributePic> = mutableListOf(),
    @SerializedName("attachments")
    var attachments: MutableList<Attachment> = mutableListOf(),
    @SerializedName("user")
    var usr:Sender?=null,//分享人员
    @SerializedName("author")
    var author:Author?=null,//分享人员
    @SerializedName("comments")
    var comments: MutableList<CommentObject> = mutableListOf(),
    @SerializedName("good_user")
    var nicePeople:MutableList<Sender> = mutableListOf(),
    @SerializedName("t_header_info")
    var headerInfo: Sender?=null,
    @SerializedName("coc_id")
    var coc_id:String = "",//加密分享id
    @SerializedName("encrypt_fd")
    var encryptFd:String = "",//加密分享数据传输
    @SerializedName("vote_user_count")
    var voteUsrCount:String = "",//投票人数
    @SerializedName("opt_type")
    var optType:String = "",
    @SerializedName("is_vote")
    var isVote:Int = 0,//是否已投票
    @SerializedName("focus")
    var focus:String = "",//是否关注
    //最新成果
    @SerializedName("t_header")
    var tHeader:String = "",
    @SerializedName("t_atten")
    var tAtten:String = "",
    @SerializedName("t_level")
    var tLevel:String = "",
    @SerializedName("t_end_date")
    var tEndDate:String = "",
    //机构内成果
    @SerializedName("dep_id")
    var depId:String = "",
    @SerializedName("browse_cnt")
    var browseCnt:String = "",
    @SerializedName("theme_id")
    var themeId:String = ""


) : Serializable
