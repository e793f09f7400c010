/*
 * Draws a horizontally laid-out hourly forecast chart: a temperature curve split into day and
 * night coloured segments with gradient fills, and under each hour its time, weather icon,
 * optional AQI text and icon, optional wind texts, plus a rain label that slides along the curve
 * as the user scrolls. setData stores the entries and requests layout. onMeasure sizes the view
 * from the entry count and the AQI and wind flags. onLayout turns temperatures into points
 * (calPoints) and builds the stroke, fill and measure paths that onDraw then paints in drawLine
 * before the per-column pass in doDraw. setScrollOffset only moves the label and picks its column;
 * mTextPaint and mTextRect are shared scratch objects whose settings each drawing step resets
 * before use.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.util.Pair
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat

import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.background.utils.LinePathUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil

/**
 * Reading sunTimeList needs onLayout to have run with data; drawLine's empty-data guard matches
 * the one in onLayout.
 */
class HourDataView : View {

    /**
     * Content area inside the padding, in view coordinates, set by onLayout; column x positions
     * and the fill baseline (bottom - mBottomSpace) come from it.
     */
    private val mDrawRect = Rect()
    /**
     * Scratch bounds filled by getTextBounds; top and bottom are font metrics, so (height() -
     * bottom - top) / 2 equals -top, the distance from the line top down to the baseline.
     */
    private val mTextRect = Rect()
    private val mMetricsInt = Paint.FontMetricsInt()
    /**
     * Holds the caller's Data objects themselves, and calPoints writes point and temperLabel back
     * into them.
     */
    private val mDataSet = ArrayList<Data>()
    /**
     * Same PointF objects as each Data.point, in data order, handed to LinePathUtil in sublists.
     */
    private val mPoints = ArrayList<PointF>()
    /**
     * Whole curve; mPathMeasure is set on it before onLayout appends the closing edges.
     */
    private val mAllPath = Path()

    private var mGridLinePaint = Paint()
    private var mPointPaint = Paint()
    private var mLinePaint = Paint()
    private var mTextPaint = Paint()
    private var mIconPaint = Paint()

    /**
     * Measures the open whole curve; onDrawTempLabel samples it at offset / maxOffset of its
     * length.
     */
    private val mPathMeasure = PathMeasure()
    /**
     * Stroke paths for up to four curve segments separated by the indices in sunTimeList; the
     * matching mFillPath objects are the same segments closed down to the baseline.
     */
    private val mLinePath1 = Path()
    private val mLinePath2 = Path()
    private val mLinePath3 = Path()
    private val mLinePath4 = Path()
    private val mFillPath1 = Path()
    private val mFillPath2 = Path()
    private val mFillPath3 = Path()
    private val mFillPath4 = Path()

    private val mPath = Path()
    /**
     * Short vertical line drawn under the point of the mNowIndex column.
     */
    private val mColLinePath = Path()
    /**
     * x and y output of PathMeasure.getPosTan for the sliding label.
     */
    private val mDrawPosition = FloatArray(2)

    private var mTopSpace = 0
    private var mLineSpace = 0
    private var mBottomSpace = 0
    /**
     * Pixel distance between neighbouring columns, fixed in init so six gaps fit the screen width
     * minus 38dp.
     */
    private var mColumnSpace = 0
    /**
     * Inset of the first column centre from the left edge; onMeasure adds it again after the last
     * column.
     */
    private var mColumnStart = 0
    private var mOutPointRadius = 0f
    private var mInsidePointRadius = 0f
    private var mLineStrokeWidth = 0
    /**
     * Together with mOffset this gives the scroll fraction used by scrollBarX and the label
     * position; both come from setScrollOffset.
     */
    private var mMaxScrollOffset: Int = 0
    private var mOffset: Int = 0
    /**
     * Column that shows the sliding rain label, recomputed on each setScrollOffset.
     */
    private var mCurIndex: Int = 0
    /**
     * First column drawn at full opacity; earlier columns are dimmed.
     */
    private var mNowIndex: Int = 0
    /**
     * y of the lowest-temperature point, where the fill gradient reaches white.
     */
    private var mFillHeight: Int = 0
    private var mLabelHeight = 0
    private var mLabelWidth = 0
    private var mWeatherIconSize = 0
    private var mWindIconSize = 0
    private var mAqiIconW = 0
    private var mAqiIconH = 0
    private var mAqiShow: Boolean = false
    private var mWindShow: Boolean = true

    private var mDashPathEffect: DashPathEffect? = null
    private var mColLineDash: DashPathEffect? = null
    private var mTempLabelLBackground: Drawable? = null
    private var mTempLabelRBackground: Drawable? = null
    private var mTypeface: Typeface? = null

    /**
     * String indices of entries flagged sunTime, e.g. ["5", "17"]; when none are flagged it holds
     * only the last index.
     */
    private lateinit var sunTimeList: List<String>
    /**
     * Space-separated indices such as "5 17 ", rebuilt in every onLayout.
     */
    private var mSunTimeRecord: String = ""
    /**
     * Height in dp, chosen in onMeasure from the AQI and wind flags before conversion.
     */
    private var mViewHeight = 272

    /**
     * Maps the scroll fraction onto the span from first to last column. With 25 entries, 161px
     * columns and offset 500 of 1000: 24*161*500/1000 = 1932 plus mColumnStart. Multiplying before
     * dividing keeps integer precision; mMaxScrollOffset must be non-zero when this is read.
     */
    private val scrollBarX: Int
        get() = (mDataSet.size - 1) * mColumnSpace * mOffset / mMaxScrollOffset + mColumnStart

    /**
     * One hourly entry; point and temperLabel are overwritten by calPoints on each layout.
     */
    class Data {
        var temper: Int = 0
        var unit: String = ""
        var time: String = ""
        var wd: String = ""
        var wp: String = ""
        var aqiLevel: Int = 0
        var aqiValue: String = ""
        var aqiLevelDesc: String = ""
        var aqiLevelIcon: Drawable? = null
        var weatherIcon: Drawable? = null
        var point: PointF? = null
        var temperLabel: String = ""
        var rainfall = "0"
        var isNight = false //晚上
        var sunTime = false //昼夜交替点

        override fun toString(): String {
            return "Data(temper=$temper, unit='$unit', time='$time', wd='$wd', wp='$wp', aqiLevel=$aqiLevel, aqiValue='$aqiValue', aqiLevelDesc='$aqiLevelDesc', aqiLevelIcon=$aqiLevelIcon, weatherIcon=$weatherIcon, point=$point, temperLabel='$temperLabel', rainfall='$rainfall', isNight=$isNight, sunTime=$sunTime)"
        }

        /**
         * Copies only the fields assigned here; aqiValue, weatherIcon, isNight and sunTime keep
         * Data defaults, and drawables and point are shared by reference.
         */
        fun copy() :Data{
            val newData = Data();
            newData.temper = temper
            newData.unit = unit
            newData.time = time
            newData.wd = wd
            newData.wp = wp
            newData.aqiLevelDesc = aqiLevelDesc
            newData.aqiLevelIcon = aqiLevelIcon
            newData.point = point
            newData.aqiLevel = aqiLevel
            newData.temperLabel = temperLabel
            newData.rainfall = rainfall
            return newData;
        }
    }

    /**
     * Each constructor runs init so that paints and pixel sizes exist before the first measure.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    /**
     * Lines and fills are drawn first so that dots, text and icons from doDraw sit on top of them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val currentTimeMillis = System.currentTimeMillis()
        drawLine(canvas)
        doDraw(canvas)
        Log.d(TAG, "onDraw time=" + (System.currentTimeMillis() - currentTimeMillis) + "ms")
    }

    /**
     * Height is one of four dp values by flag combination. Width places first and last column
     * centres mColumnStart in from each edge: 25 entries at 161px with an 84px start give 24*161 +
     * 84 + 84 = 4032px plus padding.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mViewHeight = when {
            mAqiShow && mWindShow -> 272 // 有AQI+有风力
            mAqiShow -> 235  // 有Aqi+无风力
            mWindShow -> 243  // 无Aqi+有风力
            else -> 201  // 无Aqi+无风力
        }
        if (mDataSet.isNotEmpty()) {
            setMeasuredDimension(
                    paddingLeft + paddingRight + (mDataSet.size - 1) * mColumnSpace + mColumnStart + mColumnStart,
                    paddingTop + paddingBottom + dp2px(mViewHeight.toFloat())
            )

        } else {
            // Without data the width falls back to the screen width as limited by the measure
            // spec.
            setMeasuredDimension(
                    View.getDefaultSize(resources.displayMetrics.widthPixels, widthMeasureSpec),
                    paddingTop + paddingBottom + dp2px(mViewHeight.toFloat())
            )
        }
        Log.d(TAG, "onMeasure")
    }

    /**
     * Everything built here depends on the size just assigned, so points and paths are rebuilt on
     * every layout pass.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (mDataSet.isEmpty()) {
            return
        }
        // Coordinates are made relative to the view, since left, top, right and bottom are in
        // parent coordinates.
        mDrawRect.left = paddingLeft
        mDrawRect.right = right - left - paddingRight
        mDrawRect.top = paddingTop
        mDrawRect.bottom = bottom - top - paddingBottom

        //计算Y位置
        calPoints()

        //计算线路

        mLinePath1.reset()
        mLinePath2.reset()
        mLinePath3.reset()
        mLinePath4.reset()
        mFillPath1.reset()
        mFillPath2.reset()
        mFillPath3.reset()
        mFillPath4.reset()

        // mAllPath and mPath get fresh content each layout, like the segment paths reset above.
        mAllPath.reset()
        mPath.reset()
        mSunTimeRecord = ""

        // Collects switch indices; flags at entries 5 and 17 give "5 17 ", and the trailing space
        // is cut below.
        for (i in 0 until mDataSet.size) {
            if (mDataSet[i].sunTime) {
                mSunTimeRecord += "$i "
            }
        }

        // A flag on entry 0 makes the first segment a single point.
        sunTimeList = if (mSunTimeRecord.isNotEmpty()) {
            mSunTimeRecord.substring(0, mSunTimeRecord.length - 1).split(" ")
        } else {
            listOf((mDataSet.size - 1).toString())
        }

        // 第一条线，从起点到sunTimeList[0]
        var star: PointF = mPoints[0]
        // With no entry flagged, the last index stands in as the switch, so sunTimeList[0] always
        // exists here and in drawLine.
        var end: PointF = mPoints[sunTimeList[0].toInt()]
        // subList's end is exclusive, so +1 includes the switch point; neighbouring segments share
        // that point and join without a gap.
        LinePathUtil.createLinePath(mLinePath1, mPoints.subList(0, sunTimeList[0].toInt() + 1))
        LinePathUtil.createLinePath(mFillPath1, mPoints.subList(0, sunTimeList[0].toInt() + 1))
        // Closes the area under segment 1: down to the baseline at the end x, back to the start x,
        // then up to the start point.
        mFillPath1.lineTo(end.x, end.y)
        mFillPath1.lineTo(end.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath1.lineTo(star.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath1.lineTo(star.x, star.y)
        mFillPath1.close()

        // 第二条线，根据sunTimeList.size是否为1分2种情况
        star = mPoints[sunTimeList[0].toInt()]
        // Exclusive end index for segment 2: the data size when there is one switch index, else
        // the second switch index + 1. With one switch at 11 and 24 entries, segment 2 covers
        // 11..23.
        var citeTime: Int = 0

        if (sunTimeList.size == 1) {
            end = mPoints[mPoints.size - 1]
            citeTime = mDataSet.size
        } else {
            end = mPoints[sunTimeList[1].toInt()]
            citeTime = sunTimeList[1].toInt() + 1
        }
        LinePathUtil.createLinePath(mLinePath2, mPoints.subList(sunTimeList[0].toInt(), citeTime))
        LinePathUtil.createLinePath(mFillPath2, mPoints.subList(sunTimeList[0].toInt(), citeTime))
        mFillPath2.lineTo(end.x, end.y)
        mFillPath2.lineTo(end.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath2.lineTo(star.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath2.lineTo(star.x, star.y)
        mFillPath2.close()

        // 第三条线，sunTimeList.size大于1时才有
        if (sunTimeList.size == 2) {
            LinePathUtil.createLinePath(mLinePath3, mPoints.subList(sunTimeList[1].toInt(), mDataSet.size))
            LinePathUtil.createLinePath(mFillPath3, mPoints.subList(sunTimeList[1].toInt(), mDataSet.size))
            star = mPoints[sunTimeList[1].toInt()]
            end = mPoints[mPoints.size - 1]
        } else if (sunTimeList.size > 2) {
            LinePathUtil.createLinePath(mLinePath3, mPoints.subList(sunTimeList[1].toInt(), sunTimeList[2].toInt() + 1))
            LinePathUtil.createLinePath(mFillPath3, mPoints.subList(sunTimeList[1].toInt(), sunTimeList[2].toInt() + 1))
            star = mPoints[sunTimeList[1].toInt()]
            end = mPoints[sunTimeList[2].toInt()]
        }
        mFillPath3.lineTo(end.x, end.y)
        mFillPath3.lineTo(end.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath3.lineTo(star.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mFillPath3.lineTo(star.x, star.y)
        mFillPath3.close()

        // 第四条线，sunTimeList.size为3时才有
        if (sunTimeList.size == 3) {
            LinePathUtil.createLinePath(mLinePath4, mPoints.subList(sunTimeList[2].toInt(), mDataSet.size))
            LinePathUtil.createLinePath(mFillPath4, mPoints.subList(sunTimeList[2].toInt(), mDataSet.size))
            star = mPoints[sunTimeList[2].toInt()]
            end = mPoints[mDataSet.size - 1]
            mFillPath4.lineTo(end.x, end.y)
            mFillPath4.lineTo(end.x, (mDrawRect.bottom - mBottomSpace).toFloat())
            mFillPath4.lineTo(star.x, (mDrawRect.bottom - mBottomSpace).toFloat())
            mFillPath4.lineTo(star.x, star.y)
            mFillPath4.close()
        }

        // 最后加入从90度的线条
        LinePathUtil.createLinePath(mAllPath, mPoints)
        // forceClosed false, so the measured length covers only the curve itself, not a return
        // edge.
        mPathMeasure.setPath(mAllPath, false)
        // Copies the whole measured curve into mPath, starting with a moveTo.
        mPathMeasure.getSegment(0f, mPathMeasure.length, mPath, true)
        star = mPoints[0]
        end = mPoints[mPoints.size - 1]
        mPath.rLineTo(0f, 0f)

        // Extends mAllPath from the right edge of mDrawRect down to the baseline, across to the
        // left edge and back up, closing it as an area; mPathMeasure keeps the length of the open
        // curve.
        mAllPath.lineTo(mDrawRect.right.toFloat(), end.y)
        mAllPath.lineTo(mDrawRect.right.toFloat(), (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(end.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(star.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(mDrawRect.left.toFloat(), (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(mDrawRect.left.toFloat(), star.y)
        mAllPath.close()
        Log.d(TAG, "onLayout")
    }

    /**
     * Loads the font from assets and converts every dp constant to pixels once; later code reads
     * these pixel fields.
     */
    private fun init() {
        mTypeface = Typeface.createFromAsset(context.assets, "fonts/weather-medium-font.otf")

        // Six column gaps fit the screen width minus 38dp: 1080px at density 3 gives (1080 - 114)
        // / 6 = 161px.
        mColumnSpace = (ScreenUtil.getScreenWidth(getContext()) - dp2px(38f)) / 6
        mTopSpace = dp2px(DEFAULT_TOP_SPACE.toFloat())
        mLineSpace = dp2px(DEFAULT_LINE_SPACE.toFloat())
        mBottomSpace = dp2px(DEFAULT_BOTTOM_SPACE.toFloat())
        mColumnStart = dp2px(DEFAULT_COLUMN_START.toFloat())
        mOutPointRadius = dp2px(DEFAULT_OUT_CIRCLE_POINT_RADIUS).toFloat()
        mInsidePointRadius = dp2px(DEFAULT_INSIDE_CIRCLE_POINT_RADIUS).toFloat()
        mWeatherIconSize = dp2px(DEFAULT_WEATHER_ICON_SIZE.toFloat())
        mWindIconSize = dp2px(DEFAULT_WIND_ICON_SIZE.toFloat())
        // Uses DEFAULT_LINE_SPACE, which has the same value (46) as DEFAULT_AQI_ICON_W.
        mAqiIconW = dp2px(DEFAULT_LINE_SPACE.toFloat())
        mAqiIconH = dp2px(DEFAULT_AQI_ICON_H.toFloat())

        mLabelHeight = dp2px(DEFAULT_LABEL_HEIGHT.toFloat())
        mLabelWidth = dp2px(DEFAULT_LABEL_WIDTH.toFloat())

        mLineStrokeWidth = dp2px(DEFAULT_LINE_STROKE_WIDTH.toFloat())

        mGridLinePaint = Paint().apply {
            style = Paint.Style.STROKE
            color = Color.parseColor("#ffffff")
            isDither = true
            strokeWidth = dp2px(0.5f).toFloat()
        }

        mPointPaint = Paint().apply {
            color = DEFAULT_POINT_DAY_COLOR
            isAntiAlias = true
            style = Paint.Style.FILL
        }

        mLinePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = mLineStrokeWidth.toFloat()
            color = DEFAULT_POINT_DAY_COLOR
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            isAntiAlias = true
        }

        mTextPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            isAntiAlias = true
            textSize = dp2px(10.0f).toFloat()
            color = DEFAULT_TIME_TEXT_COLOR
            isDither = true
        }

        mIconPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            color = Color.WHITE
        }

        // Dash patterns of 2dp on/off and 1dp on/off, phase 1.
        mDashPathEffect = DashPathEffect(floatArrayOf(dp2px(2.0f).toFloat(), dp2px(2.0f).toFloat()), 1f)

        mColLineDash = DashPathEffect(floatArrayOf(dp2px(1.0f).toFloat(), dp2px(1.0f).toFloat()), 1f)

        // The field named L holds the drawable used when the label sits to the left of the point
        // (isRight columns in onDrawTempLabel); the R field is used otherwise.
        mTempLabelLBackground = ContextCompat.getDrawable(getContext(), R.mipmap.bg_hourly_silder_right)

        mTempLabelRBackground = ContextCompat.getDrawable(getContext(), R.mipmap.bg_hourly_silder_left)
    }

    /**
     * For each column, in this order: tick, current-hour line, time, weather icon, AQI, wind, then
     * the dot and labels, so later items paint over earlier ones.
     */
    private fun doDraw(canvas: Canvas?) {
        if (canvas == null || mDataSet.isEmpty()) {
            return
        }

        val size = mDataSet.size

        //绘制刻度与时间
        for (i in 0 until size) {
            var data = mDataSet[i]
            val point: PointF? = data.point

            // A 2dp tick below the baseline, computed from mDrawRect.height() rather than
            // mDrawRect.bottom.
            canvas.drawLine(
                    (mDrawRect.left + mColumnStart + mColumnSpace * i).toFloat(),
                    (mDrawRect.height() - mBottomSpace + dp2px(2f)).toFloat(),
                    (mDrawRect.left + mColumnStart + mColumnSpace * i).toFloat(),
                    (mDrawRect.height() - mBottomSpace).toFloat(),
                    mGridLinePaint
            )

            // Only the mNowIndex column gets an 18dp vertical line from its point downward.
            if (i == mNowIndex) {
                mColLinePath.reset()
                mColLinePath.moveTo((mDrawRect.left + mColumnStart + mColumnSpace * i).toFloat(), mDataSet[i].point!!.y)
                mColLinePath.lineTo((mDrawRect.left + mColumnStart + mColumnSpace * i).toFloat(), mDataSet[i].point!!.y + dp2px(18.0f))
                canvas.drawPath(mColLinePath, mGridLinePaint)
            }

            //绘制时间
            mTextPaint.let {
                // Re-applied every column because the AQI, wind and label steps of the previous
                // column changed size, colour, typeface and alignment.
                it.textSize = dp2px(12.0f).toFloat()
                it.typeface = mTypeface
                it.color = DEFAULT_TIME_TEXT_COLOR
                it.textAlign = Paint.Align.CENTER
            }
            // Past columns use alpha 102 of 255, about 40%.
            if (i < mNowIndex) {
                mTextPaint.alpha = DEFAULT_OUT_DATE_ALPHA
            } else {
                mTextPaint.alpha = 0xff
            }
            // If data.time is empty, mTextRect keeps the previous string's bounds.
            getTextBounds(mTextPaint, data.time, mTextRect)

            // 177 - 42 = 135dp is the top of the time line; adding -fontTop puts the baseline
            // there, e.g. 405px + 38px at density 3 with top -38.
            var startY = dp2px(177f - 42f) + (mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2
            canvas.drawText(data.time, point!!.x, startY.toFloat(), mTextPaint)
            // The weather icon's top sits 14dp below the time baseline.
            startY += dp2px(14.0f)

            //绘制天气图标
            if (data.weatherIcon != null) {
                // Bounds start at the origin and the canvas is translated so the icon is centred
                // on point.x; restore undoes the translate for the next column.
                canvas.save()
                data.weatherIcon?.setBounds(0, 0, mWeatherIconSize, mWeatherIconSize)
                canvas.translate(point.x - mWeatherIconSize / 2, startY.toFloat())
                data.weatherIcon?.draw(canvas)
                canvas.restore()
            }

            // AQI text baseline moves down by -fontTop + 19dp + icon size from the icon top.
            if (mAqiShow) {
                //绘制aqi文字
                mTextPaint.typeface = null
                mTextPaint.color = WeatherResUtil.getAqiColorResIdV2(context, data.aqiLevel)
                if (i < mNowIndex) {
                    mTextPaint.alpha = DEFAULT_OUT_DATE_ALPHA
                } else {
                    mTextPaint.alpha = 0xff
                }
                mTextPaint.textAlign = Paint.Align.CENTER
                mTextPaint.textSize = dp2px(10.0f).toFloat()

                getTextBounds(mTextPaint, "${data.aqiLevelDesc} ${data.aqiValue}", mTextRect)
                startY += ((mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2 + dp2px(19.0f) + mWeatherIconSize)
                canvas.drawText("${data.aqiLevelDesc} ${data.aqiValue}", point.x, startY.toFloat(), mTextPaint)

                // Moves startY up by the text height minus 2dp, so the AQI icon's top lands near
                // the top of the AQI text it is drawn over.
                startY -= mTextRect.height() - dp2px(2.0f)
                //绘制AQI等级icon
                if (data.aqiLevelIcon != null) {
                    canvas.save()
                    data.aqiLevelIcon?.setBounds(0, 0, mAqiIconW, mAqiIconH)
                    canvas.translate(point.x - mAqiIconW / 2, startY.toFloat())
                    data.aqiLevelIcon?.draw(canvas)
                    canvas.restore()
                }
            }

            if (mWindShow) {
                //绘制风向风力
                mTextPaint.typeface = null
                mTextPaint.color = DEFAULT_WIND_TEXT_COLOR
                if (i < mNowIndex) {
                    mTextPaint.alpha = DEFAULT_OUT_DATE_ALPHA
                } else {
                    mTextPaint.alpha = 0xff
                }
                mTextPaint.textSize = dp2px(12.0f).toFloat()
                getTextBounds(mTextPaint, data.wd, mTextRect)
                // The wind direction baseline moves 12dp with AQI shown or 19dp without, plus
                // -fontTop and mAqiIconH, which is added in both cases.
                startY += (if (mAqiShow) dp2px(12f) else dp2px(19f)) + ((mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2 + mAqiIconH)
                canvas.drawText(data.wd, point.x, startY.toFloat(), mTextPaint)

                mTextPaint.typeface = null
                mTextPaint.color = DEFAULT_WP_TEXT_COLOR
                if (i < mNowIndex) {
                    mTextPaint.alpha = DEFAULT_OUT_DATE_ALPHA
                } else {
                    mTextPaint.alpha = 0xff
                }
                mTextPaint.textSize = dp2px(11.0f).toFloat()

                getTextBounds(mTextPaint, data.wp, mTextRect)
                // The wind power text goes -fontTop + 3dp below the direction baseline.
                startY += ((mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2 + dp2px(3.0f))
                canvas.drawText(data.wp, point.x, startY.toFloat(), mTextPaint)
            }

            // 绘制温度点与标签
            onDrawTempLabel(canvas, i)
        }
    }

    /**
     * Strokes first, then fills. Each segment's colour comes from the day/night flag of an entry
     * near its start, looked up through setPaintColor and setLinearGradientColor. The shader is
     * cleared at the end so the stroke pass of the next frame draws with a plain colour.
     */
    private fun drawLine(canvas: Canvas?) {
        if (canvas == null || mDataSet.isEmpty()) {
            return
        }

        mLinePaint.style = Paint.Style.STROKE
        setPaintColor(0)
        canvas.drawPath(mLinePath1, mLinePaint)
        // Segment 2 colour: with a switch at 5 and 24 entries, setPaintColor(6) reads entry 7.
        setPaintColor(sunTimeList[0].toInt() + 1)
        canvas.drawPath(mLinePath2, mLinePaint)

        when {
            // With a single switch index the colour is set but no third segment is drawn.
            sunTimeList.size == 1 -> setPaintColor(mDataSet.size - 1)
            else -> {
                setPaintColor(sunTimeList[1].toInt())
                canvas.drawPath(mLinePath3, mLinePaint)
            }
        }

        if (sunTimeList.size == 3) {
            setPaintColor(sunTimeList[2].toInt())
            canvas.drawPath(mLinePath4, mLinePaint)
        }

        // Same segment order as the strokes, now filled with a vertical gradient.
        mLinePaint.style = Paint.Style.FILL
        setLinearGradientColor(0)
        canvas.drawPath(mFillPath1, mLinePaint)
        setLinearGradientColor(sunTimeList[0].toInt() + 1)
        canvas.drawPath(mFillPath2, mLinePaint)

        when {

            sunTimeList.size == 1 -> setLinearGradientColor(mDataSet.size - 1)
            else -> {
                setLinearGradientColor(sunTimeList[1].toInt())
                canvas.drawPath(mFillPath3, mLinePaint)
            }
        }

        if (sunTimeList.size == 3) {
            setLinearGradientColor(sunTimeList[2].toInt())
            canvas.drawPath(mFillPath4, mLinePaint)
        }

        mLinePaint.shader = null

    }

    /**
     * Index mapping: 0 stays 0; values at or past the last index become the last index; others
     * read the next entry. With 24 entries: 0→0, 6→7, 23→23, 30→23. The gradient runs in view
     * coordinates from y 0 in the day or night colour to white at mFillHeight and stays white
     * below it.
     */
    private fun setLinearGradientColor(i: Int) {
        val t: Int = when {
            (i == 0) || (i >= mDataSet.size - 1) -> minOf(i, mDataSet.size - 1)
            else -> i + 1
        }
        val color = when {
            mDataSet[t].isNight -> DEFAULT_POINT_NIGHT_COLOR
            else -> DEFAULT_POINT_DAY_COLOR
        }
        val lg = LinearGradient(0.0f, 0.0f, 0.0f, mFillHeight.toFloat(), color, Color.parseColor("#ffffff"), Shader.TileMode.CLAMP)
        mLinePaint.shader = lg
    }

    /**
     * Same index mapping as setLinearGradientColor, but it sets a plain stroke colour.
     */
    private fun setPaintColor(i: Int) {

        val t: Int = when {
            (i == 0) || (i >= mDataSet.size - 1) -> minOf(i, mDataSet.size - 1)
            else -> i + 1
        }
        if (mDataSet[t].isNight) {
            mLinePaint.color = DEFAULT_POINT_NIGHT_COLOR
        } else {
            mLinePaint.color = DEFAULT_POINT_DAY_COLOR
        }
    }

    /**
     * Places the highest temperature 74dp below the top of mDrawRect and spreads the range over
     * mLineSpace, using at least 5 degrees. With max 30, min 20 and mLineSpace 138px, offset is
     * 13.8px per degree and 25° lands 69px down; a range of 2° uses only 2/5 of mLineSpace.
     */
    private fun calPoints() {
        if (mDataSet.isEmpty()) {
            return
        }
        mPoints.clear()
        val minAndMax = getMinAndMax(mDataSet)
        val min = minAndMax.first
        val max = minAndMax.second
        var top = max!!
        var bottom = min!!
        var s = top - bottom
        s = if (s < 5) 5 else s
        val drawStartY = mDrawRect.top + dp2px(50f + 24f)
        val offset = mLineSpace.toFloat() / s

        var point: PointF
        var y = 0
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = dp2px(12.0f).toFloat()
        getTextBounds(mTextPaint, "10", mTextRect)

        for (i in 0 until mDataSet.size) {
            val data = mDataSet[i]
            val x = (mDrawRect.left + mColumnStart + mColumnSpace * i).toFloat()
            y = (drawStartY + (top - data.temper) * offset).toInt()
            // Every entry at the minimum gives the same y, so any of them can set mFillHeight.
            if (data.temper == bottom) {
                mFillHeight = y
            }
            point = PointF(x, y.toFloat())
            data.point = point
            mPoints.add(point)
            // Overwrites any caller-set temperLabel on each layout; the text reads "rainfall x%".
            data.temperLabel = "降雨 ${data.rainfall}%"
        }
    }

    /**
     * Returns (min, max) in first and second, or (0, 0) for null or empty input.
     */
    private fun getMinAndMax(dataSet: List<Data>?): Pair<Int, Int> {
        if (dataSet == null || dataSet.isEmpty()) {
            return Pair(0, 0)
        }

        var minValue = dataSet[0].temper
        var maxValue = dataSet[0].temper

        for (data in dataSet) {

            if (maxValue < data.temper) {
                maxValue = data.temper
            }

            if (minValue > data.temper) {
                minValue = data.temper
            }
        }

        return Pair.create(minValue, maxValue)
    }

    /**
     * Null input or fewer than 10 entries is ignored and leaves the previous data and flags in
     * place. Otherwise the entries replace the old ones, and requestLayout leads to onMeasure and
     * onLayout, which rebuild points and paths.
     */
    fun setData(data: List<Data>?, todayIndex: Int, aqiShow: Boolean, windShow: Boolean) {
        if (data == null || data.isEmpty() || data.size < 10) {
            return
        }

        mAqiShow = aqiShow
        mWindShow = windShow

        mDataSet.clear()

        mDataSet.addAll(data)

        //todayIndex大于等于数据个数时取最后一个
        mNowIndex = if (todayIndex >= mDataSet.size) mDataSet.size - 1 else todayIndex

        // Only values at or above size are replaced by the last index. Past columns (i < mNowIndex)
        // use the dimmed date colour for their temperature.
        requestLayout()
    }

    /**
     * Truncates toward zero: 3dp at density 2.75 is 8.25, giving 8px.
     */
    private fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).toInt()
    }

    /**
     * Returns without touching rect for null or empty input. Otherwise it replaces the vertical
     * extent with font metrics, so every string at the same size and typeface gets the same
     * height.
     */
    private fun getTextBounds(textPaint: Paint?, text: String?, rect: Rect?) {
        if (textPaint == null) {
            return
        }

        if (text == null || text.isEmpty()) {
            return
        }

        if (rect == null) {
            return
        }

        textPaint.getTextBounds(text, 0, text.length, rect)
        textPaint.getFontMetricsInt(mMetricsInt)
        rect.top = mMetricsInt.top
        rect.bottom = mMetricsInt.bottom
    }

    /**
     * Only redraws; points and paths stay as built in the last layout.
     */
    fun setScrollOffset(offset: Int, maxScrollOffset: Int) {
        mOffset = offset
        mMaxScrollOffset = maxScrollOffset
        mCurIndex = calculateItemIndex(offset)
        invalidate()
    }

    /**
     * Stores the bound without recomputing mCurIndex or invalidating.
     */
    fun setMaxScrollOffset(maxScrollOffset: Int) {
        mMaxScrollOffset = maxScrollOffset
    }

    /**
     * Uses scrollBarX, not the offset argument. Column i's threshold is start - space/2 +
     * (i+1)*space, so x picks the nearest column. With start 84 and space 161 the first threshold
     * is 165, so x = 200 gives index 1; anything past the last threshold gives the last index.
     */
    private fun calculateItemIndex(offset: Int): Int {
        val x = scrollBarX
        var itemCenterX = mColumnStart - mColumnSpace / 2
        for (i in 0 until mDataSet.size) {
            itemCenterX += mColumnSpace
            if (x < itemCenterX) {
                return i
            }
        }
        return mDataSet.size - 1
    }

    /**
     * Draws the dot raised by half the stroke width and the temperature baseline fontTop + 8dp
     * above the point, 2dp right of it. On the mCurIndex column it also draws the rain label at
     * the scroll position along the whole curve.
     */
    private fun onDrawTempLabel(canvas: Canvas, i: Int) {
        val data = mDataSet[i]
        val point: PointF? = data.point
        // Integer threshold: 24 entries give 16, so columns 17..23 put the label to the left of
        // the point.
        val isRight = i > mDataSet.size * 2 / 3
        if (data.isNight) {
            mPointPaint.color = DEFAULT_POINT_NIGHT_COLOR
        } else {
            mPointPaint.color = DEFAULT_POINT_DAY_COLOR
        }
        canvas.drawCircle(point!!.x, point.y - mLineStrokeWidth / 2.0f, mOutPointRadius, mPointPaint)
        when {
            i < mNowIndex -> mTextPaint.color = DEFAULT_OUT_DATE_TEXT_COLOR
            else -> mTextPaint.color = DEFAULT_TEMP_TEXT_COLOR
        }
        mTextPaint.typeface = mTypeface
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = dp2px(12.0f).toFloat()
        getTextBounds(mTextPaint, "${data.temper}" + data.unit, mTextRect)

        val textY = point.y - (mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2 - dp2px(8.0f)
        canvas.drawText("${data.temper}" + data.unit, point.x + dp2px(2.0f), textY.toInt().toFloat(), mTextPaint)

        // The label slides smoothly along the curve by scroll fraction, while the column carrying
        // it changes in steps.
        if (mCurIndex == i) {
            val weight = mOffset.toFloat() / mMaxScrollOffset
            mPathMeasure.getPosTan(weight * mPathMeasure.length, mDrawPosition, null)
            val canvX = mDrawPosition[0].toInt()
            val canvY = mDrawPosition[1].toInt()
            val drawable = if (isRight) mTempLabelLBackground else mTempLabelRBackground
            if (drawable != null) {
                mTextPaint.color = Color.WHITE
                mTextPaint.textSize = dp2px(11.0f).toFloat()
                mTextPaint.textAlign = Paint.Align.LEFT
                if (isRight) {
                    // The bottom edge sits 8dp + temperature text height + 16dp above the sampled
                    // point, and the top edge mLabelHeight higher; mTextRect still holds the
                    // temperature text's bounds here.
                    drawable.setBounds(
                            canvX - mLabelWidth, canvY - mLabelHeight - dp2px(8.0f) - mTextRect.height() - dp2px(8.0f) * 2,
                            canvX, canvY - dp2px(8.0f) - mTextRect.height() - dp2px(8.0f) * 2
                    )
                } else {
                    drawable.setBounds(
                            canvX, canvY - mLabelHeight - dp2px(8.0f) - mTextRect.height() - dp2px(8.0f) * 2,
                            canvX + mLabelWidth, canvY - dp2px(8.0f) - mTextRect.height() - dp2px(8.0f) * 2
                    )
                }

                drawable.draw(canvas)

                // bgY must be computed before the next getTextBounds call overwrites mTextRect
                // with the label's bounds; textY then combines both values with integer
                // arithmetic.
                val centerY = canvY - dp2px(3.0f)
                val bgY = centerY - mLabelHeight * 2 - dp2px(8.0f) - (mTextRect.height() - mTextRect.bottom - mTextRect.top) / 2 - dp2px(8.0f)
                getTextBounds(mTextPaint, data.temperLabel, mTextRect)
                val textY = (centerY + bgY - mTextRect.bottom - mTextRect.top) / 2 - mTextRect.height()
                if (isRight) {
                    // The text starts 5dp inside the label's left edge on either side.
                    canvas.drawText(data.temperLabel, (canvX - mLabelWidth + dp2px(5.0f)).toFloat(), textY.toFloat(), mTextPaint)
                } else {
                    canvas.drawText(data.temperLabel, (canvX + dp2px(5.0f)).toFloat(), textY.toFloat(), mTextPaint)
                }
            }
        }
    }

    /**
     * Sizes are in dp and converted by dp2px in init.
     */
    companion object {
        private val TAG = "HourDataView"

        private val DEFAULT_OUT_CIRCLE_POINT_RADIUS = 3.0f
        private val DEFAULT_INSIDE_CIRCLE_POINT_RADIUS = 2.0f

        private val DEFAULT_TOP_SPACE = 30

        private val DEFAULT_LINE_SPACE = 46
        private val DEFAULT_FILL_BOTTOM_SPACE = 170 - 11
        private val DEFAULT_BOTTOM_SPACE = 24

        private val DEFAULT_COLUMN_SPACE = 54
        private val DEFAULT_COLUMN_START = 28

        private val DEFAULT_LINE_STROKE_WIDTH = 3

        private val DEFAULT_AQI_ICON_W = 46
        private val DEFAULT_AQI_ICON_H = 17

        private val DEFAULT_WEATHER_ICON_SIZE = 22
        private val DEFAULT_WIND_ICON_SIZE = 12

        private val DEFAULT_LABEL_WIDTH = 53
        private val DEFAULT_LABEL_HEIGHT = 18

        /**
         * 102 / 255 is 40% opacity for past columns.
         */
        private val DEFAULT_OUT_DATE_ALPHA = 102

        /**
         * Day and night colours are shared by dots, strokes and fill gradients.
         */
        private val DEFAULT_POINT_DAY_COLOR = Color.parseColor("#FED468")
        private val DEFAULT_POINT_NIGHT_COLOR = Color.parseColor("#67B6FD")
        private val DEFAULT_OUT_DATE_TEXT_COLOR = Color.parseColor("#999999")

        private val DEFAULT_TIME_TEXT_COLOR = Color.parseColor("#4D4D4D")
        private val DEFAULT_WIND_TEXT_COLOR = Color.parseColor("#5C5F66")

        private val DEFAULT_TEMP_TEXT_COLOR = Color.parseColor("#262626")

        private val DEFAULT_WP_TEXT_COLOR = Color.parseColor("#ABADB3")
    }
}
