/*
 * One satellite image entry; Gson maps JSON keys imgTimePoint and imgUrl onto the fields time and
 * url.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class SatelliteImgData(
    @SerializedName("id") var id: String,
    @SerializedName("imgTimePoint") var time: String,
    @SerializedName("imgUrl") var url:String
    ) : java.io.Serializable
