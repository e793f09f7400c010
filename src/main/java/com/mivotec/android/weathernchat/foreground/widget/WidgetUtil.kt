/*
 * Gives home-screen widgets shared helpers: it checks whether the screen is interactive and
 * whether any instance of each widget provider is placed, launches a clock or calendar app when a
 * widget is tapped, and fills RemoteViews with weather text, icons, temperatures and air-quality
 * values. The launch helpers first read a saved package and class name through SPUtils. Otherwise
 * they walk a fixed list of components, probing each with isIntentAvailable and starting the first
 * that resolves through createPendingIntent. The RemoteViews writers map missing or empty input to
 * blank text or a default image, so callers can pass raw nullable fields through. The object keeps
 * no mutable state.
 */
package com.mivotec.android.weathernchat.foreground.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.text.TextUtils
import android.widget.RemoteViews
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.SimpleDayWFData
import com.mivotec.weather.modulesharedsource.utils.SPUtils
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

/**
 * Holds only constants and stateless functions, so its helpers need no setup and may be called in
 * any order.
 */
object WidgetUtil {

    const val START_FLAG: String = "startFlag"
    const val UPDATE_ALL_WIDGET: Int = 14

    const val JUST_START_SERVICE: Int = 5
    const val START_SERVICE_LAUNCHER_CALENDAR: Int = 3
    const val START_SERVICE_LAUNCHER_CLOCK: Int = 4
    const val UPDATE_PERIO_MINUTE: Int = 6

    const val WEATHER_ACTION_CITY_CHANGE: String = "android.intent.action.WIDGET_CITY_CHANGE"
    const val WEATHER_LAUNCHER_ACTION: String = "com.mivotec.android.weathernchat.SPLASH"

    /**
     * Returns false for a null context but true when the lookup throws, so the two failure cases
     * report opposite screen states.
     */
    fun isScreenOn(context: Context?): Boolean {
        if (context == null) return false
        try {
            // A failed lookup or cast lands in the catch below and reports the screen as on.
            val powerManager = context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
            var screenOn = true
            // isInteractive exists from API 20 (KITKAT_WATCH); older releases read the deprecated
            // isScreenOn instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                screenOn = powerManager.isInteractive
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                screenOn = powerManager.isScreenOn
            }
            return screenOn
        } catch (ignored: Throwable) {
            // Assume the screen is on when its state can't be read
            return true
        }

    }

    /**
     * True when at least one instance of DualCityWidget4x1Provider is placed; a null id array, an
     * empty one or any exception from AppWidgetManager all give false.
     */
    fun isExist4x1(context: Context): Boolean {
        try {
            val widgetIds = AppWidgetManager
                .getInstance(context)
                .getAppWidgetIds(
                    ComponentName(context, DualCityWidget4x1Provider::class.java)
                )
            return widgetIds != null && widgetIds.isNotEmpty()
        } catch (ex: Exception) {
            return false
        }

    }

    /**
     * Same check as isExist4x1, for DualCityWidget4x2Provider.
     */
    fun isExist4x2(context: Context): Boolean {
        try {
            val widgetIds = AppWidgetManager
                .getInstance(context)
                .getAppWidgetIds(
                    ComponentName(context, DualCityWidget4x2Provider::class.java)
                )
            return widgetIds != null && widgetIds.isNotEmpty()
        } catch (ex: Exception) {
            return false
        }

    }

    /**
     * Same check as isExist4x1, for NewWidget4x2Provider.
     */
    fun isExistNew(context: Context): Boolean {
        try {
            val widgetIds = AppWidgetManager
                .getInstance(context)
                .getAppWidgetIds(
                    ComponentName(context, NewWidget4x2Provider::class.java)
                )
            return widgetIds != null && widgetIds.isNotEmpty()
        } catch (ex: Exception) {
            return false
        }

    }

    /**
     * Opens a clock app for a widget tap. A saved package and class pair from SPUtils wins.
     * Otherwise a fixed action-and-component intent is tried first, and the fallback list runs
     * only if starting that intent throws.
     */
    fun gotoClockActivity(paramContext: Context) {
        val clockPackageName = SPUtils.getString(paramContext, "clock_app_packageName", "")
        val clockClassName = SPUtils.getString(paramContext, "clock_app_className", "")
        // Both saved names must be non-empty; if either one is empty the call uses the built-in
        // candidates and ignores the other name.
        if (TextUtils.isEmpty(clockPackageName) || TextUtils.isEmpty(clockClassName)) {
            try {
                val localIntent = Intent("com.yulong.android.alarmclock.AlarmClock")
                localIntent.component = ComponentName("com.yulong.android.xtime", "yulong.xtime.ui.main.XTimeActivity")
                localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                paramContext.startActivity(localIntent)
            } catch (e: Exception) {
                if (isIntentAvailable(paramContext, "com.android.deskclock", "com.android.deskclock.DeskClock")) {
                    createPendingIntent(paramContext, "com.android.deskclock", "com.android.deskclock.DeskClock")
                } else if (isIntentAvailable(paramContext, "com.android.deskclock", "com.android.deskclock.AlarmClock")) {
                    createPendingIntent(paramContext, "com.android.deskclock", "com.android.deskclock.AlarmClock")
                } else if (isIntentAvailable(paramContext, "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl")) {
                    createPendingIntent(paramContext, "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl")
                } else if (isIntentAvailable(paramContext, "com.android.alarmclock", "com.android.alarmclock.AlarmClock")) {
                    createPendingIntent(paramContext, "com.android.alarmclock", "com.android.alarmclock.AlarmClock")
                } else if (isIntentAvailable(paramContext, "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage")) {
                    createPendingIntent(paramContext, "com.sec.android.app.clockpackage", "com.sec.android.app.clockpackage.ClockPackage")
                } else if (isIntentAvailable(paramContext, "com.google.android.deskclock", "com.android.deskclock.AlarmClock")) {
                    createPendingIntent(paramContext, "com.google.android.deskclock", "com.android.deskclock.AlarmClock")
                } else if (isIntentAvailable(paramContext, "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock")) {
                    createPendingIntent(paramContext, "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock")
                } else if (isIntentAvailable(paramContext, "com.lge.alarm.alarmclocknew.deskclock")) {
                    createPendingIntent(paramContext, "com.lge.alarm.alarmclocknew.deskclock")
                } else if (isIntentAvailable(paramContext, "com.lenovo.deskclock", "com.lenovo.clock.Clock")) {
                    createPendingIntent(paramContext, "com.lenovo.deskclock", "com.lenovo.clock.Clock")
                } else if (isIntentAvailable(paramContext, "zte.com.cn.alarmclock", "zte.com.cn.alarmclock.AlarmClock")) {
                    createPendingIntent(paramContext, "zte.com.cn.alarmclock", "zte.com.cn.alarmclock.AlarmClock")
                } else if (isIntentAvailable(paramContext, "com.qiku.android.xtime", "qiku.xtime.ui.main.XTimeActivity")) {
                    createPendingIntent(paramContext, "com.qiku.android.xtime", "qiku.xtime.ui.main.XTimeActivity")
                } else if (isIntentAvailable(paramContext, "com.readboy.clock", "com.readboy.clock.MainActivity")) {
                    createPendingIntent(paramContext, "com.readboy.clock", "com.readboy.clock.MainActivity")
                } else if (isIntentAvailable(paramContext, "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity")) {
                    createPendingIntent(paramContext, "com.android.deskclock", "com.android.deskclock.AlarmsMainActivity")
                } else if (isIntentAvailable(paramContext, "com.android.BBKClock", "com.android.BBKClock.Timer")) {
                    createPendingIntent(paramContext, "com.android.BBKClock", "com.android.BBKClock.Timer")
                } else if (isIntentAvailable(paramContext, "zte.com.cn.alarmclock", "zte.com.cn.alarmclock.activity.AlarmClockActivity")) {
                    createPendingIntent(paramContext, "zte.com.cn.alarmclock", "zte.com.cn.alarmclock.activity.AlarmClockActivity")
                } else if (isIntentAvailable(paramContext, "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock")) {
                    createPendingIntent(paramContext, "com.coloros.alarmclock", "com.coloros.alarmclock.AlarmClock")
                } else {
                    try {
                        createPendingIntent(paramContext, "com.google.android.deskclock", "com.android.deskclock.DeskClock")
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

        } else {
            // The saved names are started without a resolve check, so a stale entry fails here and
            // is only logged; it does not fall back to the built-in list.
            try {
                createPendingIntent(paramContext, clockPackageName, clockClassName)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Same lookup as gotoClockActivity, except that no fixed intent is tried first: the candidate
     * list is walked straight away when either saved calendar name is empty.
     */
    fun gotoCalendarActivity(paramContext: Context) {
        val calendarPackageName = SPUtils.getString(paramContext, "calendar_app_packageName", "")
        val calendarClassName = SPUtils.getString(paramContext, "calendar_app_className", "")
        if (TextUtils.isEmpty(calendarPackageName) || TextUtils.isEmpty(calendarClassName)) {
            if (isIntentAvailable(paramContext, "com.yulong.android.calendar", "com.yulong.android.calendar.ui.base.LaunchActivity")) {
                createPendingIntent(paramContext, "com.yulong.android.calendar", "com.yulong.android.calendar.ui.base.LaunchActivity")
            } else if (isIntentAvailable(paramContext, "com.htc.calendar", "com.htc.calendar.MonthActivity")) {
                createPendingIntent(paramContext, "com.htc.calendar", "com.htc.calendar.MonthActivity")
            } else if (isIntentAvailable(paramContext, "com.motorola.calendar", "com.android.calendar.AllInOneActivity")) {
                createPendingIntent(paramContext, "com.motorola.calendar", "com.android.calendar.AllInOneActivity")
            } else if (isIntentAvailable(paramContext, "com.qiku.android.calendar", "com.qiku.android.calendar.ui.MenuAnimationActivity")) {
                createPendingIntent(paramContext, "com.qiku.android.calendar", "com.qiku.android.calendar.ui.MenuAnimationActivity")
            } else if (isIntentAvailable(paramContext, "com.bbk.calendar", "com.bbk.calendar.MainActivity")) {
                createPendingIntent(paramContext, "com.bbk.calendar", "com.bbk.calendar.MainActivity")
            } else if (isIntentAvailable(paramContext, "com.android.calendar", "com.android.calendar.AllInOneActivity")) {
                createPendingIntent(paramContext, "com.android.calendar", "com.android.calendar.AllInOneActivity")
            } else if (isIntentAvailable(paramContext, "com.android.calendar", "com.android.calendar.LaunchActivity")) {
                createPendingIntent(paramContext, "com.android.calendar", "com.android.calendar.LaunchActivity")
            } else if (isIntentAvailable(paramContext, "com.huawei.calendar", "com.android.calendar.AllInOneActivity")) {
                createPendingIntent(paramContext, "com.huawei.calendar", "com.android.calendar.AllInOneActivity")
            } else {
                // Final unchecked guess when no candidate resolved; its failure is printed and
                // swallowed.
                try {
                    createPendingIntent(paramContext, "com.google.android.calendar", "com.android.calendar.LaunchActivity")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
        } else {
            try {
                createPendingIntent(paramContext, calendarPackageName, calendarClassName)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }

    /**
     * Starts the named activity at once and builds no PendingIntent. FLAG_ACTIVITY_NEW_TASK is
     * required when the context is not an Activity. The !! operators throw on a null name; callers
     * pass either literals or SPUtils strings already checked by TextUtils.isEmpty, which also
     * rejects null.
     */
    private fun createPendingIntent(context: Context, packageName: String?, className: String?) {
        val localIntent = Intent()
        localIntent.setClassName(packageName!!, className!!)
        localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(localIntent)
    }

    /**
     * Resolves an explicit component without starting it and returns true when at least one
     * activity matches under MATCH_DEFAULT_ONLY.
     */
    private fun isIntentAvailable(context: Context, packageName: String, className: String): Boolean {
        val packageManager = context.packageManager
        val intent = Intent()
        intent.setClassName(packageName, className)
        val resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfo.size > 0
    }

    /**
     * Action-only variant that returns true when any activity handles the action.
     */
    private fun isIntentAvailable(context: Context, action: String): Boolean {
        val packageManager = context.packageManager
        val intent = Intent(action)
        val resolveInfo = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        return resolveInfo.size > 0
    }

    /**
     * Starts whatever activity the system resolves for the action, using the same new-task flag as
     * the component overload.
     */
    private fun createPendingIntent(context: Context, action: String) {
        val localIntent = Intent(action)
        localIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(localIntent)
    }

    /**
     * A null code becomes an empty string. Like a non-numeric code such as "abc", it then makes
     * Integer.valueOf throw, and the text falls back to R.string.unknown_weather. An exception
     * from WeatherResUtil takes the same fallback.
     */
    fun updateWeatherDesc(context: Context, remoteView: RemoteViews, viewId: Int, weatherCode: String?) {
        try {
            val code = Integer.valueOf(weatherCode ?: "")
            remoteView.setTextViewText(viewId, WeatherResUtil.getWeatherCNFromExactCode(context, code))
        } catch (ex: Exception) {
            remoteView.setTextViewText(viewId, context.getString(R.string.unknown_weather))
        }
    }

    /**
     * A null or empty code shows R.drawable.ic_default. Otherwise the resource id from
     * WeatherResUtil is set, with the inverse of isDayTime passed as its second argument.
     */
    fun updateWeatherIcon(remoteView: RemoteViews, viewId: Int, weatherCode: String?, isDayTime: Boolean) {
        if (weatherCode == null || weatherCode.isEmpty()) {
            remoteView.setImageViewResource(viewId, R.drawable.ic_default)
        } else {
            remoteView.setImageViewResource(viewId, WeatherResUtil.getForecastWeatherIcon(weatherCode, !isDayTime))
        }
    }

    /**
     * Appends a degree sign, so "23" shows as "23°"; a null or empty value clears the text.
     */
    fun updateCurTemperature(remoteView: RemoteViews, viewId: Int, curTemp: String?) {
        if (curTemp == null || curTemp.isEmpty()) {
            remoteView.setTextViewText(viewId, "")
        } else {
            remoteView.setTextViewText(viewId, "$curTemp°")
        }
    }

    /**
     * Both bounds must be present. A low of "12" and a high of "20" give "12° / 20°", while a
     * missing bound blanks the view so that half a range is never shown.
     */
    fun updateTemperatureArea(remoteView: RemoteViews, viewId: Int, lowTemp: String?, highTemp: String?) {
        if (lowTemp == null || lowTemp.isEmpty() || highTemp == null || highTemp.isEmpty()) {
            remoteView.setTextViewText(viewId, "")
        } else {
            remoteView.setTextViewText(viewId, "$lowTemp° / $highTemp°")
        }
    }

    /**
     * Joins value and description with a middle dot, so "35" and "Good" give "35 · Good"; if
     * either is null or empty, the text is cleared.
     */
    fun updateAirQualityIndex(remoteView: RemoteViews, viewId: Int, airIndexValue: String?, airIndexDesc: String?) {
        if (airIndexValue == null || airIndexValue.isEmpty() || airIndexDesc == null || airIndexDesc.isEmpty()) {
            remoteView.setTextViewText(viewId, "")
        } else {
            remoteView.setTextViewText(viewId, "$airIndexValue · $airIndexDesc")
        }
    }

    /**
     * Same rule as updateAirQualityIndex, but joined by a single space, giving "35 Good".
     */
    fun updateAirQualityIndexWithSpace(remoteView: RemoteViews, viewId: Int, airIndexValue: String?, airIndexDesc: String?) {
        if (airIndexValue == null || airIndexValue.isEmpty() || airIndexDesc == null || airIndexDesc.isEmpty()) {
            remoteView.setTextViewText(viewId, "")
        } else {
            remoteView.setTextViewText(viewId, "$airIndexValue $airIndexDesc")
        }
    }

    /**
     * Only the value picks the icon; when it is null or empty, R.mipmap.ic_index_constellation is
     * shown.
     */
    fun updateAirQualityIcon(remoteView: RemoteViews, viewId: Int, airIndexValue: String?) {
        if (airIndexValue == null || airIndexValue.isEmpty()) {
            remoteView.setImageViewResource(viewId, R.mipmap.ic_index_constellation)
        } else {
            remoteView.setImageViewResource(viewId, WeatherResUtil.getPMFlagImageId(airIndexValue))
        }
    }

    /**
     * Turns the current millisecond clock into a String and checks that it lies between the
     * sunrise and sunset strings of data, inclusive at both ends.
     */
    fun isDayTime(data: SimpleDayWFData): Boolean {
        val curTimestamp = System.currentTimeMillis().toString()
        val firstSunriseime = data.sunRiseTime
        val firstSunsetime = data.sunSetTime
        return curTimestamp >= firstSunriseime && curTimestamp <= firstSunsetime
    }

}
