/*
 * Describes one selectable city entry. Gson fills its coordinates, name and code from camelCase
 * keys, while the remaining fields keep their own names and default to empty or false.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class CitySelectInfo(
    @SerializedName("geoLat") var latitude: String,
    @SerializedName("geoLong") var longitude: String,
    @SerializedName("cityName") var name: String,
    @SerializedName("cityCode") var cityId: String,
    var city: String = "",
    var isAlreadySelected: Boolean = false,
    var isChecked: Boolean = false,
    var isLocate: Boolean = false,
    var isByIp: Boolean = false,
)
