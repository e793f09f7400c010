package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 *  Summary: 天气提醒信息记录
 */

data class WeatherReminderInfo(
    @SerializedName("homeLocation")
    var homeLocation: CitySelectInfo?,
    @SerializedName("companyLocation")
    var companyLocation: CitySelectInfo?,
    //天气提醒设置
    //早上提醒开始时间, 默认为8
    @SerializedName("startTimeGoWork")
    var startTimeGoWork: Int = 8,
    //早上提醒结束时间，默认为9
    @SerializedName("endTimeGoWork")
    var endTimeGoWork: Int = 9,
    //晚上提醒开始时间，默认为18
    @SerializedName("startTimeGoHome")
    var startTimeGoHome: Int = 18,
    //晚上提醒结束时间，默认为19
    @SerializedName("endTimeGoHome")
    var endTimeGoHome: Int = 19,
    //出行提醒设置
    @SerializedName("departureCity")
    var departureCity: CitySelectInfo?,
    @SerializedName("arrivalCity")
    var arrivalCity: CitySelectInfo?,
    @SerializedName("departureTime")
    var departureTime: Long = 0,
    @SerializedName("arrivalTime")
    var arrivalTime: Long = 0,
    //天气提醒是否设置过
    var isSet: Boolean = false
)
