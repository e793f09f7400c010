/*
 * Carries one hourly weather response parsed from JSON, including its list of Weather144HrsEntity
 * entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 * The keys resultCode and resultInfo fill rtnCode and errMsg; weatherData is the only property
 * with no default.
 */
data class Weather144HrsData(
        @SerializedName(value = "resultCode")
        var rtnCode: Int = -1,
        @SerializedName(value = "serverTime")
        var serverTime: String = "",
        @SerializedName(value ="resultInfo")
        var errMsg : String = "",
        @SerializedName(value ="hourlyWeathers")
        var weatherData  : ArrayList<Weather144HrsEntity>
)
