/*
 * Drives a 4x2 home-screen widget that shows weather for a located city and a resident city. A
 * load starts in updateAppWidget, which reads both cities from DataLayerService and requests their
 * weather in one batch. The callback passes the filled WidgetCityWeather pair to
 * updateAllWidgetWithCityWeather, which picks one of three layouts by whether both cities exist
 * and share a time zone, fills it and pushes it to every instance of this provider. The built
 * RemoteViews and the push time are kept in companion fields, so a tap on the refresh view, which
 * comes back here as ACTION_REFRESH, can animate the icon on that same view set. It reloads only
 * when the last push is older than five seconds.
 */
package com.mivotec.android.weathernchat.foreground.widget

import android.annotation.SuppressLint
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
import com.mivotec.android.weathernchat.foreground.widget.bean.WidgetCityWeather
import com.mivotec.common.basedata.utils.ChineseCalendar
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.weather.modulesharedsource.base.model.CitiesReqWFDParam
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every field and helper lives in the companion object, so state such as remoteView,
 * lastUpdateTime and isRotate is shared by all the receiver instances the system creates, one for
 * each broadcast.
 */
class DualCityWidget4x2ProviderOrigin : AppWidgetProvider() {

    /**
     * Called by the system for placed widgets: starts WeatherWidgetService with startFlag 14, then
     * asks for a fresh data load for this widget.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        Log.e(TAG, "onUpdate(), widget updateNotification =========> ")
        val intent = Intent(context, WeatherWidgetService::class.java)
        intent.putExtra("startFlag", 14)
        // From Android 8.0 a background app can't call startService for a background service, so
        // startForegroundService is used there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        // The load is asynchronous; the widget is redrawn only when the batch weather callback
        // later returns data.
        updateAppWidget(context)
    }

    /**
     * super.onReceive runs first so the standard widget broadcasts still reach onUpdate; this
     * override only adds handling for the refresh tap.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null && intent.action == ACTION_REFRESH) {
            // remoteView is lateinit and is first assigned by updateAllWidgetWithCityWeather.
            // Before any data push it is unassigned, so a data load is requested instead.
            if (hasRemoteView()) {
                startRotateAnim(remoteView, context)
            } else {
                updateAppWidget(context)
            }
        }
    }

    companion object {
        private const val TAG = "WidgetSpecialTest -> "

        /**
         * Last view set built by updateAllWidgetWithCityWeather, replaced on every push. The
         * refresh animation reuses it, so each animation frame re-pushes the current weather
         * content along with the new icon.
         */
        lateinit var remoteView: RemoteViews
        /**
         * Wall-clock milliseconds of the last full push, set right after updateAppWidget;
         * startRotateAnim compares it against a 5000 ms window.
         */
        var lastUpdateTime: Long = 0

        /**
         * Uses the property reference's isInitialized, so reading remoteView before its first
         * assignment is avoided instead of throwing UninitializedPropertyAccessException.
         */
        private fun hasRemoteView(): Boolean = ::remoteView.isInitialized

        /**
         * Loads data only while at least one instance of this widget is placed. If getAppWidgetIds
         * throws, the ids stay null and nothing is loaded.
         */
        fun updateAppWidget(context: Context) {
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val componentName = ComponentName(context, DualCityWidget4x2ProviderOrigin::class.java)
            var appWidgetIds: IntArray? = null
            try {
                appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                getWidgetCityWeatherAndUpdate(context)
            }
        }

        /**
         * Picks the layout from the pair. Either city null gives the one-zone layout. Equal zones,
         * for example "Asia/Shanghai" and "Asia/Shanghai", give the same-zone layout. Different
         * zones, for example "Asia/Shanghai" and "Europe/London", give the diff-zone layout. Each
         * PendingIntent uses its view id as the request code, so the intents stay apart even
         * though they target the same service.
         */
        private fun getRemoteViews(
            context: Context,
            locateCityWeather: WidgetCityWeather?,
            residentCityWeather: WidgetCityWeather?
        ): RemoteViews {
            val remoteViews: RemoteViews

            if (locateCityWeather == null || residentCityWeather == null) {
                remoteViews =
                    RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x2_one_zone)
                // The one-zone and same-zone layouts have a single clock, date and lunar date, so
                // each gets its own tap action. The diff-zone branch instead wires a clock and a
                // date for each city.
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetDate, R.id.widgetDate)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetLunarDate, R.id.widgetLunarDate)
                setLauncherWeatherPendingIntent(context, remoteViews, R.id.dual_city_4x2_one_zone, "")
            } else if (locateCityWeather.getTimeZone() == residentCityWeather.getTimeZone()) {
                remoteViews =
                    RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x2_same_zone)
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetDate, R.id.widgetDate)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetLunarDate, R.id.widgetLunarDate)
                setLauncherWeatherPendingIntent(context, remoteViews, R.id.dual_city_4x2_one_zone, "")
            } else {
                remoteViews =
                    RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x2_diff_zone)
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime1, R.id.widgetTime1)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetDate1, R.id.widgetDate1)
                setLauncherClockPendingIntent(context, remoteViews, R.id.widgetTime2, R.id.widgetTime2)
                setLauncherCalendarPendingIntent(context, remoteViews, R.id.widgetDate2, R.id.widgetDate2)
                setLauncherWeatherPendingIntent(context, remoteViews, R.id.dual_city_4x2_one_zone, "")
            }

            // An explicit broadcast back to this provider carries ACTION_REFRESH into onReceive.
            // The fixed request code means each rebuild updates the same PendingIntent rather than
            // adding a new one.
            val intentRefresh = Intent(context, DualCityWidget4x2ProviderOrigin::class.java)
            intentRefresh.action = ACTION_REFRESH
            val pdRefresh =
                PendingIntent.getBroadcast(
                    context, R.id.widgetRefresh,
                    intentRefresh, PendingIntent.FLAG_UPDATE_CURRENT
                )
            remoteViews.setOnClickPendingIntent(R.id.widgetRefresh, pdRefresh)

            return remoteViews
        }

        /**
         * Fills the layout that getRemoteViews chose for this same pair, stores it in remoteView
         * and pushes it. The branches below mirror that choice, so each branch writes only the
         * view ids of the layout it selected.
         */
        fun updateAllWidgetWithCityWeather(
            context: Context,
            locateCityWeather: WidgetCityWeather?,
            residentCityWeather: WidgetCityWeather?
        ) {
            // The recursion runs at most once. In the nested call the located slot is non-null, so
            // this test fails and the single-city branch at the end does the filling.
            if (locateCityWeather == null && residentCityWeather != null) {
                updateAllWidgetWithCityWeather(context, residentCityWeather, null)
                return
            }
            // Assigned before any field is set, so the shared remoteView is the view set being
            // filled and then pushed.
            remoteView = getRemoteViews(context, locateCityWeather, residentCityWeather)
            // With no city at all, the one-zone layout shows N/A. A resident city alone is shown
            // in the single-city fields like a located city.
            if (locateCityWeather == null) {
                remoteView.setTextViewText(R.id.widgetCity, "N/A")
                remoteView.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                remoteView.setTextViewText(R.id.widgetWeatherText, "N/A")
                remoteView.setTextViewText(R.id.widgetTemperature, "N/A")
                remoteView.setTextViewText(R.id.pmData, "N/A")
            } else if (residentCityWeather != null) {
                // Same-zone layout: one shared clock and date, set to the resident zone, which
                // equals the located one here. Slot 1 shows the resident city and slot 2 the
                // located city.
                if (residentCityWeather.getTimeZone() == locateCityWeather.getTimeZone()) {
                    val chineseDate =
                        ChineseCalendar.longTimeToChineseCalendar(
                            System.currentTimeMillis()
                        )
                    // The lunar date comes from the device's current time, not from either city's
                    // zone.
                    remoteView.setTextViewText(R.id.widgetLunarDate, chineseDate)

                    // TextUtils.isEmpty is true for null or empty text, so a missing zone skips
                    // the setTimeZone calls and the clock and date views keep their own zone.
                    // RemoteViews.setString invokes the named one-String method on the view.
                    if (!TextUtils.isEmpty(residentCityWeather.getTimeZone())) {
                        remoteView.setString(R.id.widgetTime, "setTimeZone", residentCityWeather.getTimeZone())
                        remoteView.setString(R.id.widgetDate, "setTimeZone", residentCityWeather.getTimeZone())
                    }

                    remoteView.setTextViewText(R.id.widgetCity1, residentCityWeather.getCityName())
                    WidgetUtil.updateWeatherIcon(
                        remoteView,
                        R.id.widgetWeatherIcon1,
                        residentCityWeather.getWeatherCode(),
                        residentCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView,
                        R.id.widgetTemperature1,
                        residentCityWeather.getCurrentTemp()
                    )
                    WidgetUtil.updateWeatherDesc(
                        context,
                        remoteView,
                        R.id.widgetWeatherText1,
                        residentCityWeather.getWeatherCode()
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView,
                        R.id.widgetTemperatureArea1,
                        residentCityWeather.getLowTemp(),
                        residentCityWeather.getHighTemp()
                    )
                    WidgetUtil.updateAirQualityIndex(
                        remoteView,
                        R.id.pmData1,
                        residentCityWeather.getPmAqi(),
                        residentCityWeather.getPmAqiDesc()
                    )

                    remoteView.setTextViewText(R.id.widgetCity2, locateCityWeather.getCityName())
                    WidgetUtil.updateWeatherIcon(
                        remoteView,
                        R.id.widgetWeatherIcon2,
                        locateCityWeather.getWeatherCode(),
                        locateCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView,
                        R.id.widgetTemperature2,
                        locateCityWeather.getCurrentTemp()
                    )
                    WidgetUtil.updateWeatherDesc(
                        context,
                        remoteView,
                        R.id.widgetWeatherText2,
                        locateCityWeather.getWeatherCode()
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView,
                        R.id.widgetTemperatureArea2,
                        locateCityWeather.getLowTemp(),
                        locateCityWeather.getHighTemp()
                    )
                    WidgetUtil.updateAirQualityIndex(
                        remoteView,
                        R.id.pmData2,
                        locateCityWeather.getPmAqi(),
                        locateCityWeather.getPmAqiDesc()
                    )
                } else {
                    // Diff-zone layout: each city's clock and date get that city's own zone, and
                    // no lunar date is set. Each WidgetUtil call writes a separate view, so the
                    // order of the calls has no effect.
                    if (!TextUtils.isEmpty(residentCityWeather.getTimeZone())) {
                        remoteView.setString(R.id.widgetTime1, "setTimeZone", residentCityWeather.getTimeZone())
                        remoteView.setString(R.id.widgetDate1, "setTimeZone", residentCityWeather.getTimeZone())
                    }
                    remoteView.setTextViewText(R.id.widgetCity1, residentCityWeather.getCityName())
                    WidgetUtil.updateAirQualityIndex(
                        remoteView,
                        R.id.pmData1,
                        residentCityWeather.getPmAqi(),
                        residentCityWeather.getPmAqiDesc()
                    )
                    WidgetUtil.updateWeatherIcon(
                        remoteView,
                        R.id.widgetWeatherIcon1,
                        residentCityWeather.getWeatherCode(),
                        residentCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView,
                        R.id.widgetTemperature1,
                        residentCityWeather.getCurrentTemp()
                    )
                    WidgetUtil.updateWeatherDesc(
                        context,
                        remoteView,
                        R.id.widgetWeatherText1,
                        residentCityWeather.getWeatherCode()
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView,
                        R.id.widgetTemperatureArea1,
                        residentCityWeather.getLowTemp(),
                        residentCityWeather.getHighTemp()
                    )

                    if (!TextUtils.isEmpty(locateCityWeather.getTimeZone())) {
                        remoteView.setString(R.id.widgetTime2, "setTimeZone", locateCityWeather.getTimeZone())
                        remoteView.setString(R.id.widgetDate2, "setTimeZone", locateCityWeather.getTimeZone())
                    }
                    remoteView.setTextViewText(R.id.widgetCity2, locateCityWeather.getCityName())
                    WidgetUtil.updateAirQualityIndex(
                        remoteView,
                        R.id.pmData2,
                        locateCityWeather.getPmAqi(),
                        locateCityWeather.getPmAqiDesc()
                    )
                    WidgetUtil.updateWeatherIcon(
                        remoteView,
                        R.id.widgetWeatherIcon2,
                        locateCityWeather.getWeatherCode(),
                        locateCityWeather.isDayTime()
                    )
                    WidgetUtil.updateCurTemperature(
                        remoteView,
                        R.id.widgetTemperature2,
                        locateCityWeather.getCurrentTemp()
                    )
                    WidgetUtil.updateWeatherDesc(
                        context,
                        remoteView,
                        R.id.widgetWeatherText2,
                        locateCityWeather.getWeatherCode()
                    )
                    WidgetUtil.updateTemperatureArea(
                        remoteView,
                        R.id.widgetTemperatureArea2,
                        locateCityWeather.getLowTemp(),
                        locateCityWeather.getHighTemp()
                    )
                }
            } else {
                // Single-city layout, also reached by a lone resident city moved into this slot.
                // Only this branch shows the data refresh time.
                if (!TextUtils.isEmpty(locateCityWeather.getTimeZone())) {
                    remoteView.setString(R.id.widgetTime, "setTimeZone", locateCityWeather.getTimeZone())
                    remoteView.setString(R.id.widgetDate, "setTimeZone", locateCityWeather.getTimeZone())
                }
                remoteView.setTextViewText(R.id.widgetCity, locateCityWeather.getCityName())

                val chineseDate =
                    ChineseCalendar.longTimeToChineseCalendar(
                        System.currentTimeMillis()
                    )
                remoteView.setTextViewText(R.id.widgetLunarDate, chineseDate)

                var updateTimeStr = ""
                // The refresh time is read with toLong and formatted as HH:mm by DateUtil. If the
                // value formats to 08:30, the text is "08:30" followed by the data_refresh string.
                // An empty value leaves the text blank, and a non-numeric one makes toLong throw
                // NumberFormatException.
                if (locateCityWeather.getRefreshTime().isNotEmpty()) {
                    updateTimeStr = (DateUtil.format(locateCityWeather.getRefreshTime().toLong(), "HH:mm") +
                        context.getString(R.string.data_refresh))
                }

                remoteView.setTextViewText(
                    R.id.widgetRefreshTime, updateTimeStr
                )
                WidgetUtil.updateWeatherIcon(
                    remoteView,
                    R.id.widgetWeatherIcon,
                    locateCityWeather.getWeatherCode(),
                    locateCityWeather.isDayTime()
                )
                WidgetUtil.updateCurTemperature(remoteView, R.id.widgetTemperature, locateCityWeather.getCurrentTemp())
                WidgetUtil.updateWeatherDesc(context, remoteView, R.id.widgetWeatherText, locateCityWeather.getWeatherCode())
                WidgetUtil.updateTemperatureArea(
                    remoteView,
                    R.id.widgetTemperatureArea,
                    locateCityWeather.getLowTemp(),
                    locateCityWeather.getHighTemp()
                )
                WidgetUtil.updateAirQualityIndex(
                    remoteView,
                    R.id.pmData,
                    locateCityWeather.getPmAqi(),
                    locateCityWeather.getPmAqiDesc()
                )
            }

            // Updating by ComponentName pushes the same view set to every placed instance of this
            // provider, whatever their ids.
            val widgetId = ComponentName(
                context,
                DualCityWidget4x2ProviderOrigin::class.java
            )
            AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(widgetId, remoteView)
            // Stamped only after a full push; animation frames don't change it.
            lastUpdateTime = System.currentTimeMillis()
        }

        /**
         * 32 entries, the same 16 frames listed twice, so one animation runs two spins. At 25 ms
         * per frame that is about 800 ms.
         */
        private val refreshPics = arrayOf(
            R.mipmap.ic_widget_refresh_17,
            R.mipmap.ic_widget_refresh_18,
            R.mipmap.ic_widget_refresh_19,
            R.mipmap.ic_widget_refresh_20,
            R.mipmap.ic_widget_refresh_21,
            R.mipmap.ic_widget_refresh_22,
            R.mipmap.ic_widget_refresh_23,
            R.mipmap.ic_widget_refresh_24,
            R.mipmap.ic_widget_refresh_25,
            R.mipmap.ic_widget_refresh_26,
            R.mipmap.ic_widget_refresh_27,
            R.mipmap.ic_widget_refresh_28,
            R.mipmap.ic_widget_refresh_29,
            R.mipmap.ic_widget_refresh_30,
            R.mipmap.ic_widget_refresh_31,
            R.mipmap.ic_widget_refresh_32,
            R.mipmap.ic_widget_refresh_17,
            R.mipmap.ic_widget_refresh_18,
            R.mipmap.ic_widget_refresh_19,
            R.mipmap.ic_widget_refresh_20,
            R.mipmap.ic_widget_refresh_21,
            R.mipmap.ic_widget_refresh_22,
            R.mipmap.ic_widget_refresh_23,
            R.mipmap.ic_widget_refresh_24,
            R.mipmap.ic_widget_refresh_25,
            R.mipmap.ic_widget_refresh_26,
            R.mipmap.ic_widget_refresh_27,
            R.mipmap.ic_widget_refresh_28,
            R.mipmap.ic_widget_refresh_29,
            R.mipmap.ic_widget_refresh_30,
            R.mipmap.ic_widget_refresh_31,
            R.mipmap.ic_widget_refresh_32
        )

        /**
         * True while an animation coroutine runs. A refresh tap in that time is ignored and
         * triggers neither a second animation nor a reload.
         */
        internal var isRotate = false

        /**
         * Must match both the action set on the refresh PendingIntent in getRemoteViews and the
         * check in onReceive.
         */
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"

        /**
         * Runs the frames on GlobalScope, so the animation isn't tied to this short-lived
         * receiver. Each frame changes only the refresh icon on the passed view set, then
         * re-pushes that whole set.
         */
        private fun startRotateAnim(remoteViews: RemoteViews, context: Context) {
            if (!isRotate) {
                isRotate = true
                GlobalScope.launch {
                    for (i in refreshPics.indices) {
                        remoteViews.setImageViewResource(R.id.widgetRefresh, refreshPics[i])
                        AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(
                            ComponentName(context, DualCityWidget4x2ProviderOrigin::class.java),
                            remoteViews
                        )
                        // The reload check runs once, on the last frame. With the last push at
                        // 10000 ms and the last frame at 16000 ms, 6000 > 5000, so data reloads.
                        // At 14000 ms the gap is 4000, so the icon only spins. The reload is
                        // asynchronous, so new content can arrive after the loop ends.
                        if (i == refreshPics.size - 1) {
                            if (System.currentTimeMillis() - lastUpdateTime > 5000) {
                                updateAppWidget(
                                    context
                                )
                            }
                        }
                        // The delay also follows the last frame, so isRotate clears about 25 ms
                        // after it. The last frame's image stays on this view set until the next
                        // rebuild creates a new one.
                        delay(25)
                    }
                    isRotate = false
                }
            }
        }


        /**
         * Returns the first entry of the stored location city list. Returns null when nothing is
         * stored or the list is empty.
         */
        private fun getLocateCity(context: Context): CityIdentityInfo? {
            val dataService = DataLayerService.getDataService()
            val locationCity = dataService.getLocationCity(context.contentResolver)
            if (locationCity != null) {
                val cities = locationCity.cities
                if (cities.isNotEmpty()) {
                    return cities[0]
                }
            }
            return null
        }

        /**
         * Same lookup as getLocateCity, but for the resident city entry.
         */
        private fun getResidentCity(context: Context): CityIdentityInfo? {
            val dataService = DataLayerService.getDataService()
            val residentCity = dataService.getResidentCity(context.contentResolver)
            if (residentCity != null) {
                val cities = residentCity.cities
                if (cities.isNotEmpty()) {
                    return cities[0]
                }
            }
            return null
        }

        /**
         * Slot 0 holds the located city and slot 1 the resident city. Identity fields are filled
         * now. The callback later writes weather into these same objects before passing both slots
         * on.
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            val cityWeatherList = arrayOfNulls<WidgetCityWeather>(2)
            val locateCity = getLocateCity(context)
            if (locateCity != null) {
                val widgetLocate = WidgetCityWeather()
                widgetLocate.setCityId(locateCity.cityId)
                widgetLocate.setCityName(locateCity.cityName)
                widgetLocate.setCityType(0)
                widgetLocate.setTimeZone(locateCity.timeZone)
                cityWeatherList[0] = widgetLocate
            } else {
                cityWeatherList[0] = null
            }

            val residentCity = getResidentCity(context)
            if (residentCity != null) {
                val residentLocate = WidgetCityWeather()
                residentLocate.setCityId(residentCity.cityId)
                residentLocate.setCityName(residentCity.cityName)
                residentLocate.setCityType(0)
                residentLocate.setTimeZone(residentCity.timeZone)
                cityWeatherList[1] = residentLocate
            } else {
                cityWeatherList[1] = null
            }

            // One request parameter for each known city. A city that is both located and resident
            // yields two parameters with the same id.
            val citiesPrams = ArrayList<CitiesReqWFDParam>()

            if (locateCity != null) {
                citiesPrams.add(CitiesReqWFDParam(locateCity.cityId, "0"))
            }

            if (residentCity != null) {
                citiesPrams.add(CitiesReqWFDParam(residentCity.cityId, "0"))
            }

            // With neither city known, no request is made and the widget keeps what it last drew.
            if (citiesPrams.isNotEmpty()) {
                DataLayerService.getDataService().getWeatherDataBatch(citiesPrams, object : ViewDataCallback<List<CityWFData>> {
                    override fun onCompleted(responseFromPersist: List<CityWFData>) {
                        // An empty response leads to no push at all.
                        if (responseFromPersist.isNotEmpty()) {
                            // Destructures CityWFData by position, taking components 1, 4 and 5 as
                            // cityId, currentBean and cityPMBean.
                            for ((cityId, _, _, currentBean, cityPMBean) in responseFromPersist) {

                                var widgetCityWeather: WidgetCityWeather? = null

                                // The located city is tested first. If both cities share one
                                // cityId, every matching response fills slot 0, which is then
                                // copied to slot 1 after the loop.
                                if (locateCity != null && locateCity.cityId == cityId) {
                                    widgetCityWeather = cityWeatherList[0]
                                } else if (residentCity != null && residentCity.cityId == cityId) {
                                    widgetCityWeather = cityWeatherList[1]
                                }

                                // Responses for an unknown id, or with no currentBean, are
                                // skipped. That city then keeps only its identity fields when
                                // drawn.
                                if (widgetCityWeather != null && currentBean != null) {
                                    widgetCityWeather.setCurrentTemp(currentBean.temperature)
                                    // Weather code and high/low temperatures are copied only when
                                    // weatherType is non-empty; otherwise they stay unset on this
                                    // freshly built object. Current temperature, sun times and
                                    // refresh time are copied in every case.
                                    if (currentBean.baseWFData.weatherType != "") {
                                        widgetCityWeather.setWeatherCode(currentBean.baseWFData.weatherType)
                                        widgetCityWeather.setHighTemp(currentBean.baseWFData.highTemperature)
                                        widgetCityWeather.setLowTemp(currentBean.baseWFData.lowTemperature)
                                    }
                                    widgetCityWeather.setSunriseTime(currentBean.sunRiseTime)
                                    widgetCityWeather.setSunsetTime(currentBean.sunSetTime)
                                    widgetCityWeather.setRefreshTime(currentBean.lastUpdateTime)

                                    if (cityPMBean != null) {
                                        widgetCityWeather.setPmAqi(cityPMBean.airQuality)
                                        widgetCityWeather.setPmAqiDesc(cityPMBean.tip)
                                    }
                                }
                            }
                            if (locateCity != null && residentCity != null && locateCity.cityId == residentCity.cityId) {
                                cityWeatherList[1] = cityWeatherList[0]
                            }
                            updateAllWidgetWithCityWeather(context, cityWeatherList[0], cityWeatherList[1])
                        }
                    }

                    // Errors are dropped, so the widget keeps its previous content.
                    override fun onError(errorCode: String?) {

                    }

                })
            }
        }

        /**
         * Wires a tap to WeatherWidgetService with startFlag 4. PendingIntent matching ignores
         * extras, so this intent and the calendar one (flag 3) share a PendingIntent whenever unId
         * is equal. FLAG_UPDATE_CURRENT would then overwrite the flag. Returns true once attached;
         * the callers shown ignore the result.
         */
        @SuppressLint("SuspiciousIndentation")
        private fun setLauncherClockPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            unId: Int
        ): Boolean {
            try {
                    val intent = Intent(
                        context,
                        WeatherWidgetService::class.java
                    )
                    intent.putExtra("startFlag", 4)
                    val pdClock = PendingIntent.getService(
                        context,
                        unId, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    if (pdClock != null) {
                        remoteViews.setOnClickPendingIntent(viewId, pdClock)
                        return true
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        /**
         * Same pattern as setLauncherClockPendingIntent, with startFlag 3. The distinct view ids
         * used as unId keep the date and lunar-date taps apart from the clock taps.
         */
        @SuppressLint("SuspiciousIndentation")
        private fun setLauncherCalendarPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            unId: Int
        ): Boolean {
            try {
                    val intent = Intent(
                        context,
                        WeatherWidgetService::class.java
                    )
                    intent.putExtra("startFlag", 3)
                    val pdCalendar = PendingIntent.getService(
                        context,
                        unId, intent, PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    if (pdCalendar != null) {
                        remoteViews.setOnClickPendingIntent(viewId, pdCalendar)
                        return true
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Opens the activity for the SPLASH action, passing cityId both as a plain extra and
         * inside the "cityData" bundle. The request code is derived from cityId, so calls with the
         * same id share one PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras.
         * Exceptions are printed and reported as false.
         */
        private fun setLauncherWeatherPendingIntent(
            context: Context,
            remoteViews: RemoteViews,
            viewId: Int,
            cityId: String
        ): Boolean {
            try {
                    //设计给天气界面传输城市id
                    val intent = Intent("com.mivotec.android.weathernchat.SPLASH")
                    intent.putExtra("from", "widget")
                    intent.putExtra("city_id", cityId)

                    // 设计给天气界面传输城市Bundle
                    val bundle = Bundle()
                    bundle.putString("from", "widget")
                    bundle.putString("city_id", cityId)
                    intent.putExtra("cityData", bundle)

                    val pd = PendingIntent.getActivity(
                        context,
                        cityId.hashCode(),
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    if (pd != null) {
                        remoteViews.setOnClickPendingIntent(viewId, pd)
                        return true
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }


    }
}
