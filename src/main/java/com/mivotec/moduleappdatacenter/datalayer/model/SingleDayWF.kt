package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Desc:天气基本信息
 */
data class SingleDayWF(
    @SerializedName("date")
    var date: String,//日期
    @SerializedName("min")
    var lowTemperature: String,//最低温度
    @SerializedName("max")
    var highTemperature: String,//最高温度
    @SerializedName("weaDay")
    var dayWeatherType: String,//白天天气
    @SerializedName("weaNight")
    var nightWeatherType: String,//夜晚天气
    @SerializedName("aqi")
    var aqi: String,//空气质量指数
    @SerializedName("aqiLevel")
    var airLevel: String//空气质量
): Serializable
