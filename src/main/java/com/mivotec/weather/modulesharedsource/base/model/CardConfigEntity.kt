package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**
 *
 * @Description: 卡片请求中json对象参数的字段
 */
data class CardConfigEntity(
    @SerializedName("user_id")
    var userId: String = "",

    @SerializedName("market_user_id")
    var marketUserId: String = "",

    @SerializedName("card")
    var cardJson: String = ""
)
