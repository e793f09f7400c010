/*
 * Holds one city's air-quality reading (particle values, pollutant values, index, level, advice
 * texts, links and server time), filled by Gson from JSON keys with "pm_" or "aqi" prefixes; it
 * implements Serializable, so a reading can go through Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a mutable String defaulting to "", so a key absent from the JSON stays empty;
 * several keys map to other names, e.g. "pm_guard" fills tip and "pm_note" fills information.
 */
data class PMData(
    @SerializedName("pm_city_id")
    var cityId:String = "",
    @SerializedName("pm_2")
    var pmValue2: String = "",
    @SerializedName("pm_10")
    var pmValue10: String = "",
    @SerializedName("pm_aqi")
    var airQuality: String = "",
    @SerializedName("pm_lv")
    var level: String = "",
    @SerializedName("pm_so2")
    var pmSO2: String = "",
    @SerializedName("pm_co")
    var pmCO: String = "",
    @SerializedName("pm_no2")
    var pmNO2:String = "",
    @SerializedName("pm_o3")
    var pmO3: String = "",
    @SerializedName("pm_guard")
    var tip: String = "",
    @SerializedName("pm_note")
    var information: String = "",
    @SerializedName("pm_time")
    var updateTime: String = "",
    @SerializedName("pm_desc")
    var description: String = "",
    @SerializedName("pm_suggest")
    var suggestion :String = "",
    @SerializedName("pm_linkUrl")
    var link: String = "",
    @SerializedName("pm_link")
    var pmLink: String = "",
    // 接受服务器时间
    @SerializedName("aqi_serverDate")
    var serverTime: String = "",
    // pm描述
    @SerializedName("aqiDesc")
    var aqiDesc : String = ""
): Serializable
