/*
 * Callback with two hooks, onStart and onSkip, for splash events.
 */
package com.mivotec.android.weathernchat.foreground.splash.callback

interface OnSplashListener {
    fun onStart()
    fun onSkip()
}
