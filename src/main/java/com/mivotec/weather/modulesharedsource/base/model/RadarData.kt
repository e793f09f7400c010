/*
 * Holds one radar weather response as Gson reads it from JSON. Each @SerializedName binds a JSON
 * key to a Kotlin property. Serializable lets the whole object, including its AQI lists, go
 * through Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadarData(
        @SerializedName("rtnCode")
        var rtnCode: String,//rtnCode
        @SerializedName("rtnMsg")
        var rtnMsg: String,//rtnMsg
        @SerializedName("serverDate")
        var serverTime: String,//serverDate
        @SerializedName("summary")
        var description: String,//summary
        @SerializedName("temp")
        var temperature: String,//temperature
        @SerializedName("descModifyFlag")
        var isVariable: String,//descModifyFlag
        @SerializedName("cityCode")
        var cityId: String,//cityCode
        @SerializedName("aqiDesc")
        var aqiDesc: String,//aqiDesc
        @SerializedName("dataTime")
        var refreshTime: String,//dataTime 数据更新时间
        @SerializedName("skycon")
        var badWeatherType: String,//skycon
        @SerializedName("realSkycon")
        var weatherType: String,//realSkycon
        @SerializedName("dataseries")
        var dataSeries: List<Double>?,//dataseries
        @SerializedName("daysAqi")
        var daysAqi: List<DaysAqi>,//daysAqi
        @SerializedName("hoursAqi")
        var daysHoursAqi: List<HoursAqi>?//hoursAqi
): Serializable{
}
