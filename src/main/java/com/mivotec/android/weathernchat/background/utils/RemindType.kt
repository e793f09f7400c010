/*
 * Integer codes for kinds of weather-change reminder, with -1 meaning none; each is a reassignable
 * var.
 */
package com.mivotec.android.weathernchat.background.utils

/**
 *
 * 类描述：天气变化类型
 *
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class RemindType {
    companion object {
        var NONE = -1
        var TYPE_SNOW = 0
        var TYPE_RAIN = 1
        var TYPE_HAZE = 2
        var TYPE_TEMP_CHANGE_DOWN = 3
        var TYPE_TEMP_CHANGE_UP = 4
    }
}
