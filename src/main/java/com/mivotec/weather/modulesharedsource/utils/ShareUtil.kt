/*
 * Stores the city weather data and location given by callers, and, once both are set, opens the
 * share poster route through ARouter with location, temperature range, weather text and air
 * quality level as extras; also converts dp to pixels.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

object ShareUtil {

    /**
     * Setters are renamed through JvmName so the explicit setter methods below don't clash with
     * the generated JVM signatures.
     */
    @set:JvmName("assignMCityWFData") var mCityWFData: CityWFData? = null
    @set:JvmName("assignLocation") var location: String = ""


    fun launchShare(context: Context) {
        // Without both values set, nothing is logged or opened.
        if (mCityWFData != null && location.isNotEmpty()) {
            MobClickAgentUtil.onEvent(context, "110", "点击分享-首页")
            ARouter.getInstance().build("/app/SharePosterActivity")
                .withString("location", location)
                .withString("temperature", "${mCityWFData?.currentWFData?.baseWFData?.lowTemperature}/${mCityWFData?.currentWFData?.baseWFData?.highTemperature}°")
                .withString("weather", WeatherResUtil.getWeatherDescFromResource(context,mCityWFData?.currentWFData?.baseWFData?.weatherType))
                .withString("aqi", WeatherResUtil.getPmLevelDescShort(context,mCityWFData?.pm?.level?.toInt()))
                .navigation()
        }
    }

    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 1.55 gives 16.
        return (dpValue * scale + 0.5f).toInt()
    }


    const val MAIN_URL = "https://web.weather-app.example/weatherweb/weather.html?chl=50024&cityId="

    const val ZUIMEI_URL = "http://wx.weather-app.example/weatherwx/1.0/wx_wechat/wxwechart_down.html"


    fun setMCityWFData(value: CityWFData?) {
        mCityWFData = value
    }

    fun setLocation(value: String) {
        location = value
    }
}
