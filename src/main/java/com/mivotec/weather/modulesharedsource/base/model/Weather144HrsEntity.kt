package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 * 144h天气信息
 */
data class Weather144HrsEntity(
        @SerializedName(value ="date")
        val date: Long = 0L,
        @SerializedName(value ="temp")
        val temp: Int = 0,
        @SerializedName(value ="visibility")
        val visibility: Double = 0.0,
        @SerializedName(value ="realfeel")
        var feelTemp: Int = 0,
        @SerializedName(value ="cloudCover")
        var cloudCover: Int = 0,
        @SerializedName(value ="aqi")
        var aqi: Int=0,
        @SerializedName(value ="cnweatherid")
        var weatherId: Int=0,
        @SerializedName(value ="wp")
        var windPower: String = "null",
        @SerializedName(value ="humidity")
        var humidity: Int=0,
        @SerializedName(value ="pressure")
        var pressure: Int=0,
        @SerializedName(value ="wd")
        var windDirection: String = "null",
        @SerializedName(value ="rainprobability")
        var rainfall: Int = -1

)
