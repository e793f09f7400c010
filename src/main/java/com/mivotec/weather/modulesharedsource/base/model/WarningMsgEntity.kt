/*
 * Holds one warning message read by Gson from JSON, with each property bound to the key of the
 * same name.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class WarningMsgEntity(
    @SerializedName(value = "warningIcon")
    var warningIcon: Int,
    @SerializedName(value = "title")
    var title: String,
    @SerializedName(value = "time")
    var time: String,
    @SerializedName(value = "desc")
    var desc: String
)
