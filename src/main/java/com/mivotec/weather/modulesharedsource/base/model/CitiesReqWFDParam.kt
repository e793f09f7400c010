/*
 * Holds one city's request parameters, which Gson maps to the "city" and "time" keys.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so Gson still writes both keys when they are unset.
 */
data class CitiesReqWFDParam(
    @SerializedName("city")
    var cityId: String = "",
    @SerializedName("time")
    var lastUpdateTime: String = ""): Serializable
