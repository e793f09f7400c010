/*
 * Pairs a province name with the cities parsed from JSON, plus two unmapped view flags that start
 * false.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class ProvinceSelectInfo(
    @SerializedName("province") var province: String,
    @SerializedName("city") var city: List<CitySelectInfo>,
    var isExpanded: Boolean = false,
    var isDataAttached: Boolean = false
)
