/*
 * Gson-mapped picture entry with JSON org_index, index and detail values, all held as strings and
 * with no defaults.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpLoadPic(
    @SerializedName("org_index")
    var originalIndex: String,
    @SerializedName("index")
    var index: String,
    @SerializedName("detail")
    var detail: String
):Serializable
