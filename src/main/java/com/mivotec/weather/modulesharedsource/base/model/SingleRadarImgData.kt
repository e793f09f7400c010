/*
 * Holds one radar image entry parsed by Gson, where the JSON keys imgTimePoint and imgUrl fill the
 * time and url properties.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SingleRadarImgData (
        @SerializedName("id")
    var id: String,

        @SerializedName("imgTimePoint")
    var time: String,

        @SerializedName("imgUrl")
    var url: String,

        @SerializedName("points")
    var points: String
): Serializable
