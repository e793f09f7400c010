/*
 * Holds one city's weather snapshot, read from JSON by Gson using the keys in each
 * @SerializedName. It implements Serializable, so Java serialization succeeds only when each
 * nested type it holds is serializable too.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import com.mivotec.weather.modulesharedsource.base.model.AlarmInfo
import java.io.Serializable

/**
 * Only the id, location flag and server time have defaults. Kotlin callers must pass every
 * nullable section explicitly, and null stands for a section with no data.
 */
data class CityWFData(

    @SerializedName("mCityId")
    var cityId: String = "",

    @SerializedName("isLocation")
    var isLocationCity: Boolean = false,

    @SerializedName("mServerDate")
    var receiveTime: Long = 0L,

    @SerializedName("mActual")
    var currentWFData: CurrentWFData?,  //接口放回当前常用参数

    @SerializedName("mPmBean")
    var pm: PMData?,

    @SerializedName("myCityBean")
    var cityDisplayInfo: CityDisplayInfo?,

    @SerializedName("mHourWeathers")
    var hoursWF: ArrayList<HourWFData>?,

    @SerializedName("mExpBeans")
    var livingIndex: ArrayList<LivingIndex>?,

    @SerializedName("mForecastBeans")
    var multipleDaysWF: ArrayList<SimpleDayWFData>?,

    @SerializedName("mWarningBeans")
    var alarmMessages: ArrayList<AlarmInfo>?,

    @SerializedName("mBlockDatas")
    var blockData: ArrayList<BlockData>?


):Serializable{

}
