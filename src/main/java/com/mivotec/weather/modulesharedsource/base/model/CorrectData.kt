/*
 * Holds one weather type and its count inside a correction record.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Alternate keys let this class read either wea/cnt or corr_wea/corr_cnt. When writing JSON, Gson
 * uses the first name.
 */
data class CorrectData(
    @SerializedName(value = "wea", alternate = ["corr_wea"]) var weatherType: String,
    @SerializedName(value = "cnt", alternate = ["corr_cnt"]) var count: String
    ) : Serializable {
}
