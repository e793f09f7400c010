/*
 * Wraps the theme image list read from JSON key mImageList, with a status that defaults to "0"
 * when built in Kotlin without one.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization also writes imgList, so its ImgData elements must be Serializable as well.
 */
data class ThemeImages(
        var status: String = "0",

        @SerializedName("mImageList")
    var imgList: ArrayList<ImgData>
) : Serializable
