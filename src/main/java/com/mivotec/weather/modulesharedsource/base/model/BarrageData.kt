/*
 * Holds one barrage message with the sender's nickname, avatar URL, user id and city, filled from
 * JSON by Gson and Serializable.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BarrageData(
    @SerializedName("barrageMsg")
    var barrageMsg: String,
    @SerializedName("city")
    var cityId: String,
    @SerializedName("headUrl")
    var headIconUrl: String,
    @SerializedName("nickName")
    var nickName: String,
    @SerializedName("userId")
    var usrId: String
) : Serializable
