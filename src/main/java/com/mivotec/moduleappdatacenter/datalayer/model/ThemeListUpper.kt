/*
 * Gson-mapped, Serializable response holding a result code, a server time and a list of ThemeItem
 * entries.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThemeListUpper(
    @SerializedName(value = "resultCode")
    var resultCode: String,

    @SerializedName(value = "mServerDate", alternate = ["serverDate"])
    var refreshTime: String = "",

    @SerializedName("mThemeList")
    var themeList: ArrayList<ThemeItem>
) : Serializable
