/*
 * BaseItem subtype gathering radar data, a trend-view data list, a start index into that list,
 * current weather data and a city id.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.WeatherTrendView
import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData

class HomeDayForecastItem : BaseItem() {
    var mRadarData: RadarData? = null //是否下雨的几分钟
    var forecastDataSet: ArrayList<WeatherTrendView.Data> = ArrayList()
    /**
     * Zero by default, which is the first position of forecastDataSet.
     */
    var forecastDataStartIndex = 0
    var mCityWFData: CityWFData? = null
    var cityId:String = ""
}
