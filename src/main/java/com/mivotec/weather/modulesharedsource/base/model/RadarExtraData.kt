/*
 * Maps the JSON key poemList to a nullable, Serializable list of strings named poems.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RadarExtraData(
        @SerializedName("poemList")
        var poems: List<String>?
): Serializable{
}
