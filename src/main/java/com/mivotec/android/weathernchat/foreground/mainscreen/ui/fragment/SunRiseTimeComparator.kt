/*
 * Sorts SimpleDayWFData items by sunRiseTime, read as a Long, in ascending order; elements of any
 * other type make the cast fail.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData

class SunRiseTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T)= compareValues(
        (o1 as SimpleDayWFData).sunRiseTime.toLong(),
            (o2 as SimpleDayWFData).sunRiseTime.toLong()
    )
}
