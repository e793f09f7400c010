package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**城市搜索请求的返回值实体*/
data class SearchCities (
    @SerializedName("resultCode") var resultCode: String = "",
    @SerializedName("mServerDate") var receiveTime: String = "",
    @SerializedName("cityList") var cities : ArrayList<CityIdentityInfo> = arrayListOf()
    ) : java.io.Serializable
