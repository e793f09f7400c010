package com.mivotec.weather.modulesharedsource.utils

import com.mivotec.common.basedata.utils.ChineseCalendar
import java.util.Calendar

/** The lunar date of a day; toString gives its month and day, e.g. "八月十五". */
class Lunar(private val calendar: Calendar) {
    override fun toString(): String = ChineseCalendar.longTimeToChineseCalendarWidget(calendar.timeInMillis)
}
