/*
 * Maps a Gson response listing popular cities and scenic spots into one Serializable object.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * refreshTime is read from the JSON key mServerDate.
 */
data class HotCities(
    @SerializedName("resultCode") var resultCode: String,
    @SerializedName("mServerDate") var refreshTime: String = "",
    @SerializedName("cityList") var cityList: ArrayList<CityIdentityInfo>,
    @SerializedName("scenicList") var scenicList: ArrayList<CityIdentityInfo>) : Serializable
