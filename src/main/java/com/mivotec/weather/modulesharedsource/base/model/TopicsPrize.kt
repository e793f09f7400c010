/*
 * Holds the details of a topic's prize: its description, icon list, activity time, rules, draw
 * time and whether results are published. It is Gson-mapped and Serializable.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All six fields are non-null with no defaults, so the constructor needs every value.
 */
data class TopicsPrize(
    @SerializedName("prizeInfo") //奖品说明
    var prizeInfo: String,

    @SerializedName("prizeIcons") //奖品图标
    var prizeIcons: List<String>,

    @SerializedName("time") //活动时间
    var begin2EndTime: String,

    @SerializedName("rule") //活动规则
    var rule: String,

    @SerializedName("pubTime") //开奖时间
    var publishTime: String,

    @SerializedName("isPublish") //是否公布
    var isPublish: Boolean
) : Serializable
