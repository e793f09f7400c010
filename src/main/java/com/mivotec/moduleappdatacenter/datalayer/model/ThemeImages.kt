/*
 * Holds a status, defaulting to "0", and the ImgData list Gson reads from "mImageList".
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ThemeImages(var status:String = "0",

                       @SerializedName("mImageList")
                       var imgList:ArrayList<ImgData>
):Serializable
