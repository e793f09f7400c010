/*
 * Holds one city's air-quality ranking entry, which Gson fills from rank_-prefixed JSON keys. Only
 * the AQI is numeric; the level, refresh time and outside flag stay strings.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PmRank(
    @SerializedName("rank_city_id") var cityId: String,
    @SerializedName("rank_city") var cityName: String,
    @SerializedName("rank_province") var province: String,
    @SerializedName("rank_aqi") var aqi: Int,
    @SerializedName("rank_level") var level: String,
    @SerializedName("rank_time") var refreshTime: String,
    @SerializedName("rank_extend") var isOutside: String
): Serializable{

}
