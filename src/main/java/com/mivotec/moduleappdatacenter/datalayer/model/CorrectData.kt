/*
 * Holds one weather-type and count pair, both strings, read from either the plain keys or their
 * corr_-prefixed alternates.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CorrectData (
    @SerializedName(value = "wea", alternate = ["corr_wea"])
    var weatherType: String,
    @SerializedName(value = "cnt", alternate = ["corr_cnt"])
    var count: String
) : Serializable
