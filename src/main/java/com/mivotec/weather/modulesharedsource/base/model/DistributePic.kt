/*
 * Groups five size variants of one picture under a shared index, each a Picture that Gson fills
 * from the keys thumbnail, bmiddle, original, small and hd.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DistributePic(
    @SerializedName("index")
    var id: String,

    @SerializedName("thumbnail")
    var thumbnail: Picture,

    @SerializedName("bmiddle")
    var midPic: Picture,

    @SerializedName("original")
    var original: Picture,

    @SerializedName("small")
    var smallPic: Picture,

    @SerializedName("hd")
    var bigPic: Picture
) : Serializable
