/*
 * Builds a living-index request body: Gson writes cityId as city, receiveTime as serUpdateTime and
 * the item list as data, each defaulting to empty.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LivingIndexReq(

        @SerializedName("city")
        var cityId: String = "",

        @SerializedName("serUpdateTime")  // = 最后一条指数的“合成数据获取时间”
        var receiveTime: String = "",           //可为空

        @SerializedName("data")
        var data: ArrayList<LivingIndexItem> = ArrayList()

) : Serializable
