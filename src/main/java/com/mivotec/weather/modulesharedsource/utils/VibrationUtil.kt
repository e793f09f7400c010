/*
 * Runs the device's vibrator once for the given number of milliseconds at default strength, and
 * does nothing when the context gives no Vibrator or the device has none.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

object VibrationUtil {
    @JvmStatic
    fun vibrate(context: Context, milliseconds: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
        if (!vibrator.hasVibrator()) return
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
