/*
 * Holds one location's current weather, read from JSON through Gson. Each property is bound to an
 * "actual_" key, except baseWFData and the sunrise and sunset times, which use their own names.
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; when Gson
 * builds the object through it, keys missing from the JSON keep these empty values. Nested objects
 * carry the base data, the next weather event and the color indicator.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrentWFData(
        @SerializedName("actual_city_id")
        var cityId: String = "",
        @SerializedName("actual_date")
        var lastUpdateTime: String = "",
        @SerializedName("actual_temp_curr")
        var temperature: String = "",
        @get:JvmName("baseWFDataOf") var baseWFData:BaseWFData = BaseWFData(),
        @SerializedName("actual_vis")
        var visibility: String = "",
        @SerializedName("actual_display")
        var senseTempInfo: String = "",
        @SerializedName("actual_pressure")
        var pressure: String = "",
        @SerializedName("actual_radarSwitch")
        var radarData: String = "",
        @SerializedName("actual_acc15link")
        var accMultiWFLink: String = "",
        @SerializedName("actual_uv_index")
        var uvIndex: String = "",
        @SerializedName("actual_weather_event")
        var nextWeatherEvent: WeatherEvent = WeatherEvent(),
        @SerializedName("actual_mobile_link")
        var mobileLink: String = "",
        @SerializedName("actual_actual_link")
        var currentLink: String = "",
        @SerializedName("actual_fell_desc")
        var senseDescription: String = "",
        @SerializedName("actual_fell_level")
        var senseLevel: String = "",
        var sunRiseTime: String = "",
        var sunSetTime: String = "",
        //####color indicator
        @SerializedName("actual_color")
        var currentColorIndicator: CurrentColorInd = CurrentColorInd()) : Serializable {
    /**
     * The property getter is renamed baseWFDataOf on the JVM, so this explicit getter can use the
     * getBaseWFData signature without a clash; both return the same field.
     */
    fun getBaseWFData(): BaseWFData = baseWFData
}
