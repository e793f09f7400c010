package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * <p/>获取周周中将名单和标准
 * <p/>
 */
data class WinnersList(
        @SerializedName("winnerMap")
        var winnerMap: Map<String, List<WinnerData>>,//中奖名单
        @SerializedName("prizeTips")
        var prizeInstruction: String//获奖标准描述
) : Serializable
