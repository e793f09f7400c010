/*
 * Almanac payload whose JSON key oldCalendar fills singleAlmanac, a mutable list of SingleAlmanac
 * entries.
 */
package com.mivotec.weather.modulesharedsource.base.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AlmanacBeanData(
        @SerializedName("oldCalendar")
        var singleAlmanac: MutableList<SingleAlmanac>  = mutableListOf<SingleAlmanac>()
) : Serializable
