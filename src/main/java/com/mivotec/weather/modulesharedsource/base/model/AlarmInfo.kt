/*
 * Carries one warning that Gson reads from JSON keys beginning with warning_, and is Serializable
 * so it can be written whole with Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Type and level each come twice, as text and as an Int under separate keys; nothing here keeps
 * each pair consistent, so callers must pick the form they need. Every property takes its JSON key
 * from SerializedName rather than from its own name.
 */
data class AlarmInfo(
        @SerializedName("warning_city_id") var cityId: String,
        @SerializedName("warning_depart") var depart: String,
        @SerializedName("warning_type") var type: String,
        @SerializedName("warning_type_int") var typeInt: Int,
        @SerializedName("warning_level") var level: String,
        @SerializedName("warning_level_int") var levelInt: Int,
        @SerializedName("warning_stand") var standard: String,
        @SerializedName("warning_guide") var abstract: String,
        @SerializedName("warning_time") var time: String,
        @SerializedName("warning_detail") var detail: String,
        @SerializedName("warning_title") var title: String,
        @SerializedName("warning_read") var isArrived: String,
        @SerializedName("warning_id") var alarmId: String,
        @SerializedName("warning_servertime") var serverTime: String,
        @SerializedName("warning_link") var link: String,
        @SerializedName("warning_city_name") var cityName: String

) : Serializable{

}
