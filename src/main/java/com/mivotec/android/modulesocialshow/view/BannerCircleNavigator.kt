/*
 * Draws one ring per page and a filled dot over the current page, whose x follows the pager's
 * scroll offset. The pager callbacks only store position and offset and then invalidate; onDraw
 * derives every position from dp sizes converted once. setCircleCount neither relayouts nor
 * redraws, so notifyDataSetChanged is what shows a new count.
 */
package com.mivotec.android.modulesocialshow.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * The banner's dot indicator: one 4dp dot per page, 3dp apart (7dp a dot), drawn as rings with the current
 * page's dot filled; the filled dot slides with the banner's scrolling.
 */
class BannerCircleNavigator(context: Context) : View(context), IPagerNavigator {

    private val radius = UIUtil.dip2px(context, 2.0)
    private val strokeWidth = UIUtil.dip2px(context, 1.0)
    private val spacing = UIUtil.dip2px(context, 3.0)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var circleColor = Color.WHITE
    private var circleCount = 0
    private var currentPosition = 0
    private var offset = 0f

    fun setCircleColor(color: Int) {
        circleColor = color
        invalidate()
    }

    fun setCircleCount(count: Int) {
        circleCount = count
    }

    override fun onDraw(canvas: Canvas) {
        if (circleCount <= 0) return
        paint.color = circleColor
        // This is the distance between dot centres: radius 2px and spacing 3px (density 1) give
        // 7px, so dot i is centred at x = 2 + 7i.
        val step = radius * 2 + spacing
        val cy = height / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth.toFloat()
        for (i in 0 until circleCount) {
            canvas.drawCircle((radius + i * step).toFloat(), cy, radius.toFloat(), paint)
        }
        paint.style = Paint.Style.FILL
        // The modulo keeps a looping pager's larger positions on a dot: position 7 with 5 dots
        // fills dot 2.
        val index = currentPosition % circleCount
        // The offset is ignored on the last dot, so the fill does not slide past the row; index 1
        // with offset 0.5 gives cx = 2 + 1.5 × 7 = 12.5.
        val cx = radius + (index + if (index == circleCount - 1) 0f else offset) * step
        canvas.drawCircle(cx, cy, radius.toFloat(), paint)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        currentPosition = position
        offset = positionOffset
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        currentPosition = position
        offset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onAttachToMagicIndicator() {
    }

    override fun onDetachFromMagicIndicator() {
    }

    override fun notifyDataSetChanged() {
        currentPosition = 0
        offset = 0f
        requestLayout()
        invalidate()
    }
}
