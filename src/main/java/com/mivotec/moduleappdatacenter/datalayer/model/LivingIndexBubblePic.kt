package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 生活服务气泡图片Bean
 */
data class LivingIndexBubblePic(
    @SerializedName("rtnCode")
    var rtnCode: String = "",
    @SerializedName("rtnMsg")
    var rtnMsg: String = "",
    @SerializedName("serverDate")
    var receiveTime: String = "",
    @SerializedName("index_id")
    var id: String = "",
    @SerializedName("index_pic")
    var pic: String = "",
    @SerializedName("index_pic_type")
    var type: String = "",
    @SerializedName("index_level")
    var indexLevel: String = ""
) : Serializable
