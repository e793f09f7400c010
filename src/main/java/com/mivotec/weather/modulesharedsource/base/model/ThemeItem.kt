/*
 * Gson maps one theme entry from JSON "m"-prefixed keys onto these properties, and Java
 * serialization can write it whole.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every value, even the flags, rank and download count, stays a String. The popular flag also
 * reads the key "hot". status has no SerializedName, so Gson reads the key "status".
 */
data class ThemeItem(
    /*
   主题ID
   */
    @SerializedName("mThemeId")
    var themeId: String,
    /*
主题名称
*/
    @SerializedName("mThemeName")
    var name: String,
    /*
主题图片地址
*/
    @SerializedName("mUrl")
    var picUrl: String,
    /*
    预览图地址
     */
    @SerializedName("mLocal")
    var localPath: String,
    /*
    是否热门
     */
    @SerializedName(value = "mHot", alternate = ["hot"])
    var isPopular: String,
    @SerializedName("mRank")
    var rank: String,
    /*
    主题描述
     */
    @SerializedName("mDesc")
    var description: String,
    /*
   是否推荐
    */
    @SerializedName("mRecommended")
    var isRecommended: String,
    /*
    下载量
    */
    @SerializedName("mUser")
    var userNumber: String,
    var status: String = "0"
) : Serializable
