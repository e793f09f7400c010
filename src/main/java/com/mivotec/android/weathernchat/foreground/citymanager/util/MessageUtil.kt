/*
 * Starts WeatherWidgetService with a startFlag extra of 14. It uses a foreground-service start on
 * API 26 and later, and a plain service start below that.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.util

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.mivotec.android.weathernchat.foreground.widget.WeatherWidgetService

object MessageUtil {
    fun sendBroadcastForCityChangeWidget(context: Context) {
        val intent = Intent(context, WeatherWidgetService::class.java)
        intent.putExtra("startFlag", 14)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("MarcoSpecialTest -> ", "MessageUtil startWidgetService() to startForegroundService ==========>")
            // From API 26 a background app may not call startService, and a service started this
            // way must call startForeground soon or the system stops it.
            context.startForegroundService(intent)
        } else {
            context.startService(intent)
        }
    }
}
