/*
 * Holds one integer reading, from JSON key val, for an hour stamp.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName

data class HourResult(

        @SerializedName("val")
        var value: Int,
        @SerializedName("hour")
        var hour: Long
)
