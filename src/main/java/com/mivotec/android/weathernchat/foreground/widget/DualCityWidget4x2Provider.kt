/*
 * Keeps a 4x2 home-screen widget showing weather for up to two cities, the located city and the
 * resident city, and handles its refresh and style buttons. A reload starts in onUpdate or
 * updateAppWidget and runs through getWidgetCityWeatherAndUpdate: it reads both cities, fetches
 * their weather in one batch, fetches radar for the located city, then calls
 * updateAllWidgetWithCityWeather. That method builds the RemoteViews and pushes it to every placed
 * instance. The companion fields remoteView, lastUpdateTime and isRotate are shared by all
 * instances, and onReceive uses them for the two button broadcasts that getRemoteViews wires up.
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
import android.util.Log
import android.widget.RemoteViews

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.citymanager.util.MessageUtil
import com.mivotec.android.weathernchat.foreground.widget.bean.WidgetCityWeather
import com.mivotec.common.basedata.utils.ChineseCalendar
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The system can create a new provider object for each broadcast, so everything that must outlive
 * one call is kept in the companion object. The overrides at the bottom only forward to it.
 */
class DualCityWidget4x2Provider : AppWidgetProvider() {

    companion object {
        /**
         * Lets only one refresh spin run at a time. startRotateAnim sets it before launching the
         * coroutine and clears it after the last frame.
         */
        private var isRotate = false
        /**
         * These are the frames of the refresh spin. The 20 drawables appear twice, giving 40
         * frames, so at 25 ms per frame one spin takes a little over one second.
         */
        private val refreshPics = arrayOf(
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
         * This is assigned only by updateAllWidgetWithCityWeather. onReceive reads it for both
         * custom actions once it is assigned; before that, a refresh tap only loads the data.
         */
        lateinit var remoteView: RemoteViews

        /**
         * Checks the lateinit flag so onReceive can avoid reading remoteView before
         * updateAllWidgetWithCityWeather has run. Reading it earlier would throw, which can happen
         * after a process restart.
         */
        private fun isRemoteViewReady(): Boolean = ::remoteView.isInitialized

        /**
         * Holds the epoch millis of the last push made by updateAllWidgetWithCityWeather. It stays
         * 0 until the first push, so the first completed spin always counts as stale and reloads.
         */
        var lastUpdateTime = 0L

        /**
         * Starts a full data reload, but only when at least one instance of this provider is
         * placed. If getAppWidgetIds throws, the exception is printed, ids stays null and nothing
         * loads.
         */
        fun updateAppWidget(context: Context): Unit {
            var ids: IntArray? = null
            val appWidgetManager: AppWidgetManager =
                AppWidgetManager.getInstance(context.applicationContext)
            val componentName =
                ComponentName(context, DualCityWidget4x2Provider::class.java)
            try {
                ids = appWidgetManager.getAppWidgetIds(componentName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (ids != null && ids.isNotEmpty()) {
                getWidgetCityWeatherAndUpdate(context)
            }
        }

        /**
         * The refresh button sends this action back to this provider, and onReceive matches on it
         * to start the spin.
         */
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"

        /**
         * The style button sends this action back to this provider, and onReceive matches on it to
         * toggle the background flag.
         */
        const val ACTION_CHANGE_WIDGET = "com.mivotec.android.wethernchat.change.CLICK"

        /**
         * Uses the two-zone layout only when both cities are non-null and the one-zone layout
         * otherwise. Both layouts get the same clock, date and lunar-date click targets, a
         * whole-widget target that opens the app, and the refresh and change buttons. Each call
         * builds a new RemoteViews, so no text or image from an earlier push carries over.
         */
        private fun getRemoteViews(
            context: Context, locateCityWeather: WidgetCityWeather?,
            residentCityWeather: WidgetCityWeather?
        ): RemoteViews {
            var remoteViews: RemoteViews? = null
            if (locateCityWeather != null && residentCityWeather != null) {
                remoteViews = RemoteViews(
                    context.packageName,
                    R.layout.layout_weather_widget_dual_city_4x2_two_zone
                )
                // The view id doubles as the PendingIntent request code. Intents that differ only
                // in extras count as equal when matching PendingIntents, so a separate code keeps
                // the clock target (startFlag 4) apart from the calendar targets (startFlag 3).
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(
                    context,
                    remoteViews,
                    R.id.widgetDate,
                    R.id.widgetDate
                )
                // The lunar date uses its own view id as request code, so it gets a separate
                // PendingIntent carrying the same calendar extras as the date view.
                setLauncherCalendarPendingIntent(
                    context,
                    remoteViews,
                    R.id.widgetLunarDate,
                    R.id.widgetLunarDate
                )
                // No particular city id is passed, so the opened screen receives an empty city_id.
                // The whole two-zone root view becomes the click target.
                setLauncherWeatherPendingIntent(
                    context,
                    remoteViews,
                    R.id.dual_city_4x2_two_zone,
                    ""
                )
            } else {
                remoteViews = RemoteViews(
                    context.packageName,
                    R.layout.layout_weather_widget_dual_city_4x2_one_zone
                )
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(
                    context,
                    remoteViews,
                    R.id.widgetDate,
                    R.id.widgetDate
                )
                setLauncherCalendarPendingIntent(
                    context,
                    remoteViews,
                    R.id.widgetLunarDate,
                    R.id.widgetLunarDate
                )
                setLauncherWeatherPendingIntent(
                    context,
                    remoteViews,
                    R.id.dual_city_4x2_one_zone,
                    ""
                )
            }

            // The refresh and change broadcasts are explicit intents to this provider class. Each
            // uses its button's view id as request code, so the two PendingIntents stay distinct
            // even though only the action differs.
            val intent = Intent(context, DualCityWidget4x2Provider::class.java)

            //设置Action
            intent.action = ACTION_REFRESH

            //封装intent
            val pendingIntent = PendingIntent.getBroadcast(context, R.id.widgetRefresh, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            //设置wigdet的刷新按钮的监听
            remoteViews!!.setOnClickPendingIntent(R.id.widgetRefresh, pendingIntent)

            val changeIntent = Intent(context, DualCityWidget4x2Provider::class.java)
            //设置Action
            changeIntent.action = ACTION_CHANGE_WIDGET

            //封装intent
            val changePendingIntent: PendingIntent =
                PendingIntent.getBroadcast(context, R.id.widget_change, changeIntent, PendingIntent.FLAG_UPDATE_CURRENT)

            //设置wigdet的切换按钮的监听
            remoteViews.setOnClickPendingIntent(R.id.widget_change, changePendingIntent)
            return remoteViews
        }

        /**
         * This is the only place remoteView is assigned. It fills the layout in one of three
         * cases. With both cities it uses the two-zone layout, showing the resident city in the
         * views suffixed 1 and the located city in the unsuffixed views. With only the first
         * argument it uses the one-zone layout and also shifts the clock time zone. With neither
         * it shows N/A placeholders. The result is then pushed and lastUpdateTime is stamped.
         * getWidgetCityWeatherAndUpdate passes the resident city as the first argument when there
         * is no located city, so the one-zone case shows that city.
         */
        fun updateAllWidgetWithCityWeather(
            context: Context, locateCityWeather: WidgetCityWeather?,
            residentCityWeather: WidgetCityWeather?
        ) {
            remoteView = getRemoteViews(context, locateCityWeather, residentCityWeather)
            // changeWidgetStyle flips the widget_style flag, and this branch reads it on the next
            // rebuild: true picks the transparent background and false picks the blue one. Both
            // one-zone background ids are set whichever layout was inflated.
            if (SPUtils.getBoolean(context, "widget_style")) {
                remoteView.setImageViewResource(
                    R.id.dual_city_4x2_one_zone_bg,
                    R.drawable.bg_transparent_widget_dual_city
                )
                remoteView.setImageViewResource(
                    R.id.dual_city_4x1_one_zone_bg,
                    R.drawable.bg_transparent_widget_dual_city
                )
            } else {
                remoteView!!.setImageViewResource(
                    R.id.dual_city_4x2_one_zone_bg,
                    R.drawable.bg_blue_widget_dual_city
                )
                remoteView!!.setImageViewResource(
                    R.id.dual_city_4x1_one_zone_bg,
                    R.drawable.bg_blue_widget_dual_city
                )
            }

            if (locateCityWeather != null) {
                if (residentCityWeather != null) {
                    // The lunar date text is filled only in the two-zone branch, computed from the
                    // current time.
                    val lunarCalendar = ChineseCalendar.longTimeToChineseCalendarWidget(System.currentTimeMillis())
                    remoteView!!.setTextViewText(R.id.widgetLunarDate, lunarCalendar)

                    remoteView!!.setTextViewText(R.id.widgetCity1, residentCityWeather.cityName)
                    WidgetUtil.updateWeatherIcon(
                        remoteView, R.id.widgetWeatherIcon1,
                        residentCityWeather.weatherCode, residentCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView, R.id.widgetTemperature1,
                        residentCityWeather.currentTemp
                    )
                    WidgetUtil.updateWeatherDesc(
                        context, remoteView, R.id.widgetWeatherText1,
                        residentCityWeather.weatherCode
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView, R.id.widgetWeatherRange1,
                        residentCityWeather.lowTemp, residentCityWeather.highTemp
                    )

                    // The radar text is first set from the resident city, then overwritten below
                    // from the located city. The located city's radar description is therefore
                    // what the user sees.
                    remoteView!!.setTextViewText(R.id.widget_radar_desc, residentCityWeather.radarDesc)
                    remoteView!!.setTextViewText(
                        R.id.pmData1,
                        WeatherResUtil.getPmLevelDescLong(context, residentCityWeather.pmAqiLevel)
                    )
                    remoteView!!.setImageViewResource(
                        R.id.widget_pm_bg1,
                        WeatherResUtil.getWidgetAqiSolidResId(residentCityWeather.pmAqiLevel)
                    )

                    remoteView!!.setTextViewText(R.id.widgetCity, locateCityWeather.cityName)
                    WidgetUtil.updateWeatherIcon(
                        remoteView, R.id.widgetWeatherIcon,
                        locateCityWeather.weatherCode, locateCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView, R.id.widgetTemperature,
                        locateCityWeather.currentTemp
                    )
                    WidgetUtil.updateWeatherDesc(
                        context, remoteView, R.id.widgetWeatherText,
                        locateCityWeather.weatherCode
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView, R.id.widgetWeatherRange,
                        locateCityWeather.lowTemp, locateCityWeather.highTemp
                    )
                    remoteView!!.setTextViewText(
                        R.id.pmData,
                        WeatherResUtil.getPmLevelDescLong(context, locateCityWeather.pmAqiLevel)
                    )
                    remoteView!!.setImageViewResource(
                        R.id.widget_pm_bg,
                        WeatherResUtil.getWidgetAqiSolidResId(locateCityWeather.pmAqiLevel)
                    )
                    remoteView!!.setTextViewText(R.id.widget_radar_desc, locateCityWeather.radarDesc)

                    // refreshTime holds epoch millis as text. An empty value leaves the label
                    // blank; any other value is parsed with toLong, so it must be numeric, and is
                    // shown as HH:mm.
                    val refreshTime =
                        if (locateCityWeather.refreshTime.isNotEmpty()) DateUtil.format(
                            locateCityWeather.refreshTime.toLong(),
                            "HH:mm"
                        ) else ""
                    remoteView!!.setTextViewText(R.id.widgetRefreshTime, refreshTime)
                } else {
                    // setString calls setTimeZone on the time and date views so they show the
                    // city's local time. When timeZone is null or empty this is skipped and the
                    // views keep their default zone.
                    if (!TextUtils.isEmpty(locateCityWeather.timeZone)) {
                        remoteView!!.setString(
                            R.id.widgetTime,
                            "setTimeZone",
                            locateCityWeather.timeZone
                        )
                        remoteView!!.setString(
                            R.id.widgetDate,
                            "setTimeZone",
                            locateCityWeather.timeZone
                        )
                    }
                    remoteView!!.setTextViewText(R.id.widgetCity, locateCityWeather.cityName)
                    WidgetUtil.updateWeatherIcon(
                        remoteView, R.id.widgetWeatherIcon,
                        locateCityWeather.weatherCode, locateCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView, R.id.widgetTemperature,
                        locateCityWeather.currentTemp
                    )
                    WidgetUtil.updateWeatherDesc(
                        context, remoteView, R.id.widgetWeatherText,
                        locateCityWeather.weatherCode
                    )

                    // Unlike the two-zone branch, the range text is built inline. For example, low
                    // "12" and high "20" give "12/20°".
                    remoteView!!.setTextViewText(
                        R.id.widgetWeatherRange, locateCityWeather.lowTemp + "/" + locateCityWeather.highTemp + "°"
                    )
                    remoteView!!.setTextViewText(
                        R.id.pmData,
                        WeatherResUtil.getPmLevelDescLong(context, locateCityWeather.pmAqiLevel)
                    )
                    remoteView!!.setImageViewResource(
                        R.id.widget_pm_bg,
                        WeatherResUtil.getWidgetAqiSolidResId(locateCityWeather.pmAqiLevel)
                    )
                    remoteView!!.setTextViewText(R.id.widget_radar_desc, locateCityWeather.radarDesc)


                    val refreshTime =
                        if (locateCityWeather.refreshTime.isNotEmpty()) DateUtil.format(
                            locateCityWeather.refreshTime.toLong(),
                            "HH:mm"
                        ) else ""
                    remoteView!!.setTextViewText(R.id.widgetRefreshTime, refreshTime)
                }
            } else {
                // With no city at all, only the city, icon, description, temperature and PM views
                // get placeholders. Other views keep the layout's own content, because the
                // RemoteViews was just built fresh.
                remoteView!!.setTextViewText(R.id.widgetCity, "N/A")
                remoteView!!.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                remoteView!!.setTextViewText(R.id.widgetWeatherText, "N/A")
                remoteView!!.setTextViewText(R.id.widgetTemperature, "N/A")
                remoteView!!.setTextViewText(R.id.pmData, "N/A")

            }
            // Updating by component name rather than by instance ids sends the same content to
            // every placed copy of this widget.
            AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(
                ComponentName(
                    context,
                    DualCityWidget4x2Provider::class.java
                ), remoteView)

            // The timestamp is taken after the push, and startRotateAnim compares it against the
            // 5000 ms threshold.
            lastUpdateTime = System.currentTimeMillis()
        }

        /**
         * Plays the spin on GlobalScope, swapping the refresh icon and pushing the whole
         * RemoteViews on every frame. The frames are written into the shared remoteView, so its
         * refresh icon stays on the last frame until updateAllWidgetWithCityWeather builds a new
         * one. If the last push is more than 5000 ms old, a reload starts on the final frame. For
         * example, a push 3 s ago gives only the animation, while one 8 s ago also reloads.
         */
        private fun startRotateAnim(remoteViews: RemoteViews, context: Context) {
            if (isRotate) {
                return
            }
            isRotate = true
            GlobalScope.launch {
                // The range 0..size-1 visits all 40 frame indexes in order.
                for (i in 0..refreshPics.size - 1) {
                    remoteViews.setImageViewResource(R.id.widgetRefresh, refreshPics[i])
                    AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(
                        ComponentName(context, DualCityWidget4x2Provider::class.java), remoteViews
                    )
                    // The staleness check runs before the final delay, so the reload begins while
                    // the last frame is still showing.
                    if (i == refreshPics.size - 1 && (System.currentTimeMillis() - lastUpdateTime) > 5000) {
                        updateAppWidget(context)
                    }
                    delay(25)
                }
                //恢复
                isRotate = false
            }
        }

        /**
         * Flips the stored widget_style flag and sends the widget-change broadcast through
         * MessageUtil. The new background appears once updateAllWidgetWithCityWeather runs again
         * and reads the flag.
         */
        private fun changeWidgetStyle(remoteView: RemoteViews, context: Context){
            val widgetStyle = SPUtils.getBoolean(context, "widget_style")
            if (widgetStyle) {
                SPUtils.put(context, "widget_style", false)
            } else {
                SPUtils.put(context, "widget_style", true)
            }
            MessageUtil.sendBroadcastForCityChangeWidget(context)
        }

        /**
         * Returns the first located city, or null when the data service returns null or an empty
         * list.
         */
        private fun getLocateCity(context: Context): CityIdentityInfo? {
            val locateCity = DataLayerService.getDataService()
                .getLocationCity(context.contentResolver)
            if (locateCity != null && locateCity.cities.isNotEmpty()) {
                return locateCity.cities.get(0)
            }
            return null
        }

        /**
         * Returns the first resident city, or null when the data service returns null or an empty
         * list.
         */
        private fun getResidentCity(context: Context): CityIdentityInfo? {
            val citiesInfo = DataLayerService.getDataService()
                .getResidentCity(context.contentResolver)
            if (citiesInfo != null && citiesInfo.cities.isNotEmpty()) {
                return citiesInfo.cities.get(0)
            }
            return null
        }

        /**
         * Slot 0 holds the located city and slot 1 the resident city; each slot is null when its
         * city is missing. Weather is requested in one batch for the cities present. When neither
         * city exists the request list is empty, no call is made and the widget is not pushed.
         * Radar is then fetched for the located city, and the push happens in that callback, or
         * directly when there is no located city.
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            val widgetCityWeatherArray = arrayOfNulls<WidgetCityWeather>(2)
            val locateCity = getLocateCity(context)

            if (locateCity != null) {
                widgetCityWeatherArray[0] = WidgetCityWeather().apply {
                    cityId = locateCity.cityId
                    cityName = locateCity.cityName
                    cityType = 0
                    timeZone = locateCity.timeZone
                }
            } else {
                widgetCityWeatherArray[0] = null
            }

            val residentCity = getResidentCity(context)
            if (residentCity != null) {
                widgetCityWeatherArray[1] = WidgetCityWeather().apply {
                    cityId = residentCity.cityId
                    cityName = residentCity.cityName
                    cityType = 0
                    timeZone = residentCity.timeZone
                }
            } else {
                widgetCityWeatherArray[1] = null
            }

            // The list gets one entry per city that exists, located city first. A located city and
            // a resident city with the same id therefore produce two entries.
            val cityReq = arrayListOf<CitiesReqWFDParam>().apply {
                if (locateCity != null) {
                    add(CitiesReqWFDParam(locateCity.cityId, "0"))
                }
                if (residentCity != null) {
                    add(CitiesReqWFDParam(residentCity.cityId, "0"))
                }
                if (isNotEmpty()) {
                    // Weather entry of the most recently matched city; kept across responses
                    lateinit var cityWeather: WidgetCityWeather
                    DataLayerService.getDataService()
                        .getWeatherDataBatch(this, object : ViewDataCallback<List<CityWFData>> {
                            override fun onCompleted(responseFromPersist: List<CityWFData>) {
                                if (responseFromPersist.isNotEmpty()) {
                                    // Each row is destructured into its id, current weather and
                                    // PM2.5 data. The located city is checked first, so when both
                                    // cities share an id every matching row fills slot 0.
                                    responseFromPersist.forEach { (wfCityId, _, _, currentWFData, pm25WFData) ->
                                        if (locateCity != null && locateCity.cityId.equals(wfCityId)) {
                                            cityWeather = widgetCityWeatherArray[0]!!
                                        } else if (residentCity != null && residentCity.cityId.equals(wfCityId)) {
                                            cityWeather = widgetCityWeatherArray[1]!!
                                        }
                                        if (cityWeather != null && currentWFData != null) {
                                            cityWeather.currentTemp = currentWFData.temperature

                                            // The weather code, high and low are copied only when
                                            // the weather type is non-empty. Otherwise these
                                            // fields keep whatever the new WidgetCityWeather
                                            // started with.
                                            if (currentWFData.baseWFData.weatherType != "") {
                                                cityWeather.weatherCode = currentWFData.baseWFData.weatherType
                                                cityWeather.highTemp = currentWFData.baseWFData.highTemperature
                                                cityWeather.lowTemp = currentWFData.baseWFData.lowTemperature
                                            }
                                            // Sunrise and sunset are copied because isDayTime on
                                            // WidgetCityWeather is later passed into the weather
                                            // icon update. The refresh time feeds the HH:mm label.
                                            cityWeather.sunriseTime = currentWFData.sunRiseTime
                                            cityWeather.sunsetTime = currentWFData.sunSetTime
                                            cityWeather.refreshTime = currentWFData.lastUpdateTime

                                            // The AQI fields are filled only when PM2.5 data
                                            // exists; pmAqiLevel drives both the PM text and the
                                            // PM background image.
                                            if (pm25WFData != null) {
                                                cityWeather.pmAqi = pm25WFData.airQuality
                                                cityWeather.pmAqiLevel = pm25WFData.level.toInt()
                                                cityWeather.pmAqiDesc = pm25WFData.tip
                                            }
                                        }
                                    }
                                    // When both ids are equal, only slot 0 was filled by the loop
                                    // above. Slot 1 is pointed at the same object, so both zones
                                    // show that city's data.
                                    if (locateCity != null && residentCity != null && locateCity.cityId == residentCity.cityId) {
                                        widgetCityWeatherArray[1] = widgetCityWeatherArray[0]
                                    }

                                    // Radar data is fetched only for the located city. With a
                                    // located city, the widget is pushed from these radar
                                    // callbacks, on success and on error alike.
                                    locateCity?.cityId?.let { locateCityId ->
                                        DataLayerService.getDataService()
                                            .getRadarInfo(locateCityId, object :
                                                ViewDataCallback<RadarData> {
                                                // Stores the radar description on the located city's
                                                // entry, if that slot is set, and then pushes both
                                                // slots.
                                                override fun onCompleted(
                                                    responseFromPersist: RadarData
                                                ) {
                                                    if (widgetCityWeatherArray[0] != null) {
                                                        widgetCityWeatherArray[0]!!.radarDesc = responseFromPersist.description
                                                    }
                                                    updateAllWidgetWithCityWeather(
                                                        context,
                                                        widgetCityWeatherArray[0],
                                                        widgetCityWeatherArray[1]
                                                    )
                                                }

                                                // A radar failure still pushes the weather already
                                                // gathered; the located city's radar text is simply
                                                // left unset.
                                                override fun onError(errorCode: String?) {
                                                    updateAllWidgetWithCityWeather(
                                                        context,
                                                        widgetCityWeatherArray[0],
                                                        widgetCityWeatherArray[1]
                                                    )
                                                }

                                            })
                                    }
                                    // Without a located city, the resident city is shown in the
                                    // one-zone layout in its place.
                                    if (locateCity == null) {
                                        updateAllWidgetWithCityWeather(
                                            context,
                                            widgetCityWeatherArray[1],
                                            null
                                        )
                                    }
                                }
                            }

                            // A batch failure is ignored. Nothing is pushed, so the widget keeps
                            // what it last showed.
                            override fun onError(errorCode: String?) {
                            }

                        })
                }
            }
        }

        /**
         * Wires a click that starts WeatherWidgetService with startFlag 4, using unId as the
         * request code. It returns true only when the PendingIntent was set on the view; any
         * exception is printed and gives false.
         */
        private fun setLauncherClockPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            unId: Int
        ): Boolean {
            var isPendingService = false
            try {
                val clockIntent =
                    Intent(context, WeatherWidgetService::class.java)
                clockIntent.putExtra("startFlag", 4)
                val pendingClockService = PendingIntent.getService(
                    context, unId,
                    clockIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
                if (pendingClockService != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pendingClockService)
                    isPendingService = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isPendingService
        }

        /**
         * 日期点击
         */
        private fun setLauncherCalendarPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            unId: Int
        ): Boolean {
            // Works like the clock helper but with startFlag 3. Callers pass a different unId for
            // each view so the date and lunar-date targets do not replace each other.
            var isPendingService = false
            try {
                val calendarIntent = Intent(context, WeatherWidgetService::class.java)
                calendarIntent.putExtra("startFlag", 3)
                val pendingCalendarIntent = PendingIntent.getService(
                    context,
                    unId,
                    calendarIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                if (pendingCalendarIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pendingCalendarIntent)
                    isPendingService = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isPendingService
        }

        /**
         * Opens an activity through an implicit intent with the action string below. from and
         * city_id are sent both as plain extras and inside the cityData bundle. The request code
         * is cityId.hashCode(), so calls with the same city id share one PendingIntent, whose
         * extras FLAG_UPDATE_CURRENT replaces with the latest.
         */
        private fun setLauncherWeatherPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            cityId: String
        ): Boolean {
            var isPendingService = false
            try {
                val weatherIntent = Intent("com.mivotec.android.weathernchat.SPLASH")
                weatherIntent.putExtra("from", "widget")
                weatherIntent.putExtra("city_id", cityId)
                val bundle = Bundle()
                bundle.putString("from", "widget")
                bundle.putString("city_id", cityId)
                weatherIntent.putExtra("cityData", bundle)
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    cityId.hashCode(),
                    weatherIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
                if (pendingIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
                    isPendingService = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isPendingService
        }
    }


    /**
     * 每次更新时都调用该方法
     *
     * @param context          该广播接收者的上下文
     * @param appWidgetManager 此appWidget的管理类，可以根据AppWidgetManager更新所有桌面AppWidget的实例
     * @param appWidgetIds     此appWidget在桌面的实例Id
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.e("ChengSpecialTest -> ", "onUpdate(), widget updateNotification =========> ");

        // Starts WeatherWidgetService with startFlag 14. From Android O on, a background app must
        // use startForegroundService, because plain service starts from the background are
        // restricted there.
        val intent = Intent(context, WeatherWidgetService::class.java)
        intent.putExtra("startFlag", 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }

        // Reloads data directly as well, without waiting on the service.
        DualCityWidget4x2Provider.updateAppWidget(context)

    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The super call keeps AppWidgetProvider's own dispatch of the standard widget broadcasts,
        // such as onUpdate. The custom actions are handled after it.
        super.onReceive(context, intent)

        if (intent==null){
            return
        }

        when (intent?.action) {
            ACTION_CHANGE_WIDGET -> {
                // When no widget has been built yet, a new one-zone RemoteViews is passed in,
                // because reading remoteView before it is assigned would throw.
                changeWidgetStyle(if (isRemoteViewReady()) remoteView else RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x2_one_zone), context)
            }
            ACTION_REFRESH -> {
                // With a built view, a tap spins the icon and reloads only if the data is stale.
                // Without one, a tap goes straight to a reload.
                if (isRemoteViewReady()) startRotateAnim(remoteView, context) else updateAppWidget(context)
            }
        }
    }

}
