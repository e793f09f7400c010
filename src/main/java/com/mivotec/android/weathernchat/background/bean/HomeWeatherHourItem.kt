/*
 * Carries one city's hourly data, precipitation text and sun times as a BaseItem.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.HourDataView
import com.mivotec.weather.modulesharedsource.base.model.BaseItem

class HomeWeatherHourItem: BaseItem() {
    /**
     * 当前城市id
     */
    var cityId: String= ""

    var hourData = arrayListOf<HourDataView.Data>()
    /**
     * 分钟级降水文字说明
     */
    var visibility: String? =null

    var hourDataStartIndex = 0

    /**
     * Defaults to zero sunrise and sunset, so isDayLight is false for every timestamp until
     * replaced.
     */
    var todaySunTime = SunTime()

}
