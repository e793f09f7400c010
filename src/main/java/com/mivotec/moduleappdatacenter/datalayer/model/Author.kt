/*
 * Holds a user profile as Gson reads it from JSON, with each property bound to a snake_case key
 * through SerializedName, and implements Serializable so whole instances can be written with Java
 * serialization.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is a String, so values such as picCnt are kept as text rather than numbers; extend1
 * to extend5 map one-to-one onto keys of the same names.
 */
data class Author(
        @SerializedName("uid")
        var usrId:String,
        @SerializedName("nickname")
        var nickName:String,
        @SerializedName("head_url")
        var headUrl:String,
        @SerializedName("sex")
        var sex:String,
        @SerializedName("city")
        var city:String,
        @SerializedName("desc")
        var description:String,
        @SerializedName("blog_url")
        var blogUrl:String,
        @SerializedName("bg_pic_url")
        var bgPicUrl:String,
        @SerializedName("pic_cnt")
        var picCnt:String,
        @SerializedName("extend1")
        var extend1:String,
        @SerializedName("extend2")
        var extend2:String,
        @SerializedName("extend3")
        var extend3:String,
        @SerializedName("extend4")
        var extend4:String,
        @SerializedName("extend5")
        var extend5:String
): Serializable
