package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Description :用户云端生活秀数据
 */
data class UsrLifeShows(
    @SerializedName("date")
    var date:String,
    @SerializedName("remain_cnt")
    var remainCnt:String,
    @SerializedName("shares")
    var data:List<LifeShowData>
): Serializable
