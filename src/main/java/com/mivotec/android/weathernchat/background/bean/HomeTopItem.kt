/*
 * Groups radar, city forecast, block list, living index, and today's and tomorrow's air quality
 * and weather into one BaseItem, with every field mutable and filled in by callers.
 */
package com.mivotec.android.weathernchat.background.bean

import com.mivotec.weather.modulesharedsource.base.model.BaseItem
import com.mivotec.weather.modulesharedsource.base.model.BlockData
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.LivingIndex
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData

class HomeTopItem: BaseItem(){
    var mRadarData: RadarData? = null      // 天气底图数据
    var mCityWFData: CityWFData? = null    // 预报地址数据：温度，空气质量，天气状态
    /**
     * Starts as an empty list rather than null, but stays nullable, so readers must still handle a
     * null assignment.
     */
    var blockData: ArrayList<BlockData>? = arrayListOf()
    var todayAqi: DaysAqi? = null         // 今天空气质量
    var tomorrowAqi: DaysAqi? = null      // 明天空气质量
    var mLivingIndexData: LivingIndex? = null  // 生活指数
    var todayWeather: SimpleDayWFData?=null  //当天天气
    var tomorrowWeather: SimpleDayWFData?=null  //明天天气
}
