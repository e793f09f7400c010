package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 *
 * 生活圈
 */
data class LifeShowData(
    @SerializedName("share_id")
    var shareId: String = "",
    @SerializedName("task_id")
    var taskId: String = "",
    @SerializedName("from")
    var senderId: String = "",
    @SerializedName("subject")
    var shareSubject: String = "",
    @SerializedName("content")
    var content: String = "",// 分享内容
    @SerializedName("istransmit")
    var allowDispatch: String = "",
    @SerializedName("date")
    var date: String = "",
    @SerializedName("share_mode")
    var type: String = "",
    @SerializedName("id")
    var id1: String = "",
    @SerializedName("localid")
    var localId: String = "",
    @SerializedName("location")
    var location: String = "",
    @SerializedName("reposts_count")
    var dispatchCount: String = "",
    @SerializedName("comments_count")
    var commentCount: String = "",
    @SerializedName("good_count")
    var likeCount: String = "",// 点赞数量
    @SerializedName("good_flag")
    var likeFlag: String = "",
    @SerializedName("group_id")
    var groupId: String = "",
    @SerializedName("group_name")
    var groupName: String = "",
    @SerializedName("group_icon")
    var groupIcon: String = "",
    @SerializedName("msg_type")
    var msgType: String = "", // {	1：生活圈文本消息	2：生活圈语音消息	3：生活圈图片消息	4：生活圈文件消息	5：生活圈视频消息	9：生活圈公告消息	10：投票消息	11：日程消息	12：群说
    @SerializedName("burn_flag")
    var arrow: String = "",
    @SerializedName("is_read")
    var readStatus: String = "",// 是否已读 0：未读，1：已读
    @SerializedName("favorited")
    var favorite: String = "",// 是否已收藏，收藏后值为1，否则不显示该字段
    @SerializedName("favorited_time")
    var favoriteTime: String = "",// 收藏时间，收藏后返回收藏的时间，否则不显示该字段
    @SerializedName("msg_info_source")
    var msgSource: String = "",
    @SerializedName("third_part_extend")
    var thirdPartExtend: String = "",
    @SerializedName("tc_flag")
    var topFlag: String = "",
    @SerializedName("top_time")
    var topTime: String = "",
    @SerializedName("ent_id")
    var enterpriseId: String = "",
    @SerializedName("reply_id")
    var replyId: String = "",
    @SerializedName("org_share")
    var originalLifeShowData: LifeShowData? = null,
    @SerializedName("task_status")
    var taskStatus: String = "",//日程状态：0-未开始 1-进行中 2-结束
    @SerializedName("type")
    var messageType: String = "",// 对应 msg_type 日程类型 1 日程 2 会议
    @SerializedName("expire_date")
    var burnTime: String = "",
    @SerializedName("pic")
    var pictures: MutableList<DistributePic> = java.util.ArrayList(),
    @SerializedName("attachments")
    var attachments: MutableList<Attachment> = java.util.ArrayList(),
    @SerializedName("user")
    var usr: Sender? = null,
    @SerializedName("author")
    var author: Author? = null,
    @SerializedName("comments")
    var comments: MutableList<CommentObject> = java.util.ArrayList(),// 留言数据
    @SerializedName("good_user")
    var nicePeople: MutableList<Sender> = java.util.ArrayList(),// 点赞的用户
    @SerializedName("t_header_info")
    var headerInfo: Sender? = null,// 表决的HEADER信息
    @SerializedName("coc_id")
    var coc_id: String = "",//工号
    @SerializedName("encrypt_fd")
    var encryptFd: String = "",//密文文名
    @SerializedName("vote_user_count")//针对投票投的人数
    var voteUsrCount: String = "",
    @SerializedName("opt_type")//针对表决类型
    var optType: String = "",
    @SerializedName("is_vote")//是否可投票
    var isVote: Int = 0,
    @SerializedName("focus")//是否重要 1是 空字符串不是
    var focus: String = "",
    @SerializedName("t_header")//表决发送的HEADER
    var tHeader: String = "",
    @SerializedName("t_atten")
    var tAtten: String = "",
    @SerializedName("t_level")//表决范围 1是全员 0是仅参与人
    var tLevel: String = "",
    @SerializedName("t_end_date")//表决结束日期
    var tEndDate: String = "",
    @SerializedName("dep_id")//机构ID
    var depId: String = "",
    @SerializedName("browse_cnt")
    var browseCnt: String = "",// 浏览数量
    @SerializedName("theme_id")
    var themeId: String = ""// 讨论组 id

) : Serializable
