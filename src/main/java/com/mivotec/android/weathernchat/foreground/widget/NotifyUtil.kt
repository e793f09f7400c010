/*
 * Fetches the located city's weather into shared state and fills notification views from it.
 * updatePstNotification takes the first located city, stores its name and asks the data service
 * for that city's weather. The success callback chooses today's and tomorrow's forecast entries by
 * how many days have passed since the first forecast date, caches text, current conditions, air
 * quality and an icon in this object's mutable fields, then calls
 * IComposeNotification.showNotification. The init methods only read those fields into RemoteViews,
 * so they should run from showNotification or later; before any successful fetch they show the
 * "--" defaults.
 */
package com.mivotec.android.weathernchat.foreground.widget

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.LayerDrawable
import android.util.Log
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.SoundServices
import com.mivotec.moduleappdatacenter.datalayer.DataLayerService
import com.mivotec.moduleappdatacenter.datalayer.callback.ViewDataCallback
import com.mivotec.moduleappdatacenter.datalayer.dynamiclayer.ICityWeatherSubAPIs
import com.mivotec.weather.modulesharedsource.base.model.CityIdentityInfo
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.CurrentWFData
import com.mivotec.weather.modulesharedsource.base.model.PMData
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object NotifyUtil {
    private const val TAG = "NotifyUtil"

    const val NOTIFICATION_CHANNEL_WEATHER = "ZM_WEATHER_PRO"
    const val NOTIFY_TUOPAN_REQUEST_CODE = 123
    const val NOTIFY_EVENT_REQUEST_CODE = 456
    const val NOTIFY_ALERT_REQUEST_CODE = 789
    /**
     * The style constants are used as notification ids when notifications are cancelled below.
     */
    private const val NOTIFITY_STYLE_PUSH = 9

    const val NOTIFITY_STYLE_WEATHER = 6

    private const val NOTIFITY_STYLE_REMIND_HOT = 3

    private const val NOTIFITY_STYLE_WARNING = 1

    const val WEATHER_LAUNCHER_ACTION = "com.mivotec.android.weathernchat.SPLASH"

    /**
     * Milliseconds in one day (86,400,000), used to turn a time difference into a whole number of
     * days.
     */
    const val one_day = 24 * 3600 * 1000L

    /**
     * Cache written by the weather callback and read by the init methods; each text field starts
     * as "--" and keeps its last value when a later fetch leaves it unset.
     */
    var mNotificationCityName = "--"
    var mNtfWeatherTypeToday = "--"
    var mNtfLowTempToday = "--"
    var mNtfHighTempToday = "--"
    var mNtfWeatherTypeTmr = "--"
    var mNtfLowTempTmr = "--"
    var mNtfHighTempTmr = "--"
    var mNtfCurrentWeatherType: String? = "--"
    var mNtfInfoTime: String? = "--"
    var mNtfInfoTimeOriginal: Long? = 0

    var mNtfCurrentWeather: CurrentWFData? = null
    var mNtfCurrentPm: PMData? = null

    /**
     * Drawable resource id of the current-weather icon; 0 until a fetch that includes current data
     * succeeds.
     */
    var mNtfWeatherIcon = 0

    /**
     * With a context, the package name is joined with a dot before the id, e.g. package +
     * ".ZM_WEATHER_PRO"; with a null context the id comes back unchanged.
     */
    fun getNotificationChannel(context: Context?, id: String): String {
        return if (context == null) id else context.packageName + "." + id
    }

    /**
     * Entry point of the refresh: nothing is fetched, and the callback is never called, when there
     * is no located city or its id is empty.
     */
    fun updatePstNotification(context: Context, callback: IComposeNotification) {
        val pstCity = getLocateCity(context)
        pstCity?.let {
            // The city name is stored before the request, so it changes even if the weather fetch
            // later fails.
            mNotificationCityName = it.cityName
            pstCity.cityId.run {
                if (this.isNotEmpty())
                    getNtfWeather(context, this, callback)
            }
        }
    }

    /**
     * Returns the first city of the located-city list, or null when the service returns no list or
     * an empty one.
     */
    fun getLocateCity(context: Context): CityIdentityInfo? {
        return DataLayerService.getDataService().run {
            val list = this.getLocationCity(context.contentResolver)?.cities
            if (list != null && list.isNotEmpty())
                list[0]
            else null
        }
    }

    private fun getNtfWeather(context: Context, cityId: String, callback: IComposeNotification) {
        val callBack = object : ViewDataCallback<CityWFData> {
            override fun onCompleted(responseFromPersist: CityWFData) {
                Log.e(TAG, "getNtfWeather() success ============> ")
                var todayWeatherData: SimpleDayWFData? = null
                var tmrWeatherData: SimpleDayWFData? = null
                // With no forecast list this is empty, sdf.parse throws ParseException and the
                // block is skipped, so the !! uses below are reached only when the list exists.
                val serverTime = responseFromPersist.multipleDaysWF?.firstOrNull()?.time ?: ""
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val dateServer = sdf.parse(serverTime)
                    val timeServer = dateServer.time
                    val diff = System.currentTimeMillis() - timeServer
                    // Whole days elapsed since the first forecast date, minus one. Example: first
                    // date parsed as midnight two days ago and now 2.5 days later gives 2 - 1 = 1,
                    // so today is index 2 and tomorrow index 3. If the first date is half a day
                    // ahead, -0.5 truncates to 0, giving index 0 for today.
                    val diffIndex = (diff / one_day).toInt() - 1
                    // Both size and non-negative checks are needed, because diffIndex can run past
                    // the list on stale data or below -1 when the first date lies further ahead.
                    if (responseFromPersist.multipleDaysWF!!.size > diffIndex + 1 && diffIndex + 1 >= 0) {
                        todayWeatherData = responseFromPersist.multipleDaysWF!![diffIndex + 1]
                    }
                    if (responseFromPersist.multipleDaysWF!!.size > diffIndex + 2 && diffIndex + 2 >= 0) {
                        tmrWeatherData = responseFromPersist.multipleDaysWF!![diffIndex + 2]
                    }

                    if (todayWeatherData != null) {
                        mNtfWeatherTypeToday = WeatherResUtil.getWeatherDescFromResource(
                            context,
                            todayWeatherData.baseWFData.weatherType
                        )
                        // The degree sign is appended to the raw temperature string as received.
                        mNtfLowTempToday = todayWeatherData.baseWFData.lowTemperature + "°"
                        mNtfHighTempToday = todayWeatherData.baseWFData.highTemperature + "°"
                    }

                    if (tmrWeatherData != null) {
                        mNtfWeatherTypeTmr = WeatherResUtil.getWeatherDescFromResource(
                            context,
                            tmrWeatherData.baseWFData.weatherType
                        )
                        mNtfLowTempTmr = tmrWeatherData.baseWFData.lowTemperature + "°"
                        mNtfHighTempTmr = tmrWeatherData.baseWFData.highTemperature + "°"
                    }

                    // Current data, update time, air quality and icon are refreshed only when the
                    // response has current conditions; otherwise the previous values stay.
                    if (responseFromPersist.currentWFData != null) {
                        mNtfCurrentWeather = responseFromPersist.currentWFData
                        mNtfCurrentWeatherType = WeatherResUtil.getWeatherDescFromResource(
                            context,
                            mNtfCurrentWeather?.baseWFData?.weatherType
                        )
                        // lastUpdateTime is converted to a long and kept both raw and formatted as
                        // HH:mm for the publish-time label.
                        mNtfInfoTimeOriginal = responseFromPersist.currentWFData!!.lastUpdateTime.toLong()
                        mNtfInfoTime = DateUtil.format(mNtfInfoTimeOriginal!!, "HH:mm")
                        mNtfCurrentPm = responseFromPersist.pm

                        var isNight = false
                        val timeNow = System.currentTimeMillis().toString()
                        val sunRiseTime = todayWeatherData?.sunRiseTime ?: ""
                        val sunSetTime = todayWeatherData?.sunSetTime ?: ""
                        // Compares the current epoch-millisecond string with the sunrise and
                        // sunset strings as text. With no today entry both are empty, timeNow is
                        // greater than "", and isNight becomes true.
                        if (timeNow < sunRiseTime || timeNow > sunSetTime) {
                            isNight = true
                        }
                        mNtfWeatherIcon =
                            WeatherResUtil.getForecastWeatherIcon(
                                mNtfCurrentWeather?.baseWFData?.weatherType,
                                isNight
                            )
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                // Runs after success and also after a ParseException, so the caller then rebuilds
                // from whatever is cached; onError does not call it.
                callback.showNotification()
            }

            // On failure nothing is cached and no notification is rebuilt; only the city name set
            // earlier has changed.
            override fun onError(errorCode: String?) {
                Log.e(TAG, "getNtfWeather() fail ============> ")
            }
        }
        // The located city: not refused for a widget's request of the same city just before.
        (DataLayerService.getDataService() as ICityWeatherSubAPIs).getWeatherData(
            cityId,
            callBack,
            true
        )
    }

    fun closeExistNotificationMsg(context: Context) {
        try {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Any exception from getting the service or cancelling is caught and printed, so the
            // caller never sees it.
            notificationManager.cancel(NOTIFITY_STYLE_WARNING)
            notificationManager.cancel(NOTIFITY_STYLE_REMIND_HOT)
            notificationManager.cancel(NOTIFITY_STYLE_PUSH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 关闭通知栏
     *
     * @param context Context
     */
    fun closeNotificationMsg(context: Context, style: Int) {
        // Here the style value is the notification id; unlike closeExistNotificationMsg,
        // exceptions are not caught.
        val notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(style)
    }

    internal var manager: NotificationManager? = null

    /**
     * 将LayerDrawable转换为Bitmap.
     */
    private fun layerDrawable2bitmap(context: Context, drawableId: Int): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // drawable转换成bitmap
            val mDrawable =
                ContextCompat.getDrawable(context, drawableId) as LayerDrawable?
            val intrinsicWidth = mDrawable!!.intrinsicWidth
            val intrinsicHeight = mDrawable.intrinsicHeight
            bitmap = Bitmap.createBitmap(
                intrinsicWidth,
                intrinsicHeight,
                if (mDrawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            )
            val canvas = Canvas(bitmap!!)
            mDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            mDrawable.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Binds the cached city name and today/tomorrow forecast text into a layout that has these
     * view ids; a null rv is ignored.
     */
    fun initNotification(rv: RemoteViews?) {
        if (rv != null) {
            rv.setTextViewText(R.id.location_name, mNotificationCityName)
            Log.e("WeatherWidgetSr", "notification city name is $mNotificationCityName ==============> ")
            rv.setTextViewText(R.id.weather_type_today, mNtfWeatherTypeToday)
            rv.setTextViewText(R.id.temperature_low_today, mNtfLowTempToday)
            rv.setTextViewText(R.id.temperature_high_today, mNtfHighTempToday)
            rv.setTextViewText(R.id.weather_type_tomorrow, mNtfWeatherTypeTmr)
            rv.setTextViewText(R.id.temperature_low_tomorrow, mNtfLowTempTmr)
            rv.setTextViewText(R.id.temperature_high_tomorrow, mNtfHighTempTmr)
        }
    }

    fun initNotificationPublic(rv: RemoteViews?, context: Context) {
        if (rv != null) {
            rv.setTextViewText(R.id.txt_location_name, mNotificationCityName)
            // Shows the temperature with "°C" when current data exists, otherwise "--".
            rv.setTextViewText(R.id.current_temperature, mNtfCurrentWeather?.temperature?.let { "$it°C" } ?: "--")
            rv.setTextViewText(R.id.current_weather_type, mNtfCurrentWeatherType)
            rv.setTextViewText(R.id.temperature_low, mNtfLowTempToday)
            rv.setTextViewText(R.id.temperature_high, mNtfHighTempToday)
            // The pollution views are set only when air-quality data is cached; otherwise they
            // keep the layout's own text.
            mNtfCurrentPm?.run {
                rv.setTextViewText(R.id.txt_pollution, mNtfCurrentPm?.tip)
                rv.setTextViewText(R.id.pollution_value, mNtfCurrentPm?.airQuality)
            }
            // Sets resource 0 as the image when no successful fetch has cached an icon yet.
            rv.setImageViewResource(R.id.icon_weather_type, mNtfWeatherIcon)
            rv.setTextViewText(R.id.info_publish_time, mNtfInfoTime + "发布")

            val cityId = mNtfCurrentWeather?.cityId
            val playerServiceIntent = Intent(context, SoundServices::class.java)
            // cityid is null when no current data is cached.
            playerServiceIntent.putExtra("cityid", cityId)
            // The request code comes from the current time, so each rebuild makes a separate
            // PendingIntent for the play button that starts SoundServices; FLAG_UPDATE_CURRENT
            // replaces extras when an entry with that code exists.
            rv.setOnClickPendingIntent(R.id.notification_play_btn, PendingIntent.getService(context, System.currentTimeMillis().toInt(), playerServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        }
    }

    /**
     * Applies the same bindings as initNotificationPublic to the expanded layout, which must use
     * the same view ids.
     */
    fun initNotificationBigPublic(rv: RemoteViews?, context: Context) {
        if (rv != null) {
            rv.setTextViewText(R.id.txt_location_name, mNotificationCityName)
            rv.setTextViewText(R.id.current_temperature, mNtfCurrentWeather?.temperature?.let { "$it°C" } ?: "--")
            rv.setTextViewText(R.id.current_weather_type, mNtfCurrentWeatherType)
            rv.setTextViewText(R.id.temperature_low, mNtfLowTempToday)
            rv.setTextViewText(R.id.temperature_high, mNtfHighTempToday)
            mNtfCurrentPm?.run {
                rv.setTextViewText(R.id.txt_pollution, mNtfCurrentPm?.tip)
                rv.setTextViewText(R.id.pollution_value, mNtfCurrentPm?.airQuality)
            }
            rv.setImageViewResource(R.id.icon_weather_type, mNtfWeatherIcon)
            rv.setTextViewText(R.id.info_publish_time, mNtfInfoTime + "发布")

            val cityId = mNtfCurrentWeather?.cityId
            val playerServiceIntent = Intent(context, SoundServices::class.java)
            playerServiceIntent.putExtra("cityid", cityId)
            rv.setOnClickPendingIntent(R.id.notification_play_btn, PendingIntent.getService(context, System.currentTimeMillis().toInt(), playerServiceIntent, PendingIntent.FLAG_UPDATE_CURRENT))

        }
    }

    /**
     * Implemented by the caller that builds and posts the notification; showNotification is called
     * once per fetch that reaches onCompleted.
     */
    interface IComposeNotification {
        fun showNotification()
    }
}
