/*
 * Holds one post, reply, share or task entry as read from JSON, with each @SerializedName mapping
 * a JSON key onto a Kotlin property. Entries nest: comments holds child entries of this same type,
 * and refShare and refTask hold the referenced share and task as LifeShowData. Ids, flags, dates
 * and counters all arrive as strings.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization of an instance also writes every nested Sender, DistributePic, Attachment,
 * LifeShowData and child CommentObject, so each of those types must be Serializable too. The
 * data-class equals and hashCode compare all of these properties, including the nested lists.
 */
data class CommentObject(
    @SerializedName("ref_share_id")
    var refShareId : String,
    @SerializedName("ref_task_id")
    var refTaskId : String,
    @SerializedName("orgi_reply_id")
    var originalReplyId : String,
    @SerializedName("pre_reply_id")
    var refReplyId : String,
    @SerializedName("reply_id")
    var replyId : String,
    @SerializedName("id")
    var id : String,
    @SerializedName("reply_status")
    var replyStatus : String,   // share status
    @SerializedName("content")
    var content : String,   // post content
    @SerializedName("favourited")
    var favoriteFlag : String,  //收藏
    @SerializedName("date")
    var date : String,
    @SerializedName("subject")
    var subject : String,
    @SerializedName("localid")
    var localShareId : String,
    @SerializedName("location")
    var location : String,   //posting location
    @SerializedName("share_mode")
    var shareType : String,
    @SerializedName("main_type")
    var mainType : String,  //the data show os a post,a replay, share or task.
    @SerializedName("user")
    var usr : Sender,  // reply user info(post user)
    @SerializedName("receive")
    var receiver : Sender,  //  post processor
    @SerializedName("pic")
    var pictures : List<DistributePic>,   //abstract photo list  thumb_loc
    @SerializedName("attachments")
    var attachments : List<Attachment>,
    @SerializedName("comments")
    var comments : List<CommentObject>,
    @SerializedName("ref_share")
    var refShare : LifeShowData,
    @SerializedName("ref_task")
    var refTask : LifeShowData,
    @SerializedName("coc_id")
    var cocId : String,
    @SerializedName("groupid")
    var groupId : String,
    @SerializedName("encrypt_fd")
    var encryptFd : String,
    @SerializedName("comm_good_cnt")
    var commGoodCnt : String,
    @SerializedName("second_comm_cnt")
    var secondCommCnt : String
) : Serializable
