/*
 * Holds one city's display record as a mutable value object that Gson maps to and from JSON and
 * that Java serialization can also write out. Each property is a String with a default value, so
 * Kotlin also generates a no-argument constructor, and a city can be created empty and filled in
 * field by field.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CityDisplayInfo(
    @SerializedName("city_id")
    var cityId: String = "",
    @SerializedName("city_name")
    var cityName: String = "",
    @SerializedName("city_ab")
    var cityBgUpdateTime: String = "",
    @SerializedName("city_ph")
    var province: String = "",
    @SerializedName("city_no")
    var bgId: String = "",
    @SerializedName("city_pic_url")
    var bgUrl: String = "",
    @SerializedName("city_pic_path")
    var bgLocalPath: String = "",
    @SerializedName("city_url")
    var cityUrl: String = "",
    @SerializedName("city_weather_pic_url")
    var weatherPicUrl: String = "",
    @SerializedName("city_weather_pic_path")
    var weatherPicLocalPath: String = "",
    @SerializedName("city_is_default")
    var isDefaultCity: String = "",
    @SerializedName("city_udpate_time")
    var updateTime: String = "",
    @SerializedName("city_hasLocated")
    var isLocated: String = "",
    @SerializedName("city_old_id")
    var oldId: String = "",
    @SerializedName("city_life_update_time")
    var lifeIndexUpdateTime: String = "",
    @SerializedName("city_local_udpate_time")
    var localUpdateTime: String = "",
    @SerializedName("city_data_from")
    var sourceId: String = "",
    @SerializedName("city_sort")
    var sort: String = "",
    @SerializedName("city_tag_id")
    var label: String = "",
    @SerializedName("city_custom_tag")
    var customLabel: String = "",
    @SerializedName("city_remind_ids")
    var remindWay: String = "",
//    用户手动添加的城市
    @SerializedName("city_is_add")
    var isManualAdded: String = "",
//    是否是常驻城市
    var isResident: String = "false",
    var isBubbleEnable: String = "0",
    @SerializedName("timeZone")
    var timeZone:String = ""
) : Serializable
