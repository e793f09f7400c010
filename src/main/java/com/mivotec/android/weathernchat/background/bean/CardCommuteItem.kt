/*
 * Holds display text and icon ids for a commute card comparing weather at home and at the company,
 * with both icons starting at -1.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class CardCommuteItem : BaseItem() {
    var homeWeather: String = ""
    var homeWeatherIcon: Int = -1
    var homeTemp: String = ""

    var companyWeather: String = ""
    var companyWeatherIcon: Int = -1
    var companyTemp: String = ""

    var reminderInfo: String = ""
    var timeHint: String = ""
}
