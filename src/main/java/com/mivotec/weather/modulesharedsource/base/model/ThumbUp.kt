/*
 * Holds the result of one like operation.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * result is read from the JSON key "operate_res". id matches its own name.
 */
data class ThumbUp(var id: String,
                   @SerializedName(value = "operate_res")
                   var result: String) : Serializable
