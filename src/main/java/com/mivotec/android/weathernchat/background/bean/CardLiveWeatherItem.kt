/*
 * Holds current conditions for a live-weather card as preformatted strings, each empty until
 * filled, plus the nullable city forecast and radar objects.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData

class CardLiveWeatherItem : BaseItem() {
    var mCityWFData: CityWFData? = null
    var mRadarData: RadarData? = null

    var temp: String = ""
    var weather: String = ""
    var feelTemp: String = ""
    var wind: String = ""
    var humidity: String = ""
    var visibility: String = ""
    var pressure: String = ""
    var aqi: String = ""
    var aqiDesc: String = ""
    var precipitation: String = ""
}
