/*
 * Resolves colour resources and blends two ARGB colours linearly, working on each of the four
 * channels separately.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

object ColorUtil {
    @JvmStatic
    fun getColor(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** The colour [ratio] (0..1) of the way from [startColor] to [endColor], channel by channel. */
    @JvmStatic
    fun getMiddleColor(startColor: Int, endColor: Int, ratio: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest value: red 0 to 255 at ratio 0.5
        // gives 127.5 + 0.5, which becomes 128.
        fun mix(a: Int, b: Int) = (a + (b - a) * ratio + 0.5f).toInt()
        return Color.argb(
            mix(Color.alpha(startColor), Color.alpha(endColor)),
            mix(Color.red(startColor), Color.red(endColor)),
            mix(Color.green(startColor), Color.green(endColor)),
            mix(Color.blue(startColor), Color.blue(endColor))
        )
    }
}
