/*
 * Describes one entry of an information flow as Gson reads it from JSON; InfoFlow holds a list of
 * these under flowInfos.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Kotlin names differ from the JSON keys, such as updateTime read as the Long releaseTime, so
 * renaming a property must keep its SerializedName value.
 */
data class InfoFlowData(
    //ID
    @SerializedName("msgId") var msgId: String,
    //是否是广告
    @SerializedName("isAd") var isAdvert: String,
    //信息来源
    @SerializedName("msgOrigin") var msgSourceCode: String,
    //内容形式
    @SerializedName("creativeType") var type: String,
    //标题
    @SerializedName("title") var title: String,
    //来源
    @SerializedName("source") var contentSource: String,
    //发布时间
    @SerializedName("updateTime") var releaseTime: Long,
    //图片集合
    @SerializedName("iconSrcList") var iconSrcList: ArrayList<String>,
    //点击链接
    @SerializedName("clickUrl") var clickUrl: String,
    @SerializedName("interactionType") var interactionType: String
) : Serializable
