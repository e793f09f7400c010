/*
 * Holds one city's forecast for a single day, filled by Gson from the JSON keys in each
 * SerializedName, such as sun and moon times, rain chance and two links. baseWFData has no
 * SerializedName, so Gson matches it by its field name; Kotlin callers get a new BaseWFData by
 * default.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SimpleDayWFData(
        @SerializedName("forecast_city_id")
        var cityId: String,
        var baseWFData: BaseWFData = BaseWFData(),
        @SerializedName("forecast_time")
        var time: String,
        @SerializedName("forecast_festival")
        var festival: String,
        @SerializedName("forecast_sunrise")
        @get:JvmName("sunRiseTimeOf") var sunRiseTime: String, // 日出时间
        @SerializedName("forecast_sunset")
        @get:JvmName("sunSetTimeOf") var sunSetTime: String, // 日落时间
        @SerializedName("forecast_moon_name")
        var moonName: String, // 农历
        @SerializedName("forecast_moonrise")
        var moonRiseTime: String, // 月升时间
        @SerializedName("forecast_moonset")
        var moonSetTime: String, // 月落时间
        @SerializedName("forecast_new_moon")
        var nextOriginalMoonTime: String,

        @SerializedName("forecast_rain")
        var rainPR: String, // 降水概率

        @SerializedName("forecast_link")
        var link: String, // 详细天气的url
        @SerializedName("forecast_sunrise_link")
        var sunLink: String) // 日出日落的url
    : Serializable {
    /**
     * The getters are renamed sunRiseTimeOf and sunSetTimeOf so these methods can own the
     * getSunRiseTime and getSunSetTime JVM names without a clash.
     */
    fun getSunRiseTime(): String = sunRiseTime
    fun getSunSetTime(): String = sunSetTime
}
