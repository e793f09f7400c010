/*
 * Holds the action strings for in-app setting and reminder events and sends them as local
 * broadcasts. Each send builds a new Intent whose action is the given filter string, optionally
 * adds one extra, and posts it through LocalBroadcastManager, so only receivers registered with
 * that same local manager for the matching action get it. No state is kept between calls; the
 * object only groups constants and stateless senders.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object BroadcastManager {
    const val TAG = "BroadcastManager"
    /**
     * These values are used as Intent actions; a receiver gets an event only if its IntentFilter
     * names exactly the same string that is passed as filter to the send methods below.
     */
    const val INTENT_FILTER_HOMEPAGE_BUBBLE = "com.mivotec.setting.homepage.bubble"
    const val INTENT_FILTER_MSG_POLLUTION_REMIND = "com.mivotec.setting.msg.remind.pollution.broadcast"
    const val INTENT_FILTER_MSG_WEATHER_REMIND = "com.mivotec.setting.msg.remind.weather.broadcast"
    const val INTENT_FILTER_MSG_CITY_REMIND = "com.mivotec.setting.msg.remind.city.broadcast"
    const val INTENT_FILTER_MSG_WARNING_REMIND = "com.mivotec.setting.msg.remind.warning.broadcast"
    const val INTENT_FILTER_NOTIFICATION_WEATHER_CLEAR_BROADCAST =
        "com.mivotec.setting.notification.weather.clear.broadcast"
    const val INTENT_FILTER_NOTIFICATION_WEATHER_BROADCAST =
        "com.mivotec.setting.notification.weather.broadcast"
    const val INTENT_FILTER_UPGRADE_TIME_BROADCAST =
        "com.mivotec.setting.upgrade.time.broadcast"
    const val INTENT_FILTER_UPGRADE_BROADCAST =
        "com.mivotec.setting.upgrade.broadcast"
    const val INTENT_FILTER_VOICE_BROADCAST =
        "com.mivotec.setting.voice.broadcast"

    const val INTENT_FILTER_NEW_VER_REMIND =
        "com.mivotec.setting.ver.remind"

    /**
     * The filter argument becomes the Intent action and no extras are attached, so receivers can
     * react only to the event having happened.
     */
    fun sendLocalBroadCast(context: Context, filter: String) {
        LocalBroadcastManager.getInstance(context).also {
            it.sendBroadcast(Intent(filter))
        }
    }

    /**
     * 发送广播，并携加额外信息
     *
     * @param key   Intent.putExtra的key值
     * @param value Intent.putExtra的key值的value值
     */
    fun sendLocalBroadCastExtra(
        context: Context,
        filter: String,
        key: String,
        value: String
    ) {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // The String, Int and Boolean overloads differ only in the extra's type; a receiver must
        // read it with the matching getter, here getStringExtra, or it gets that getter's null or
        // default value.
        val broadcast = Intent(filter)
            .putExtra(key, value)
        broadcastManager.sendBroadcast(
            broadcast
        )
    }

    /**
     * 发送广播，并携加额外信息
     *
     * @param key   Intent.putExtra的key值
     * @param value Intent.putExtra的key值的value值
     */
    fun sendLocalBroadCastExtra(
        context: Context,
        filter: String,
        key: String,
        value: Int
    ) {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // Read on the receiving side with getIntExtra, whose default argument is returned when the
        // key is absent.
        val broadcast = Intent(filter)
            .putExtra(key, value)
        broadcastManager.sendBroadcast(
            broadcast
        )
    }

    /**
     * 发送广播，并携加额外信息
     *
     * @param key   Intent.putExtra的key值
     * @param value Intent.putExtra的key值的value值
     */
    fun sendLocalBroadCastExtra(
        context: Context,
        filter: String,
        key: String,
        value: Boolean
    ) {
        val broadcastManager = LocalBroadcastManager.getInstance(context)
        // Read with getBooleanExtra, whose default is returned if the key is missing or holds
        // another type.
        val broadcast = Intent(filter)
            .putExtra(key, value)
        broadcastManager.sendBroadcast(
            broadcast
        )
    }
}
