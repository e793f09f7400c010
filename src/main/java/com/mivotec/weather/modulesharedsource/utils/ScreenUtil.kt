package com.mivotec.weather.modulesharedsource.utils

import android.view.View

fun View.setRadius(radius: Int) {
    // Without clipToOutline the rounded outline would only shape the shadow, not clip the drawn
    // content.
    this.clipToOutline = true //是否裁剪
    this.outlineProvider = RadiusOutlineProvider(radius) //裁剪方式
}
