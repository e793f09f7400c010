package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the share posters. Its pages overlap (negative page margin), so the page in the middle of the
 * pager is drawn last, above its neighbours.
 */
class PosterViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewPager(context, attrs) {

    init {
        isChildrenDrawingOrderEnabled = true
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int {
        val center = width / 2 + scrollX
        var centerChild = -1
        var best = Int.MAX_VALUE
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val distance = Math.abs((child.left + child.right) / 2 - center)
            if (distance < best) {
                best = distance
                centerChild = i
            }
        }
        if (centerChild < 0) return drawingPosition
        return when {
            drawingPosition == childCount - 1 -> centerChild
            drawingPosition >= centerChild -> drawingPosition + 1
            else -> drawingPosition
        }
    }
}
