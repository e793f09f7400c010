/*
 * Holds one group record parsed from JSON by Gson, with each property bound to its wire key
 * through SerializedName. Renaming a Kotlin property leaves parsing intact, but changing a key
 * string breaks it. Implementing Serializable lets a parsed instance be written with Java object
 * serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills these properties by reflection rather than through this constructor, so a key missing
 * from the JSON leaves a non-null String or List property null and a numeric one zero; act_type
 * and partic_count map to differently named properties.
 */
data class RealGroup (
        @SerializedName("group_id")
        var groupId:String,
        @SerializedName("group_name")
        var groupName:String,
        @SerializedName("group_type")
        var groupType:String,
        @SerializedName("group_icon_url")
        var iconUrl:String,
        @SerializedName("group_order")
        var order:String,
        @SerializedName("group_share_time")
        var shareTime:String,
        @SerializedName("group_icon_local")
        var iconLocal:String,
        @SerializedName("group_content")
        var content:String,
        @SerializedName("group_content1")
        var content1:String,
        @SerializedName("group_content2")
        var content2:String,
        @SerializedName("group_extend1")
        var extend1:String,
        @SerializedName("group_extend2")
        var extend2:String,
        @SerializedName("act_type")
        var actionStatus:Int,
        @SerializedName("partic_count")
        var usrNumber:Int,
        @SerializedName("source_type")
        var sourceType:Int

        ,

        @SerializedName("prize_info")
        var prizeInfo:String,
        @SerializedName("prize_pics")
        var prizePics:List<String>,
        @SerializedName("start_time")
        var beginTime:Long,
        @SerializedName("end_time")
        var endTime:Long,
        @SerializedName("prize_rule")
        var prizeRule:String,
        @SerializedName("publish_time")
        var publishTime:Long,
        @SerializedName("publish_status")
        var publishStatus:Int
) : Serializable
