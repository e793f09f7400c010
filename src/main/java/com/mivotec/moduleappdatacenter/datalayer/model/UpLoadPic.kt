/*
 * Gson model that maps the JSON keys org_index, index and detail onto three String properties, and
 * can go through Java serialization.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UpLoadPic(
    @SerializedName("org_index")
    var originalIndex: String,
    @SerializedName("index")
    var index: String,
    @SerializedName("detail")
    var detail: String
) : Serializable
