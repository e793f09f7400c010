package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 逐小时天气数据
 */
data class HourWFData(
        @SerializedName("mTime")
        var time: Long = 0,
        @SerializedName("mTemperature")
        var temperature: String = "",
        @SerializedName("mWeatherCode")
        var weatherType: String = "",
        @SerializedName("cityCode")
        var cityId: String = "",
        @SerializedName("mWindDegree")
        var windDirection: String = "",
        @SerializedName("mWindPower")
        var windPower: String = "",
        @SerializedName("mLink")
        var link: String = "",
        @SerializedName("rainfall")
        var rainfall: String = ""//降水量
) : Serializable
