package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view.pickerview

import android.content.Context
import android.util.AttributeSet

/**
 * The app's wheel for its bottom pickers: the picker library's wheel under the app's own name.
 */
class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        com.contrarywind.view.WheelView(context, attrs)
