/*
 * Builds the fields of a comment entry from a raw interaction message: the sender's name and
 * avatar, the first comment's share id and decoded text, and the commented share's first small
 * picture and content.
 */
package com.mivotec.android.moduleuser.mymessage.bean

import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg

import java.net.URLDecoder

class CommentMessage {
    var mDynamicId: String = ""
    var mUserName: String = ""
    var mUserAvatar: String = ""
    var mCommentTime: String = ""
    var mTopicIcon: String = ""
    var mTopicDesc: String = ""
    var mCommentContent: String = ""

    companion object {
        fun fromOriginalData(data: UsrInteractMsg?): CommentMessage? {
            val sender = data?.senderInfo
            val comments = data?.comments
            // Returns null when data, its sender or its comments are missing, or when the comment
            // list is empty.
            return if (comments.isNullOrEmpty() || sender == null) null
            else {
                val msg = CommentMessage()
                msg.mUserName = sender.name
                msg.mUserAvatar = sender.headUrl
                msg.mCommentTime = data.time

                val commentObj = comments.first()
                msg.mDynamicId = commentObj.refShareId
                // Only the first comment is read. URL decoding turns "Nice%20pic%21" into "Nice
                // pic!", and a malformed percent sequence throws IllegalArgumentException.
                val decodeContent = URLDecoder.decode(comments.first().content, "UTF-8")
                msg.mCommentContent = decodeContent

                val shareObj = data.shareCollection
                val pictures = shareObj.pictures
                // With no pictures, mTopicIcon keeps its empty default.
                if (!pictures.isNullOrEmpty()) {
                    msg.mTopicIcon = pictures.first().smallPic.url
                }
                msg.mTopicDesc = shareObj.content
                msg
            }
        }
    }
}
