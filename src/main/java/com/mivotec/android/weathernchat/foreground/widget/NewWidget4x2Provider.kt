/*
 * Keeps a 4x2 home-screen weather widget filled with the located city's current conditions, air
 * quality and a four-row forecast. updateAppWidget first checks that at least one instance of this
 * provider is placed, then getWidgetCityWeatherAndUpdate takes the first located city and starts
 * three independent data-layer requests: current weather, radar, and a batch weather query. A
 * shared draw lambda renders only after all three have answered, with whichever answer arrives
 * last triggering it. updateAllWidgetWithCityWeather fills a fresh RemoteViews from
 * getRemoteViews, pushes it to every instance and stamps lastUpdateTime. onUpdate starts
 * WeatherWidgetService and a fetch, while onReceive handles refresh taps, throttled by
 * lastUpdateTime.
 */
package com.mivotec.android.weathernchat.foreground.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.widget.bean.WidgetCityWeather
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.DaysAqi
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.SimpleDateFormat
import java.util.Locale

class NewWidget4x2Provider : AppWidgetProvider() {
    companion object {
        /**
         * In-memory epoch-millisecond stamp of the last render; it starts at 0, so the first
         * refresh tap after the process starts always passes the one-minute check in onReceive,
         * and it resets whenever the process is recreated.
         */
        var lastUpdateTime : Long = 0
        /**
         * Set on the refresh button's broadcast and matched in onReceive; both must use this same
         * constant for taps to be handled.
         */
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"
        fun updateAppWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val mThisWidget = ComponentName(context, NewWidget4x2Provider::class.java)
            var allWidgetIds: IntArray? = null
            // If getAppWidgetIds throws, allWidgetIds stays null, which is treated the same as
            // having no widgets: no data requests are made.
            try {
                allWidgetIds = appWidgetManager.getAppWidgetIds(mThisWidget)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (allWidgetIds != null && allWidgetIds.isNotEmpty()) {
                getWidgetCityWeatherAndUpdate(context)
            }
        }


        /**
         * 获取定位城市实时天气、雷达数据并刷新widget
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            // Only index 0, the located city, is ever filled; index 1 is never written.
            val szCityWF = arrayOfNulls<WidgetCityWeather>(2)
            // 获取定位城市
            var cityInfo: CityIdentityInfo? = null
            cityInfo = getLocateCity(context)
            val finalCityInfo = cityInfo
            var finalRadarData: RadarData? = null
            var finalCityWFData: CityWFData? = null
            // Captured and mutated by the callbacks below; draw reads these three values each time
            // it runs.
            var batchDone = false
            // 天气、雷达与批量数据都已返回时刷新widget：由最后到达的回调绘制
            val draw = { if (batchDone && finalCityWFData != null && finalRadarData != null) updateAllWidgetWithCityWeather(context, szCityWF[0], finalRadarData!!, finalCityWFData!!) }
            if (finalCityInfo != null) {
                // The batch callback later writes the weather fields into this same object, which
                // draw then passes to the renderer.
                szCityWF[0] = WidgetCityWeather().apply {
                    cityId = finalCityInfo.cityId
                    cityName = finalCityInfo.cityName
                    cityType = 0
                    timeZone = finalCityInfo.timeZone
                }
                //天气
                (DataLayerService.getDataService() as ICityWeatherSubAPIs).getWeatherData(
                    finalCityInfo.cityId,
                    object : ViewDataCallback<CityWFData> {
                        override fun onCompleted(responseFromPersist: CityWFData) {
                            // Written from the callback and read by draw, which the three
                            // independent requests each call when they answer.
                            finalCityWFData = responseFromPersist
                            draw()
                        }

                        override fun onError(errorCode: String?) {
                        }
                    })
                //雷达
                DataLayerService.getDataService()
                    .getRadarInfo(
                        finalCityInfo.cityId,
                        object : ViewDataCallback<RadarData> {
                            override fun onCompleted(responseFromPersist: RadarData) {
                                finalRadarData = responseFromPersist
                                draw()
                            }

                            override fun onError(errorCode: String?) {
                            }
                        })
            } else {
                // No located city means no request is started, so draw never runs and this call
                // does not redraw the widget.
                szCityWF[0] = null
            }

            // Holds at most one entry, the located city, so the batch request is skipped when no
            // city was found.
            val param: MutableList<CitiesReqWFDParam> = ArrayList()
            if(cityInfo!=null){
                param.add(CitiesReqWFDParam(cityInfo.cityId, "0"))
            }

            if (param.isNotEmpty()) {
                DataLayerService.getDataService()
                    .getWeatherDataBatch(param,
                        object : ViewDataCallback<List<CityWFData>> {
                            override fun onCompleted(cityWFDataList: List<CityWFData>) {
                                if (cityWFDataList.isNotEmpty()) {
                                    for (cityWFData in cityWFDataList) {
                                        val cityId = cityWFData.cityId
                                        val currentWFData = cityWFData.currentWFData
                                        val pmData = cityWFData.pm
                                        var widgetCityWeather: WidgetCityWeather? = null
                                        // Entries for any other city id are skipped; only the
                                        // seeded object at index 0 is updated.
                                        widgetCityWeather = if (cityInfo != null && cityInfo.cityId == cityId) {
                                            szCityWF[0]
                                        } else {
                                            continue
                                        }
                                        if (widgetCityWeather == null || currentWFData == null) {
                                            continue
                                        }
                                        // 当前温度
                                        widgetCityWeather.currentTemp = currentWFData.temperature
                                        val currentLocateWeatherData = currentWFData.baseWFData
                                        // When weatherType is empty, the weather code and high/low
                                        // temperatures keep whatever values the object had when
                                        // created.
                                        if (currentLocateWeatherData.weatherType != "") {
                                            // 天气类型
                                            widgetCityWeather.weatherCode = currentLocateWeatherData.weatherType
                                            // 最高温
                                            widgetCityWeather.highTemp = currentLocateWeatherData.highTemperature
                                            // 最低温
                                            widgetCityWeather.lowTemp = currentLocateWeatherData.lowTemperature
                                        }
                                        // 日出
                                        widgetCityWeather.sunriseTime = currentWFData.sunRiseTime
                                        // 日落
                                        widgetCityWeather.sunsetTime = currentWFData.sunSetTime
                                        // 刷新时间
                                        widgetCityWeather.refreshTime = currentWFData.lastUpdateTime
                                        if (pmData != null) {
                                            // 空气质量
                                            widgetCityWeather.pmAqi = pmData.airQuality
                                            widgetCityWeather.pmAqiDesc = pmData.tip
                                        }
                                    }
                                    // Set after the loop even if no entry matched, so a non-empty
                                    // answer still lets draw render the seeded object.
                                    batchDone = true
                                    draw()
                                }
                            }

                            override fun onError(errorCode: String?) {
                            }
                        }
                    )
            }
        }

        /**
         * 获取定位城市
         * @param context Context对象
         * @return 城市信息
         */
        private fun getLocateCity (context : Context) : CityIdentityInfo?{
            // Returns the first city in the location list, or null when the location record or its
            // city list is missing or empty.
            val locationCity = DataLayerService.getDataService().getLocationCity(context.contentResolver)
            // 获取定位城市
            var cityInfo: CityIdentityInfo? = null
            if (locationCity != null) {
                val cities: List<CityIdentityInfo> = locationCity.cities
                if (cities.isNotEmpty()) {
                    cityInfo = cities[0]
                }
            }
            return cityInfo
        }
        /**
         * 刷新所有widget
         */
        fun updateAllWidgetWithCityWeather(
            context: Context,
            locateCityWeather: WidgetCityWeather?,
            finalRadarData: RadarData,
            finalCityWFData: CityWFData
        ) {
            // Built fresh on every render, so any view not set below shows its layout default.
            var views = getRemoteViews(context, locateCityWeather)
            // When reached through draw this is never null, because requests are only issued for a
            // located city; the else branch covers a null argument.
            if (locateCityWeather != null) {

                views.setTextViewText(R.id.tvLocation, locateCityWeather.cityName)
                // The label is a fixed prefix, then refreshTime parsed as a Long and shown as
                // HH:mm, then the data_refresh string; an empty refreshTime leaves only the
                // prefix, and non-numeric text makes toLong throw.
                val strTips : String ="最美天气Pro " + (if(locateCityWeather.refreshTime.isNotEmpty()) DateUtil.format(locateCityWeather.refreshTime.toLong(), "HH:mm") + context.getString(R.string.data_refresh) else "")
                views.setTextViewText(R.id.tvReleaseTime,strTips)

                // 当前温度
                WidgetUtil.updateCurTemperature(views, R.id.tvTemperature, locateCityWeather.currentTemp)
                WidgetUtil.updateWeatherDesc(context, views, R.id.tvWeather, locateCityWeather.weatherCode)
                // 更新空气质量
                WidgetUtil.updateAirQualityIndexWithSpace(views, R.id.tvAqiDes, locateCityWeather.pmAqi, locateCityWeather.pmAqiDesc)
                // 更新空气质量icon
                WidgetUtil.updateAirQualityIcon(views,R.id.ivAqi,finalCityWFData.pm?.level)

                 // Forecast rows are only drawn when multipleDaysWF is present; otherwise they
                 // keep their layout defaults.
                 if(finalCityWFData.multipleDaysWF!=null) {
                   val  multipleDaysWF = finalCityWFData.multipleDaysWF!!
                     // subList(1,5) takes indices 1 to 4 and throws IndexOutOfBoundsException if
                     // the list has fewer than five entries. Row k shows multipleDaysWF[k+1]; for
                     // example, row 2 shows element 3.
                     val subList: List<SimpleDayWFData> = multipleDaysWF.subList(1,5)
                     // daysAqi is read at the same index as multipleDaysWF, so rows 1 to 3 use
                     // daysAqi[2] to daysAqi[4] and the list needs at least five entries; row 0
                     // shows the current AQI instead.
                     val daysAqi: List<DaysAqi> = finalRadarData.daysAqi
                     val sFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                     // Both formats are passed to DateUtil.format for rows 2 and 3: yyyy-MM-dd in
                     // the default locale and the abbreviated weekday in the Chinese locale.
                     val sFormat1 = SimpleDateFormat("EEE", Locale.CHINA)
                     // Rows 0 and 1 use fixed labels rather than a formatted date.
                     views.setTextViewText(R.id.tvDate0, "今天")
                     WidgetUtil.updateWeatherIcon(views, R.id.ivWeatherIcon0, subList[0].baseWFData.weatherType, WidgetUtil.isDayTime(subList[0]))
                     // Range text is low, then "~", then high with a degree sign; for example, 18
                     // and 26 give "18~26°".
                     views.setTextViewText(R.id.tvRange0, subList[0].baseWFData.lowTemperature.toString() + "~" + subList[0].baseWFData.highTemperature + "°")
                     WidgetUtil.updateAirQualityIndexWithSpace(views,R.id.tvGreenAqi0,locateCityWeather.pmAqi,locateCityWeather.pmAqiDesc)

                     views.setTextViewText(R.id.tvDate1, "明天")
                     WidgetUtil.updateWeatherIcon(views, R.id.ivWeatherIcon1, subList[1].baseWFData.weatherType, WidgetUtil.isDayTime(subList[0]))
                     views.setTextViewText(R.id.tvRange1, subList[1].baseWFData.lowTemperature.toString() + "~" + subList[1].baseWFData.highTemperature + "°")
                     WidgetUtil.updateAirQualityIndexWithSpace(views,R.id.tvGreenAqi1,"${daysAqi[2].aqi}",WeatherResUtil.getPmLevelDescLong(context, daysAqi[2].level))

                     views.setTextViewText(R.id.tvDate2, DateUtil.format(subList[2].time, sFormat, sFormat1))
                     WidgetUtil.updateWeatherIcon(views, R.id.ivWeatherIcon2, subList[2].baseWFData.weatherType, WidgetUtil.isDayTime(subList[0]))
                     views.setTextViewText(R.id.tvRange2, subList[2].baseWFData.lowTemperature.toString() + "~" + subList[2].baseWFData.highTemperature + "°")
                     WidgetUtil.updateAirQualityIndexWithSpace(views,R.id.tvGreenAqi2,"${daysAqi[3].aqi}",WeatherResUtil.getPmLevelDescLong(context, daysAqi[3].level))


                     views.setTextViewText(R.id.tvDate3, DateUtil.format(subList[3].time, sFormat, sFormat1))
                     WidgetUtil.updateWeatherIcon(views, R.id.ivWeatherIcon3, subList[3].baseWFData.weatherType, WidgetUtil.isDayTime(subList[0]))
                     views.setTextViewText(R.id.tvRange3, subList[3].baseWFData.lowTemperature.toString() + "~" + subList[3].baseWFData.highTemperature + "°")
                     WidgetUtil.updateAirQualityIndexWithSpace(views,R.id.tvGreenAqi3,"${daysAqi[4].aqi}",WeatherResUtil.getPmLevelDescLong(context, daysAqi[4].level))

                }
            } else {
                // Without city data, placeholder text and the default icon are shown instead of
                // weather values.
                views.setTextViewText(R.id.widgetCity, "N/A")
                views.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                views.setTextViewText(R.id.widgetWeatherText, "N/A")
                views.setTextViewText(R.id.widgetTemperature, "N/A")
                views.setTextViewText(R.id.pmData, "N/A")
            }

            val manager = AppWidgetManager.getInstance(context.applicationContext)
            // Updating by ComponentName gives every placed instance the same views.
            manager.updateAppWidget(ComponentName(context, NewWidget4x2Provider::class.java), views)
            // Stamped only after the push, so the onReceive throttle measures time since the last
            // actual render.
            lastUpdateTime = System.currentTimeMillis()
        }
        /**
         * 创建widget布局，点击唤起主页
         *
         * @param context context对象
         * @param locateCityWeather 缓存天气
         * @return RemoteViews
         */
        private fun getRemoteViews(
            context: Context, locateCityWeather: WidgetCityWeather?
        ): RemoteViews {
            // The launch intent always carries this fixed id, so a tap on the widget is not tied
            // to a particular city.
            val defaultCityId = ""
            val widgetLayoutRes: Int = R.layout.layout_weather_widget_new_4x2
            val views = RemoteViews(context.packageName, widgetLayoutRes)

            // 唤起主页
            setLauncherWeatherPendingIntent(context, views, R.id.rlRootWidget, defaultCityId)
            // 监听刷新点击
            val refreshIntent = Intent(context, NewWidget4x2Provider::class.java)
            refreshIntent.action = ACTION_REFRESH
            views.setOnClickPendingIntent(
                R.id.ivRefresh,
                PendingIntent.getBroadcast(
                    context,
                    R.id.ivRefresh,
                    refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            )
            return views
        }
        private fun setLauncherWeatherPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            cityId: String,
        ): Boolean {
            try {
                // An implicit intent resolved by its action string. The from and city_id values
                // are added both as top-level extras and inside the cityData bundle, so the
                // receiving screen can read either form.
                val activityIntent = Intent("com.mivotec.android.weathernchat.SPLASH")
                // 唤醒app，标记来源为widget
                activityIntent.putExtra("from", "widget")
                activityIntent.putExtra("city_id", cityId)
                val bundle = Bundle()
                bundle.putString("from", "widget")
                bundle.putString("city_id", cityId)
                activityIntent.putExtra("cityData", bundle)

                val pIntent =
                    PendingIntent.getActivity(
                        context,
                        cityId.hashCode(),
                        activityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                if (pIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pIntent)
                    // Returns true only when the click was bound and false after an exception;
                    // getRemoteViews ignores the result.
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }


    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager?,
        appWidgetIds: IntArray?
    ) {
        // On Android O and later a background app must use startForegroundService, and the started
        // service is then expected to call startForeground promptly.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.e("WidgetSpecialTest -> ", "onUpdate(), widget updateNotification =========> ")
        // 启动数据更新服务WeatherWidgetService
        val intent = Intent(
            context, WeatherWidgetService::class.java
        )
        intent.putExtra("startFlag", 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // 监听click事件
        val basicClickIntent = Intent(context, NewWidget4x2Provider::class.java)
        basicClickIntent.action = ACTION_REFRESH
        // Pushes a bare layout that only binds the refresh button, so taps work before data
        // arrives; the full render from updateAppWidget later replaces these views.
        val widgetClickedView =
            RemoteViews(context.packageName, R.layout.layout_weather_widget_new_4x2)
        widgetClickedView.setOnClickPendingIntent(
            R.id.ivRefresh,
            PendingIntent.getBroadcast(
                context,
                R.id.ivRefresh,
                basicClickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // The !! throws if the manager passed in is null.
        appWidgetManager!!.updateAppWidget(appWidgetIds, widgetClickedView)
        updateAppWidget(context)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // Calling super first lets AppWidgetProvider dispatch the standard widget broadcasts, such
        // as the one that leads to onUpdate.
        super.onReceive(context, intent)
        intent?.let {
            when (intent.action) {
                //监听Widget点击事件，距上次刷新超过1分钟时主动更新Widget的数据
                ACTION_REFRESH -> {
                    val currentTime = System.currentTimeMillis()
                    val elapsedMillis = currentTime - lastUpdateTime
                    // Throttles taps to one refresh per minute: with lastUpdateTime at 1,000,000
                    // ms, a tap at 1,045,000 gives 45,000 ms and is ignored, while a tap at
                    // 1,061,000 gives 61,000 ms and refreshes.
                    if (elapsedMillis > 60000L) {
                        updateAppWidget(context)
                    }
                }
            }
        }
    }
}
