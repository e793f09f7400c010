/*
 * Holds four percent-and-color pairs, for sensed temperature, humidity, pressure and visibility,
 * filled from JSON by Gson through the serialized names and Serializable for Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor that Gson can use, and
 * keys absent from the JSON leave 0 or an empty string. Only the serialized names must match the
 * payload, so properties can be renamed freely.
 */
data class CurrentColorInd(
    // 实际感用温度百分比
    @SerializedName(value = "actual_fell_percent") var sensePercent: Int = 0,
    // 实际感用温度颜色
    @SerializedName(value = "actual_fell_color") var senseColor: String = "",
    // 实际湿度百分比
    @SerializedName(value = "actual_humidity_percent") var humidityPercent: Int = 0,
    // 实际湿度颜色
    @SerializedName(value = "actual_humidity_color") var humidityColor: String = "",
    // 实际压强百分比
    @SerializedName(value = "actual_pressure_percent") var pressurePercent: Int = 0,
    // 实际压强颜色
    @SerializedName(value = "actual_pressure_color") var pressureColor: String = "",
    // 实际能见度百分比
    @SerializedName(value = "actual_visibility_percent") var visPercent: Int = 0,
    // 实际能见度颜色
    @SerializedName(value = "actual_visibility_color") var visColor: String = "",

) : Serializable
