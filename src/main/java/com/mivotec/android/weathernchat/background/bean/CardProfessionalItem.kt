/*
 * Holds detailed readings for a professional card as display strings, each empty until filled,
 * with serverTime at -1 until set.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class CardProfessionalItem : BaseItem() {
    var feelTemperature: String = ""
    var humidity: String = ""
    var pressure: String = ""
    var visibility: String = ""
    var windPower: String = ""
    var windDirection: String = ""
    var sunsetTime: String = ""
    var sunriseTime: String = ""
    var serverTime: Long = -1L
}
