package com.mivotec.weather.modulesharedsource.task

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log

/** A Handler whose message handling cannot take the process down: a throwing message is logged. */
class SafeDispatchHandler(looper: Looper) : Handler(looper) {
    override fun dispatchMessage(msg: Message) {
        try {
            super.dispatchMessage(msg)
        } catch (e: Exception) {
            Log.e("SafeDispatchHandler", "dispatchMessage failed", e)
        }
    }
}
