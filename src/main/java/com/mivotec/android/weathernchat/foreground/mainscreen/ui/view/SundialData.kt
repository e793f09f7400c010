package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

/**
 * 表盘数据
 * @param temperature 温度
 * @param weatherType 天气类型，std类型，续传
 * @param weatherGroup 天气分组, 0:晴天， 1:多云， 2: 雨天， 3: 雪天， 4: 雾天
 * @param aqi 空气质量
 * @param degree 所开始的角度
 */
data class SundialData(
    var temperature: String = "", // 温度
    var weatherType: Int = -1, // 天气类型，std类型，续传
    var weatherGroup: Int = -1, // 天气分组, 0:晴天， 1:多云， 2: 雨天， 3: 雪天， 4: 雾天
    var aqi: Int = -1, // 空气质量
    var degree: Double = 0.0, // 所开始的角度
    var timestamp: Long = 0, // 时间值
    var wind:String = "",
    var rainfallProbability:Double = -1.0
)
