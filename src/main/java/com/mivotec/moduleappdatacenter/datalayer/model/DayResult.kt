/*
 * Pairs the JSON integer val with its day, held as a Long.
 */
package com.mivotec.moduleappdatacenter.datalayer.model

import com.google.gson.annotations.SerializedName

data class DayResult(
        @SerializedName("val")
        var value: Int,
        @SerializedName("day")
        var day: Long
)
