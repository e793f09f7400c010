package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 配图
 */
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
):Serializable
