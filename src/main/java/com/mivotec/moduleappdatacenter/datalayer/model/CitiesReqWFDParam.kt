/*
 * Request parameters that Gson sends as "city" and "time": a city id and the last update time.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CitiesReqWFDParam(
    @SerializedName("city")
    var cityId: String = "",
    @SerializedName("time")
    var lastUpdateTime: String = ""
) : Serializable
