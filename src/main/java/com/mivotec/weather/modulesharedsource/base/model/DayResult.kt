/*
 * Pairs an integer read from the JSON key "val" with a Long day.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class DayResult(
        @SerializedName("val")
        var value: Int,
        @SerializedName("day")
        var day: Long
)
