/*
 * Holds one shared post as Gson reads it from JSON, with each property bound to a differently
 * named key: for example, the real_likes key fills thumbUp and mRealPicBean fills the picture
 * list. Besides the flat string fields, it nests a picture list, a poster and an author. It
 * implements Serializable, so a whole instance can be written through Java serialization.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Counts and times such as comments, thumbUp, browseCount and shareTime are kept as raw strings,
 * so callers must parse them. Serializing an instance also needs VisionPicture, VisionUsr and
 * Author to be Serializable, because they are written along with it.
 */
data class WrappedShowData(
        @SerializedName(value = "real_share_id") var shareId: String,
        @SerializedName(value = "real_user_id") var usrId: String,
        @SerializedName(value = "real_wea_content") var weather: String,
        @SerializedName(value = "real_share_content") var shareContent: String,
        @SerializedName(value = "real_share_time") var shareTime: String,
        @SerializedName(value = "real_phone_id") var phoneId: String,
        @SerializedName(value = "real_geo") var location: String,
        @SerializedName(value = "real_comments") var comments: String,
        @SerializedName(value = "real_likes") var thumbUp: String,
        @SerializedName(value = "real_type") var type: String,
        @SerializedName(value = "real_city_id") var cityId: String,
        @SerializedName(value = "real_category") var category: String,
        @SerializedName(value = "real_group_id") var groupId: String,
        @SerializedName(value = "real_hot") var hot: String,
        @SerializedName(value = "real_browse") var browseCount: String,
        @SerializedName(value = "real_extend1") var extend1: String,
        @SerializedName(value = "real_extend2") var extend2: String,
        @SerializedName(value = "real_extend3") var extend3: String,
        @SerializedName(value = "real_extend4") var extend4: String,
        @SerializedName(value = "real_extend5") var extend5: String,
        @SerializedName(value = "real_extend6") var extend6: String,
        @SerializedName(value = "real_extend7") var extend7: String,
        @SerializedName(value = "real_extend8") var extend8: String,
        @SerializedName(value = "mRealPicBean") var picture: List<VisionPicture>,
        @SerializedName(value = "mRealUserBean") var usr: VisionUsr,
        @SerializedName(value = "authorBean") var author: Author
) : Serializable
