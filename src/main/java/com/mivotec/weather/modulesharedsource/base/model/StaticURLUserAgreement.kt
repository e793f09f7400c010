/*
 * Describes the user agreement document: its update time, url and description, each kept as a
 * plain string read by Gson.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class StaticURLUserAgreement(
    @SerializedName("updateTime")
    val updateTime: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("desc")
    val desc: String
)
