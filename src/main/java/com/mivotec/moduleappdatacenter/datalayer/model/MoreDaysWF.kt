/*
 * Wraps a multi-day forecast list with a server time and a result code, both kept as JSON strings.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class MoreDaysWF(
    @SerializedName("serverTime")
    var serverTime: String,
    @SerializedName("resultCode")
    var resultCode: String,
    @SerializedName("mForecastList")
    var wfList: List<SingleDayWF>
) : Serializable {

}
