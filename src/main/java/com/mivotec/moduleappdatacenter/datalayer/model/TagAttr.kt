package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Desc:标签样式的属性
 */
data class TagAttr(
    @SerializedName("bkColor")
    var blockColor: String, //块颜色
    @SerializedName("fColor")
    var fontColor: String, //字体颜色
    @SerializedName("fSize")
    var fontSize: String,//字体大小
    @SerializedName("id")
    var id: String,
    @SerializedName("name")
    var name: String //标签名称
): Serializable
