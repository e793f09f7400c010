/*
 * Holds one weather event for a city, parsed from JSON by Gson, and implements Serializable so
 * Java serialization can carry it.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class WeatherEvent(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("cityId")
    var cityId: String = "",
    @SerializedName("desc")
    var desc : String = "",
    @SerializedName("start")
    var start : Long = 0L ,
    @SerializedName("end")
    var end : Long = 0L
):Serializable
