/*
 * Holds one day's almanac entry as read by Gson: the date, the yi and ji texts stored as good and
 * bad, and a url.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleAlmanac(
        @SerializedName("date")
        var date: String,
        @SerializedName("yi")
        var good: String,
        @SerializedName("ji")
        var bad: String,
        @SerializedName("url")
        var url: String) : Serializable
