/*
 * Reports whether the active network offers internet. When no context is passed, it falls back to
 * the process's application, found by reflection.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkUtil {
    /** Whether the device has a connected network; without a context the process's application is asked. */
    @JvmStatic
    @JvmOverloads
    fun isNetworkAvailable(context: Context? = null): Boolean {
        val ctx = context ?: currentApplication() ?: return false
        val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // No active network, or no capabilities for it, counts as offline. The capability says
        // internet is offered, not that it was reached.
        val network = cm.activeNetwork ?: return false
        val caps = cm.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    private fun currentApplication(): Application? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Application
    } catch (e: Exception) {
        // Any reflection failure gives null, so the availability check returns false.
        null
    }
}
