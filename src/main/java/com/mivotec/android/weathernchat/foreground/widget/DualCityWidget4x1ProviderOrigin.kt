/*
 * Builds and refreshes a 4x1 home-screen widget that shows the weather for two cities: the first
 * located city and the first resident city. onUpdate starts WeatherWidgetService and then calls
 * updateAppWidget. That method checks that instances are placed and then calls
 * getWidgetCityWeatherAndUpdate, which fills two WidgetCityWeather slots from a batch weather
 * request and passes them to updateAllWidgetWithCityWeather. That method picks a layout from the
 * slots' nulls and time zones and pushes it to every instance. The companion holds shared state:
 * remoteView (the last views built), isRotate (whether an animation is running) and lastUpdateTime
 * (when the last push happened). A tap on refresh plays a frame animation on remoteView and then
 * reloads data if the last push is older than five seconds.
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

/*
   描述 : 双城 4x1
*/
class DualCityWidget4x1ProviderOrigin: AppWidgetProvider() {

    /**
     * 该组件被添加时调用
     * */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        //启动Service更新widget
        val intent = Intent(context, WeatherWidgetService::class.java)
        // WeatherWidgetService reads the startFlag extra; this provider sends 14 here, 4 from
        // clock taps and 3 from date taps.
        intent.putExtra("startFlag", 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 起后台服务受限, 需以前台服务方式启动
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
        // This runs right away and does not wait for the service; it returns early when no
        // instance of this provider is placed.
        updateAppWidget(context)
    }

    /**
     * 接收widget的点击等事件处理
     * */
    override fun onReceive(context: Context, intent: Intent?) {
        // The base class sends the standard widget broadcasts to callbacks such as onUpdate; only
        // the custom refresh action is handled below.
        super.onReceive(context, intent)
        if (intent != null && intent.action == ACTION_REFRESH) {
            // remoteView is a lateinit field that only exists after getRemoteViews has run in this
            // process, so before that a tap does a plain data update, which builds it.
            if (isRemoteViewReady()) {
                startRotateAnim(remoteView, context)
            } else {
                updateAppWidget(context)
            }
        }
    }


    /**
     * All state lives here, so every instance and every receiver call in one process shares it.
     */
    companion object {

        /**
         * This is the action of the broadcast set on the refresh button in getRemoteViews;
         * onReceive reacts to it by exact string match.
         */
        const val ACTION_REFRESH = "com.mivotec.android.wethernchat.action.CLICK"
        /**
         * Each getRemoteViews call replaces it; the refresh animation changes its icon and pushes
         * it again, so the animation always works on the latest layout built.
         */
        lateinit var remoteView: RemoteViews

        private fun isRemoteViewReady(): Boolean = ::remoteView.isInitialized

        /**
         * It is set true when an animation starts and false after its last frame; taps that arrive
         * while it is true start no second animation.
         */
        private var isRotate = false
        //上次更新时间, 用来避免上次更新超过5s时会再次去把全部widget更新一次，这样可以避免太频繁
        var lastUpdateTime: Long = 0
        //刷新按钮动画的帧图片
        private val refreshPics = arrayOf(R.mipmap.ic_widget_refresh_17, R.mipmap.ic_widget_refresh_18, R.mipmap.ic_widget_refresh_19, R.mipmap.ic_widget_refresh_20,
                R.mipmap.ic_widget_refresh_21, R.mipmap.ic_widget_refresh_22, R.mipmap.ic_widget_refresh_23, R.mipmap.ic_widget_refresh_24,
                R.mipmap.ic_widget_refresh_25, R.mipmap.ic_widget_refresh_26, R.mipmap.ic_widget_refresh_27, R.mipmap.ic_widget_refresh_28,
                R.mipmap.ic_widget_refresh_29, R.mipmap.ic_widget_refresh_30, R.mipmap.ic_widget_refresh_31, R.mipmap.ic_widget_refresh_32,
                R.mipmap.ic_widget_refresh_17, R.mipmap.ic_widget_refresh_18, R.mipmap.ic_widget_refresh_19, R.mipmap.ic_widget_refresh_20,
                R.mipmap.ic_widget_refresh_21, R.mipmap.ic_widget_refresh_22, R.mipmap.ic_widget_refresh_23, R.mipmap.ic_widget_refresh_24,
                R.mipmap.ic_widget_refresh_25, R.mipmap.ic_widget_refresh_26, R.mipmap.ic_widget_refresh_27, R.mipmap.ic_widget_refresh_28,
                R.mipmap.ic_widget_refresh_29, R.mipmap.ic_widget_refresh_30, R.mipmap.ic_widget_refresh_31, R.mipmap.ic_widget_refresh_32)


        /**
         * 存在已添加的widget时, 获取天气数据并更新
         * */
        fun updateAppWidget(context: Context) {
            // Nullable so that a failed getAppWidgetIds call, whose exception is swallowed, ends
            // in the same early return as having no placed widgets.
            var appWidgetIds: IntArray? = null
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            val componentName: ComponentName = ComponentName(context, DualCityWidget4x1ProviderOrigin::class.java)
            try {
                appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            } catch (e: Exception) {

            }
            // With no placed instance, no city lookup or weather request is made.
            if (appWidgetIds == null || appWidgetIds.isEmpty()) {
                return
            }
            getWidgetCityWeatherAndUpdate(context)
        }

        /**
         * Chooses the layout. If either city is null it uses one_zone. If both are present with
         * equal timeZone strings (both empty, for example) it uses same_zone. Otherwise it uses
         * diff_zone. Each branch links time views to the service, date views to the service with
         * another flag, and the root to the splash activity. As a side effect the result is stored
         * in the shared remoteView.
         */
        @SuppressLint("RemoteViewLayout")
        private fun getRemoteViews(context: Context, citySlave1: WidgetCityWeather?, citySlave2: WidgetCityWeather?): RemoteViews {
            if (citySlave1 == null || citySlave2 == null) {
                remoteView = RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x1_one_zone)
                // Each view id doubles as the request code. Intent equality ignores extras, so
                // without distinct codes the clock and date intents would share one PendingIntent,
                // and FLAG_UPDATE_CURRENT would overwrite one startFlag with the other.
                setLauncherClockPendingIntent(context, remoteView, R.id.widgetTime, R.id.widgetTime)
                setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetDate, R.id.widgetDate)
                setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetLunarDate, R.id.widgetLunarDate)
                // Every layout passes an empty cityId, so the root tap opens the app without a
                // particular city.
                setLauncherWeatherPedingIntent(context, remoteView, R.id.dual_city_4x1_one_zone, "")
            } else {
                if (citySlave1.timeZone == citySlave2.timeZone) {
                    remoteView = RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x1_same_zone)
                    setLauncherClockPendingIntent(context, remoteView, R.id.widgetTime, R.id.widgetTime)
                    setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetDate, R.id.widgetDate)
                    setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetLunarDate, R.id.widgetLunarDate)
                    setLauncherWeatherPedingIntent(context, remoteView, R.id.dual_city_4x1_same_zone, "")
                } else {
                    // In the diff_zone layout each column has its own time and date views, so both
                    // pairs are linked separately.
                    remoteView = RemoteViews(context.packageName, R.layout.layout_weather_widget_dual_city_4x1_diff_zone)
                    setLauncherClockPendingIntent(context, remoteView, R.id.widgetTime1, R.id.widgetTime1)
                    setLauncherClockPendingIntent(context, remoteView, R.id.widgetTime2, R.id.widgetTime2)
                    setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetDate1, R.id.widgetDate1)
                    setLauncherCalendarPendingIntent(context, remoteView, R.id.widgetDate2, R.id.widgetDate2)
                    setLauncherWeatherPedingIntent(context, remoteView, R.id.dual_city_4x1_one_zone, "")
                }
            }

            //设置widget刷新的广播事件, 刷新widget数据
            val rintent = Intent(context, DualCityWidget4x1ProviderOrigin::class.java)
            rintent.action = ACTION_REFRESH
            // The explicit component means only this provider receives the broadcast; the request
            // code keeps this PendingIntent apart from the service ones.
            val refreshPendingIntent = PendingIntent.getBroadcast(context, R.id.widgetRefresh, rintent, PendingIntent.FLAG_UPDATE_CURRENT)
            remoteView.setOnClickPendingIntent(R.id.widgetRefresh, refreshPendingIntent)
            return remoteView
        }

        /**
         * Called with the located city first and the resident city second. After the normalisation
         * below only three cases remain: both present, only the first present, or neither.
         */
        internal fun updateAllWidgetWithCityWeather(context: Context, citySlave1: WidgetCityWeather?, citySlave2: WidgetCityWeather?) {
            // The recursive call pushes the views itself, so the return stops this call from
            // building and pushing a second time.
            if (citySlave1 == null && citySlave2 != null) {
                updateAllWidgetWithCityWeather(context, citySlave2, null)
                return
            }
            val remoteViews = getRemoteViews(context, citySlave1, citySlave2)
            // When only citySlave2 is present, it is shown in the one_zone layout like a single
            // citySlave1.
            if (citySlave1 != null) {
                // When both cities exist, the resident city (slot 2) fills column 1 and the
                // located city fills column 2, matching getWidgetCityWeatherAndUpdate's slot
                // order.
                if (citySlave2 != null) {
                    if (citySlave2.timeZone == citySlave1.timeZone) {
                        // The lunar date comes from the device's current time, not from either
                        // city's time zone.
                        remoteViews.setTextViewText(R.id.widgetLunarDate, ChineseCalendar.longTimeToChineseCalendar(System.currentTimeMillis()))
                        if (!TextUtils.isEmpty(citySlave2.timeZone)) {
                            // setString calls the view's setTimeZone(String) method. An empty zone
                            // skips the call, so the view keeps the zone it already had.
                            remoteViews.setString(R.id.widgetTime, "setTimeZone", citySlave2.timeZone)
                            remoteViews.setString(R.id.widgetDate, "setTimeZone", citySlave2.timeZone)
                        }
                        remoteViews.setTextViewText(R.id.widgetCity1, citySlave2.cityName)
                        WidgetUtil.updateWeatherIcon(remoteViews, R.id.widgetWeatherIcon1, citySlave2.weatherCode, citySlave2.isDayTime)
                        WidgetUtil.updateWeatherDesc(context, remoteViews, R.id.widgetWeatherText1, citySlave2.weatherCode)
                        remoteViews.setTextViewText(R.id.widgetCity2, citySlave1.cityName)
                        WidgetUtil.updateWeatherIcon(remoteViews, R.id.widgetWeatherIcon2, citySlave1.weatherCode, citySlave1.isDayTime)
                        WidgetUtil.updateWeatherDesc(context, remoteViews, R.id.widgetWeatherText2, citySlave1.weatherCode)
                    } else {
                        // Different zones: each column's clock and date get the zone of the city
                        // shown beneath them.
                        if (!TextUtils.isEmpty(citySlave2.timeZone)) {
                            remoteViews.setString(R.id.widgetTime1, "setTimeZone", citySlave2.timeZone)
                            remoteViews.setString(R.id.widgetDate1, "setTimeZone", citySlave2.timeZone)
                        }
                        remoteViews.setTextViewText(R.id.widgetCity1, citySlave2.cityName)
                        WidgetUtil.updateWeatherIcon(remoteViews, R.id.widgetWeatherIcon1, citySlave2.weatherCode, citySlave2.isDayTime)
                        WidgetUtil.updateWeatherDesc(context, remoteViews, R.id.widgetWeatherText1, citySlave2.weatherCode)
                        if (!TextUtils.isEmpty(citySlave1.timeZone)) {
                            remoteViews.setString(R.id.widgetTime2, "setTimeZone", citySlave1.timeZone)
                            remoteViews.setString(R.id.widgetDate2, "setTimeZone", citySlave1.timeZone)
                        }
                        remoteViews.setTextViewText(R.id.widgetCity2, citySlave1.cityName)
                        WidgetUtil.updateWeatherIcon(remoteViews, R.id.widgetWeatherIcon2, citySlave1.weatherCode, citySlave1.isDayTime)
                        WidgetUtil.updateWeatherDesc(context, remoteViews, R.id.widgetWeatherText2, citySlave1.weatherCode)
                        WidgetUtil.updateCurTemperature(remoteViews, R.id.widgetTemperature2, citySlave1.currentTemp)
                    }
                } else {
                    // Single-city layout: one clock, plus the full weather details, air quality
                    // and refresh time.
                    if (!TextUtils.isEmpty(citySlave1.timeZone)) {
                        remoteViews.setString(R.id.widgetTime, "setTimeZone", citySlave1.timeZone)
                        remoteViews.setString(R.id.widgetDate, "setTimeZone", citySlave1.timeZone)
                    }
                    remoteViews.setTextViewText(R.id.widgetLunarDate, ChineseCalendar.longTimeToChineseCalendar(System.currentTimeMillis()))
                    remoteViews.setTextViewText(R.id.widgetCity, citySlave1.cityName)
                    WidgetUtil.updateWeatherIcon(remoteViews, R.id.widgetWeatherIcon, citySlave1.weatherCode, citySlave1.isDayTime)
                    WidgetUtil.updateCurTemperature(remoteViews, R.id.widgetTemperature, citySlave1.currentTemp)
                    WidgetUtil.updateWeatherDesc(context, remoteViews, R.id.widgetWeatherText, citySlave1.weatherCode)
                    WidgetUtil.updateAirQualityIndex(remoteViews, R.id.pmData, citySlave1.pmAqi, citySlave1.pmAqiDesc)
                    // refreshTime is parsed with toLong and formatted by DateUtil as HH:mm,
                    // followed by the data_refresh string; an empty refreshTime clears the text.
                    remoteViews.setTextViewText(R.id.widgetRefreshTime,
                            if (citySlave1.refreshTime.isNotEmpty()) DateUtil.format(citySlave1.refreshTime.toLong(), "HH:mm") + context.getString(R.string.data_refresh) else "")
                }

            } else {
                // Neither city is known: the one_zone layout shows N/A placeholders and the
                // default icon.
                remoteViews.setTextViewText(R.id.widgetCity, "N/A")
                remoteViews.setImageViewResource(R.id.widgetWeatherIcon, R.mipmap.ic_default)
                remoteViews.setTextViewText(R.id.widgetWeatherText, "N/A")
                remoteViews.setTextViewText(R.id.widgetTemperature, "N/A")
                remoteViews.setTextViewText(R.id.pmData, "N/A")
            }
            val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
            // Updating by ComponentName replaces the views of every placed instance of this
            // provider in one call.
            appWidgetManager.updateAppWidget(ComponentName(context, DualCityWidget4x1ProviderOrigin::class.java), remoteViews)
            // This timestamp feeds the five-second staleness check in startRotateAnim.
            lastUpdateTime = System.currentTimeMillis()
        }


        /**
         * 刷新按钮动画
         */
        private fun startRotateAnim(remoteViews: RemoteViews, context: Context) {
            // This check-and-set keeps a second tap from starting a parallel loop while one is
            // running.
            if (!isRotate) {
                isRotate = true
                // launch has no dispatcher argument, so the loop runs on Dispatchers.Default and
                // onReceive returns without waiting for it.
                GlobalScope.launch {
                    // Each frame swaps the refresh icon in the shared views and pushes the whole
                    // set to all instances.
                    for (i in 0..refreshPics.size - 1) {
                        remoteViews.setImageViewResource(R.id.widgetRefresh, refreshPics[i])
                        val appWidgetManager = AppWidgetManager.getInstance(context.applicationContext)
                        appWidgetManager.updateAppWidget(ComponentName(context, DualCityWidget4x1ProviderOrigin::class.java), remoteViews)
                        // On the last frame (index 31) the data is reloaded if stale. Example:
                        // last push at 10 000 ms and animation end at 16 000 ms gives 6 000 >
                        // 5000, so it reloads; a push 3 s earlier does not.
                        if (i == refreshPics.size - 1) {
                            if (System.currentTimeMillis() - lastUpdateTime > 5000) {
                                // This starts an async fetch. The result rebuilds remoteView
                                // through getRemoteViews, so the next tap animates the new object.
                                updateAppWidget(context)
                            }
                        }
                        delay(25) //延迟25毫秒
                    }
                    // This runs after the 25 ms delay that follows the last frame, so a new
                    // animation can start only after that.
                    isRotate = false
                }
            }
        }

        /**
         * 获取定位城市信息
         * @return
         */
        private fun getLocateCity(context: Context): CityIdentityInfo? {
            // Returns the first entry of the data layer's location city list, or null if the list
            // object is null or empty.
            val dataService = DataLayerService.getDataService()
            val contentResolver = context.contentResolver
            val locationCities = dataService.getLocationCity(contentResolver)
            if (locationCities != null) {
                val citys = locationCities.cities
                if (!citys.isEmpty()) {
                    val city = citys[0]
                    return city
                }
            }
            return null
        }

        /**
         * Same rule as getLocateCity, applied to the resident city list: first entry or null.
         */
        private fun getResidentCity(context: Context): CityIdentityInfo? {
            val dataService = DataLayerService.getDataService()
            val contentResolver = context.contentResolver
            val residentCities = dataService.getResidentCity(contentResolver)
            if (residentCities != null) {
                val cityList = residentCities.cities
                if (!cityList.isEmpty()) {
                    return cityList[0]
                }
            }
            return null
        }


        /**
         * 获取城市当前的天气信息
         */
        private fun getWidgetCityWeatherAndUpdate(context: Context) {
            // Slot 0 is always the located city and slot 1 the resident city;
            // updateAllWidgetWithCityWeather's column placement depends on this order.
            val cityWeatherArray = arrayOfNulls<WidgetCityWeather>(2)
            val locateCityInfo = getLocateCity(context)
            if (locateCityInfo != null) {
                val cityWeather = WidgetCityWeather()
                cityWeather.cityId = locateCityInfo.cityId
                cityWeather.cityName = locateCityInfo.cityName
                cityWeather.cityType = 0
                cityWeather.timeZone = locateCityInfo.timeZone
                cityWeatherArray[0] = cityWeather
            } else {
                cityWeatherArray[0] = null
            }

            val residentCityInfo = getResidentCity(context)
            if (residentCityInfo != null) {
                val cityWeather = WidgetCityWeather()
                cityWeather.cityId = residentCityInfo.cityId
                cityWeather.cityName = residentCityInfo.cityName
                cityWeather.cityType = 0
                cityWeather.timeZone = residentCityInfo.timeZone
                cityWeatherArray[1] = cityWeather
            } else {
                cityWeatherArray[1] = null
            }

            // The request holds at most two entries, one per known city, in the same order as the
            // slots.
            val citIdAllList: MutableList<CitiesReqWFDParam> = ArrayList()
            if (locateCityInfo != null) {
                citIdAllList.add(CitiesReqWFDParam(locateCityInfo.cityId, "0"))
            }
            if (residentCityInfo != null) {
                citIdAllList.add(CitiesReqWFDParam(residentCityInfo.cityId, "0"))
            }
            // If neither city is known, no request is made and the widget keeps whatever it showed
            // before.
            if (citIdAllList.isNotEmpty()) {
                DataLayerService.getDataService().getWeatherDataBatch(citIdAllList, object : ViewDataCallback<List<CityWFData>> {
                    // On error nothing is redrawn, so the previous content stays.
                    override fun onError(errorCode: String) {}
                    override fun onCompleted(responseFromPersist: List<CityWFData>) {
                        // An empty response also skips the redraw. Slots whose city got no
                        // matching entry are still drawn, with name and zone set and weather
                        // fields left at their defaults.
                        if (responseFromPersist != null && !responseFromPersist.isEmpty()) {
                            for (cwfData in responseFromPersist) {
                                val cityId = cwfData.cityId
                                val weather = cwfData.weather
                                val pmData = cwfData.quality
                                var cityWeather: WidgetCityWeather? = null
                                // Weather is matched to a slot by cityId. If the located and
                                // resident cities share an id, slot 0 receives data and is then
                                // used for slot 1 as well.
                                if (locateCityInfo != null && locateCityInfo.cityId == cityId) {
                                    cityWeather = cityWeatherArray[0]
                                } else if (residentCityInfo != null && residentCityInfo.cityId == cityId) {
                                    cityWeather = cityWeatherArray[1]
                                }
                                // Entries whose cityId matches neither city, or that carry no
                                // weather, are skipped.
                                if (cityWeather != null && weather != null) {
                                    cityWeather.currentTemp = weather.temperature
                                    // Code and daily high/low are copied only when weatherType is
                                    // non-empty. Current temperature, sun times and refresh time
                                    // are always copied.
                                    if (weather.baseWFData.weatherType != "") {
                                        cityWeather.weatherCode = weather.baseWFData.weatherType
                                        cityWeather.highTemp = weather.baseWFData.highTemperature
                                        cityWeather.lowTemp = weather.baseWFData.lowTemperature
                                    }
                                    cityWeather.sunriseTime = weather.sunRiseTime
                                    cityWeather.sunsetTime = weather.sunSetTime
                                    cityWeather.refreshTime = weather.lastUpdateTime
                                    if (pmData != null) {
                                        cityWeather.pmAqi = pmData.airQuality
                                        cityWeather.pmAqiDesc = pmData.tip
                                    }
                                }
                            }
                            // Both slots then hold the same object with the same timeZone, so
                            // getRemoteViews picks the same_zone layout and shows the city twice.
                            if (locateCityInfo != null && residentCityInfo != null && locateCityInfo.cityId == residentCityInfo.cityId) {
                                cityWeatherArray[1] = cityWeatherArray[0]
                            }
                            //更新widget
                            updateAllWidgetWithCityWeather(context, cityWeatherArray[0], cityWeatherArray[1])
                        }
                    }
                })
            }
        }

        /**
         * Weather Widget 动态获取pendingIntent方法, 并进行设置
         */
        private fun setLauncherClockPendingIntent(context: Context, remoteViews: RemoteViews, viewId: Int, unId: Int): Boolean {
            // Returns true once the click is bound; an exception or a null PendingIntent gives
            // false.
            try {
                val intent = Intent(context, WeatherWidgetService::class.java)
                intent.putExtra("startFlag", 4)
                // unId is the request code that keeps this PendingIntent apart from the date ones,
                // which target the same service.
                val pdIntent = PendingIntent.getService(context, unId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pdIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pdIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Same as setLauncherClockPendingIntent, except startFlag is 3.
         */
        private fun setLauncherCalendarPendingIntent(context: Context, remoteViews: RemoteViews, viewId: Int, unId: Int): Boolean {
            try {
                val intent = Intent(context, WeatherWidgetService::class.java)
                intent.putExtra("startFlag", 3)
                val pdIntent = PendingIntent.getService(context, unId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pdIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pdIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }

        /**
         * Links viewId to an activity started by action name; the city id goes both in a plain
         * extra and inside the cityData bundle.
         */
        private fun setLauncherWeatherPedingIntent(context: Context, remoteViews: RemoteViews, viewId: Int, cityId: String): Boolean {
            try {
                // No component is set, so the system resolves the activity from the action string.
                val intent = Intent("com.mivotec.android.weathernchat.SPLASH")
                intent.putExtra("from", "widget")
                intent.putExtra("city_id", cityId)
                val bundle = Bundle()
                bundle.putString("from", "widget")
                bundle.putString("city_id", cityId)
                intent.putExtra("cityData", bundle)
                // The request code is cityId.hashCode(), so different city ids get separate
                // PendingIntents and calls with the same id update one shared PendingIntent.
                val pdIntent = PendingIntent.getActivity(context, cityId.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
                if (pdIntent != null) {
                    remoteViews.setOnClickPendingIntent(viewId, pdIntent)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return false
        }
    }


}
