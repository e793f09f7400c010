/*
 * Gson maps a theme-list response: a result code, the server time and the list of ThemeItem.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

/**
 * The time reads "mServerDate" or "serverDate". Serializing this object also serializes every
 * ThemeItem in the list.
 */
data class ThemeListUpper(
    @SerializedName("resultCode")
    var resultCode: String,
    /*
    获取时间
    */
    @SerializedName(value = "mServerDate", alternate = ["serverDate"])
    var refreshTime: String = "",
    /*
    列表
     */
    @SerializedName("mThemeList")
    var themeList: ArrayList<ThemeItem>
) : Serializable
