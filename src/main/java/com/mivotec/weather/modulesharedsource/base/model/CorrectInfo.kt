/*
 * Describes one correction for a city: a description, a time and a list of per-type counts.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field accepts a primary or an alternate key, so cityCode and city_code both fill cityId.
 * The JSON key status, not data, carries the CorrectData list.
 */
data class CorrectInfo(
    @SerializedName(value = "cityCode", alternate = ["city_code"]) var cityId: String,
    @SerializedName(value = "desc", alternate = ["corr_desc"]) var description: String,
    @SerializedName(value = "corr_ptm",alternate = ["pTm"]) var time: String,
    @SerializedName(value = "status") var data: ArrayList<CorrectData>
) : Serializable {
}
