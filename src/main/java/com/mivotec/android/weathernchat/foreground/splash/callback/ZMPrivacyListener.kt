/*
 * Reports which privacy dialog button was pressed; ZMPrivacyDialog calls it after dismissing
 * itself.
 */
package com.mivotec.android.weathernchat.foreground.splash.callback

interface ZMPrivacyListener {
    fun onAgreed()
    fun onCancel()
}
