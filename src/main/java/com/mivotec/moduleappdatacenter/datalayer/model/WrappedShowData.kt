/*
 * Holds one JSON record that Gson reads into renamed Kotlin properties, where every key carries a
 * real_ prefix except the three nested objects. Implementing Serializable lets the whole record
 * travel as one Java-serialized object, but that succeeds only if the picture list, user and
 * author values are also serializable at runtime.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson fills these fields by reflection rather than through this constructor, so a key missing
 * from the JSON leaves its property null despite the non-null type. Count-like keys such as
 * real_likes map to String, and Gson's string reading also accepts a JSON number, so 12 becomes
 * "12".
 */
data class WrappedShowData(
    @SerializedName("real_share_id") var shareId: String,
    @SerializedName("real_user_id") var usrId: String,
    @SerializedName("real_wea_content") var weather: String,
    @SerializedName("real_share_content") var shareContent: String,
    @SerializedName("real_share_time") var shareTime: String,
    @SerializedName("real_phone_id") var phoneId: String,
    @SerializedName("real_geo") var location: String,
    @SerializedName("real_comments") var comments: String,
    @SerializedName("real_likes") var thumbUp: String,
    @SerializedName("real_type") var type: String,
    @SerializedName("real_city_id") var cityId: String,
    @SerializedName("real_category") var category: String,
    @SerializedName("real_group_id") var groupId: String,
    @SerializedName("real_hot") var hot: String,
    @SerializedName("real_browse") var browseCount: String,
    @SerializedName("real_extend1") var extend1: String,
    @SerializedName("real_extend2") var extend2: String,
    @SerializedName("real_extend3") var extend3: String,
    @SerializedName("real_extend4") var extend4: String,
    @SerializedName("real_extend5") var extend5: String,
    @SerializedName("real_extend6") var extend6: String,
    @SerializedName("real_extend7") var extend7: String,
    @SerializedName("real_extend8") var extend8: String,
    @SerializedName("mRealPicBean") var picture: List<VisionPicture>,
    @SerializedName("mRealUserBean") var usr: VisionUsr,
    @SerializedName("authorBean") var author: Author
):Serializable
