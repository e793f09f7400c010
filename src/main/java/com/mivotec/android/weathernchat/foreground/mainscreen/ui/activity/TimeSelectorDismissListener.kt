/*
 * When a time-selector popup is dismissed, fades the activity window's alpha through
 * AnimUtil.popupBackgroundFade. Unlike the city-select listener, it makes no follow-up call to the
 * activity.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.view.WindowManager
import android.widget.PopupWindow

import com.mivotec.weather.modulesharedsource.utils.AnimUtil

class TimeSelectorDismissListener(private val layoutParams: WindowManager.LayoutParams,
                               private val context: Activity) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        AnimUtil.popupBackgroundFade(500, 0.5f, 1.0f) {
            layoutParams.alpha =  (it.animatedValue as Float)
            // The changed alpha reaches the window only once the attributes are assigned back.
            context.window.attributes = layoutParams
        }
    }
}
