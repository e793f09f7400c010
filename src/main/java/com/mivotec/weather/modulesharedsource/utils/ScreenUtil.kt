/*
 * Converts dp to pixels and reads the screen size, using system resources when no context is
 * given. Also sets view sizes and hides the soft keyboard. setRadius clips a view to the outline
 * that RadiusOutlineProvider supplies.
 */
package com.mivotec.weather.modulesharedsource.utils

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

fun View.setRadius(radius: Int) {
    this.clipToOutline = true //是否裁剪
    this.outlineProvider = RadiusOutlineProvider(radius) //裁剪方式
}

object ScreenUtil {

    /**
     * Rounds to the nearest pixel by adding 0.5 and then truncating: 10dp at density 2.75 is 27.5,
     * plus 0.5 gives 28. Negative results are truncated toward zero instead.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int = (dp2pxF(context, dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dp2px(context, dp.toFloat())

    @JvmStatic
    fun dp2pxF(context: Context?, dp: Float): Float {
        val density = context?.resources?.displayMetrics?.density
            ?: android.content.res.Resources.getSystem().displayMetrics.density
        return dp * density
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int =
        (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int =
        (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics.heightPixels

    @JvmStatic
    fun getStatusHeight(context: Context?): Int =
        if (context == null) 0 else StatusBarUtil.getStatusBarHeight(context)

    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        // Does nothing for a null view or one without layout params; assigning the params again
        // makes the view lay out again.
        val lp = view?.layoutParams ?: return
        lp.height = height
        view.layoutParams = lp
    }

    @JvmStatic
    fun setViewWidth(view: View?, width: Int) {
        val lp = view?.layoutParams ?: return
        lp.width = width
        view.layoutParams = lp
    }

    /** Square view: width and height both [side]. */
    @JvmStatic
    fun setViewLay(view: View?, side: Int) {
        val lp = view?.layoutParams ?: return
        lp.width = side
        lp.height = side
        view.layoutParams = lp
    }

    /**
     * On a touch down outside every view of [views], hides the soft keyboard.
     */
    @JvmStatic
    fun hideInputWhenTouchOtherView(activity: Activity, ev: MotionEvent, views: List<View>?) {
        // Only touch downs count, so a drag that starts on a listed view and then leaves it keeps
        // the keyboard open.
        if (ev.action != MotionEvent.ACTION_DOWN) return
        val touchedOne = views?.any { v ->
            val rect = Rect()
            // Views that are not currently visible get no rect and never count as touched; a null
            // list hides the keyboard on every touch down.
            v.getGlobalVisibleRect(rect) && rect.contains(ev.rawX.toInt(), ev.rawY.toInt())
        } ?: false
        if (touchedOne) return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Falls back to the decor view's token when nothing has focus.
        imm.hideSoftInputFromWindow(activity.currentFocus?.windowToken ?: activity.window.decorView.windowToken, 0)
    }
}
