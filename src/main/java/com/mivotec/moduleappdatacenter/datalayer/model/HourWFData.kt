/*
 * Maps one hourly forecast entry from JSON via Gson, keeping temperature, weather code, wind and
 * rainfall as strings.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * weatherType holds the value of the mWeatherCode key.
 */
data class HourWFData(
    @SerializedName("mTime") var time: Long = 0L,
    @SerializedName("mTemperature") var temperature: String = "",
    @SerializedName("mWeatherCode") var weatherType: String = "",
    @SerializedName("cityCode") var cityId: String,
    @SerializedName("mWindDegree") var windDirection: String,
    @SerializedName("mWindPower") var windPower: String,
    @SerializedName("mLink") var link: String,
    @SerializedName("rainfall") var rainfall: String = "",
) : Serializable
