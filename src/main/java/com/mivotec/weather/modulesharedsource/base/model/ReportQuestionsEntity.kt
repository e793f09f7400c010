package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

/**关于用户反馈的问题*/
data class ReportQuestionsEntity(
    @SerializedName("question")val question: String,
    @SerializedName("type")val type: String
)
