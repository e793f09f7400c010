/*
 * Holds one life index entry read from JSON by Gson. Each @SerializedName binds a server key such
 * as exp_level to a property, and Serializable allows Java object serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only picLink has a default, so Gson finds no no-argument constructor and allocates the object
 * without running it. Any absent key leaves its non-null String property null, and that includes
 * picLink unless a picLink key is present.
 */
data class LivingIndex (

    @SerializedName("city_id")
    var cityId: String,

    @SerializedName("exp_name")
    var name: String,

    @SerializedName("exp_level")
    var level: String,

    @SerializedName("exp_level_id")
    var levelId: String,

    @SerializedName("exp_note")
    var description: String,

    @SerializedName("exp_pic_url")
    var picUrl: String,

    @SerializedName("exp_support")
    var support: String,

    @SerializedName("exp_time")
    var time: String,

    @SerializedName("exp_type")
    var type: String,

    @SerializedName("exp_linkUrl")
    var linkUrl: String,

    @SerializedName("exp_linkType")
    var linkType: String,

    @SerializedName("exp_no")
    var number: String,

    @SerializedName("exp_bigIcon")
    var bigIcon: String,

    @SerializedName("exp_color")
    var color: String,

    /**
     * 生活指数等级的最大等级
     */
    @SerializedName("exp_max_level")
    var expMxLevel: String,

    /**
     * 生活指数的当前等级
     */
    @SerializedName("exp_current_level")
    var currentLever: String,

    @SerializedName("exp_effect")
    var effectFactor: String,

    @SerializedName("exp_extend")
    var picExtendJson: String,

    @SerializedName("type")
    var localAdvertType: Int,
    var picLink: String = ""
) : Serializable
