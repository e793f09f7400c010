package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 生活指数信息，字段与服务器返回对应。
 */
data class LivingIndex(
    /** 城市ID */
    @SerializedName("city_id")
    var cityId: String,
    /** 指数名称 */
    @SerializedName("exp_name")
    var name: String,
    /** 指数等级 */
    @SerializedName("exp_level")
    var level: String,
    /** 生活指数描述 */
    @SerializedName("exp_note")
    var description: String,
    /** 图片Url */
    @SerializedName("exp_pic_url")
    var picUrl: String,
    /** 生活指数宜忌 */
    @SerializedName("exp_support")
    var support: String,
    /** 时间 */
    @SerializedName("exp_time")
    var time: String,
    /** 生活指数类型 */
    @SerializedName("exp_type")
    var type: String,
    /** 生活指数图片链接的URL */
    @SerializedName("exp_linkUrl")
    var linkUrl: String,
    /** 链接方式 */
    @SerializedName("exp_linkType")
    var linkType: String,
    /** 编号 */
    @SerializedName("exp_no")
    var number: String,
    /** 大图标 */
    @SerializedName("exp_bigIcon")
    var bigIcon: String,
    /** 颜色 */
    @SerializedName("exp_color")
    var color: String,
    /** 最大等级 */
    @SerializedName("exp_max_level")
    var expMxLevel: String,
    /** 当前等级 */
    @SerializedName("exp_current_level")
    var currentLever: String,
    /** 影响因子 */
    @SerializedName("exp_effect")
    var effectFactor: String,
    /** pic_extend json串 */
    @SerializedName("exp_extend")
    var picExtendJson: String,
    /** 广告类型 */
    @SerializedName("type")
    var localAdvertType: Int,
    /** 点击跳转链接地址 */
    var picLink: String = ""
) : Serializable
