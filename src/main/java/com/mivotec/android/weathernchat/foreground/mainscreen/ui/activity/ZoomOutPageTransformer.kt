/*
 * Scales ViewPager pages by how far they sit from the centre and nudges their horizontal position,
 * which gives a shrink effect during swipes. The scale comes from the position value and
 * MIN_SCALE.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.activity

import android.view.View

import androidx.viewpager.widget.ViewPager

import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager.PageTransformer {


    override fun transformPage(page: View, position: Float) {
        if (position <= 1) { // [-Infinity,1]
            // Modify the default slide transition to shrink the page as well
            val scaleFactor = MIN_SCALE + (1 - abs(position)) * (1 - MIN_SCALE)

            page.scaleX = scaleFactor

            if (position > 0) {
                // Pages on the right are shifted left, and those on the left are shifted right, by
                // twice the scale factor in pixels; at position 0 translationX is left as it was.
                page.translationX = -scaleFactor * 2
            } else if (position < 0) {

                page.translationX = scaleFactor * 2
            }

            page.scaleY = scaleFactor
        } else {
            // Pages more than one width to the right are held at MIN_SCALE.
            page.scaleX = MIN_SCALE
            page.scaleY = MIN_SCALE
        }
    }

    companion object {

        private const val MIN_SCALE = 0.8f

    }
}
