package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 * 日历数据完整字段集合
 */
data class CalendarInfo(
    @SerializedName("rtnCode")
    var rtnCode: String = "",
    @SerializedName("mYear")
    var year: String = "",
    @SerializedName("mMonth")
    var month: String = "",
    @SerializedName("mDay")
    var day: String = "",
    @SerializedName("mRightThings")
    var rightThings: String = "",
    @SerializedName("mForbiddenThings")
    var forbiddenThings: String = "")
