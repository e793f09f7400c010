package com.mivotec.weather.modulesharedsource.utils

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounded-rectangle outline of the view's size with the given corner radius (px). */
class RadiusOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
}
