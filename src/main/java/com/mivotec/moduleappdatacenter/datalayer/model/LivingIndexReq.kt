/*
 * Bundles a city id, an update time and a list of index items under the JSON keys city,
 * serUpdateTime and data.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LivingIndexReq(
    @SerializedName("city")
    var cityId : String = "",

    @SerializedName("serUpdateTime")
    var receiveTime : String = "",

    @SerializedName("data")
    var data : ArrayList<LivingIndexItem> = arrayListOf()
) : Serializable{

}
