/*
 * Gson maps a picture record's JSON fields, each prefixed "pic_", onto String properties, and
 * Serializable lets instances travel where Java serialization is required.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field, including the sizes, is a non-null String, so a size must be parsed before
 * arithmetic, and each JSON key differs from its Kotlin property name.
 */
data class VisionPicture(
        @SerializedName("pic_share_id")
        var picId: String,
        @SerializedName("pic_original_url")
        var originalUrl: String,
        @SerializedName("pic_original_size")
        var originalSize: String,
        @SerializedName("pic_original_local")
        var originalLocal: String,
        @SerializedName("pic_thumb_url")
        var thumbUrl: String,
        @SerializedName("pic_thumb_size")
        var thumbSize: String,
        @SerializedName("pic_thumb_local")
        var thumbLocal: String,
        @SerializedName("pic_extend1")
        var extend1: String,
        @SerializedName("pic_extend2")
        var extend2: String
) : Serializable
