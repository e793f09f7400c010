/*
 * Gson fills one image record from the imgCode, imageUrl and userId keys, each kept as a String.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ImgData(
    //资源id
    @SerializedName("imgCode") var imgId: String,
    //图片链接
    @SerializedName("imageUrl") var imgUrl: String,
    @SerializedName("userId") var usrId: String
) : Serializable
