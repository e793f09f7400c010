/*
 * Holds a city's id, update time and coordinates as strings for Gson JSON and Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson writes each field under its value key and also reads its alternate keys.
 */
data class SearchCityParams(
        @field:SerializedName(value = "cityCode", alternate = ["mCityCode"])
        var cityId: String,
        @field:SerializedName(value = "mServerDate", alternate = ["mLastUpdateTime", "lastUpdateTime"])
        var lastUpdateTime: String,
        @field:SerializedName(value = "longitude", alternate = ["mLongitude"])
        var longitude: String,
        @field:SerializedName(value = "latitude", alternate = ["mLatitude"])
        var latitude: String) : Serializable
