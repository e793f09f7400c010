/*
 * Holds one barrage message with its sender's details, read by Gson and Java-serializable.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Key "city" fills cityId and "headUrl" fills headIconUrl; the other keys match their property
 * names.
 */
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
): Serializable
