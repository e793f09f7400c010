/*
 * Copies each value of a ValueAnimator into the given activity's window alpha. It is built as a
 * function object so that it can be handed to code that takes a (ValueAnimator) -> Unit.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.view.WindowManager

class TimeSelectorFadeListener(private val layoutParams: WindowManager.LayoutParams, private val context: Activity) : (ValueAnimator) -> Unit {
    override fun invoke(value: ValueAnimator) {
        layoutParams.alpha =  (value.animatedValue as Float)
        // Reassigning the attributes is what makes the window pick up the new alpha.
        context.window.attributes = layoutParams
    }
}
