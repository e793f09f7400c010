/*
 * Holds one city background image record that Gson reads from JSON, with each SerializedName
 * mapping a JSON key onto a differently named property, such as serverDate onto refreshTime.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills properties by reflection, so a key missing from the JSON leaves its property null
 * despite the non-null String type.
 */
data class CityBg(
    @SerializedName("rtnCode") var rtnCode: String,
    @SerializedName("cityCode") var cityId: String,
    @SerializedName("MD5") var md5: String,
    @SerializedName("imageUrl") var imgUrl: String,
    @SerializedName("serverDate") var refreshTime: String,
    @SerializedName("dayState") var dayOrNight: String,
    @SerializedName("imageId") var imgId: String,
    @SerializedName("season") var season: String,
    @SerializedName("weatherCode") var weatherType: String
) : Serializable
