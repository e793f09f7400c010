/*
 * Holds one comparison suggestion with its publish time and text descriptions; its JSON keys carry
 * an m prefix that the properties drop.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityCmpSuggest(
    @SerializedName("publicTime") var time: String, @SerializedName("mAqiDesc") var aqiDesc: String,
    @SerializedName("mUVDesc") var uvDesc: String, @SerializedName("mGoods") var goods: String,
    @SerializedName("mTemperDesc") var temperatureDesc: String
) : Serializable
