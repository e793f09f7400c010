/*
 * Holds one date's aqi value and level, read from the JSON keys date, aqi and lv, defaulting to
 * empty or zero.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DaysAqi(
        @SerializedName("date")
        var date: String = "",
        @SerializedName("aqi")
        var aqi: Int = 0,// aqi value
        @SerializedName("lv")
        var level: Int = 0
) : Serializable
