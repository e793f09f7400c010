/*
 * Converts dp values to pixels using the density held by CommonConfetti, and draws uniform random
 * floats between two bounds.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti

import android.graphics.Paint

object Utils {
    private val PAINT = Paint()

    init {
        PAINT.style = Paint.Style.FILL
    }

    fun dp2px(dp: Float): Float {
        return dp * CommonConfetti.mSystemDensity
    }

    fun getRandom(min: Float, max: Float): Float {
        return (min + Math.random() * (max - min)).toFloat()
    }
}
