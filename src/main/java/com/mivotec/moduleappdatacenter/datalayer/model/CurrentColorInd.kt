/*
 * Holds four percent-and-color pairs (sense, humidity, pressure, visibility) parsed from JSON by
 * Gson and passed on through Java serialization.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor; Gson can use it,
 * leaving 0 or an empty string for any JSON key that is absent.
 */
data class CurrentColorInd (
    @SerializedName("actual_fell_percent") var sensePercent: Int = 0,
    @SerializedName("actual_fell_color") var senseColor: String = "",
    @SerializedName("actual_humidity_percent") var humidityPercent: Int = 0,
    @SerializedName("actual_humidity_color") var humidityColor: String= "",
    @SerializedName("actual_pressure_percent") var pressurePercent: Int = 0,
    @SerializedName("actual_pressure_color") var pressureColor: String= "",
    @SerializedName("actual_visibility_percent") var visPercent: Int = 0,
    @SerializedName("actual_visibility_color") var visColor: String= ""
) : Serializable
