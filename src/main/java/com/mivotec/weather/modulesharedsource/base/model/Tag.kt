/*
 * A tag group from JSON, made of a count and its tag list; nothing here keeps size equal to
 * tagList's length.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tag (

        @SerializedName("size")
    var size: Int,

        @SerializedName("tagList")
    var tagList: List<TagAttr>
): Serializable
