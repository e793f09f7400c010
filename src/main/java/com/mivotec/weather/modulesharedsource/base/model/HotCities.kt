/*
 * Carries parsed lists of popular cities and scenic spots, each entry a CityIdentityInfo, along
 * with a result code.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * refreshTime falls back to an empty string only when the object is built in Kotlin without that
 * argument.
 */
data class HotCities(
        @SerializedName("resultCode")
        var resultCode: String,
        @SerializedName("mServerDate")
        var refreshTime: String = "",
        @SerializedName("cityList")
        var cityList: ArrayList<CityIdentityInfo>,
        @SerializedName("scenicList")
        var scenicList: ArrayList<CityIdentityInfo>
) : Serializable
