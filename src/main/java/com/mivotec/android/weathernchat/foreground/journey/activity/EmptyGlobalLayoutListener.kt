/*
 * A do-nothing global layout listener; JourneyActivity passes it to removeOnGlobalLayoutListener.
 */
package com.mivotec.android.weathernchat.foreground.journey.activity

import android.view.ViewTreeObserver

/**
 * 移除全局布局监听时用到的空监听
 */
internal object EmptyGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {

    }
}
