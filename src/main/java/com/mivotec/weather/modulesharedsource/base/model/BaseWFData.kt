/*
 * Holds one day's weather values from either observed or forecast JSON. Each field reads the
 * actual_ key and takes the forecast_ key as a Gson alternate, so one class parses both feeds.
 * Every field has a default, and all are strings except weatherGroup, which is an Int.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BaseWFData(
    @SerializedName(value = "actual_weather_type", alternate = ["forecast_weather_code"])
    @get:JvmName("weatherTypeOf") var weatherType: String = "",
    @SerializedName(value = "actual_humidity", alternate = ["forecast_humidity"])
    var humidity: String = "",
    @SerializedName(value = "actual_wind_vane", alternate = ["forecast_wind_vane"])
    var windSpeed: String = "",
    @SerializedName(value = "actual_wind_power", alternate = ["forecast_wind_power"])
    var windPower: String = "",
    @SerializedName(value = "actual_wind_degree", alternate = ["forecast_wind_degree"])
    var windDirection: String = "",
    @SerializedName(value = "actual_fell_temp", alternate = ["forecast_fell_temp"])
    var senseTemperature: String = "",
    @SerializedName(value = "actual_lunar_calendar", alternate = ["forecast_lunar_calendar"])
    var chinaCalendar: String = "",
    @SerializedName(value = "actual_week", alternate = ["forecast_week"])
    var week: String = "",
    @SerializedName(value = "actual_lowTemp", alternate = ["forecast_temp_low"])
    @get:JvmName("lowTemperatureOf") var lowTemperature: String = "",
    @SerializedName(value = "actual_highTemp", alternate = ["forecast_temp_high"])
    @get:JvmName("highTemperatureOf") var highTemperature: String = "",
    @SerializedName(value = "actual_weatherGroup", alternate = ["forecast_weather_group"])
    var weatherGroup: Int = 0
) : Serializable {
    fun getWeatherType(): String = weatherType
    fun getLowTemperature(): String = lowTemperature
    fun getHighTemperature(): String = highTemperature
}
