/*
 * Holds the values one city shows in a weather widget, mostly as strings that start empty;
 * cityType takes one of the companion's three codes and starts at LOCATION_CITY.
 */
package com.mivotec.android.weathernchat.foreground.widget.bean

class WidgetCityWeather {

    var cityType = LOCATION_CITY

    var cityId = ""

    var cityName = ""

    var refreshTime = ""

    var timeZone = ""

    var highTemp = ""

    var lowTemp = ""

    var currentTemp = ""

    /**
     * Private with no setter, and nothing in this class assigns it, so it keeps its empty start
     * and only toString reads it.
     */
    private var weatherDesc = ""

    var weatherCode = ""

    var pmAqi = ""

    var pmAqiDesc = ""

    var pmAqiLevel = 1

    var sunriseTime = ""

    var sunsetTime = ""

    var radarDesc = " "

    fun isDayTime(): Boolean {
        val now = System.currentTimeMillis().toString()
        return now >= sunriseTime && now <= sunsetTime
    }

    override fun toString(): String {
        return "WidgetWeather{" +
                "cityId='" + cityId + '\''.toString() +
                ", cityName='" + cityName + '\''.toString() +
                ", highTemp='" + highTemp + '\''.toString() +
                ", lowTemp='" + lowTemp + '\''.toString() +
                ", currentTemp='" + currentTemp + '\''.toString() +
                ", weatherDesc='" + weatherDesc + '\''.toString() +
                ", timeZone='" + timeZone + '\''.toString() +
                ", weatherCode=" + weatherCode +
                '}'.toString()
    }

    /**
     * Only LOCATION_CITY is a compile-time constant; RESIDENT_CITY and NORMAL_CITY are mutable
     * vars.
     */
    companion object {
        const val LOCATION_CITY = 0
        var RESIDENT_CITY = 1
        var NORMAL_CITY = 2
    }
}
