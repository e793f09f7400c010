/*
 * Holds one city's display data as plain strings: identity, name, background and weather-animation
 * image URLs with their local paths, update times, flags, sort order, labels, reminder settings
 * and time zone. Gson maps it to JSON through the serialized names, and Java serialization also
 * applies through Serializable.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor; Gson can use it,
 * leaving keys missing from the JSON at their defaults. Wire keys come from the annotations, not
 * the property names, so renaming a property keeps the format. isResident and isBubbleEnable use
 * their property names as keys.
 */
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
        //每个城市自己的天气动画背景地址
        @SerializedName("city_weather_pic_url")
        var weatherPicUrl: String = "",
        //每个城市自己的天气动画背景图片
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
        //提醒方式
        @SerializedName("city_remind_ids")
        var remindWay: String = "",
        //是否属于手动添加
        @SerializedName("city_is_add")
        var isManualAdded: String = "",
        var isResident: String = "false",
        //是否可显示气泡
        var isBubbleEnable: String = "0",
        @SerializedName("timeZone")
        var timeZone: String = ""
) : Serializable
