/*
 * Describes one comment or reply record that Gson maps from JSON, linked to a share, a task, an
 * original reply and a preceding reply, with its sender, receiver, pictures, attachments and
 * nested replies of the same type. It is Serializable, so Java serialization fails at runtime
 * unless Sender, DistributePic, Attachment and LifeShowData are serializable too.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each JSON key is fixed by its SerializedName, not by the property name: "pre_reply_id" fills
 * refReplyId and "user" fills usr. The counts and favourite flag arrive as strings. Gson sets
 * fields reflectively, so a missing key can leave a non-null property null.
 */
data class CommentObject(
    @SerializedName("ref_share_id")
        var refShareId: String,
    @SerializedName("ref_task_id")
     var refTaskId: String,
    @SerializedName("orgi_reply_id")
     var originalReplyId: String,

    @SerializedName("pre_reply_id")
    var refReplyId: String,
    @SerializedName("reply_id")
     var replyId: String,
    @SerializedName("id")
     var id: String,
    @SerializedName("reply_status")
     var replyStatus: String,
    @SerializedName("content")
     var content: String,
    @SerializedName("favourited")
     var favoriteFlag: String,
    @SerializedName("date")
     var date: String,

    @SerializedName("subject")
     var subject: String,
    @SerializedName("localid")
     var localShareId: String,
    @SerializedName("location")
     var location: String,
    @SerializedName("share_mode")
     var shareType: String,
    @SerializedName("main_type")
     var mainType: String,
    @SerializedName("user")
     var usr: Sender,
    @SerializedName("receive")
     var receiver: Sender,
    @SerializedName("pic")
     var pictures: List<DistributePic>,
    @SerializedName("attachments")
     var attachments: List<Attachment>,

    @SerializedName("comments")
     var comments: List<CommentObject>,
    @SerializedName("ref_share")
     var refShare: LifeShowData,
     @SerializedName("ref_task")
     var refTask: LifeShowData,
    @SerializedName("coc_id")
     var cocId: String,
    @SerializedName("groupid")
     var groupId: String,

     @SerializedName("encrypt_fd")
     var encryptFd: String,
     @SerializedName("comm_good_cnt")
     var commGoodCnt: String,
     @SerializedName("second_comm_cnt")
     var secondCommCnt: String
) : Serializable
