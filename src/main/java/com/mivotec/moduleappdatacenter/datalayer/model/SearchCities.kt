/*
 * Carries a city search result that Gson fills from JSON and that can travel as a Serializable
 * object.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; the key
 * mServerDate lands in receiveTime.
 */
data class SearchCities(

    @SerializedName(value = "resultCode")
    var resultCode: String = "",

    @SerializedName(value = "mServerDate")
    var receiveTime: String = "",

    @SerializedName(value = "cityList")
    var cities: ArrayList<CityIdentityInfo> = ArrayList()
    ):Serializable
