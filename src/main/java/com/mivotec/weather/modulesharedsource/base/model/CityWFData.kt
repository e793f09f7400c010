/*
 * Holds one city's full weather snapshot for JSON conversion with Gson, where @SerializedName ties
 * each property to a differently named key. Nested objects and lists carry the current, hourly,
 * daily, index, alarm and block data.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * Only some parameters have defaults, so the nullable ones without a default must be passed to the
 * constructor, even if only as null.
 */
data class CityWFData(
    @SerializedName("mCityId") var cityId: String = "",
    @SerializedName("isLocation") var isLocationCity: Boolean = false,
    @SerializedName("mServerDate") var receiveTime: Long = 0,
    @SerializedName("mActual") @get:JvmName("currentWFDataOf") var currentWFData: CurrentWFData?,
    @SerializedName("mPmBean") var pm: PMData?,
    @SerializedName("mRadarBean") var radarData: RadarData?,
    @SerializedName("myCityBean") var cityDisplayInfo: CityDisplayInfo?,
    @SerializedName("mHourWeathers") var hoursWF: ArrayList<HourWFData>?,
    @SerializedName("mHoursWeatherDesc") var hoursWFDesc: String? = "",
    @SerializedName("mExpBeans") var livingIndex: ArrayList<LivingIndex>?,
    @SerializedName("mForecastBeans") @get:JvmName("multipleDaysWFOf") var multipleDaysWF: ArrayList<SimpleDayWFData>?,
    @SerializedName("mDailyWeatherDesc") var dailysWFDesc: String? = "",
    @SerializedName("mWarningBeans") var alarmMessages: ArrayList<AlarmInfo>?,
    @SerializedName("mBlockDatas") var blockData: ArrayList<BlockData>?
) : Serializable {
    fun getCurrentWFData(): CurrentWFData? = currentWFData
    /**
     * Like getCurrentWFData, this gives Java callers the usual getter name, which the renamed
     * getter on the property leaves free.
     */
    fun getMultipleDaysWF(): ArrayList<SimpleDayWFData>? = multipleDaysWF
}
