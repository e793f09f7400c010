/*
 * A Serializable record that Gson fills from JSON, each value kept as a String.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName maps differently named JSON keys onto these properties; convokeBg has none, so
 * Gson reads it from a key named convokeBg.
 */
data class AbstractConvoke(
        @SerializedName("content") var title: String,
        @SerializedName("group_id") var id: String,
        @SerializedName("browse_cnt") var readCount: String,
        var convokeBg: String,
        @SerializedName("burn_flag") var arrow: String,
        @SerializedName("date") var createTime: String
) : Serializable
