/*
 * Carries a multi-day forecast response, with Gson mapping serverTime, resultCode and
 * mForecastList, the last into wfList of SingleDayWF entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MoreDaysWF(

    @SerializedName("serverTime")  //此次天气获取时间
    var serverTime:String,

    @SerializedName("resultCode")
    var resultCode:String,

    @SerializedName("mForecastList")  //多日天气预报信息列表
    var wfList:List<SingleDayWF>

) : Serializable
