package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * <p/> 获取周周中将列表数据（也是晒图列表数据）
 * <p/>
 */
data class WinnerData(
        @SerializedName("uid")
        var usrId: String,//用户id
        @SerializedName("nickName")
        var nickName: String,
        @SerializedName("headIcon")
        var headUrl: String,//用户头像url
        @SerializedName("imgUrl")
        var imgUrl: String,//晒图图片
        @SerializedName("likeCount")
        var thumbUpCount: String,//点赞数量
        @SerializedName("likeState")
        var isThumbUp: Boolean,//点赞状态
        @SerializedName("commentCount")
        var commentCount: String,//评论数量
        @SerializedName("sid")
        var showId: String//晒图id
) : Serializable
