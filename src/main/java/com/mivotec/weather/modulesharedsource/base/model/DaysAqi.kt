/*
 * Holds one day's air-quality figures read by Gson; the JSON key lv maps onto level, and missing
 * keys keep the empty or zero defaults.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DaysAqi(
    @SerializedName("date")
    var date: String = "",

    @SerializedName("pm25")
    var pm25: Int = 0,

    @SerializedName("aqi")
    var aqi: Int = 0,

    @SerializedName("lv")
    var level: Int = 0
) : Serializable
