package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

/**
 * @param color: 天气对应的颜色
 * @param weatherName: 图例显示天气名称
 * @param weatherGroup: 天气分组, 0:晴天， 1:多云， 2: 雨天， 3: 雪天， 4: 雾天
 */
data class SundialLegend(
    var color: Int = -1,
    var weatherName:String = "",
    var weatherGroup: Int = -1
)
