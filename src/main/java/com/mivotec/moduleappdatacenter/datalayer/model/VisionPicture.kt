package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Description :用户邮局图片实体
 */
data class VisionPicture(
    //图片表id
    @SerializedName("pic_share_id")
    var picId: String,
    @SerializedName("pic_original_url")
    var originalUrl:String,
    @SerializedName("pic_original_size")
    var originalSize:String,
    //仅存贮文件名
    @SerializedName("pic_original_local")
    var originalLocal:String,
    @SerializedName("pic_thumb_url")
    var thumbUrl:String,
    @SerializedName("pic_thumb_size")
    var thumbSize:String,
    //仅存贮文件名
    @SerializedName("pic_thumb_local")
    var thumbLocal:String,
    @SerializedName("pic_extend1")
    var extend1:String,
    @SerializedName("pic_extend2")
    var extend2:String
):Serializable
