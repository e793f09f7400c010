/*
 * Gson fills this model with a date string, the "remain_cnt" value kept as a String, and the
 * "shares" list of LifeShowData entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UsrLifeShows(
        @SerializedName("date")
        var date: String,
        @SerializedName("remain_cnt")
        var remainCnt: String,
        @SerializedName("shares")
        var data: List<LifeShowData>
) : Serializable
