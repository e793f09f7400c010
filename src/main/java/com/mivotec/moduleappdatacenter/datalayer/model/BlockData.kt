package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 推荐列表中的对象
 */
data class BlockData(
    @SerializedName("block_name")
    var name: String,
    @SerializedName("block_icon")
    var iconUrl: String,
    @SerializedName("block_id")
    var id: String,
    @SerializedName("block_sort")
    var sort: String,
    @SerializedName("block_type")
    var type: String,
    @SerializedName("block_url")
    var jumpUrl: String
) : Serializable
