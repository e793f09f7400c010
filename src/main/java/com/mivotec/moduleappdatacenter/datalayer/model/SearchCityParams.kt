/*
 * Describes a city search request as plain strings for the city code, the last update time and the
 * coordinates.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each key lists alternates, so when reading, Gson accepts for example either cityCode or
 * mCityCode. When writing, it always emits the primary name.
 */
data class SearchCityParams(
    @SerializedName(value = "cityCode", alternate = ["mCityCode"])
    var cityId: String,

    @SerializedName(value = "mServerDate", alternate = ["mLastUpdateTime", "lastUpdateTime"])
    var lastUpdateTime: String,

    @SerializedName(value = "longitude", alternate = ["mLongitude"])
    var longitude: String,

    @SerializedName(value = "latitude", alternate = ["mLatitude"])
    var latitude: String
): Serializable
