/*
 * Draws the cells of the calendar library's month view. Each day shows its number and a weather
 * icon taken from the SingleDayWF attached as the cell's first scheme. For in-range days whose
 * weather code falls in group 1, a rounded background is drawn behind the icon. The library calls
 * onDrawText, onDrawSelected and onDrawScheme with the cell's top-left x and y, so every offset
 * below is relative to that corner. The selected drawable covers the whole cell.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.base.model.SingleDayWF
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

@SuppressLint("ViewConstructor")
class MoreForecastMonthView(context: Context) : MonthView(context) {

    /**
     * onDrawSelected uses !! on this field, so it must stay non-null there; the drawable is
     * stretched to the full cell size.
     */
    var mSelectedDrawable: Drawable? = null

    private val mPaint= Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A single rect is reused for every cell, and onDrawScheme overwrites all four of its edges on
     * each call.
     */
    private val rainBgRect = RectF()

    /**
     * 文本基线
     */
    var textBaseline = 0

    init {
        mSelectedDrawable = ContextCompat.getDrawable(context, R.drawable.calendar_select_shape)

        mCurDayTextPaint = Paint()
        mCurDayTextPaint.isAntiAlias = true
        mCurDayTextPaint.textAlign = Paint.Align.CENTER

        mCurDayTextPaint.textSize = ScreenUtil.dp2px(context, 12f).toFloat()
        val fontMetrics = mCurDayTextPaint.fontMetrics
        // The baseline is descent plus half the font's full height plus 7dp. It is computed once
        // for the 12dp size, which onDrawText reapplies before every draw.
        textBaseline = (fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2 + ScreenUtil.dp2px(context, 7f)).toInt()

        mPaint.color = Color.parseColor("#FFCAD7E8")
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx = x + mItemWidth / 2
        // Bold and size are reset on each draw so that the text keeps matching the size
        // textBaseline was computed for.
        mCurDayTextPaint.isFakeBoldText = false
        mCurDayTextPaint.textSize = ScreenUtil.dp2px(context, 12f).toFloat()
        // Days outside the calendar's range use the same color with a lowered alpha byte.
        if (isInRange(calendar)) {
            mCurDayTextPaint.color = Color.parseColor("#FF1F2127")
        } else {
            mCurDayTextPaint.color = Color.parseColor("#801F2127")
        }
        // The number is centered horizontally in the cell and drawn textBaseline pixels below the
        // cell top.
        canvas.drawText(calendar.getDay().toString(), cx.toFloat(), y + textBaseline.toFloat(), mCurDayTextPaint)
    }

    override fun onDrawSelected(canvas: Canvas, calendar: Calendar, x: Int, y: Int, hasScheme: Boolean): Boolean {

        // Translating the canvas lets the drawable use bounds that start at 0,0. Restoring
        // afterwards undoes the translation for the cells drawn later.
        canvas.save()
        canvas.translate(x.toFloat(), y.toFloat())
        mSelectedDrawable!!.setBounds(0, 0, mItemWidth, mItemHeight)
        mSelectedDrawable!!.draw(canvas)
        canvas.restore()

        return true
    }

    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar, x: Int, y: Int) {

        // Cells without schemes draw nothing. Only the first scheme is read, and its obj must be a
        // SingleDayWF or the cast throws.
        if (calendar.schemes == null || calendar.schemes.isEmpty()) {
            return
        }

        val scheme = calendar.schemes[0] as Calendar.Scheme
        val dayData = scheme.obj as SingleDayWF
        val imgResId = WeatherResUtil.getForecastWeatherIconDayV2(dayData.dayWeatherType)

        val drawable = ContextCompat.getDrawable(context, imgResId)
        // The icon is a square 19dp on each side, and padding is that side in pixels. For example,
        // with mItemWidth 100px and padding 57px, centerX is x + 21.
        var padding = ScreenUtil.dp2px(context, 19f)
        drawable?.setBounds(0, 0, padding, padding)

        val centerX = x + (mItemWidth -padding) / 2
        // The background is 23dp wide and centered in the cell. It runs from 5dp to 20dp below the
        // cell top and has 8dp corner radii.
        val rainDrawCenterX = x + (mItemWidth - ScreenUtil.dp2pxF(context, 23f)) / 2
        if (isInRange(calendar)) {
            if (WeatherResUtil.findGroupByWeatherCode(context, dayData.dayWeatherType.toInt()) == 1) {
                rainBgRect.left = rainDrawCenterX
                rainBgRect.top = y.toFloat() + ScreenUtil.dp2pxF(context, 5f)
                rainBgRect.right = rainDrawCenterX + ScreenUtil.dp2pxF(context, 23f)
                rainBgRect.bottom = y.toFloat() + ScreenUtil.dp2pxF(context, 20f)
                canvas?.drawRoundRect(rainBgRect,
                    ScreenUtil.dp2pxF(context, 8f), ScreenUtil.dp2pxF(context, 8f),
                    mPaint)
            }
        }

        canvas!!.save()
        // The icon's top sits 25dp above the cell bottom, so its 19dp height ends 6dp above that
        // bottom.
        canvas.translate(centerX.toFloat(), y.toFloat() + mItemHeight - ScreenUtil.dp2px(context, 25f))
        drawable?.draw(canvas)
        canvas.restore()
    }
}
