/*
 * One tag's display attributes parsed by Gson, with the JSON keys bkColor, fColor and fSize mapped
 * to blockColor, fontColor and fontSize; colors and font size stay strings, so callers convert
 * them.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TagAttr (

        @SerializedName("bkColor")
    var blockColor: String,

        @SerializedName("fColor")
    var fontColor: String,

        @SerializedName("fSize")
    var fontSize: String,

        @SerializedName("id")
    var id: String,

        @SerializedName("name")
    var name: String
): Serializable
