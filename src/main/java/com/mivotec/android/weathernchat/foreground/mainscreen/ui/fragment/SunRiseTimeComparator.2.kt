package com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment

import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData

class SunRiseTimeComparator<T : Any?> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        // Each element must be a SimpleDayWFData; any other type throws ClassCastException.
        return compareValues((a as SimpleDayWFData).sunRiseTime.toLong(), (b as SimpleDayWFData).sunRiseTime.toLong())
    }
}
