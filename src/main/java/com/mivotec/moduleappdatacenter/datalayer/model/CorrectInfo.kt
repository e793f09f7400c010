/*
 * Holds one city's correction record: city code, description, time, and the CorrectData entries
 * read from the status key.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson accepts either key of each pair when reading but writes only the value name when
 * serializing.
 */
data class CorrectInfo (
    @SerializedName(value = "cityCode", alternate = ["city_code"])
    var cityId: String,
    @SerializedName(value = "desc", alternate = ["corr_desc"])
    var description: String,
    @SerializedName(value = "corr_ptm", alternate = ["pTm"])
    var time: String,
    @SerializedName("status")
    var data: ArrayList<CorrectData>
) : Serializable
