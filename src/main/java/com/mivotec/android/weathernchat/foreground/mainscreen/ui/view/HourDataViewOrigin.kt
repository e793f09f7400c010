/*
 * Draws a horizontally wide hourly-weather strip: a filled temperature curve, and per column an
 * AQI text and icon, wind level, weather icon, hour text and temperature. setData stores the items
 * and requests layout. onMeasure sizes the width from the item count. onLayout computes each
 * item's point with calPoints and builds the curve paths. onDraw paints the curve and fill first,
 * then each column in doDraw. setScrollOffset moves a floating rain label along the curve in
 * proportion to the scroll, and the label is drawn only over the column chosen by
 * calculateItemIndex.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.annotation.SuppressLint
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
 * 用于显示小时数据的view
 * 小时天气数据-最上面一块自定义View的实现，包括画日期列表、温度折线、AQI、天气图标、风速风向文本。
 */
class HourDataViewOrigin : View {

    /**
     * Sizes are in dp and pass through dp2px, which truncates to whole pixels.
     * DEFAULT_OUT_DATE_ALPHA 102 of 255 renders columns before mNowIndex at about 40% opacity.
     */
    companion object {
        private const val DEFAULT_TOP_SPACE = 30
        private const val DEFAULT_LINE_SPACE = 24

        private const val DEFAULT_WIND_ICON_SIZE = 12
        private const val DEFAULT_WEATHER_ICON_SIZE = 22
        private const val DEFAULT_AQI_ICON_W = 26
        private const val DEFAULT_AQI_ICON_H = 14
        private const val DEFAULT_LABEL_HEIGHT = 28
        private const val DEFAULT_OUT_DATE_ALPHA = 102
        private const val DEFAULT_VIEW_HEIGHT = 186
        private const val DEFAULT_BOTTOM_SPACE = 28
        private const val DEFAULT_COLUMN_START = 28
        private const val DEFAULT_LINE_STROKE_WIDTH = 5
        private const val DEFAULT_OUT_CIRCLE_POINT_RADIUS = 4.5f
        private const val DEFAULT_INSIDE_CIRCLE_POINT_RADIUS = 2f
        private const val DEFAULT_COLUMN_SPACE = 54

        private val DEFAULT_POINT_COLOR = Color.parseColor("#38ACFF")
        private val DEFAULT_OUT_DATE_TEXT_COLOR = Color.parseColor("#999999")
        private val DEFAULT_TIME_TEXT_COLOR = Color.parseColor("#4D4D4D")
        private val DEFAULT_WIND_TEXT_COLOR = Color.parseColor("#B2B5BF")
        private val DEFAULT_TEMP_TEXT_COLOR = Color.parseColor("#262626")
    }

    /* 当前时间对应集合中的索引值 */
    private var mNowIndex = 0
    /**
     * Column index nearest the scroll position, set by setScrollOffset; only that column gets the
     * floating rain label in onDrawTempLabel.
     */
    private var mCurIndex = 0

    /* 画布矩形区域，方便计算 */
    private val mDrawRect: Rect = Rect()

    /* 测量 Text */
    private val mTextRect: Rect = Rect()
    /**
     * Reused by getTextBounds so text heights come from font metrics rather than from the glyphs
     * of each string.
     */
    private val mMetricsInt = Paint.FontMetricsInt()

    /* 折线在纵向上的总间隔距离，即最高温与最低温之间的距离。 */
    private var mLineSpace = 0

    /* 图标的大小 */
    private var mWindIconSize = 0
    private var mWeatherIconSize = 0
    private var mAqiIconW = 0
    private var mAqiIconH = 0

    /* 标签的高度 */
    private var mLabelHeight = 0

    /* Item的所有的数据集合 */
    private val mDataSet = ArrayList<Data>()

    /* 点的坐标集合 */
    private val mPoints = ArrayList<PointF>()

    /* 底部区域的高度 */
    private var mBottomSpace = 0

    /* 列与列的间隔 */
    private var mColumnSpace = 0

    /* 首个Item的起始位置 */
    private var mColumnStart = 0

    /* 圆点 */
    private var mOutPointRadius = 0f
    private var mInsidePointRadius = 0f

    /* 折线宽度 */
    private var mLineStrokeWidth = 0

    /* ItemView top line space */
    private var mTopSpace = 0

    /**
     * Left and right variants of the rain label background; the right one is used for columns in
     * the last third, so the label opens leftward and stays inside the view.
     */
    private var mTempLabelRBackground: Drawable? = null
    private var mTempLabelLBackground: Drawable? = null

    private var mGridLinePaint = Paint()
    private var mPointPaint = Paint()
    private var mLinePaint = Paint()
    private var mTextPaint = Paint()
    private var mIconPaint = Paint()


    private var mTypeface: Typeface? = null

    /**
     * Scroll state from setScrollOffset; mOffset / mMaxScrollOffset is the 0..1 fraction that
     * scrollBarX and onDrawTempLabel turn into a column index and a curve position.
     */
    private var mOffset = 0
    private var mMaxScrollOffset = 0
    private val mPathMeasure = PathMeasure()
    private var mDashPathEffect: DashPathEffect? = null
    private var mColLineDash: DashPathEffect? = null

    /**
     * Rebuilt in onLayout: mLinePath1 covers points 0..9, mLinePath2 covers points 9..end, and
     * mAllPath is the whole curve closed down to the baseline for the gradient fill.
     */
    private val mAllPath = Path()
    private val mLinePath1 = Path()
    private val mLinePath2 = Path()
    private val mPath = Path()
    private val mColLinePath = Path()

    /**
     * 需要 View 具有的 Item 数据的实体类
     */
    class Data {
        var aqiLevel: Int = 0//显示对应颜色
        var aqiLevelIcon: Drawable? = null//RBG图标
        var point: PointF? = null//PointF 是用来存储一个点坐标的数据类
        var temper: Int = 0//温度
        var weatherIcon: Drawable? = null//天气图标
        var unit: String = ""//单位：℃等
        var time: String = ""//时间
        var wd: String = ""//风向
        var wp: String = ""//风力等级
        var aqiLevelDesc: String = ""//aqi内容
        var temperLabel: String = ""
        var rainfall: String = "0"//降水概率

        // Shallow copy: point, aqiLevelIcon and weatherIcon are shared references, so moving the
        // copy's PointF also moves the original's.
        fun copy(): Data {
            val data = Data()
            data.temper = temper
            data.unit = unit
            data.time = time
            data.wd = wd
            data.wp = wp
            data.aqiLevelDesc = aqiLevelDesc
            data.aqiLevelIcon = aqiLevelIcon
            data.weatherIcon = weatherIcon
            data.point = point
            data.aqiLevel = aqiLevel
            data.temperLabel = temperLabel
            data.rainfall = rainfall
            return data
        }
    }

    /**
     * Maps the scroll fraction onto the x range of the columns. Offset 0 gives mColumnStart, and
     * offset equal to the max gives the last column's x. Integer arithmetic, so mMaxScrollOffset
     * must be nonzero when this is read.
     */
    private val scrollBarX: Int
        get() = (mDataSet.size - 1) * mColumnSpace * mOffset / mMaxScrollOffset + mColumnStart


    constructor(context: Context) : super(context) {
        init();
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init();
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init();
    }

    /**
     * The curve is drawn before the columns, so the dots, temperatures and labels from doDraw sit
     * on top of the fill. The elapsed drawing time is logged on every frame.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val time = System.currentTimeMillis()
        drawLine(canvas);
        doDraw(canvas);
        val dt = System.currentTimeMillis() - time
        Log.d("HourDataView", "onDraw time=" + dt + "ms");
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        // With data, the width is (n-1) columns plus mColumnStart margins on both sides. For
        // example, 24 items with mColumnSpace 180 and mColumnStart 84 gives 23*180+168 = 4308 px
        // plus padding, so a parent has to scroll this view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mDataSet.isNullOrEmpty()) {
            val width = (mDataSet.size - 1) * mColumnSpace + mColumnStart + mColumnStart +
                    paddingLeft + paddingRight;
            setMeasuredDimension(width, paddingTop + paddingBottom + dp2px(DEFAULT_VIEW_HEIGHT.toFloat()));
        } else {
            // Despite its name, this is the height; the fallback width follows the screen width
            // through the measure spec.
            val defaultWidth = paddingTop + paddingBottom + dp2px(DEFAULT_VIEW_HEIGHT.toFloat())
            setMeasuredDimension(
                getDefaultSize(resources.displayMetrics.widthPixels, widthMeasureSpec),
                defaultWidth
            )
        }
        Log.d("HourDataView", "onMeasure");
    }

    @SuppressLint("DrawAllocation")
    protected override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        // Without data there are no points, and the subList calls below would fail.
        if (mDataSet.isEmpty()) {
            return;
        }

        // mDrawRect is in local coordinates, since right-left and bottom-top are the view's size.
        mDrawRect.left = paddingLeft;
        mDrawRect.right = right - left - paddingRight;
        mDrawRect.top = paddingTop;
        mDrawRect.bottom = bottom - top - paddingBottom;
        calPoints();
        mAllPath.reset()
        mLinePath1.reset()
        mLinePath2.reset()
        mPath.reset()
        // Requires at least 10 points, which setData guarantees. Both sublists include point 9, so
        // the two stroked segments meet without a gap.
        LinePathUtil.createLinePath(mLinePath1, mPoints.subList(0, 10))
        LinePathUtil.createLinePath(mLinePath2, mPoints.subList(9, mPoints.size))
        mPathMeasure.setPath(mLinePath1, false)
        mPathMeasure.getSegment(0f, mPathMeasure.length, mLinePath1, true)
        mLinePath1.rLineTo(0f, 0f)
        mPathMeasure.setPath(mLinePath2, false)
        mPathMeasure.getSegment(0f, mPathMeasure.length, mLinePath2, true)
        mLinePath2.rLineTo(0f, 0f)

        // mPathMeasure is set on this path while it still holds only the curve through the points;
        // onDrawTempLabel later samples that length by scroll ratio.
        LinePathUtil.createLinePath(mAllPath, mPoints)
        mPathMeasure.setPath(mAllPath, false)
        mPathMeasure.getSegment(0f, mPathMeasure.length, mPath, true)
        val startPoint = mPoints[0]
        val stopPoint = mPoints[mPoints.size - 1]
        mPath.rLineTo(0f, 0f)
        // Closes the fill shape: from the last point across to the right edge, down to the
        // baseline mBottomSpace above the bottom, back along the baseline to the left edge, then
        // up to the first point's height.
        mAllPath.lineTo(mDrawRect.right.toFloat(), stopPoint.y)
        mAllPath.lineTo(
            mDrawRect.right.toFloat(),
            (mDrawRect.bottom - mBottomSpace).toFloat()
        )
        mAllPath.lineTo(stopPoint.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(startPoint.x, (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(mDrawRect.left.toFloat(), (mDrawRect.bottom - mBottomSpace).toFloat())
        mAllPath.lineTo(mDrawRect.left.toFloat(), startPoint.y)
        mAllPath.close()
        Log.d("HourDataView", "onLayout");
    }

    /**
     * @function 初始化绘制所需的变量
     */
    private fun init() {
        // Medium font from assets, applied to hour and temperature text; AQI and wind text use the
        // default typeface.
        mTypeface = Typeface.createFromAsset(context.assets, "fonts/weather-medium-font.otf");
        // 画面上总共展示 6 列
        mColumnSpace = ScreenUtil.getScreenWidth(context) / 6;
        mTopSpace = dp2px(DEFAULT_TOP_SPACE.toFloat());
        mLineSpace = dp2px(DEFAULT_LINE_SPACE.toFloat());
        mBottomSpace = dp2px(DEFAULT_BOTTOM_SPACE.toFloat());
        mColumnStart = dp2px(DEFAULT_COLUMN_START.toFloat());
        mOutPointRadius = dp2px(DEFAULT_OUT_CIRCLE_POINT_RADIUS).toFloat();
        mInsidePointRadius = dp2px(DEFAULT_INSIDE_CIRCLE_POINT_RADIUS).toFloat();
        mWeatherIconSize = dp2px(DEFAULT_WEATHER_ICON_SIZE.toFloat());
        mWindIconSize = dp2px(DEFAULT_WIND_ICON_SIZE.toFloat());
        mAqiIconW = dp2px(DEFAULT_AQI_ICON_W.toFloat());
        mAqiIconH = dp2px(DEFAULT_AQI_ICON_H.toFloat());
        mLabelHeight = dp2px(DEFAULT_BOTTOM_SPACE.toFloat());
        mLineStrokeWidth = dp2px(DEFAULT_LINE_STROKE_WIDTH.toFloat());
        // line
        mGridLinePaint = Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setColor(Color.parseColor("#ffffff"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(dp2px(0.5f).toFloat());
        // 圆点
        mPointPaint = Paint();
        mPointPaint.setColor(DEFAULT_POINT_COLOR);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // 折线
        mLinePaint = Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(mLineStrokeWidth.toFloat());
        mLinePaint.setColor(DEFAULT_POINT_COLOR);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStyle(Paint.Style.STROKE);
        // 文字
        mTextPaint = Paint();
        mTextPaint.textAlign = Paint.Align.CENTER;
        mTextPaint.isAntiAlias = true;
        mTextPaint.textSize = dp2px(10f).toFloat();
        mTextPaint.color = DEFAULT_TIME_TEXT_COLOR;
        mTextPaint.isDither = true;

        // icon
        mIconPaint = Paint();
        mIconPaint.setAntiAlias(true);
        mIconPaint.setDither(true);
        mIconPaint.setColor(Color.WHITE);
        // Dash intervals of 2dp on and 2dp off.
        mDashPathEffect = DashPathEffect(
            floatArrayOf(
                dp2px(2f).toFloat(),
                dp2px(2f).toFloat()
            ), 1f
        );
        mColLineDash = DashPathEffect(floatArrayOf(dp2px(1f).toFloat(), dp2px(1f).toFloat()), 1f);
        mTempLabelLBackground = ContextCompat.getDrawable(context, R.drawable.temp_label_l_background);
        mTempLabelRBackground = ContextCompat.getDrawable(context, R.drawable.temp_label_r_background);
    }

    /**
     * 绘制每一列的 AQI、风力、天气图标、时间及温度标签
     */
    private fun doDraw(canvas: Canvas?) {
        if (canvas == null || mDataSet.isEmpty()) {
            return
        }
        // mTextPaint is shared by every text in this loop and in calPoints and onDrawTempLabel, so
        // color, alpha, typeface, size and alignment are reset before each use.
        for (u in mDataSet.indices) {
            val data: Data = mDataSet[u]
            val point: PointF? = data.point
            // Short tick, 2dp tall, hanging just below the baseline at each column's x.
            canvas.drawLine(
                (mDrawRect.left + mColumnStart + mColumnSpace * u).toFloat(),
                (mDrawRect.height() - mBottomSpace + dp2px(2f)).toFloat(),
                (mDrawRect.left + mColumnStart + mColumnSpace * u).toFloat(),
                (mDrawRect.height() - mBottomSpace).toFloat(),
                mGridLinePaint
            )
            // The current hour gets a vertical marker running 18dp down from its curve point.
            if (u == mNowIndex) {
                mColLinePath.reset();
                mColLinePath.moveTo((mDrawRect.left
                    + mColumnStart
                    + mColumnSpace * u).toFloat(), mDataSet[u].point!!.y
                )
                mColLinePath.lineTo(
                    (mDrawRect.left
                        + mColumnStart
                        + mColumnSpace * u).toFloat(), mDataSet[u].point!!.y + dp2px(
                        18f
                    )
                )
                canvas.drawPath(mColLinePath, mGridLinePaint)
            }
            mTextPaint.typeface = null
            // Setting the color also resets alpha, so alpha is applied after it. Past columns are
            // dimmed.
            mTextPaint.color =
                WeatherResUtil.getAqiColorResId(context, data.aqiLevel)
            mTextPaint.alpha = if (u < mNowIndex) DEFAULT_OUT_DATE_ALPHA else 255
            mTextPaint.textAlign = Paint.Align.CENTER;
            mTextPaint.textSize = dp2px(10f).toFloat();
            // If aqiLevelDesc is empty, getTextBounds returns early and mTextRect keeps the bounds
            // from the previous text, so the heights below still come from an earlier measurement.
            getTextBounds(mTextPaint, data.aqiLevelDesc, mTextRect)
            // Centers the text baseline vertically in the bottom band between the baseline and
            // mDrawRect.bottom, using the font-metric top and bottom stored in mTextRect.
            val aqiDescTy =
                ((mDrawRect.bottom + (mDrawRect.bottom - mBottomSpace) - mTextRect.bottom
                        - mTextRect.top) / 2)
            canvas.drawText(data.aqiLevelDesc, point!!.x, aqiDescTy.toFloat(), mTextPaint)
            // The rows stack upward from the AQI text: AQI icon, then wind level, then weather
            // icon, then hour text. Each row's y is derived from the row below, with
            // mTextRect.height() as the line height.
            val aqiTy = aqiDescTy - mTextRect.height() + dp2px(3.5f)
            if (data.aqiLevelIcon != null) {
                canvas.save()
                val aqi: Drawable? = data.aqiLevelIcon
                aqi?.setBounds(0, 0, mAqiIconW, mAqiIconH);
                canvas.translate((point.x - mAqiIconW / 2), aqiTy.toFloat())
                aqi?.draw(canvas)
                canvas.restore()
            }
            mTextPaint.typeface = null
            mTextPaint.color = DEFAULT_WIND_TEXT_COLOR;
            mTextPaint.alpha = if (u < mNowIndex) DEFAULT_OUT_DATE_ALPHA else 255
            val windTy = aqiTy - (mTextRect.height() / 2 + mAqiIconH)
            canvas.drawText(data.wp, point.x, windTy.toFloat(), mTextPaint);
            val weatherTy: Int = windTy - mWeatherIconSize - mTextRect.height()
            if (data.weatherIcon != null) {
                canvas.save()
                val weather: Drawable? = data.weatherIcon
                weather?.setBounds(0, 0, mWeatherIconSize, mWeatherIconSize);
                canvas.translate((point.x - mWeatherIconSize / 2), weatherTy.toFloat())
                weather?.draw(canvas)
                canvas.restore()
            }
            mTextPaint.typeface = mTypeface
            mTextPaint.color = DEFAULT_TIME_TEXT_COLOR
            mTextPaint.alpha = if (u < mNowIndex) DEFAULT_OUT_DATE_ALPHA else 255
            val timeTy: Int = weatherTy - mTextRect.height() / 2
            canvas.drawText(data.time, point.x, timeTy.toFloat(), mTextPaint);
            // Dot, temperature and possibly the rain label are drawn last for this column, so they
            // overlap its icons.
            onDrawTempLabel(canvas, u)
        }
    }

    /**
     * @function canvas实际绘制折线路径
     */
    private fun drawLine(canvas: Canvas?) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }
        // Both halves of the curve are stroked with the same paint, so they look like one line.
        mLinePaint.style=Paint.Style.STROKE
        canvas.drawPath(mLinePath1, mLinePaint)
        canvas.drawPath(mLinePath2, mLinePaint)
        mLinePaint.style=Paint.Style.FILL
        // Vertical gradient from blue at y=0 to white at 80dp. CLAMP keeps everything below 80dp
        // white. The shader is removed again so it does not leak into later strokes.
        val mShader = LinearGradient(
            0f, 0f, 0f, dp2px(80f).toFloat(),
            Color.parseColor("#38ACFF"),
            Color.parseColor("#ffffff"),
            Shader.TileMode.CLAMP
        )
        mLinePaint.setShader(mShader)
        canvas.drawPath(mAllPath, mLinePaint)
        mLinePaint.setShader(null)
    }

    /**
     * @function 设置所有的 Item 坐标位置
     */
    private fun calPoints() {
        if (mDataSet.isNullOrEmpty()) {
            return;
        }
        mPoints.clear();
        val minAndMax = getMinAndMax(mDataSet);
        var min: Int = minAndMax.first;
        val max: Int = minAndMax.second;
        // Forces a span of at least 5 degrees, which avoids division by zero for flat data and
        // keeps small changes from filling the whole height. For example, temperatures 20..22
        // become min 17, so each degree is mLineSpace/5.
        if ((max - min) < 5) {
            min = max - 5;
        }
        // The top of the curve area sits below the label height plus 8dp, leaving room for the
        // rain label above the highest point.
        val origin = mDrawRect.top + mLabelHeight + dp2px(8f);
        val average = (1.0f * mLineSpace / (max - min));
        mTextPaint.textAlign = Paint.Align.CENTER;
        mTextPaint.textSize = dp2px(12f).toFloat();
        // 测量 Temp Text，仅用于测量 Text高度
        getTextBounds(mTextPaint, "10", mTextRect);
        val size: Int = mDataSet.size
        for (i in 0 until size) {
            val data = mDataSet.get(i);
            val x = mDrawRect.left + mColumnStart + mColumnSpace * i;
            // Higher temperatures get smaller y, so the maximum is drawn at origin plus one 12dp
            // text height and each degree lower adds `average` pixels. For example, with
            // mLineSpace 72 px and a span of 5, each degree adds 14.4 px, truncated after adding
            // origin.
            val y = (origin + (max - data.temper) * average).toInt() + mTextRect.bottom
                    - mTextRect.top
            data.point = PointF(x.toFloat(), y.toFloat());
            mPoints.add(data.point!!);
            // Label text is regenerated here on every layout, overwriting any temperLabel the
            // caller set.
            data.temperLabel = "降雨 ${data.rainfall}%"
        }
    }

    /**
     * @params [items] 获取最大最小温度值
     */
    private fun getMinAndMax(items: List<Data>?): Pair<Int, Int> {
        // Returns (min, max) over all items. An empty or null list yields (0, 0).
        if (!items.isNullOrEmpty()) {
            var minTemp = items.get(0).temper;
            var maxTemp = items.get(0).temper;
            for (item in items) {
                if (maxTemp < item.temper) {
                    maxTemp = item.temper;
                }
                if (minTemp > item.temper) {
                    minTemp = item.temper;
                }

            }
            return Pair.create(minTemp, maxTemp);
        }
        return Pair(0, 0);
    }

    /**
     * @params [data, todayIndex] 数据更新
     */
    fun setData(data: List<Data>?, todayIndex: Int) {
        // Lists shorter than 10 are ignored and the previous data stays, because onLayout splits
        // the curve at index 9. requestLayout leads to onMeasure and onLayout, which recompute the
        // points and paths.
        if (!data.isNullOrEmpty() && data.size >= 10) {
            mDataSet.clear();
            mDataSet.addAll(data);
            // Only values at or above size are clamped to the last index; all others are used as given.
            mNowIndex = if (todayIndex >= mDataSet.size) mDataSet.size - 1 else todayIndex;
            requestLayout();
        }
    }

    /**
     * dip转px
     */
    private fun dp2px(dpValue: Float): Int {
        // Converts using the display density and truncates toward zero. For example, 4.5dp at
        // density 2.75 is 12.375, which becomes 12 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, this.resources.displayMetrics
        ).toInt()
    }

    private fun getTextBounds(textPaint: Paint?, text: String?, rect: Rect?) {
        if (textPaint == null) {
            return;
        }
        if (text.isNullOrEmpty()) {
            return;
        }
        if (rect == null) {
            return;
        }
        // The horizontal extent comes from the actual glyphs, while top and bottom are replaced by
        // the font's extreme metrics. Height then depends only on text size, so different strings
        // line up on one baseline.
        textPaint.getTextBounds(text, 0, text.length, rect);
        textPaint.getFontMetricsInt(mMetricsInt);
        rect.top = mMetricsInt.top;
        rect.bottom = mMetricsInt.bottom;
    }

    /**
     * mMaxScrollOffset must be nonzero, because scrollBarX divides by it inside
     * calculateItemIndex.
     */
    fun setScrollOffset(offset: Int, maxScrollOffset: Int) {
        mOffset = offset;
        mMaxScrollOffset =  maxScrollOffset;
        mCurIndex = calculateItemIndex(mOffset);
        invalidate();
    }

    fun setMaxScrollOffset(maxScrollOffset: Int) {
        mMaxScrollOffset =  maxScrollOffset;
    }

    private fun calculateItemIndex(offset: Int): Int {
        val posX = scrollBarX;
        // The column boundaries are the midpoints between columns: mColumnStart + mColumnSpace/2 +
        // i*mColumnSpace. For example, with start 84 and space 180, posX 84 falls before 174 and
        // gives index 0, and posX 300 falls before 354 and gives index 1.
        var tmp = mColumnStart - mColumnSpace / 2
        for (i in mDataSet.indices) {
            tmp += mColumnSpace;
            if (posX < tmp) {
                return i;
            }
        }

        // Positions at or past the last midpoint map to the last column.
        return mDataSet.size - 1;
    }

    private fun onDrawTempLabel(
            canvas: Canvas,
            i: Int
    ) {

        val data = mDataSet[i]
        val point1 = data.point
        // Columns past two thirds of the count use the right background. For example, with 24
        // items the limit is 16, so indices 17..23 flip.
        val notLeft: Int = if (i > (mDataSet.size * 2 / 3)) 1 else 0
        // The current hour gets a blue dot with a white center, raised by half the line width to
        // sit on the stroke's center.
        if (i == mNowIndex) {
            mPointPaint.color = DEFAULT_POINT_COLOR
            canvas.drawCircle(
                point1!!.x,
                point1.y - mLineStrokeWidth / 2f, mOutPointRadius, mPointPaint
            );
            mPointPaint.color = Color.WHITE;
            canvas.drawCircle(
                point1.x,
                point1.y - mLineStrokeWidth / 2f, mInsidePointRadius, mPointPaint
            );
            getTextBounds(mTextPaint, data.temperLabel, mTextRect);
        }

        if (i < mNowIndex) {
            mTextPaint.color = DEFAULT_OUT_DATE_TEXT_COLOR
        } else {
            mTextPaint.color = DEFAULT_TEMP_TEXT_COLOR
        }
        mTextPaint.typeface = mTypeface
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.textSize = dp2px(12f).toFloat()
        getTextBounds(mTextPaint, data.temper.toString() + data.unit, mTextRect)
        // The temperature baseline sits half a text height above the point, with the text centered
        // 2dp to the right of the column.
        val tempText = (point1!!.y - (mTextRect.bottom - mTextRect.top) / 2).toInt()
        canvas.drawText(
            data.temper.toString() + data.unit, point1.x + dp2px(2f), tempText.toFloat(), mTextPaint
        )

        // Only one column per frame matches mCurIndex, so a single floating label is drawn. Its
        // position follows the continuous scroll fraction along the curve, not the column's own
        // point.
        if (mCurIndex == i) {
            val coordinate = FloatArray(2) // 当前的坐标 暂不考虑边界
            val length = mPathMeasure.length
            val ratio = mOffset.toFloat() / mMaxScrollOffset
            // Takes the point at the fraction `ratio` of the curve's length. At ratio 0 this is
            // the first point and at ratio 1 the last.
            mPathMeasure.getPosTan(ratio * length, coordinate, null)
            val x = coordinate[0].toInt()
            val y = coordinate[1].toInt()
            var mTempLabelBackground: Drawable? = mTempLabelLBackground
            if (notLeft == 1) {
                mTempLabelBackground = mTempLabelRBackground
            }
            if (mTempLabelBackground != null) {
                mTextPaint.color = Color.WHITE
                mTextPaint.textSize = dp2px(14f).toFloat()
                mTextPaint.textAlign = Paint.Align.LEFT
                getTextBounds(mTextPaint, data.temperLabel, mTextRect)
                // The label width is the text width plus 10dp padding on each side. The text is
                // drawn left-aligned, starting 10dp inside the box.
                val labelWidth = mTextRect.width() + dp2px(20f)
                if (notLeft == 1) {
                    // The box is mLabelHeight tall and ends 4dp plus one text height above the
                    // curve point. The right variant extends leftward from x and the left variant
                    // extends rightward.
                    mTempLabelBackground.setBounds(x - labelWidth, y - mLabelHeight - dp2px(4f) -  mTextRect.height(), x, y - dp2px(4f) -  mTextRect.height())
                } else {
                    mTempLabelBackground.setBounds(x, y - mLabelHeight - dp2px(4f) -  mTextRect.height(), x + labelWidth, y - dp2px(4f) -  mTextRect.height())
                }
                mTempLabelBackground.draw(canvas)
                // Centers the baseline in the box using font-metric top and bottom, then shifts it
                // up by one text height to match the box's offset.
                val ty = ((y - dp2px(4f) + (y - dp2px(4f) - mLabelHeight) - mTextRect.bottom - mTextRect.top) / 2-mTextRect.height())
                if (notLeft == 1) {
                    canvas.drawText(data.temperLabel, (x - labelWidth+dp2px(10f)).toFloat(), ty.toFloat(), mTextPaint)
                } else {
                    canvas.drawText(data.temperLabel, (x +dp2px(10f)).toFloat(), ty.toFloat(), mTextPaint)
                }

            }
        }
    }
}
