/*
 * Drives a 4x1 home-screen widget that shows the located city's weather, a clock and dates, and
 * reacts to refresh and style-switch taps. Everything sits in the companion object, so broadcast
 * handlers and other callers share one cached RemoteViews, the last push time and an animation
 * flag. A render starts at updateAppWidget, which checks that widget instances exist.
 * getWidgetCityWeatherAndUpdate then reads the located city and loads its weather and radar data
 * asynchronously, and updateAllWidgetWithCityWeather fills freshly built views and pushes them.
 * onReceive handles taps by playing a frame animation that may trigger a reload, or by flipping
 * the stored style flag.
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
import android.text.TextUtils
import android.widget.RemoteViews

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.widget.bean.WidgetCityWeather
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DualCityWidget4x1Provider : AppWidgetProvider() {
    companion object {
        /**
         * Actions set on the explicit broadcast intents built in getRemoteViews and matched in
         * onReceive, so both sides must use these same constants.
         */
        const val ACTION_CHANGE_WIDGET = "com.mivotec.android.wethernchat.change.CLICK"
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"
        /**
         * Wall-clock millis of the last full push from updateAllWidgetWithCityWeather;
         * startRotateAnim compares against it to decide whether a tap also reloads data.
         */
        var lastUpdateTime: Long = 0L
        /**
         * Views built by the most recent getRemoteViews call, replaced on every render and reused
         * by onReceive for the refresh animation.
         */
        lateinit var remoteView: RemoteViews
        /**
         * False until the first render has run in this process, because only getRemoteViews
         * assigns remoteView.
         */
        private fun isRemoteViewReady(): Boolean = ::remoteView.isInitialized
        /**
         * Set while an animation coroutine runs, so repeated refresh taps do not start parallel
         * animations.
         */
        private var isRotate: Boolean = false
        /**
         * The 20 refresh frames listed twice, giving 40 steps; at 25 ms per step one tap animates
         * for roughly one second.
         */
        val refreshPics = arrayOf(
            R.drawable.ic_widget_refresh_1,
            R.drawable.ic_widget_refresh_2,
            R.drawable.ic_widget_refresh_3,
            R.drawable.ic_widget_refresh_4,
            R.drawable.ic_widget_refresh_5,
            R.drawable.ic_widget_refresh_6,
            R.drawable.ic_widget_refresh_7,
            R.drawable.ic_widget_refresh_8,
            R.drawable.ic_widget_refresh_9,
            R.drawable.ic_widget_refresh_10,
            R.drawable.ic_widget_refresh_11,
            R.drawable.ic_widget_refresh_12,
            R.drawable.ic_widget_refresh_13,
            R.drawable.ic_widget_refresh_14,
            R.drawable.ic_widget_refresh_15,
            R.drawable.ic_widget_refresh_16,
            R.drawable.ic_widget_refresh_17,
            R.drawable.ic_widget_refresh_18,
            R.drawable.ic_widget_refresh_19,
            R.drawable.ic_widget_refresh_20,
            R.drawable.ic_widget_refresh_1,
            R.drawable.ic_widget_refresh_2,
            R.drawable.ic_widget_refresh_3,
            R.drawable.ic_widget_refresh_4,
            R.drawable.ic_widget_refresh_5,
            R.drawable.ic_widget_refresh_6,
            R.drawable.ic_widget_refresh_7,
            R.drawable.ic_widget_refresh_8,
            R.drawable.ic_widget_refresh_9,
            R.drawable.ic_widget_refresh_10,
            R.drawable.ic_widget_refresh_11,
            R.drawable.ic_widget_refresh_12,
            R.drawable.ic_widget_refresh_13,
            R.drawable.ic_widget_refresh_14,
            R.drawable.ic_widget_refresh_15,
            R.drawable.ic_widget_refresh_16,
            R.drawable.ic_widget_refresh_17,
            R.drawable.ic_widget_refresh_18,
            R.drawable.ic_widget_refresh_19,
            R.drawable.ic_widget_refresh_20
        )

        /**
         * Entry point for a full refresh: it loads data only when at least one instance of this
         * widget is placed.
         */
        fun updateAppWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val widgetComponentName = ComponentName(context, DualCityWidget4x1Provider::class.java)

            // If the widget host cannot be queried, the result is treated as "no instances"
            // instead of throwing out of a broadcast or service call.
            val appWidgetIds = try {
                appWidgetManager.getAppWidgetIds(widgetComponentName);
            } catch (e: Exception) {
                null
            }
            //如果该应用的主屏Widget已被删除,则直接返回
            if (appWidgetIds == null || appWidgetIds.isEmpty()) {
                return
            }
            // Rendering happens later, inside data-layer callbacks, so this method returns before
            // the widget changes.
            getWidgetCityWeatherAndUpdate(context)
        }

        /**
         * Builds a new layout, stores it in remoteView and wires every click target; weather
         * values are filled in afterwards by updateAllWidgetWithCityWeather.
         */
        private fun getRemoteViews(
            context: Context,
            locateCityWeather: WidgetCityWeather?, residentCityWeather: WidgetCityWeather?
        ): RemoteViews {
            remoteView = RemoteViews(
                context.packageName,
                R.layout.layout_weather_widget_dual_city_4x1_one_zone
            )
            // The view id doubles as the request code, so this service intent stays distinct from
            // the calendar ones that target the same service with different extras;
            // FLAG_UPDATE_CURRENT would otherwise overwrite one set of extras with another.
            setLauncherClockPendingIntent(
                context,
                remoteView,
                R.id.widgetTime,
                R.id.widgetTime
            )

            // Called twice, for the date and the lunar date, each with its own request code, so
            // both taps get separate PendingIntents carrying startFlag 3.
            setLauncherCalendarPendingIntent(
                context,
                remoteView,
                R.id.widgetDate,
                R.id.widgetDate
            )
            setLauncherCalendarPendingIntent(
                context,
                remoteView,
                R.id.widgetLunarDate,
                R.id.widgetLunarDate
            )
            // An empty city id makes the request code "".hashCode(), which is 0.
            setLauncherWeatherPedingIntent(context, remoteView, R.id.dual_city_4x1_one_zone, "")


            val refreshIntent = Intent(context, DualCityWidget4x1Provider::class.java)
            refreshIntent.action = ACTION_REFRESH
            // Explicit intent back to this provider; the refresh and change broadcasts differ by
            // action and use their view ids as request codes.
            val refreshPendingIntent = PendingIntent.getBroadcast(
                context,
                R.id.widgetRefresh,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteView.setOnClickPendingIntent(R.id.widgetRefresh, refreshPendingIntent)
            val changeIntent = Intent(context, DualCityWidget4x1Provider::class.java)
            changeIntent.action = ACTION_CHANGE_WIDGET
            val changeIntentPendingIntent = PendingIntent.getBroadcast(
                context,
                R.id.widget_change,
                changeIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
            remoteView.setOnClickPendingIntent(R.id.widget_change, changeIntentPendingIntent)
            return remoteView
        }

        /**
         * Rebuilds the views from scratch on each call, so anything not set here shows the
         * layout's defaults. A null located city gives the N/A state, and the result goes to every
         * instance at once.
         */
        internal fun updateAllWidgetWithCityWeather(
            context: Context,
            locateCityWeather: WidgetCityWeather?, residentCityWeather: WidgetCityWeather?
        ) {
            val views = getRemoteViews(context, locateCityWeather, residentCityWeather)
            if (locateCityWeather != null) {
                // Invokes setTimeZone by name on the time and date views through RemoteViews
                // reflection, so those views must accept a String setTimeZone call; without a zone
                // they keep the device default.
                if (!TextUtils.isEmpty(locateCityWeather.timeZone)) {
                    views.setString(R.id.widgetTime, "setTimeZone", locateCityWeather.timeZone);
                    views.setString(R.id.widgetDate, "setTimeZone", locateCityWeather.timeZone);
                }
                // A stored true selects the transparent background and a missing or false value
                // selects the blue one; changeWidgetStyle flips this flag.
                if (SPUtils.getBoolean(context, "widget_style")) {
                    views.setImageViewResource(
                        R.id.dual_city_4x1_one_zone_bg,
                        R.drawable.bg_transparent_widget_dual_city
                    )
                } else {
                    views.setImageViewResource(
                        R.id.dual_city_4x1_one_zone_bg,
                        R.drawable.bg_blue_widget_dual_city
                    )
                }
                views.setTextViewText(R.id.widgetCity, locateCityWeather.cityName)

                //天气状况
                WidgetUtil.updateWeatherIcon(
                    views,
                    R.id.widgetWeatherIcon,
                    locateCityWeather.weatherCode,
                    locateCityWeather.isDayTime()
                )

                WidgetUtil.updateCurTemperature(
                    views,
                    R.id.widgetTemperature,
                    locateCityWeather.currentTemp
                )

                //天气描述
                WidgetUtil.updateWeatherDesc(
                    context, views, R.id.widgetWeatherText,
                    locateCityWeather.weatherCode
                )
                // Joins the strings as given, e.g. low "18" and high "26" show as "18/26°".
                views.setTextViewText(
                    R.id.widgetWeatherRange,
                    locateCityWeather.lowTemp + "/" + locateCityWeather.highTemp + "°"
                )

                //aqi自定义标准
                views.setTextViewText(
                    R.id.pmData,
                    WeatherResUtil.getPmLevelDescLong(
                        context,
                        locateCityWeather.pmAqiLevel
                    )
                )
                // The AQI level chooses both the long description above and this badge background.
                views.setImageViewResource(
                    R.id.widget_pm_bg,
                    WeatherResUtil.getWidgetAqiSolidResId(locateCityWeather.pmAqiLevel)
                )

                views.setTextViewText(R.id.widget_radar_desc, locateCityWeather.radarDesc)

                // refreshTime is parsed as a Long and shown as hours:minutes; an empty value
                // leaves the field blank.
                views.setTextViewText(
                    R.id.widgetRefreshTime,
                    if (locateCityWeather.refreshTime.isNotEmpty()) {
                        DateUtil.format(locateCityWeather.refreshTime.toLong(), "HH:mm")
                    } else {
                        ""
                    }
                )
            } else {
                //暂无城市数据时
                views.setTextViewText(R.id.widgetCity, "N/A")
                // Only city, icon, description, temperature and AQI get placeholders; range, radar
                // text and refresh time keep the layout defaults because the views are new.
                views.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                views.setTextViewText(R.id.widgetWeatherText, "N/A")
                views.setTextViewText(R.id.widgetTemperature, "N/A")
                views.setTextViewText(R.id.pmData, "N/A")
            }

            // 更新 Widget
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)

            // Pushing by ComponentName applies the same views to every placed instance of this
            // provider.
            appWidgetManager.updateAppWidget(
                ComponentName(
                    context,
                    DualCityWidget4x1Provider::class.java
                ), views
            )
            // Recorded after the push, so the 5-second throttle in startRotateAnim counts from the
            // last completed render.
            lastUpdateTime = System.currentTimeMillis()
        }

        /**
         * Steps the refresh icon through refreshPics, pushing the cached views after each frame. A
         * second tap during the run returns at once because isRotate is already set.
         */
        private fun startRotateAnim(remoteViews: RemoteViews, context: Context) {
            if (isRotate) {
                return
            } else {
                //开启协程的激进方法
                isRotate = true
                // Runs off the broadcast thread, so the 25 ms delays do not block onReceive.
                GlobalScope.launch {
                    refreshPics.forEachIndexed { index, pic ->
                        remoteViews.setImageViewResource(R.id.widgetRefresh, pic)
                        val appWidgetManager =
                            AppWidgetManager.getInstance(context.applicationContext)
                        appWidgetManager.updateAppWidget(
                            ComponentName(
                                context,
                                DualCityWidget4x1Provider::class.java
                            ), remoteViews
                        )
                        // Only on the last frame: a reload starts when the last render is more
                        // than 5000 ms old. For example, a tap 3 s after an update only animates,
                        // while one 8 s after also reloads.
                        if (index == refreshPics.size - 1) {
                            val now = System.currentTimeMillis()
                            if (now - lastUpdateTime > 5 * 1000) {
                                updateAppWidget(context)
                            }
                        }
                        // The delay also runs after the last frame, before the flag is cleared.
                        kotlinx.coroutines.delay(25)
                    }
                    // Cleared only after all 40 frames, so taps during the animation are ignored.
                    isRotate = false
                }
            }

        }

        /**
         * Toggles the stored style flag; an unset flag reads as false and becomes true. The
         * broadcast that follows is what leads to the widget being redrawn with the new
         * background.
         */
        private fun changeWidgetStyle(remoteViews: RemoteViews, context: Context) {
            if (SPUtils.getBoolean(context, "widget_style")) {
                SPUtils.put(context, "widget_style", false)
            } else {
                SPUtils.put(context, "widget_style", true)
            }
            MessageUtil.sendBroadcastForCityChangeWidget(context)
        }

        /**
         * Takes only the first located city; a null result or empty list yields null.
         */
        private fun getLocateCity(context: Context): CityIdentityInfo? {
            val locateCities =
                DataLayerService.getDataService()
                    .getLocationCity(context.contentResolver)

            return if (locateCities != null && locateCities.cities.isNotEmpty()) {
                //返回定位城市数据
                locateCities.cities[0]
            } else {
                null
            }
        }

        /**
         * Same rule as getLocateCity, applied to the resident-city list.
         */
        private fun getResidentCity(context: Context): CityIdentityInfo? {
            val residentCities =
                DataLayerService.getDataService()
                    .getResidentCity(context.contentResolver)

            return if (residentCities != null && residentCities.cities.isNotEmpty()) {
                //返回常驻城市数据
                residentCities.cities[0]
            } else {
                null
            }
        }

        /**
         * Slot 0 holds the located city and slot 1 the resident city; both slots are passed to
         * updateAllWidgetWithCityWeather.
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            //顺序： 0：locate 1：resident
            val widgetCityWeatherData =
                arrayOfNulls<WidgetCityWeather?>(
                    2
                )
            val locateCity = getLocateCity(context)
            if (locateCity != null) {
                val locateCityWeather = WidgetCityWeather()
                locateCityWeather.cityId = locateCity.cityId
                locateCityWeather.cityName = locateCity.cityName
                locateCityWeather.cityType = 0
                locateCityWeather.timeZone = locateCity.timeZone
                widgetCityWeatherData[0] = locateCityWeather
            } else {
                widgetCityWeatherData[0] = null
            }

            // Only the located city is requested, with "0" as the second parameter, matching
            // cityType 0 set above.
            val citiesReqWFDParams = ArrayList<CitiesReqWFDParam>()
            if (locateCity != null) {
                citiesReqWFDParams.add(CitiesReqWFDParam(locateCity.cityId, "0"))
            }

            // With no located city the request list stays empty, nothing is fetched and this path
            // does not redraw the widget.
            if (citiesReqWFDParams.isNotEmpty()) {
                lateinit var cityWeather: WidgetCityWeather
                DataLayerService.getDataService().getWeatherDataBatch(citiesReqWFDParams, object :
                    ViewDataCallback<List<CityWFData>> {
                    override fun onCompleted(responseFromPersist: List<CityWFData>) {
                        if (responseFromPersist.isNotEmpty()) {
                            // Positional destructuring of CityWFData: the first, fourth and fifth
                            // components must stay city id, current weather and air quality in
                            // that order.
                            responseFromPersist.forEach { (cityId, _, _, wfdCurrentWeatherData, airQualityData) ->
                                if (locateCity != null && locateCity.cityId == cityId) {
                                    // Safe to dereference because slot 0 was filled whenever
                                    // locateCity is non-null.
                                    cityWeather = widgetCityWeatherData[0]!!
                                }
                                if (cityWeather != null && wfdCurrentWeatherData != null) {
                                    cityWeather.currentTemp = wfdCurrentWeatherData.temperature
                                    // Weather code and the high and low temperatures are copied
                                    // only when a weather type is present. Current temperature,
                                    // sun times and refresh time are copied in every case.
                                    if (wfdCurrentWeatherData.baseWFData.weatherType != "") {
                                        cityWeather.weatherCode =
                                            wfdCurrentWeatherData.baseWFData.weatherType
                                        cityWeather.highTemp =
                                            wfdCurrentWeatherData.baseWFData.highTemperature
                                        cityWeather.lowTemp =
                                            wfdCurrentWeatherData.baseWFData.lowTemperature
                                    }

                                    cityWeather.sunriseTime = wfdCurrentWeatherData.sunRiseTime
                                    cityWeather.sunsetTime = wfdCurrentWeatherData.sunSetTime
                                    cityWeather.refreshTime = wfdCurrentWeatherData.lastUpdateTime
                                    if (airQualityData != null) {
                                        cityWeather.pmAqi = airQualityData.airQuality
                                        cityWeather.pmAqiLevel = airQualityData.level.toInt()
                                        cityWeather.pmAqiDesc = airQualityData.tip
                                    }
                                }
                            }
                            // Radar data is fetched only after the weather data has arrived, so
                            // the widget is drawn once both have arrived or the radar lookup has
                            // failed.
                            val locateCityId = locateCity?.cityId
                            if (locateCityId != null) {
                                DataLayerService.getDataService().getRadarInfo(
                                    locateCityId,
                                    object : ViewDataCallback<RadarData> {
                                        override fun onCompleted(radarData: RadarData) {
                                            //雷达数据添加在 locate city
                                            if (cityWeather != null) {
                                                cityWeather.radarDesc = radarData.description
                                            }
                                            // The render happens here rather than after the batch
                                            // call, because this callback is the last step of the
                                            // chain.
                                            updateAllWidgetWithCityWeather(
                                                context,
                                                widgetCityWeatherData[0],
                                                widgetCityWeatherData[1]
                                            )
                                        }

                                        override fun onError(errorCode: String?) {
                                            // A radar failure still renders the weather already
                                            // collected, with the radar text left at the layout
                                            // default.
                                            updateAllWidgetWithCityWeather(
                                                context,
                                                widgetCityWeatherData[0],
                                                widgetCityWeatherData[1]
                                            )
                                        }

                                    })
                            }
                        }
                    }

                    // A failed weather request leaves the widget as it was, with no render and no
                    // lastUpdateTime change.
                    override fun onError(errorCode: String?) {
                    }
                })
            }
        }

        /**
         * 设置本地时钟点击事件
         *
         * @param controller     控件
         * @param viewId         控件Id，Res.id...
         * @param appWidgetId    id
         */
        private fun setLauncherClockPendingIntent(
            context: Context,
            controller: RemoteViews, viewId: Int, appWidgetId: Int
        ): Boolean {
            // Any failure is printed and reported as false, leaving the view without a click
            // action.
            try {
                val intent = Intent(
                    context,
                    WeatherWidgetService::class.java
                )
                // startFlag 4 marks a clock tap for WeatherWidgetService.
                intent.putExtra("startFlag", 4)
                val pendingIntent =
                    PendingIntent.getService(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                if (pendingIntent != null) {
                    controller.setOnClickPendingIntent(viewId, pendingIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 设置本地日历点击事件
         *
         * @param controller     控件
         * @param viewId         控件Id，Res.id...
         * @param appWidgetId    id
         */
        private fun setLauncherCalendarPendingIntent(
            context: Context,
            controller: RemoteViews, viewId: Int, appWidgetId: Int
        ): Boolean {
            try {
                val intent = Intent(
                    context,
                    WeatherWidgetService::class.java
                )
                // startFlag 3 marks a calendar tap for WeatherWidgetService.
                intent.putExtra("startFlag", 3)
                val pendingIntent =
                    PendingIntent.getService(
                        context,
                        appWidgetId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                if (pendingIntent != null) {
                    controller.setOnClickPendingIntent(viewId, pendingIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * 设置天气界面点击事件
         *
         * @param controller     控件
         * @param viewId         控件Id，Res.id...
         * @param cityId         城市ID
         */
        private fun setLauncherWeatherPedingIntent(
            context: Context,
            controller: RemoteViews, viewId: Int, cityId: String
        ): Boolean {
            try {
                // Implicit activity intent resolved by action; "from" and "city_id" are sent both
                // as flat extras and inside the "cityData" bundle, so a receiver can read either
                // form.
                val intent = Intent("com.mivotec.android.weathernchat.SPLASH")
                intent.putExtra("from", "widget")
                intent.putExtra("city_id", cityId)
                val b = Bundle()
                b.putString("from", "widget")
                b.putString("city_id", cityId)
                intent.putExtra("cityData", b)
                // Request code is the city id's hash, so different city ids produce separate
                // PendingIntents.
                val pendingIntent =
                    PendingIntent.getActivity(
                        context,
                        cityId.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                if (pendingIntent != null) {
                    controller.setOnClickPendingIntent(viewId, pendingIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }

    /**
     * Called by the system for scheduled or new instances: it starts WeatherWidgetService with
     * startFlag 14 and then renders directly.
     */
    override fun onUpdate(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        var flag = 14
        val intent = Intent(context, WeatherWidgetService::class.java)
        intent.putExtra("startFlag", flag)

        // From Android O on, a service started from the background must use
        // startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // Renders without waiting for the service; it returns early if no instances exist.
        updateAppWidget(context)
    }

    /**
     * super runs first, so the base provider still dispatches the standard widget actions before
     * the custom ones.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        if (null != intent && null != intent.action) {
            when (intent.action) {
                ACTION_REFRESH -> {
                    // Before any render in this process there are no cached views to animate, so
                    // the tap does a plain reload.
                    if (isRemoteViewReady()) startRotateAnim(remoteView, context) else updateAppWidget(context)
                }
                ACTION_CHANGE_WIDGET -> {
                    // Without cached views a fresh layout is passed; only the stored flag and the
                    // broadcast matter here.
                    changeWidgetStyle(if (isRemoteViewReady()) remoteView else RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x1_one_zone), context)
                }
            }
        }
    }
}
