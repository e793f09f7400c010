/*
 * When its popup is dismissed, fades the activity window's alpha through
 * AnimUtil.popupBackgroundFade and then asks TravelSettingActivity to confirm the city choice.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.app.Activity
import android.view.WindowManager
import android.widget.PopupWindow

import com.mivotec.weather.modulesharedsource.utils.AnimUtil

class CitySelectDismissListener(private val activity: TravelSettingActivity,
                                private val layoutParams: WindowManager.LayoutParams,
                                private val context: Activity, private val isDeparture: Boolean)
    : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        AnimUtil.popupBackgroundFade(500, 0.5f, 1.0f) {
            layoutParams.alpha =  (it.animatedValue as Float)
            // The changed alpha reaches the window only when the attributes are assigned back;
            // editing layoutParams alone does not update it.
            context.window.attributes = layoutParams
        }
        // Runs right after popupBackgroundFade returns, with isDeparture passed through unchanged.
        activity.confirmSelectCity(isDeparture)
    }
}
