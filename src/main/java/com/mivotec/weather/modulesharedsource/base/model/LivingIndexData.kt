/*
 * Holds a city's living-index response, with Gson mapping the JSON keys cityCode, serverTime and
 * mExpList onto renamed Kotlin properties.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LivingIndexData(

        @SerializedName("cityCode")   //城市id
        var cityId:String,

        @SerializedName("serverTime") //原始接收时间（并非生活指数请求时的服务器时间）
        var receiveTime:String = "",

        @SerializedName("mExpList")
        var indexList:ArrayList<LivingIndex>

):Serializable
