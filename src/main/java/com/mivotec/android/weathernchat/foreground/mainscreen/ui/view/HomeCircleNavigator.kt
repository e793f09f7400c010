/*
 * Draws a row of page dots for a pager attached through the IPagerNavigator interface. The owner
 * sets the count with setCircleCount and then calls notifyDataSetChanged, which clamps the index
 * and re-measures. onPageScrolled and onPageSelected move the current index and offset, and onDraw
 * paints the rings and then the filled dot at a fractional position between them. The view's size
 * depends only on the count and on a density-scaled radius, spacing and stroke.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import net.lucode.hackware.magicindicator.abs.IPagerNavigator

/**
 * Page dots of the home city pager: one ring per city in the circle colour, and a filled dot in
 * the indicator colour that slides with the pager.
 */
class HomeCircleNavigator(context: Context?) : View(context), IPagerNavigator {
    private val density = resources.displayMetrics.density
    private val mRadius = 3 * density
    private val mSpacing = 6 * density
    private val mStrokeWidth = 1 * density
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCircleColor = Color.LTGRAY
    private var mIndicatorColor = Color.WHITE
    private var mCircleCount = 0
    private var mCurrentIndex = 0
    private var mOffset = 0f

    fun setCircleColor(color: Int) {
        mCircleColor = color
        invalidate()
    }

    fun setIndicatorColor(color: Int) {
        mIndicatorColor = color
        invalidate()
    }

    fun setCircleCount(count: Int) {
        mCircleCount = count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With density 2 and three cities the radius is 6, the spacing 12 and the stroke 2. That
        // gives a width of 3×12 + 2×12 + 2×2 = 64 px and a height of 16 px.
        val width = if (mCircleCount == 0) 0 else
            (mCircleCount * mRadius * 2 + (mCircleCount - 1) * mSpacing + mStrokeWidth * 2).toInt()
        val height = (mRadius * 2 + mStrokeWidth * 2).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    /**
     * Centres start one stroke plus one radius in from the left, so the outer edge of the leftmost
     * ring stays inside the view. The index may be fractional for the sliding dot. In the example
     * above the centres are 8, 32 and 56 px.
     */
    private fun centerX(index: Float) = mStrokeWidth + mRadius + index * (mRadius * 2 + mSpacing)

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        mPaint.style = Paint.Style.STROKE
        mPaint.strokeWidth = mStrokeWidth
        mPaint.color = mCircleColor
        for (i in 0 until mCircleCount) {
            canvas.drawCircle(centerX(i.toFloat()), cy, mRadius, mPaint)
        }
        if (mCircleCount > 0) {
            mPaint.style = Paint.Style.FILL
            mPaint.color = mIndicatorColor
            canvas.drawCircle(centerX(mCurrentIndex + mOffset), cy, mRadius, mPaint)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (mCircleCount == 0) return
        // The index is clamped so the dot stays on a ring. On the last ring the offset is zeroed
        // so the dot never slides past it.
        mCurrentIndex = position.coerceIn(0, mCircleCount - 1)
        mOffset = if (mCurrentIndex < mCircleCount - 1) positionOffset else 0f
        invalidate()
    }

    override fun onPageSelected(position: Int) {
        mCurrentIndex = position
        mOffset = 0f
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onAttachToMagicIndicator() {}

    override fun onDetachFromMagicIndicator() {}

    override fun notifyDataSetChanged() {
        // setCircleCount only stores the count. This call clamps the index and re-measures, so it
        // has to follow any change of count.
        if (mCurrentIndex >= mCircleCount) mCurrentIndex = maxOf(mCircleCount - 1, 0)
        requestLayout()
        invalidate()
    }
}
