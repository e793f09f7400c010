/*
 * Draws a half-circle track with a progress arc and a sun icon riding its end. Measuring fixes the
 * height at half the width, and onSizeChanged derives the oval bound and radius from that size.
 * onDraw paints the background arc, progress arc, then icon. setEndAngle animates mCurrSweepAngle
 * from 0, and each invalidate redraws all three from that shared angle.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.utils.AnimUtil.startValueAnimatorF
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.dp2px
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.dp2pxF
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil.getScreenWidth

/**
 * 太阳东升西落弧形视图
 */
class SunriseView(context: Context, attr: AttributeSet) : View(context, attr) {
    //画弧形笔
    private val mArcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mIconPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mIconBitmap: Bitmap

    //弧线边框属性
    private var mArcBound: RectF = RectF()
    private var mArcWidth = 0f
    private var mColorBg: Int = 0
    private var mColorArc: Int = 0

    //结束角度，起始角度都为零
    private var mEndAngle = 0f
    /**
     * Sweep currently drawn; both drawArc and drawSunIcon read it, so the arc tip and the icon
     * stay together.
     */
    private var mCurrSweepAngle = 0f

    //初始化一些画笔的属性
    init {
        context.obtainStyledAttributes(attr, R.styleable.SunriseView).apply {
            // Stroke width defaults to 3dp; colors fall back to the sunriseBg and sunriseArc
            // resources when the attributes are absent.
            mArcWidth = getDimension(R.styleable.SunriseView_arcWidth, dp2pxF(context, 3f))
            mColorBg =
                getColor(
                    R.styleable.SunriseView_bgColor,
                    ContextCompat.getColor(context, R.color.sunriseBg)
                )
            mColorArc =
                getColor(
                    R.styleable.SunriseView_arcColor,
                    ContextCompat.getColor(context, R.color.sunriseArc)
                )
        }
        mArcPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = mArcWidth
        }
        mIconPaint.apply {
            style = Paint.Style.FILL
        }
        // Icon is rasterized once to a 16dp square, twice sunIconRadius, so the rect in
        // drawSunIcon centers it on the arc point.
        ContextCompat.getDrawable(context, R.mipmap.ic_sunny_new)!!.toBitmap(
            dp2px(context, 16f),
            dp2px(context, 16f)
        ).apply {
            mIconBitmap = this
        }
    }


    //半径
    private var mRadius = 0f

    /**
     * Both dimensions come from the width spec, e.g. a 1080px-wide spec yields 1080x540, and
     * heightMeasureSpec plays no part.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //这里把所有的view都建议设成dp转px的固定值,便于ui出图对,进行修改
        setMeasuredDimension(
            measureDimens(widthMeasureSpec),
            measureDimens(widthMeasureSpec) / 2
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        drawArc(canvas)
        drawSunIcon(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Insetting by 8dp plus half the stroke keeps the stroke inside the view. A bottom of
        // 2*height minus the inset makes a circle centered on the bottom edge, so only its upper
        // half shows.
        mArcBound.set(
            dp2pxF(context, 8f) + mArcWidth / 2,
            dp2pxF(context, 8f) + mArcWidth / 2,
            width - (dp2pxF(context, 8f) + mArcWidth / 2),
            2f * height - (dp2pxF(context, 8f) + mArcWidth / 2)
        )
        // Equals half the bound's width, the radius of the stroke's centerline, which drawSunIcon
        // needs to put the icon on the line.
        mRadius = (width - mArcWidth) / 2 - dp2pxF(context, 8f)
    }

    /**
     * 画默认背景弧形
     * */
    private fun drawBg(canvas: Canvas) {
        mArcPaint.color = mColorBg
        // Starts at -180 (left end) and sweeps clockwise through the top to the right end.
        canvas.drawArc(mArcBound, -180f, 180f, false, mArcPaint)
    }

    /**
     * 画需要实现的弧形
     * */
    private fun drawArc(canvas: Canvas) {
        mArcPaint.color = mColorArc
        canvas.drawArc(mArcBound, -180f, mCurrSweepAngle, false, mArcPaint)
    }

    private fun drawSunIcon(canvas: Canvas) {
        // Angle 0 gives (width/2 - r, height), the left end; 90 gives (width/2, height - r), the
        // top, matching where drawArc's sweep stops.
        val x: Float =
            (width / 2).toFloat() - (mRadius * kotlin.math.cos(mCurrSweepAngle * Math.PI / 180))
                .toFloat()
        val y: Float =
            height.toFloat() - (mRadius * kotlin.math.sin(mCurrSweepAngle * Math.PI / 180))
                .toFloat()
        RectF(
            x - dp2pxF(context, sunIconRadius),
            y - dp2pxF(context, sunIconRadius),
            x + dp2pxF(context, sunIconRadius),
            y + dp2pxF(context, sunIconRadius)
        ).apply {
            canvas.drawBitmap(mIconBitmap, left, top, mIconPaint)
        }
    }

    /**
     * 工具方法，用于计算MeasureSpec
     * */
    private fun measureDimens(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        //计算实际的视图大小
        return when (specMode) {
            // EXACTLY uses the given size, AT_MOST caps it at the screen width, and any other mode
            // takes the full screen width.
            MeasureSpec.EXACTLY -> {
                specSize
            }
            MeasureSpec.AT_MOST -> {
                val screenWidth = getScreenWidth(context)
                Math.min(specSize, screenWidth)
            }
            else -> {
                val screenWidth = getScreenWidth(context)
                screenWidth
            }

        }
    }

    /**
     * 设置结束角度,
     * */
    fun setEndAngle(endAngle: Float) {
        mEndAngle = endAngle
        // Each call restarts from 0 rather than the current angle; every animated value updates
        // the sweep and invalidates to redraw.
        startValueAnimatorF(0f, mEndAngle, { animator ->
            mCurrSweepAngle = animator.animatedValue as Float
            invalidate()
        }, 2000)
    }

    companion object {
        const val sunIconRadius = 8f
    }
}
