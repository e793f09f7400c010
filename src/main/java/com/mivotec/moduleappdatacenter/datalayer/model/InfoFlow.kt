package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 信息流的数据实体 data类
 */
data class InfoFlow(
    //milestone
    @SerializedName("flowTimeTag") var mileStone: String,
    @SerializedName("flowInfos") var data: List<InfoFlowData>
) : Serializable
