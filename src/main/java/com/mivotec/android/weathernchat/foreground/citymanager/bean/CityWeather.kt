/*
 * Holds a city's identity together with weather type, temperature range and sunrise/sunset text,
 * all starting empty and settable by callers.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.bean

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo

class CityWeather(private val mCityInfo: CityIdentityInfo) {

    val city: CityIdentityInfo
        get() = mCityInfo

    var weatherType: String=""
    var lowTemperature: String=""
    var highTemperature: String=""
    var sunRiseTime: String=""
    var sunSetTime: String=""
}
