/*
 * One Gson-mapped, Serializable item of an information feed, carrying a message's id, ad flag,
 * origin, type, title, source, publish timestamp, icon URLs, click target and interaction type.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The ad flag is kept as a string rather than a boolean; Gson can still leave these non-null
 * properties null when a key is missing.
 */
data class InfoFlowData(
        @SerializedName(value = "msgId")
        var msgId: String,  //消息ID
        @SerializedName(value = "isAd")
        var isAdvert: String,  //是否广告
        @SerializedName(value = "msgOrigin")
        var msgSourceCode: String,  //消息原始渠道
        @SerializedName(value = "creativeType")
        var type: String,  //消息类型
        @SerializedName(value = "title")
        var title: String,  //消息标题
        @SerializedName(value = "source")
        var contentSource: String,  //内容来源
        @SerializedName(value = "updateTime")
        var releaseTime: Long,  //发布时间时间戳
        @SerializedName(value = "iconSrcList")
        var iconSrcList: ArrayList<String>,  //消息Icon列表
        @SerializedName(value = "clickUrl")
        var clickUrl: String,  //跳转Url
        @SerializedName(value = "interactionType")
        var interactionType: String): Serializable
