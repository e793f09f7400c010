package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * @description: 简单天气预报
 */
data class SimpleDayWFData(
    @SerializedName(value = "forecast_city_id")
    var cityId: String,
    var baseWFData: BaseWFData = BaseWFData(),
    @SerializedName(value = "forecast_time")
    var time: String,
    @SerializedName(value = "forecast_festival")
    var festival: String,
    @SerializedName(value = "forecast_sunrise")
    var sunRiseTime: String,
    @SerializedName(value = "forecast_sunset")
    var sunSetTime: String,
    @SerializedName(value = "forecast_moon_name")
    var moonName: String,
    @SerializedName(value = "forecast_moonrise")
    var moonRiseTime: String,
    @SerializedName(value = "forecast_moonset")
    var moonSetTime: String,
    @SerializedName(value = "forecast_new_moon")
    var nextOriginalMoonTime: String,
    @SerializedName(value = "forecast_rain")
    var rainPR: String,
    @SerializedName(value = "forecast_link")
    var link: String,
    @SerializedName(value = "forecast_sunrise_link")
    var sunLink: String
) : Serializable
