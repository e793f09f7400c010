/*
 * Holds one city's living index list, which Gson maps from the JSON keys cityCode, serverTime and
 * mExpList.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LivingIndexData(
    @SerializedName("cityCode")
    var cityId: String,

    @SerializedName("serverTime")
    var receiveTime: String = "",

    @SerializedName("mExpList")
    var indexList: ArrayList<LivingIndex>,

) : Serializable {

}
