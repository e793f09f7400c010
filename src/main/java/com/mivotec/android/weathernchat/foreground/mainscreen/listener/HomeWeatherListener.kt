package com.mivotec.android.weathernchat.foreground.mainscreen.listener

import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData

//天气界面 滑动fragment回调监听器
interface HomeWeatherListener {
    /**
     * 刷新
     */
    fun onRefresh()

    /**
     * 刷新完毕
     */
    fun onRefreshCompleted()

    /**
     * 更新定位数据
     *
     * @param cInfo 定位信息
     */
    fun onLoadLocation(cInfo: CityIdentityInfo)

    /**
     * 刷新天气数据
     *
     * @param mCityWFData 数据
     */
    fun onLoadWeather(mCityWFData: CityWFData)

    /**
     * Scroll callback. Unlike the others, it carries only a ratio value, and this interface fixes
     * no range for it.
     */
    fun onScrollRatio(ratio:Float)
}
