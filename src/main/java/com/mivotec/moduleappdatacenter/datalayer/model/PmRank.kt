/*
 * Holds one city's entry in an air-quality ranking, read from JSON by Gson through rank_-prefixed
 * keys. Only aqi is numeric; the level, refresh time and outdoor flag all stay strings.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PmRank(
        @SerializedName("rank_city_id")
        var cityId: String, //城市id

        @SerializedName("rank_city")
        var cityName: String, //城市名称

        @SerializedName("rank_province")
        var province: String, //省份名称

        @SerializedName("rank_aqi")
        var aqi: Int, //aqi

        @SerializedName("rank_level")
        var level: String, // 空气质量等级

        @SerializedName("rank_time")
        var refreshTime: String,// 刷新时间

        @SerializedName("rank_extend")
        var isOutside: String//是否户外能量
)
    : Serializable
