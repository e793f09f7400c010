package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** 某一天的天气单元 */
data class SingleDayWF(
        @SerializedName("date")
        var date: String, // 日期
        @SerializedName("min")
        var lowTemperature: String, // 最低温度
        @SerializedName("max")
        var highTemperature: String, // 最高温度
        @SerializedName("weaDay")
        var dayWeatherType: String, // 白天天气
        @SerializedName("weaNight")
        var nightWeatherType: String, // 夜间天气
        @SerializedName("aqi")
        var aqi: String, // 空气质量
        @SerializedName("aqiLevel")
        var airLevel: String) // 空气质量等级
    : Serializable
