/*
 * Carries one set of weather values that Gson fills from JSON. Each property reads an "actual_"
 * key by default and accepts a "forecast_" key as an alternate, so one class holds either observed
 * or forecast data. All values, including temperatures and humidity, stay raw strings for callers
 * to parse.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson then starts
 * from empty strings, which remain for any key the JSON lacks.
 */
data class BaseWFData(
    @SerializedName(value = "actual_weather_type", alternate = ["forecast_weather_code"])
    var weatherType: String = "",//天气类型
    @SerializedName(value = "actual_humidity", alternate = ["forecast_humidity"])
    var humidity: String = "",//湿度
    @SerializedName(value = "actual_wind_vane", alternate = ["forecast_wind_vane"])
    var windSpeed: String = "",//风向风速方向
    @SerializedName(value = "actual_wind_power", alternate = ["forecast_wind_power"])
    var windPower: String = "",//风向风速大小
    @SerializedName(value = "actual_wind_degree", alternate = ["forecast_wind_degree"])
    var windDirection: String = "",//风向角度
    @SerializedName(value = "actual_fell_temp", alternate = ["forecast_fell_temp"])
    var senseTemperature: String = "",//体感温度
    @SerializedName(value = "actual_lunar_calendar", alternate = ["forecast_lunar_calendar"])
    var chinaCalendar: String = "",//农历天数
    @SerializedName(value = "actual_week", alternate = ["forecast_week"])
    var week: String = "",//星期
    @SerializedName(value = "actual_lowTemp", alternate = ["forecast_temp_low"])
    var lowTemperature: String = "",//最低温度
    @SerializedName(value = "actual_highTemp", alternate = ["forecast_temp_high"])
    var highTemperature: String = ""//最高温度
) : Serializable
