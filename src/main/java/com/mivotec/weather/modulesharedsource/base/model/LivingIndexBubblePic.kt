/*
 * Carries a server reply for a life index bubble picture, which Gson reads into code, message,
 * date and picture fields.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson calls, and
 * missing keys keep their empty strings.
 */
data class LivingIndexBubblePic (
    @SerializedName("rtnCode")
    var rtnCode: String = "",

    @SerializedName("rtnMsg")
    var rtnMsg: String = "",

    @SerializedName("serverDate")
    var receiveTime: String = "",

    @SerializedName("index_id")
    var id: String = "",

    @SerializedName("index_pic")
    var pic: String = "",

    @SerializedName("index_pic_type")
    var type: String = "",

    @SerializedName("index_level")
    var indexLevel: String = ""


): Serializable
