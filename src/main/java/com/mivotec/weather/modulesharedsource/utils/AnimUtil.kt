package com.mivotec.weather.modulesharedsource.utils

import android.animation.ValueAnimator

object AnimUtil {

    /** Animates a window's background alpha from [start] to [end]; [update] applies each value. */
    @JvmStatic
    fun popupBackgroundFade(duration: Long, start: Float, end: Float, update: (ValueAnimator) -> Unit) {
        startValueAnimatorF(start, end, update, duration)
    }

    @JvmStatic
    @JvmOverloads
    fun startValueAnimator(from: Int, to: Int, update: (ValueAnimator) -> Unit, duration: Long = 300L): ValueAnimator =
        ValueAnimator.ofInt(from, to).apply {
            this.duration = duration
            addUpdateListener { update(it) }
            start()
        }

    @JvmStatic
    @JvmOverloads
    fun startValueAnimatorF(from: Float, to: Float, update: (ValueAnimator) -> Unit, duration: Long = 300L): ValueAnimator =
        ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration
            addUpdateListener { update(it) }
            start()
        }
}
