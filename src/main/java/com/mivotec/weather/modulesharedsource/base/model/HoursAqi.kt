/*
 * Holds one hourly air-quality entry, with its index, level and time string, read from short JSON
 * keys.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HoursAqi(
        @SerializedName("aqi")
        var aqi: Int,//空气质量指数
        @SerializedName("lv")
        var level: Int,//空气质量等级
        @SerializedName("time")
        var time: String//时间
) : Serializable
