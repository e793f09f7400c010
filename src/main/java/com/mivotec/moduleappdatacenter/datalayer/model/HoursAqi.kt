package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 小时数据 对象模型
 */
data class HoursAqi(
    @SerializedName("aqi") var aqi: Int,
    @SerializedName("lv") var level: Int,
    @SerializedName("time") var time: String,) : Serializable
