/*
 * Serializable image record mapped by Gson, whose JSON keys imgCode, imageUrl and userId differ
 * from the Kotlin property names.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImgData(@SerializedName(value = "imgCode")
             var imgId: String, @SerializedName(value = "imageUrl")
             var imgUrl: String, @SerializedName(value = "userId")
             var usrId: String)
: Serializable
