/*
 * BaseItem subtype holding matching text fields for two places, A and B, all empty by default.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class CardTravelItem : BaseItem() {
    var cityA: String = ""
    var cityB: String = ""
    var weatherA: String = ""
    var weatherB: String = ""
    /**
     * Each place keeps its air-quality value and its level as two separate strings.
     */
    var aqiA: String = ""
    var aqiLevelA: String = ""
    var aqiB: String = ""
    var aqiLevelB: String = ""
    var temperatureA: String = ""
    var temperatureB: String = ""

}
