package com.mivotec.android.weathernchat.foreground.splash.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Dots under the welcome pager: one per page, the current page's dot filled white, the others
 * half-transparent; follows the pager it is set up with.
 */
class BannerIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private val mRadius = 4 * density
    private val mSpacing = 8 * density
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCount = 0
    private var mPosition = 0
    private var mOffset = 0f

    fun setUpWidthViewPager(viewPager: ViewPager) {
        mCount = viewPager.adapter?.count ?: 0
        mPosition = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                mPosition = position
                mOffset = positionOffset
                invalidate()
            }
        })
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (mCount == 0) 0 else (mCount * mRadius * 2 + (mCount - 1) * mSpacing).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((mRadius * 2).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        mPaint.color = Color.argb(128, 255, 255, 255)
        for (i in 0 until mCount) {
            canvas.drawCircle(mRadius + i * (mRadius * 2 + mSpacing), cy, mRadius, mPaint)
        }
        if (mCount > 0) {
            mPaint.color = Color.WHITE
            canvas.drawCircle(mRadius + (mPosition + mOffset) * (mRadius * 2 + mSpacing), cy, mRadius, mPaint)
        }
    }
}
