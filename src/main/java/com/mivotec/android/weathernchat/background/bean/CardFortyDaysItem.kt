/*
 * Carries a city's forecast and radar data, which stay null until set, its id, the points
 * WeatherTrendView draws, and a start index of 0 by default.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import java.util.ArrayList

class CardFortyDaysItem : BaseItem() {

    var mCityWFData: CityWFData? = null
    var mRadarData: RadarData? = null
    var cityId: String = ""
    var forecastDataSet: ArrayList<WeatherTrendView.Data> = ArrayList()
    var forecastDataStartIndex: Int = 0
}
