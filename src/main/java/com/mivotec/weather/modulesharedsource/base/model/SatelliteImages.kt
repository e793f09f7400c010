/*
 * Gson reads the JSON array "mDataList" into imgs, a Serializable list.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class SatelliteImages (
    @SerializedName("mDataList") var imgs: List<SatelliteImgData>
) : java.io.Serializable
