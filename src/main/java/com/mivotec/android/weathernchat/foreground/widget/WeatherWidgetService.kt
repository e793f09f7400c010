package com.mivotec.android.weathernchat.foreground.widget

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.SoundServices
import com.mivotec.weather.modulesharedsource.param.SPKeys
import com.mivotec.weather.modulesharedsource.utils.SPUtils

/**
 * Keeps the widgets and the notification-bar weather up to date. Started in the foreground by the widgets and
 * the city pages with a "startFlag": UPDATE_ALL_WIDGET refreshes every placed widget and the notification,
 * START_SERVICE_LAUNCHER_CLOCK / _CALENDAR open the clock or calendar app (widget time and date taps).
 */
class WeatherWidgetService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Started with startForegroundService, so it has to show its notification at once.
        startForeground(NotifyUtil.NOTIFITY_STYLE_WEATHER, buildNotification(this))
        when (intent?.getIntExtra(WidgetUtil.START_FLAG, WidgetUtil.JUST_START_SERVICE)) {
            WidgetUtil.UPDATE_ALL_WIDGET -> updateAllWidgets(this)
            WidgetUtil.START_SERVICE_LAUNCHER_CLOCK -> WidgetUtil.gotoClockActivity(this)
            WidgetUtil.START_SERVICE_LAUNCHER_CALENDAR -> WidgetUtil.gotoCalendarActivity(this)
        }
        if (isNotificationEnabled(this)) {
            NotifyUtil.updatePstNotification(this, object : NotifyUtil.IComposeNotification {
                override fun showNotification() {
                    notificationManager(this@WeatherWidgetService)
                        .notify(NotifyUtil.NOTIFITY_STYLE_WEATHER, buildNotification(this@WeatherWidgetService))
                }
            })
        } else {
            // The user turned the notification-bar weather off: the service goes on without it.
            stopForeground(STOP_FOREGROUND_REMOVE)
        }
        return START_STICKY
    }

    companion object {
        fun isNotificationEnabled(context: Context): Boolean =
            SPUtils.getBoolean(context, SPKeys.KEY_NOTIFICATION_WEATHER_ENABLE, true)

        /** Each placed widget kind reloads its cities' weather. */
        fun updateAllWidgets(context: Context) {
            CityWidget2x2Provider.updateAppWidget(context)
            DualCityWidget4x1Provider.updateAppWidget(context)
            DualCityWidget4x2Provider.updateAppWidget(context)
            NewWidget4x2Provider.updateAppWidget(context)
        }

        private fun notificationManager(context: Context) =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        /** The weather notification from NotifyUtil's last loaded values; a tap opens the app. */
        fun buildNotification(context: Context): Notification {
            val channelId = NotifyUtil.getNotificationChannel(context, NotifyUtil.NOTIFICATION_CHANNEL_WEATHER)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager(context).createNotificationChannel(NotificationChannel(channelId,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
            }
            val small = RemoteViews(context.packageName, R.layout.notification_weather2)
            NotifyUtil.initNotificationPublic(small, context)
            val big = RemoteViews(context.packageName, R.layout.notification_weather_big)
            NotifyUtil.initNotification(big)
            // Both views' play buttons speak the city the notification shows (none without a located city).
            val play = NotifyUtil.getLocateCity(context)?.let {
                PendingIntent.getService(context, NotifyUtil.NOTIFY_TUOPAN_REQUEST_CODE, Intent(context, SoundServices::class.java)
                        .putExtra("cityid", it.cityId), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            small.setOnClickPendingIntent(R.id.notification_play_btn, play)
            big.setOnClickPendingIntent(R.id.notification_play_btn, play)
            val launch = Intent(NotifyUtil.WEATHER_LAUNCHER_ACTION)
            launch.setPackage(context.packageName)
            launch.putExtra("isFromNotification", true)
            val contentIntent = PendingIntent.getActivity(context, NotifyUtil.NOTIFY_TUOPAN_REQUEST_CODE, launch,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            return NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setCustomContentView(small)
                    .setCustomBigContentView(big)
                    .setContentIntent(contentIntent)
                    .setOngoing(true)
                    .setOnlyAlertOnce(true)
                    .build()
        }
    }
}
