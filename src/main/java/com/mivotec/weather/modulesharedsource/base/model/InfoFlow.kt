package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Desc: 实体类
 */
data class InfoFlow(@SerializedName(value = "flowTimeTag")
                    var mileStone: String,
                    @SerializedName(value = "flowInfos")
                    var data: List<InfoFlowData>) : Serializable
