/*
 * Describes one theme entry as Gson maps it from JSON, with every value kept as a string and the
 * whole object Java-serializable.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * isPopular accepts either "mHot" or "hot" in the JSON; status has no annotation, so Gson reads it
 * from key "status", and its "0" default applies to Kotlin construction.
 */
data class ThemeItem(@SerializedName("mThemeId")
                     var themeId:String,
                     @SerializedName("mThemeName")
                     var name:String,
                     @SerializedName("mUrl")
                     var picUrl:String,
                     @SerializedName("mLocal")
                     var localPath:String,
                     @SerializedName(value="mHot",alternate = arrayOf("hot"))
                     var isPopular:String,
                     @SerializedName("mRank")
                     var rank:String,
                     @SerializedName("mDesc")
                     var description:String,
                     @SerializedName("mRecommended")
                     var isRecommended:String,
                     @SerializedName("mUser")
                     var userNumber:String,
                     var status:String = "0"
):Serializable
