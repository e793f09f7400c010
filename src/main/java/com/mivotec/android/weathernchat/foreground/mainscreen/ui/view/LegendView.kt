/*
 * Draws a horizontal legend of weather colours. Each entry gets a slot of mUnitLength pixels
 * holding a coloured bar segment with its name centred above it, and the run has rounded ends.
 * setData turns raw samples into one entry per distinct weather type (mOriginalData) and widens
 * slots for long names. setDisplayLevel then picks either those entries or a shorter list grouped
 * into rain, snow and warning (mLegendData). Each rebuild requests layout and redraw, and
 * measurement sizes the view from the entry count times the slot length.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.mivotec.android.weathernchat.R
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import kotlin.math.min

/**
 *
 * 天气晴雨的图示
 */

class LegendView @JvmOverloads constructor(mContext: Context,attrs: AttributeSet) : View(mContext,attrs){
    /**
     * 0 selects the grouped list and 1 the per-type list; any other value is stored but rebuilds
     * nothing.
     */
    private var mDisplayLevel = 0                //显示的level类型
    private val mTextBound =  Rect()


    private val mBarPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)


    /**
     * List that is measured and drawn; at level 1 it is the same list object as mOriginalData.
     */
    private var mLegendData = ArrayList<SundialLegend>()
    private var mOriginalData = ArrayList<SundialLegend>()
    /**
     * This stays -1 until attach or setData. Attach sets 27dp only while it is still unset, and
     * setData sets 13.5dp per character for names longer than two characters, so a widening made
     * before attach is kept.
     */
    private var mUnitLength = -1.0f

    init {
        mBarPaint.style = Paint.Style.FILL

        mTextPaint.textSize = ScreenUtil.dp2pxF(context,10f)
        mTextPaint.color = ContextCompat.getColor(context,R.color.gray3)
        mTextPaint.textAlign = Paint.Align.LEFT
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mUnitLength < 0f) {
            mUnitLength = ScreenUtil.dp2pxF(context, 27f)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureDimens(widthMeasureSpec)
        // Height follows the same count-times-slot rule, so the spec only governs it when the
        // layout fixes or caps it.
        val height = measureDimens(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun measureDimens(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        var retSize: Int
        if (specMode == MeasureSpec.EXACTLY) {
            retSize = specSize
        } else {
            // Without an exact size the length is entries times slot, e.g. 3 entries × 54 px (27dp
            // at density 2) = 162 px, then clamped to the spec under AT_MOST; with no entries it
            // is 0.
            retSize = (mLegendData.size * mUnitLength).toInt()
            if (specMode == MeasureSpec.AT_MOST) {
                retSize = min(specSize, retSize)
            }
        }
        return retSize
    }

    override fun onDraw(canvas: Canvas) {
        drawLevel2ColorBar(canvas)

    }


    private fun drawLevel2ColorBar(canvas: Canvas) {
        // The stroke is 8dp thick with the paint's default butt caps, so the 4dp-radius circles at
        // both ends act as round caps whose outer edges sit at 0 and at the end of the last slot.
        mBarPaint.strokeWidth = ScreenUtil.dp2pxF(context,8f)
        mBarPaint.style = Paint.Style.FILL
        val capDistance = ScreenUtil.dp2pxF(context,4f)

        for(i in 0..(mLegendData.size-1)){
            var legend = mLegendData[i]
            mBarPaint.color = ContextCompat.getColor(context,legend.color)
            var legendWeatherName = legend.weatherName
            // Every bar sits 8dp below the vertical centre, and every text baseline 2dp above it.
            if(i == 0){
                //第一个图例
                canvas.drawCircle(capDistance,
                    canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                    capDistance,mBarPaint)
                if(mLegendData.size == 1){
                        //天气类型只有一种时，两端都需要端点
                        canvas.drawLine(capDistance, canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                            mUnitLength-capDistance,
                            canvas.height/2+ ScreenUtil.dp2pxF(context,8f), mBarPaint)
                        canvas.drawCircle(mUnitLength-capDistance,
                            canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                            capDistance,mBarPaint)
                }else{
                        // With more entries, the first segment runs from its cap to the end of
                        // slot 0 so it meets the next slot's segment.
                        canvas.drawLine(capDistance, canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                            mUnitLength,
                            canvas.height/2+ ScreenUtil.dp2pxF(context,8f), mBarPaint)
                }

            }else if(i == mLegendData.size-1){
                // 最后一个图例
                canvas.drawLine(i*mUnitLength, canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                        (i+1)*mUnitLength-capDistance,
                        canvas.height/2+ ScreenUtil.dp2pxF(context,8f), mBarPaint)
                // 最后一个图例的右端点
                canvas.drawCircle(i*mUnitLength+(mUnitLength-capDistance),
                    canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                    capDistance,mBarPaint)
            }else{
                canvas.drawLine(i*mUnitLength, canvas.height/2+ ScreenUtil.dp2pxF(context,8f),
                    (i+1)*mUnitLength, canvas.height/2+ ScreenUtil.dp2pxF(context,8f), mBarPaint)
            }
            mTextPaint.getTextBounds(legendWeatherName,
                0, legendWeatherName.length,mTextBound)
            // Centres the name in its slot: e.g. slot 54 px, text 20 px wide and i = 1 give x = 54
            // + 17 = 71.
            canvas.drawText(legendWeatherName,i*mUnitLength+(mUnitLength-mTextBound.width())/2,
                canvas.height/2f- ScreenUtil.dp2pxF(context,2f),
                mTextPaint)
        }

    }


    fun setData(data : ArrayList<SundialData>){
        makeOriginalData(data)
    }

    fun setDisplayLevel(level : Int){
        mDisplayLevel = level
        when(mDisplayLevel){
            0->{
                makeLevel1Data()
            }
            1->{
                makeLevel2Data()
            }
        }
    }

    /**
     * Returns the live list, not a copy; at level 1 the view draws this same object.
     */
    fun getOriginalData():ArrayList<SundialLegend>{
        return mOriginalData
    }

    private fun makeOriginalData(raw : ArrayList<SundialData>){
        // The set keeps one entry per weather type; its iteration order, and so the left-to-right
        // order of the legend, need not match the order of the raw data.
        var rawWeatherTypes = HashSet<Number>()
        // Stays -1 for empty input, so the slot length is left unchanged and the legend ends up
        // empty.
        var longestWeatherLength = -1
        raw.forEach {
            val weatherName = WeatherResUtil.getWeatherCNFromExactCode(context,it.weatherType)
            rawWeatherTypes.add(it.weatherType)
            if(weatherName.length> longestWeatherLength)
                longestWeatherLength = weatherName.length
        }

        if(longestWeatherLength>2){
            // E.g. a longest name of four characters gives 54dp slots; names of two characters or
            // fewer keep the current length.
            mUnitLength = ScreenUtil.dp2pxF(context,13.5f*longestWeatherLength)
        }


        val originalData = ArrayList<SundialLegend>().apply {
            rawWeatherTypes.forEach {
                var colorID = WeatherResUtil.getWeatherColorByCode(it.toInt())
                var legendWeatherName = WeatherResUtil.getWeatherCNFromExactCode(context,it.toInt())
                var weatherGroup = WeatherResUtil.findGroupByWeatherCode(context,it.toInt())
                this.add(SundialLegend(colorID,legendWeatherName,weatherGroup))
            }
        }
        mOriginalData = originalData
        // setData shows level 1 data when mDisplayLevel is 1, and level 0 data otherwise.
        if (mDisplayLevel == 1) {
            makeLevel2Data()
        } else {
            makeLevel1Data()
        }
    }

    /**
     * Collapses per-type entries into one per distinct nonzero weatherGroup; entries in group 0
     * get no legend.
     */
    private fun makeLevel1Data(){
        val level1Data = ArrayList<SundialLegend>()
        var tmpLevel1TypeList = HashSet<Number>()
        mOriginalData.forEach {
            if(it.weatherGroup !=0){
                tmpLevel1TypeList.add(it.weatherGroup)
            }
        }

        tmpLevel1TypeList.forEach{
            var legend:SundialLegend
            // Groups 1, 2 and 3 take the colour of a fixed weather code and a string resource and
            // keep their group number; any other group adds a default SundialLegend.
            when(it.toInt()){
                1->{
                    //雨天
                    val color = WeatherResUtil.getWeatherColorByCode(7)
                    val name = context.getString(R.string.weather_type_rainy)
                    legend = SundialLegend(color,name,1)
                }
                2->{
                    //雪天
                    val color = WeatherResUtil.getWeatherColorByCode(14)
                    val name = context.getString(R.string.weather_type_snowy)
                    legend = SundialLegend(color,name,2)
                }
                3->{
                    //预警
                    val color = WeatherResUtil.getWeatherColorByCode(20)
                    val name = context.getString(R.string.weather_type_warning)
                    legend = SundialLegend(color,name,3)
                }
                else->{
                    legend = SundialLegend()
                }
            }

            level1Data.add(legend)
        }

        // Replaces the list rather than editing it, then remeasures, since the width depends on
        // the entry count.
        mLegendData = level1Data
        requestLayout()
        invalidate()
    }

    private fun makeLevel2Data(){
        // Shares the per-type list itself, so later changes to mOriginalData's contents also show
        // up here.
        mLegendData = mOriginalData
        requestLayout()
        invalidate()
    }

}
