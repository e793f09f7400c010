/*
 * Forwards event, session and page calls one to one to MobclickAgent, so callers depend on this
 * object rather than on the library directly.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import com.umeng.analytics.MobclickAgent

object MobClickAgentUtil {
    const val EVENT_SOCIAL = "83"
    const val EVENT_MAIN = "40"

    fun onEvent(context: Context, eventName: String) {
        MobclickAgent.onEvent(context, eventName)
    }

    fun onEvent(context: Context?, eventName: String, label: String) {
        MobclickAgent.onEvent(context, eventName, label)
    }
    fun onResume(context: Context) {
        MobclickAgent.onResume(context)
    }

    fun onPause(context: Context) {
        MobclickAgent.onPause(context)
    }

    fun onPageStart(page: String) {
        MobclickAgent.onPageStart(page)
    }
    fun onPageEnd(page: String) {
        MobclickAgent.onPageEnd(page)
    }

    fun saveBeforeKill(context: Context) {
        MobclickAgent.onKillProcess(context)
    }

    fun setUMode() {
        // In manual page mode, pages are counted only through onPageStart and onPageEnd, so each
        // page must be reported by both calls with the same name.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)
    }
}
