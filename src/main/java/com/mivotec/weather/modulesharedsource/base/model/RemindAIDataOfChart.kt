/*
 * Carries one card's chart data parsed by Gson, pairing the card's name and id with its hourly and
 * daily result lists.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class RemindAIDataOfChart (
        @SerializedName("cardName")
        var cardName:String,
        @SerializedName("cardId")
        var cardId:String,
        @SerializedName("hourResult")
        var hourResult:List<HourResult>,
        @SerializedName("dayResult")
        var dayResult:List<DayResult>
)
