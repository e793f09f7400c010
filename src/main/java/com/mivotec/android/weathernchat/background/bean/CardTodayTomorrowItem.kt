/*
 * Mutable BaseItem subtype that pairs today's and tomorrow's day forecast and air-quality data
 * with an advice string, radar data and current weather data; every object field starts null.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData

class CardTodayTomorrowItem : BaseItem() {
    var todayWeather: SimpleDayWFData? = null
    var tomorrowWeather: SimpleDayWFData? = null
    var todayAqi: DaysAqi? = null
    var tomorrowAqi: DaysAqi? = null
    /**
     * Starts as an empty string, not null, when no advice has been set.
     */
    var clothAdvice = ""

    var mRadarData: RadarData? = null //是否下雨的几分钟
    var mCityWFData: CityWFData? = null //当前天气数据
}
