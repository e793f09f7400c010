/*
 * Holds one radar weather response parsed by Gson, where SerializedName maps server keys such as
 * skycon, realSkycon, summary and dataseries onto renamed properties. Codes, times and flags all
 * stay strings.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only dataSeries is declared nullable, but Gson fills fields reflectively, so a missing key can
 * still leave any property null. Java serialization of this object also needs DaysAqi and HoursAqi
 * to be Serializable.
 */
data class RadarData(
        @SerializedName("rtnCode")
        var rtnCode: String,//返回码

        @SerializedName("rtnMsg")
        var rtnMsg: String,//返回信息

        @SerializedName("serverDate")
        var serverTime: String,//服务器时间

        @SerializedName("summary")
        var description: String, //天气描述

        @SerializedName("temp")
        var temperature: String, //温度

        @SerializedName("descModifyFlag")
        var isVariable: String,//是否变化

        @SerializedName("cityCode")
        var cityId: String,//城市id

        @SerializedName("aqiDesc")
        var aqiDesc: String,//空气描述

        @SerializedName("dataTime")
        var refreshTime: String, //刷新时间

        @SerializedName("skycon")
        var badWeatherType: String, //不利天气类型

        @SerializedName("realSkycon")
        var weatherType: String,//实际天气类型

        @SerializedName("dataseries")
        var   dataSeries: List<Double>?,//预测天气降雨概率

        @SerializedName("daysAqi")
        var daysAqi: List<DaysAqi>,//按天aqi预测

        @SerializedName("hoursAqi")
        var daysHoursAqi: List<HoursAqi>)//按小时aqi预测
    : Serializable
