/*
 * Carries a city's hourly points for HourDataView, today's sun times, a nullable short
 * description, and a start index that defaults to 0.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataView
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import java.util.ArrayList

class CardHourlyWeatherItem : BaseItem() {

    var hourDataStartIndex: Int = 0
    var cityId: String = ""
    var hourData: ArrayList<HourDataView.Data> = ArrayList()
    var todaySunTime: SunTime = SunTime()
    var shortDesc: String? = ""
}
