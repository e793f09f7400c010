/*
 * Builds a like entry from a raw interaction message. It copies the liker's id, name and avatar
 * and the message time, then takes the liked share's id, first small picture and content. The
 * share object itself is also kept by reference in mLifeShowData, not just its fields.
 */
package com.mivotec.android.moduleuser.mymessage.bean

import com.mivotec.weather.modulesharedsource.base.model.LifeShowData
import com.mivotec.weather.modulesharedsource.base.model.UsrInteractMsg

/**
 * 点赞消息
 */
class LikedMessage {
    var mLifeShowData: LifeShowData? = null //点赞的动态原始数据对象
    var mDynamicId: String = ""  //动态id
    var userId: String = ""  //点赞人id
    var userName: String = ""  //点赞人昵称
    var userAvatar: String = ""  //点赞人头像地址
    var userLikeTime: String = ""  //点赞时间
    var likedTopicIcon: String = "" //被赞动态主图
    var likedTopicDesc: String = ""  //被赞动态描述

    companion object {
        fun fromOriginalData(data: UsrInteractMsg?): LikedMessage? {
            val sender = data?.senderInfo
            val shareObj = data?.shareCollection
            // Returns null when data, its sender or its shared item is missing; unlike
            // CommentMessage, no comment list is needed.
            return if (sender == null || shareObj == null) null
            else {
                val msg = LikedMessage()
                msg.userId = sender.usrId
                msg.userName = sender.name
                msg.userAvatar = sender.headUrl
                msg.userLikeTime = data.time
                msg.mLifeShowData = shareObj
                msg.mDynamicId = shareObj.shareId
                val pictures = shareObj.pictures
                // With no pictures, likedTopicIcon stays empty.
                if (!pictures.isNullOrEmpty()) {
                    msg.likedTopicIcon = pictures.first().smallPic.url
                }
                msg.likedTopicDesc = shareObj.content
                msg
            }
        }
    }
}
