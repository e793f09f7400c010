/*
 * Drives a 2x2 home-screen widget that shows the weather of the located city. System updates and
 * refresh taps go through updateAppWidget, which checks that any instance is placed and then calls
 * getWidgetCityWeatherAndUpdate. That method looks up the located city, fetches its batch weather
 * and then its radar data through DataLayerService callbacks. Only the radar callback calls
 * updateAllWidgetWithCityWeather, which fills the RemoteViews and pushes them to every instance.
 * The companion shares remoteView (built by getRemoteViews), isRotate (guards the refresh
 * animation) and lastUpdateTime (stamped after each push and read by the animation to decide
 * whether to reload).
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
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CityWidget2x2Provider : AppWidgetProvider() {
    /**
     * Starts WeatherWidgetService with startFlag 14 and then reloads the widget data. From Android
     * O on, a service started while the app may be in the background has to be started with
     * startForegroundService.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        val serviceIntent = Intent(context, WeatherWidgetService::class.java)
        serviceIntent.putExtra("startFlag", 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
        updateAppWidget(context)
    }

    /**
     * Dispatches the two broadcasts that this provider's own PendingIntents send. A refresh tap
     * animates only once remoteView exists, and the animation itself decides whether to reload.
     * Before that, the tap loads the data directly. The style toggle gets a freshly inflated
     * layout when remoteView is not yet set.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        super.onReceive(context, intent)
        if (intent != null) {
            when (intent.action) {
                ACTION_REFRESH -> if (isRemoteViewReady()) startRotateAnim(remoteView, context) else updateAppWidget(context)
                ACTION_CHANGE_WIDGET -> changeWidgetStyle(if (isRemoteViewReady()) remoteView else RemoteViews(context.packageName, R.layout.layout_weather_widget_city_2x2_one_zone), context)
            }
        }

    }


    companion object {
        /**
         * This is assigned only in getRemoteViews, when there is located-city weather. It is
         * shared with the click handlers, which reuse it for the refresh animation; before it is
         * assigned, a refresh tap only loads the data.
         */
        lateinit var remoteView: RemoteViews

        /**
         * Checking isInitialized through the property reference avoids the exception that reading
         * an unassigned lateinit property would throw.
         */
        private fun isRemoteViewReady(): Boolean = ::remoteView.isInitialized

        /**
         * Set to true while an animation coroutine runs, so further refresh taps during those
         * frames start no second animation.
         */
        private var isRotate = false

        /**
         * Wall-clock milliseconds of the last push made by updateAllWidgetWithCityWeather. It
         * stays 0 until the first push, so a first animation always passes the 5000 ms staleness
         * check.
         */
        var lastUpdateTime: Long = 0

        /**
         * Set as the action of the refresh PendingIntent in getRemoteViews and matched in
         * onReceive, so the two must stay equal.
         */
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"

        /**
         * The 20 frames are listed twice, which gives 40 entries. At 25 ms per frame, one tap
         * plays about one second, or two full turns, plus the time each update takes.
         */
        private val refreshPics = arrayOf(R.drawable.ic_widget_refresh_1, R.drawable.ic_widget_refresh_2, R.drawable.ic_widget_refresh_3, R.drawable.ic_widget_refresh_4, R.drawable.ic_widget_refresh_5, R.drawable.ic_widget_refresh_6, R.drawable.ic_widget_refresh_7, R.drawable.ic_widget_refresh_8, R.drawable.ic_widget_refresh_9, R.drawable.ic_widget_refresh_10, R.drawable.ic_widget_refresh_11, R.drawable.ic_widget_refresh_12, R.drawable.ic_widget_refresh_13, R.drawable.ic_widget_refresh_14, R.drawable.ic_widget_refresh_15, R.drawable.ic_widget_refresh_16, R.drawable.ic_widget_refresh_17, R.drawable.ic_widget_refresh_18, R.drawable.ic_widget_refresh_19, R.drawable.ic_widget_refresh_20, R.drawable.ic_widget_refresh_1, R.drawable.ic_widget_refresh_2, R.drawable.ic_widget_refresh_3, R.drawable.ic_widget_refresh_4, R.drawable.ic_widget_refresh_5, R.drawable.ic_widget_refresh_6, R.drawable.ic_widget_refresh_7, R.drawable.ic_widget_refresh_8, R.drawable.ic_widget_refresh_9, R.drawable.ic_widget_refresh_10, R.drawable.ic_widget_refresh_11, R.drawable.ic_widget_refresh_12, R.drawable.ic_widget_refresh_13, R.drawable.ic_widget_refresh_14, R.drawable.ic_widget_refresh_15, R.drawable.ic_widget_refresh_16, R.drawable.ic_widget_refresh_17, R.drawable.ic_widget_refresh_18, R.drawable.ic_widget_refresh_19, R.drawable.ic_widget_refresh_20)

        const val ACTION_CHANGE_WIDGET = "com.mivotec.android.wethernchat.change.CLICK"

        /**
         * A failed getAppWidgetIds call is swallowed and leaves the array null. That case and an
         * empty array (no widget placed) both skip the data load entirely.
         */
        fun updateAppWidget(context: Context) {
            var appWidgetIds: IntArray? = null
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val componentName = ComponentName(context, CityWidget2x2Provider::class.java)
            try {
                appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            } catch (e: Exception) {
            }
            if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                getWidgetCityWeatherAndUpdate(context)
            }
        }

        /**
         * A new RemoteViews is inflated, and its clock, calendar and weather taps wired, only when
         * weather is present. With null weather it reuses the remoteView from an earlier call, so
         * one must already have been built. The refresh and style-change taps are rewired on every
         * call.
         */
        private fun getRemoteViews(context: Context, locateCityWeather: WidgetCityWeather?): RemoteViews {
            //初始化桌面控件
            if (locateCityWeather != null) {
                remoteView = RemoteViews(context.packageName, R.layout.layout_weather_widget_city_2x2_one_zone)
                setLauncherClockPendingIntent(context, remoteView, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetDate, R.id.widgetDate)
                setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetLunarDate, R.id.widgetLunarDate)
                // The whole widget area opens the app with an empty city id.
                setLauncherWeatherPedingIntent(context, remoteView, R.id.dual_city_2x2_one_zone, "")
            }

            val refreshIntent = Intent(context, CityWidget2x2Provider::class.java)
            refreshIntent.action = ACTION_REFRESH
            // The view id serves as request code, which keeps the refresh and style-change
            // PendingIntents distinct even though both target this provider. FLAG_UPDATE_CURRENT
            // reuses an existing one and replaces its extras.
            val refreshPendingIntent = PendingIntent.getBroadcast(
                    context, R.id.widgetRefresh, refreshIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            remoteView.setOnClickPendingIntent(R.id.widgetRefresh, refreshPendingIntent)

            val changeIntent = Intent(context, CityWidget2x2Provider::class.java)
            changeIntent.action = ACTION_CHANGE_WIDGET
            val changePendingIntent = PendingIntent.getBroadcast(
                    context, R.id.widget_change, changeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT)
            remoteView.setOnClickPendingIntent(R.id.widget_change, changePendingIntent)
            return remoteView
        }

        /**
         * Fills every field of the layout from one WidgetCityWeather, or writes N/A placeholders
         * when it is null. It then pushes the views to all instances and records the push time.
         */
        private fun updateAllWidgetWithCityWeather(
                context: Context,
                locateCityWeather: WidgetCityWeather?
        ) {
            val remoteViews = getRemoteViews(context, locateCityWeather)
            //初始化桌面控件
            if (locateCityWeather != null) {
                // setString invokes setTimeZone(String) on those views by name, so they must be
                // views that have that method. The time and date then follow the city's zone
                // instead of the device's. An empty zone leaves them as they are.
                if (!TextUtils.isEmpty(locateCityWeather.timeZone)) {
                    remoteViews.setString(R.id.widgetTime, "setTimeZone", locateCityWeather.timeZone)
                    remoteViews.setString(R.id.widgetDate, "setTimeZone", locateCityWeather.timeZone)
                }

                // The background follows the stored widget_style flag that changeWidgetStyle
                // toggles: true is the transparent background, false the blue one.
                if (SPUtils.getBoolean(context, "widget_style")) {
                    remoteViews.setImageViewResource(R.id.dual_city_2x2_one_zone_bg, R.drawable.bg_transparent_widget_dual_city)
                } else {
                    remoteViews.setImageViewResource(R.id.dual_city_2x2_one_zone_bg, R.drawable.bg_blue_widget_dual_city)
                }

                remoteViews.setTextViewText(R.id.widgetCity, locateCityWeather.cityName)

                remoteViews.run {
                    WidgetUtil.updateWeatherIcon(this, R.id.widgetWeatherIcon, locateCityWeather.weatherCode,
                            locateCityWeather.isDayTime())
                    WidgetUtil.updateCurTemperature(this, R.id.widgetTemperature, locateCityWeather.currentTemp)
                    WidgetUtil.updateWeatherDesc(context, this, R.id.widgetWeatherText, locateCityWeather.weatherCode)
                    // Low and high are joined with a single degree sign, for example low 12 and
                    // high 20 show as "12/20°".
                    setTextViewText(R.id.widgetWeatherRange, "${locateCityWeather.lowTemp}/${locateCityWeather.highTemp}°")
                    //AQI 高低
                    remoteViews.setTextViewText(R.id.pmData, WeatherResUtil.getPmLevelDescLong(context, locateCityWeather.pmAqiLevel))
                    remoteViews.setImageViewResource(R.id.widget_pm_bg, WeatherResUtil.getWidgetAqiSolidResId(locateCityWeather.pmAqiLevel))
                    remoteViews.setTextViewText(R.id.widget_radar_desc, locateCityWeather.radarDesc)
                    // refreshTime holds epoch milliseconds as text and is shown as hours and
                    // minutes. An empty string shows a blank label.
                    setTextViewText(R.id.widgetRefreshTime, if (locateCityWeather.refreshTime.isNotEmpty()) DateUtil.format(locateCityWeather.refreshTime.toLong(), "HH:mm") else "")
                }
            } else {
                // The placeholder branch leaves the range, AQI background, radar text and refresh
                // time as they were in the reused views.
                remoteViews.setTextViewText(R.id.widgetCity, "N/A")
                remoteViews.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                remoteViews.setTextViewText(R.id.widgetWeatherText, "N/A")
                remoteViews.setTextViewText(R.id.widgetTemperature, "N/A")
                remoteViews.setTextViewText(R.id.pmData, "N/A")
            }
            // The update goes to the provider's ComponentName, so every placed instance receives
            // the same views.
            AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(ComponentName(context, CityWidget2x2Provider::class.java), remoteViews)
            lastUpdateTime = System.currentTimeMillis()
        }

        /**
         * Plays refreshPics on the refresh icon by pushing the whole RemoteViews once per frame.
         * The coroutine runs in GlobalScope, so it continues after onReceive returns. On the last
         * frame (index 39) it reloads only if the last push is more than 5000 ms old. For example,
         * a tap 3 s after a push ends about 4 s after it, which is below 5000, so the icon only
         * spins.
         */
        private fun startRotateAnim(remoteViews: RemoteViews, context: Context) {
            if (!isRotate) {
                isRotate = true
                GlobalScope.launch {
                    refreshPics.forEachIndexed { index, pic ->
                        remoteViews.setImageViewResource(R.id.widgetRefresh, pic)
                        AppWidgetManager.getInstance(context.applicationContext).updateAppWidget(ComponentName(context, CityWidget2x2Provider::class.java), remoteViews)
                        if (index == refreshPics.size - 1 && System.currentTimeMillis() - lastUpdateTime > 5000) {
                            updateAppWidget(context)
                        }
                        delay(25)
                    }
                    // Cleared only after all frames, so the next tap can start a new animation.
                    isRotate = false
                }
            }
        }


        /**
         * Flips the stored widget_style flag. The redraw is left to whoever handles the broadcast
         * that MessageUtil sends.
         */
        private fun changeWidgetStyle(remoteView: RemoteViews, context: Context) {
            if (SPUtils.getBoolean(context, "widget_style")) {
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
            val locationCity = DataLayerService.getDataService()
                    .getLocationCity(context.contentResolver)
            if (locationCity != null && locationCity.cities
                            .isNotEmpty()) {
                return locationCity.cities[0]
            }
            return null
        }

        /**
         * Same lookup as getLocateCity, but for the resident city.
         */
        private fun getResidentCity(context: Context): CityIdentityInfo? {
            val locationCity = DataLayerService.getDataService()
                    .getResidentCity(context.contentResolver)
            if (locationCity != null && locationCity.cities
                            .isNotEmpty()) {
                return locationCity.cities[0]
            }
            return null
        }

        /**
         * Builds the located city's WidgetCityWeather in a one-slot array so the callbacks can
         * reach it. It then requests the city's weather with the parameter "0". Without a located
         * city, nothing is requested and the widget is not redrawn.
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            val cityWeatherList = arrayOfNulls<WidgetCityWeather>(1)

            //获取定位城市
            val locateCity: CityIdentityInfo? = getLocateCity(context)
            if (locateCity != null) {
                val cityWeather = WidgetCityWeather().apply {
                    cityId = locateCity.cityId
                    cityName = locateCity.cityName
                    cityType = 0
                    timeZone = locateCity.timeZone
                }
                cityWeatherList[0] = cityWeather
            } else {
                cityWeatherList[0] = null
            }

            //获取城市天气
            val cityParams = mutableListOf<CitiesReqWFDParam>()
            if (locateCity != null) {
                cityParams.add(CitiesReqWFDParam(locateCity.cityId, "0"))
            }
            if (!cityParams.isEmpty()) {
                // Assigned only when a response's cityId equals the located city's id. The updates
                // below read it after that match.
                lateinit var cityWeather: WidgetCityWeather
                DataLayerService.getDataService()
                        .getWeatherDataBatch(cityParams, object : ViewDataCallback<List<CityWFData>> {
                            override fun onCompleted(responseFromPersist: List<CityWFData>) {
                                //根据数据更新桌面
                                if (responseFromPersist.isNotEmpty()) {
                                    // Destructuring takes components 1, 4 and 5 of CityWFData: the
                                    // city id, the current weather and the PM data.
                                    for ((cityId, _, _, currentWFData, pmData) in responseFromPersist) {
                                        if (locateCity != null && locateCity.cityId == cityId) {
                                            cityWeather = cityWeatherList[0]!!
                                        }

                                        if (cityWeather != null && currentWFData != null) {
                                            cityWeather.currentTemp = currentWFData.temperature
                                            // Code, high and low are copied only when weatherType
                                            // is non-empty, otherwise earlier values are kept.
                                            // Temperature, sunrise, sunset and refresh time are
                                            // copied in every case.
                                            if (currentWFData.baseWFData.weatherType != "") {
                                                cityWeather.weatherCode = currentWFData.baseWFData.weatherType
                                                cityWeather.highTemp = currentWFData.baseWFData.highTemperature
                                                cityWeather.lowTemp = currentWFData.baseWFData.lowTemperature
                                            }
                                            cityWeather.sunriseTime = currentWFData.sunRiseTime
                                            cityWeather.sunsetTime = currentWFData.sunSetTime
                                            cityWeather.refreshTime = currentWFData.lastUpdateTime
                                            if (pmData != null) {
                                                cityWeather.pmAqi = pmData.airQuality
                                                cityWeather.pmAqiLevel =
                                                        pmData.level.toInt()
                                                cityWeather.pmAqiDesc = pmData.tip
                                            }
                                        }
                                    }
                                    // The radar request is chained after the weather result. Its
                                    // success and error paths both redraw, so a radar failure
                                    // still shows the weather with radarDesc unchanged.
                                    locateCity?.cityId?.let { radarCityId ->
                                        DataLayerService.getDataService()
                                                .getRadarInfo(radarCityId,
                                                        object : ViewDataCallback<RadarData> {
                                                            override fun onCompleted(responseFromPersist: RadarData) {
                                                                if (cityWeather != null) {
                                                                    cityWeather.radarDesc =
                                                                            responseFromPersist.description
                                                                }

                                                                updateAllWidgetWithCityWeather(context,
                                                                        cityWeatherList[0])
                                                            }

                                                            override fun onError(errorCode: String?) {
                                                                updateAllWidgetWithCityWeather(context,
                                                                        cityWeatherList[0])
                                                            }
                                                        })
                                    }
                                }
                            }

                            // A failed weather request leaves the widget showing whatever it
                            // showed before.
                            override fun onError(errorCode: String?) {
                            }
                        })
            }
        }

        /**
         * Attaches a PendingIntent that starts WeatherWidgetService with startFlag 4. unId is the
         * request code, and it returns whether the intent was attached. Exceptions are printed and
         * give false.
         */
        private fun setLauncherClockPendingIntent(context: Context, remoteViews: RemoteViews,
                                                  viewId: Int, unId: Int): Boolean {
            var isSuc = false
            try {
                val serviceIntent = Intent(context, WeatherWidgetService::class.java)
                serviceIntent.putExtra("startFlag", 4)
                val pendingIntent = PendingIntent.getService(context, unId,
                        serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pendingIntent != null) {
                    isSuc = true
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSuc
        }

        /**
         * Same as the clock helper but with startFlag 3. Each calendar view passes its own id as
         * unId, so the date and lunar-date taps get separate PendingIntents.
         */
        private fun setLauncherCalendarPendingIntent(context: Context,
                                                     remoteViews: RemoteViews, viewId: Int,
                                                     unId: Int): Boolean {
            var isSuc = false
            try {
                val serviceIntent = Intent(context, WeatherWidgetService::class.java)
                serviceIntent.putExtra("startFlag",
                        3)
                val pendingIntent = PendingIntent.getService(context, unId,
                        serviceIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pendingIntent != null) {
                    isSuc = true
                    remoteViews.setOnClickPendingIntent(viewId, pendingIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSuc
        }

        /**
         * Opens the activity that answers the SPLASH action. "from" and "city_id" are sent both as
         * plain extras and inside the cityData Bundle. The request code is the city id's hashCode,
         * so each distinct city id gets its own PendingIntent.
         */
        private fun setLauncherWeatherPedingIntent(context: Context,
                                                   remoteViews: RemoteViews, viewId: Int,
                                                   cityId: String): Boolean {
            var isSuc = false
            try {
                val weatherIntent = Intent("com.mivotec.android.weathernchat.SPLASH")
                weatherIntent.putExtra("from", "widget")
                weatherIntent.putExtra("city_id", cityId)
                val cityData = Bundle()
                cityData.putString("from", "widget")
                cityData.putString("city_id", cityId)
                weatherIntent.putExtra("cityData", cityData)
                val pengdingIntent = PendingIntent.getActivity(context, cityId.hashCode(),
                        weatherIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pengdingIntent != null) {
                    isSuc = true
                    remoteViews.setOnClickPendingIntent(viewId, pengdingIntent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return isSuc
        }

    }
}
