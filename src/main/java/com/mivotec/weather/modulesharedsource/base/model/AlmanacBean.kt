/*
 * Response envelope that Gson fills from JSON: server time and result code as strings, plus the
 * almanac payload.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AlmanacBean(
        @SerializedName("serverTime")
        var serverTime: String,

        @SerializedName("resultCode")
        var resultCode: String,

        @SerializedName("data")
        var data: AlmanacBeanData
) : Serializable
