package com.mivotec.weather.modulesharedsource.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Status bar colour and transparency for the activities and fragments.
 */
object StatusBarUtil {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /** Solid status bar colour; the content stays below the bar. */
    @JvmStatic
    fun setColorNoTranslucent(activity: Activity, color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * Content is drawn under a transparent status bar; [darkText] picks dark status bar icons.
     */
    @JvmStatic
    fun setStatusBarTransparent(darkText: Boolean, activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (darkText && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.decorView.systemUiVisibility = flags
    }

    /**
     * Translucent status bar (alpha 0-255 of black) over an image; [viewNeedOffset] is moved down
     * by the bar's height so it is not covered.
     */
    @JvmStatic
    fun setTranslucentForImageView(activity: Activity, statusBarAlpha: Int, viewNeedOffset: View?) {
        setStatusBarTransparent(true, activity)
        activity.window.statusBarColor = Color.argb(statusBarAlpha, 0, 0, 0)
        offsetView(activity, viewNeedOffset)
    }

    @JvmStatic
    fun setTransparentForImageView(activity: Activity, viewNeedOffset: View?) {
        setTranslucentForImageView(activity, 0, viewNeedOffset)
    }

    /**
     * As [setTransparentForImageView], for a page whose top view sits in a fragment or the toolbar.
     */
    @JvmStatic
    fun setTransparentForImageViewInFragment(activity: Activity, viewNeedOffset: View?) {
        setTransparentForImageView(activity, viewNeedOffset)
    }

    /** Moves the view down by the status bar's height. */
    private fun offsetView(activity: Activity, view: View?) {
        if (view == null) return
        val height = getStatusBarHeight(activity)
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp != null) {
            lp.topMargin += height
            view.layoutParams = lp
        } else {
            view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
        }
    }
}
