/*
 * Declares a shared global layout listener object whose onGlobalLayout callback does nothing.
 */
package com.mivotec.android.weathernchat.foreground.rainfallmap.activity

import android.view.ViewTreeObserver

internal object EmptyGlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
    }
}
