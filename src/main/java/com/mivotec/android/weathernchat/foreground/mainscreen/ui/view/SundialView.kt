/*
 * Draws a 24-hour circular weather dial with a ring of hour numbers, sector labels, coloured
 * weather arcs, a needle, a draggable knob and centre text that changes with what the user
 * touches. Callers push data through setData, setRadarData, setForecastInfo, setCompareInfo and
 * setDisplayLevel, and setData also derives the grouped arc list that onDraw paints. Each frame,
 * onDraw recomputes the knob position and the touch regions, and dispatchTouchEvent and
 * onTouchEvent test those last drawn regions to start a drag, select a sector or open the rain
 * map. Angles run clockwise from the top, with one day spread over 360° (15° per hour), and are
 * shifted by -90° wherever Canvas arc APIs, which start at 3 o'clock, are used. After a drag or
 * sector tap, a 1.5 s timer or a second tap animates the needle back to the present time and fades
 * the default centre text back in.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.Shader
import android.graphics.SweepGradient
import android.os.CountDownTimer
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.FragmentManager
import com.mivotec.android.weathernchat.R
import com.mivotec.android.weathernchat.foreground.mainscreen.ui.fragment.SundialFragment
import com.mivotec.weather.modulesharedsource.base.model.CityWFData
import com.mivotec.weather.modulesharedsource.base.model.RadarData
import com.mivotec.weather.modulesharedsource.utils.AnimUtil
import com.mivotec.weather.modulesharedsource.utils.DateUtil
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil
import com.mivotec.weather.modulesharedsource.utils.VibrationUtil
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil
import java.lang.ref.WeakReference
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Only an XML-style constructor exists, so an AttributeSet is always required. Styled attributes
 * are read once in init, while every size-dependent bound and region is rebuilt in onSizeChanged
 * or during drawing.
 */
class SundialView(mContext: Context, attrs: AttributeSet) : View(mContext, attrs) {

    /**
     * Resolved in onAttachedToWindow. The touch handlers use it to switch the host's refresh off
     * while the knob is held, switch it back on at up or cancel, and open the rain map.
     */
    private lateinit var mHostFragment: SundialFragment

    /**
     * Square whose inscribed circle is the centre line of the weather arcs. It is created in
     * onSizeChanged and passed to every drawArc call.
     */
    private lateinit var mArcBound: RectF
    private lateinit var mOuterBound: RectF
    private lateinit var mOuterHrsBound: Rect
    /**
     * Bounds of the inner ring circle. Together with mHourReactBound, which is one arc width
     * smaller, it encloses the band that generateCHNRegion cuts into tappable sectors.
     */
    private lateinit var mInnerBound: RectF
    private lateinit var mChnTextBound: Rect
    private lateinit var mHourReactBound: RectF
    /**
     * drawPointer rotates the float bound each frame and rounds it into the Int bound, because
     * Region.set takes integer rectangles.
     */
    private lateinit var mPointerBound: Rect
    private lateinit var mPointerBoundF: RectF
    /**
     * Scratch bounds that generateCHNRegion overwrites for each sector before building its clip
     * region.
     */
    private lateinit var mHourDiffBound: RectF
    private lateinit var mCompareTextBound: Rect
    private lateinit var mForecastTextBound: Rect
    private lateinit var mInfoWindowBoundF: RectF
    private lateinit var mInfoWindowBound: Rect
    private lateinit var mInfoWindowUpTextBound: Rect
    private lateinit var mInfoWindowDownTextBound: Rect
    private lateinit var mPrecipitationTextBound: Rect

    private val mLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mArcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mDotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mInfoWindowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mInfoWindowTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Knob centre in view pixels. Both drawCircleController and the setControllerCenter methods
     * write it, and drawInfoWindow anchors the info box to it, so the knob must be drawn before
     * the box.
     */
    private var mControllerCx = 0.0f
    private var mControllerCy = 0.0f
    private val outerHrsPadding = 15.0f
    /**
     * Knob radius in dp. zoomController animates it to 15 while the knob is held and back to 7.5
     * on release, and it is converted to pixels only when drawing.
     */
    private var mControllerRadius = 7.5f
    /**
     * Fraction of the knob radius used for the inner dot, for example 15dp × 0.467 ≈ 7dp while the
     * knob is held.
     */
    private var mInnerScale = 0.467f
    private var mControllerAlpha = 255
    /**
     * Stroke width in dp for mArcPaint, applied once in init. It is independent of mArcWidth,
     * which sizes the ring band the arcs sit in.
     */
    private var mArcThickness = 20.0f
    // Temperature string for display
    private var mCurrTempString = ""
    // Forecast weather icon resource, from WeatherResUtil
    private var mCurrWeatherIcon: Int = -1
    private var mCurrWeatherBitmap: Bitmap? = null
    /**
     * Icons for the two hours around a tapped sector, built in setCHNClickInfo. drawClickCHNInfo
     * paints them only when both are non-null.
     */
    private var mCurrCHNFirstBitmap: Bitmap? = null
    private var mCurrCHNSecondBitmap: Bitmap? = null

    /**
     * Milliseconds after the knob is released before rollBack returns the needle to the current
     * time. It is used as the CountDownTimer's total.
     */
    private val mControllerRollbackThreshold = 1500L
    private lateinit var mControllerRollbackTimer: CountDownTimer
    private val mMatrix = Matrix()

    /**
     * Hit areas that are rebuilt from geometry during drawing and read by the touch handlers, so a
     * touch is always tested against what the last frame showed.
     */
    private val mCircleControllerRegion = Region()
    private val mPrecipitationRegion = Region()
    private val mPointerRegion = Region()
    private val mInfoWindowRegion = Region()
    /**
     * Multiplier from the knob's pixel radius to the half-side of its square hit area. At 2, a
     * 7.5dp knob can be hit up to 15dp from its centre on each axis.
     */
    private val mRangeScale = 2.0f
    /**
     * The two lines of the floating info box: the time with its temperature, and the weather name.
     * assignInitialData and updateWhenControllerMove set them.
     */
    private var mCurrInfoUp = ""
    private var mCurrInfoDown = ""
    private val mChnHourClipRegion = Region()
    /**
     * Index into mCHNHourList of the last sector touched down on, or -1 for none. It survives
     * after the touch ends so that a second tap on the same sector can be recognised.
     */
    private var mCurrPressedCHNIndex = -1

    /**
     * Needle and knob angle in degrees, clockwise from the top with a whole day per 360°. For
     * example, 18:00 gives 0.75 × 360 = 270, on the left side. Every draw method reads it.
     */
    private var mCurrAngle = 0.0
    /**
     * Time angle captured when the view is attached. drawLevel1Arc never starts the first arc
     * before it, and treats groups ending at mStartAngle + 345 or later as the fading tail.
     */
    private var mStartAngle = 0.0f
    private var mEndAngle = 0.0f
    private var outerSpace = 0.0f
    private var mSweepAngle = 0.0f
    /**
     * Timestamp from DateUtil.getTodayStartTimeStamp. Elapsed milliseconds since it, divided by a
     * day, give the current-time angle.
     */
    private var todayStartTime = 0L
    private var mCurrCHNString: String = ""
    private var mCurrCHNTime: String = ""
    private var mCurrCHNTemp: String = ""
    /**
     * First entry of mLevel1Data, assigned by makeLevel1Data only when at least one group exists.
     */
    private lateinit var mStartPair: Pair<SundialData, SundialData>

    private val MSG_DRAW_ARC = 400
    private lateinit var mSundialHandler: SundialHandler
    /**
     * Reused holder for the touch position truncated to ints, because Region.contains takes
     * integer coordinates.
     */
    private val mCurrPoint = Point()

    private var mForecastDays: String = ""
    private var mForecastIcon: Int = -1
    /**
     * Combined width of the forecast text, a 20dp gap and the comparison text. drawForecast
     * computes it and drawCompareResult reads it to place the second text; it stays -1 until the
     * first draw.
     */
    private var mWholeWidth = -1.0f
    /**
     * Set by a down on the knob, pointer or info box and cleared on up or cancel. MOVE events drag
     * the knob only while it is true.
     */
    private var isControllerPressed = false
    /**
     * Set on down to whether the touched sector differs from the previously pressed one, so
     * tapping the same sector twice toggles it off. While it is true a drag cannot start, and it
     * decides which centre layer setCenterInfoAlpha fades in.
     */
    private var isCHNHoursPressed = false
    private var mCompareResult: String = ""
    private var mPrecipitationText: String = ""
    /**
     * Length of the blue rain needle in dp, equal to 94 × rain probability. A probability of 0.4
     * gives 37.6dp on the 94dp pointer.
     */
    private var mRainfallIndicatorLength = 0.0f
    /**
     * Alphas of three centre layers that cross-fade: the default forecast, comparison and rain
     * text; the hour details shown while dragging; and the sector details shown after a sector
     * tap.
     */
    private var mCenterInfoAlphaNormal = 255
    private var mNeedleMoveCenterAlpha: Int = 0
    private var mClickCHNCenterAlpha: Int = 0
    /**
     * Rain probability of the hour under the needle. It stays at -1 until data arrives, and
     * drawPointer leaves out the rain needle while it is -1.
     */
    private var currPrecipitation: Double = -1.0

    /**
     * Sector labels with their tap regions and top-based angles of index × 30°. The list is
     * rebuilt in onSizeChanged because the regions depend on the view size.
     */
    private val mCHNHourList = ArrayList<CHNHourData>()
    private lateinit var mWeatherData: CityWFData
    private lateinit var mRadarData: RadarData
    /**
     * Hourly points in the order given to setData. assignInitialData treats index 0 as the present
     * hour, and each point's degree is its top-based angle and may exceed 360.
     */
    private var mSundialData = ArrayList<SundialData>()

    /**
     * Runs of hours sharing a non-zero weather group, stored as (first, last) pairs by
     * makeLevel1Data. Hours of group 0 get no arc at display level 0.
     */
    private var mLevel1Data = ArrayList<Pair<SundialData, SundialData>>()
    private var mLevel2Data = ArrayList<Pair<SundialData, SundialData>>()
    /**
     * Selects drawLevel1Arc for 0 and drawLevel2Arc for 1. Any other value draws no weather arc.
     */
    private var mDisplayLevel = 0
    private var mOuterRingWidth = 0.0f
    private var mInnerRingWidth = 0.0f
    private var mArcWidth = 0.0f
    private var mScaleWidth = 0.0f
    /**
     * Outer ring radius in px. Together with the view height it fixes outerSpace and every inner
     * radius.
     */
    private var mOuterRingRadius = 0.0f

    private var mChnHourTextSize = 0.0f
    private var mOuterHrsTextSize = 0.0f
    private var mChnHourTextColor = 0
    private var mOuterHrsTextColor = 0
    private var mOuterRingColor = 0
    private var mInnerRingColor = 0
    private var mScaleColor = 0

    /**
     * Attributes are read by position in the SundialView styleable rather than by generated
     * constant, so the numbers must follow that styleable's order. Each second argument is the
     * value used when the attribute is absent.
     */
    init {
        val typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SundialView)
        mOuterRingWidth = typedArray.getDimension(9, 1.0f)
        mInnerRingWidth = typedArray.getDimension(4, 1.0f)
        mArcWidth = typedArray.getDimension(0, 30.0f)
        mScaleWidth = typedArray.getDimension(11, 1.0f)
        mOuterRingRadius = typedArray.getDimension(8, dp2pxF(280.0f))
        mChnHourTextSize = typedArray.getDimension(2, dp2pxF(14.0f))
        mOuterHrsTextSize = typedArray.getDimension(6, dp2pxF(10.0f))
        mChnHourTextColor = typedArray.getColor(1, Color.BLACK)
        mOuterHrsTextColor = typedArray.getColor(5, Color.GRAY)
        mOuterRingColor = typedArray.getColor(7, Color.BLACK)
        mInnerRingColor = typedArray.getColor(3, Color.BLACK)
        mScaleColor = typedArray.getColor(10, Color.BLACK)
        typedArray.recycle()

        // Only paint settings that never change are made here. Colours, widths and shaders that
        // change between frames are set inside each draw method before use.
        mLinePaint.strokeWidth = mOuterRingWidth
        mLinePaint.style = Paint.Style.STROKE
        mDotPaint.style = Paint.Style.FILL
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textAlign = Paint.Align.CENTER
        mArcPaint.style = Paint.Style.STROKE
        mArcPaint.strokeWidth = dp2pxF(mArcThickness)
        mBitmapPaint.apply {
            isFilterBitmap = true
            isDither = true
        }
        mInfoWindowPaint.strokeWidth = dp2pxF(1.0f)
        mInfoWindowPaint.style = Paint.Style.STROKE
        mInfoWindowPaint.color = ContextCompat.getColor(context, R.color.gray9)
        mInfoWindowTextPaint.textSize = dp2pxF(10.0f)
        mInfoWindowTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        mInfoWindowTextPaint.textSize = dp2pxF(10.0f)
        mInfoWindowTextPaint.textAlign = Paint.Align.CENTER
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        todayStartTime = DateUtil.getTodayStartTimeStamp()
        // Elapsed milliseconds over one day, rounded to 4 places, then times 360. For example, 6 h
        // = 21,600,000 / 86,400,000 = 0.25, which gives 90°. mStartAngle keeps this value as the
        // arcs' start.
        mCurrAngle = div((System.currentTimeMillis() - todayStartTime), 86400000L, 4) * 360
        mStartAngle = mCurrAngle.toFloat()

        // The tick interval does not matter because onTick is empty; only onFinish, after
        // mControllerRollbackThreshold ms, triggers rollBack. UP and CANCEL start it, and a new
        // knob press cancels it.
        mControllerRollbackTimer = object :
            CountDownTimer(mControllerRollbackThreshold, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                rollBack()
            }
        }

        // Get the Fragment that holds this view
        mHostFragment = FragmentManager.findFragment<SundialFragment>(this@SundialView)

        mSundialHandler = SundialHandler(this@SundialView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Gap from the top edge to the outer ring. h / 2 is integer division before the
        // subtraction, so for h = 1080 and a radius of 500 the gap is 40.
        outerSpace = h / 2 - mOuterRingRadius

        mOuterBound = RectF()
        mInnerBound = RectF()
        mHourReactBound = RectF()
        mPointerBoundF = RectF()
        mInfoWindowBoundF = RectF()
        mInfoWindowBound = Rect()
        mInfoWindowUpTextBound = Rect()
        mInfoWindowDownTextBound = Rect()
        mChnTextBound = Rect()
        mOuterHrsBound = Rect()
        mPointerBound = Rect()
        mHourDiffBound = RectF()
        mCompareTextBound = Rect()
        mForecastTextBound = Rect()

        // Inset by outerSpace plus half an arc width plus the ring stroke, so the arc centre line
        // runs through the middle of the band. The horizontal insets reuse outerSpace, which comes
        // from the height, so the bound stays square only when width equals height.
        mArcBound = RectF(
            (outerSpace + (mArcWidth / 2f + mOuterRingWidth)),
            (outerSpace + (mArcWidth / 2f + mOuterRingWidth)),
            (width - (outerSpace + (mArcWidth / 2f + mOuterRingWidth))),
            (height - (outerSpace + (mArcWidth / 2f + mOuterRingWidth)))
        )

        // Every bound is centred on getCenterCoordinate. This one has exactly the outer ring
        // radius.
        mOuterBound.set(
            getCenterCoordinate()[0] - (mOuterRingRadius),
            getCenterCoordinate()[1] - (mOuterRingRadius),
            getCenterCoordinate()[0] + (mOuterRingRadius),
            getCenterCoordinate()[1] + (mOuterRingRadius)
        )
        // Radius is the outer radius minus half the outer stroke, one arc width and half the inner
        // stroke, matching the third circle in drawRings. For example, 500 − (0.5 + 30 + 0.5) =
        // 469.
        mInnerBound.set(
            getCenterCoordinate()[0] - (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f))),
            getCenterCoordinate()[1] - (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f))),
            getCenterCoordinate()[0] + (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f))),
            getCenterCoordinate()[1] + (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f)))
        )
        // One more arc width inward, for example 469 − 30 = 439. The band between this bound and
        // mInnerBound is where sector labels are drawn and tapped.
        mHourReactBound.set(
            getCenterCoordinate()[0] - (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f)) - mArcWidth),
            getCenterCoordinate()[1] - (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f)) - mArcWidth),
            getCenterCoordinate()[0] + (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f)) - mArcWidth),
            getCenterCoordinate()[1] + (mOuterRingRadius - ((mOuterRingWidth / 2f + mArcWidth + mInnerRingWidth / 2f)) - mArcWidth)
        )

        // Each string in the array becomes one sector at index × 30°, paired with its tap region
        // from generateCHNRegion. The list is cleared first so a resize does not duplicate
        // entries.
        val array = resources.getStringArray(R.array.chinese_hour)
        mCHNHourList.clear()
        for (item in array.indices) {
            mCHNHourList.add(
                CHNHourData(
                    array[item],
                    generateCHNRegion(item),
                    item * 30.0f
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a pending rollback so that onFinish does not run rollBack on a detached view.
        mControllerRollbackTimer.cancel()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Moves the needle back to the current time whenever focus changes, including on return to
        // the screen, which discards any position the user had dragged to.
        refresh()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both axes are measured independently with the same rule, so the view comes out square
        // unless the parent fixes the sizes.
        val width = measureDimens(widthMeasureSpec)
        val height = measureDimens(heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    private fun measureDimens(measureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(measureSpec)
        var specSize = MeasureSpec.getSize(measureSpec)

        // EXACTLY keeps the parent's size. AT_MOST is capped at the screen width, and UNSPECIFIED
        // takes the screen width.
        if (specMode != MeasureSpec.EXACTLY) {
            specSize = when (specMode) {
                MeasureSpec.AT_MOST -> min(specSize, ScreenUtil.getScreenWidth(context))
                else -> ScreenUtil.getScreenWidth(context)
            }
        }

        return specSize
    }

    /**
     * Later calls paint over earlier ones. drawCircleController must come before drawInfoWindow,
     * which reads the knob centre, and drawForecast must come before drawCompareResult, which
     * reads mWholeWidth and the forecast text bounds. Each draw also refreshes a hit region for
     * the next touch.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawRings(canvas)
        drawDots(canvas)
        drawCHNHours(canvas)
        drawOuter24Hrs(canvas)
        drawPrecipitationInfo(canvas)
        when (mDisplayLevel) {
            0 -> drawLevel1Arc(canvas)
            1 -> drawLevel2Arc(canvas)
        }
        drawCircleController(canvas)
        drawPointer(canvas)
        drawForecast(canvas)
        drawCompareResult(canvas)
        drawInfoWindow(canvas)
        drawMoveNeedleInfo(canvas)
        drawClickCHNInfo(canvas)
    }

    /**
     * Only ACTION_DOWN is handled here. Returning true without calling super keeps the rest of the
     * gesture coming to this view but skips onTouchEvent for that down, so later MOVE and UP
     * events reach onTouchEvent through super.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        mCurrPoint.x = event.x.toInt()
        mCurrPoint.y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Sectors are checked before the knob, so a sector tap takes priority. Tapping the
                // same index again sets isCHNHoursPressed to false, which the UP branch reads as
                // deselecting that sector.
                for ((index, item) in mCHNHourList.withIndex()) {
                    if (item.region.contains(mCurrPoint.x, mCurrPoint.y)) {
                        isCHNHoursPressed = mCurrPressedCHNIndex != index
                        mCurrPressedCHNIndex = index
                        return true
                    }
                }
                when {
                    // The knob, needle and info box all start a drag. Their regions come from the
                    // last frame.
                    mCircleControllerRegion.contains(
                        mCurrPoint.x,
                        mCurrPoint.y
                    ) || mPointerRegion.contains(mCurrPoint.x, mCurrPoint.y)
                            || mInfoWindowRegion.contains(mCurrPoint.x, mCurrPoint.y) -> {
                        // While a sector is selected, the branch falls through to super and no
                        // drag begins.
                        if (!isCHNHoursPressed) {
                            mControllerRollbackTimer.cancel()
                            mHostFragment.setRefreshEnable(false)
                            isControllerPressed = true
                            VibrationUtil.vibrate(context, 100L)
                            // Grows the knob from 7.5 to 15dp while its alpha drops from 255 to
                            // 125, then fades the default centre text out. Because
                            // isControllerPressed is already true, the hour-detail layer fades in.
                            zoomController(255, 125, mControllerRadius, 15.0f)
                            setCenterInfoAlpha(255, 0)
                            return true
                        }
                    }
                    // The down on the rain text is consumed here, and onTouchEvent opens the rain
                    // map on the matching UP.
                    mPrecipitationRegion.contains(mCurrPoint.x, mCurrPoint.y) -> {
                        // 消费按下事件，抬起时在 onTouchEvent 中处理点击
                        return true
                    }
                }
            }
        }

        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mCurrPoint.x = event.x.toInt()
        mCurrPoint.y = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // Stops scrolling parents from taking over the drag once the finger moves.
                parent.requestDisallowInterceptTouchEvent(true)
                if (isControllerPressed) {
                    setControllerCenter(event.x, event.y)
                }
            }
            // Same release path as UP, except that no sector or rain click is processed.
            MotionEvent.ACTION_CANCEL -> {
                mHostFragment.setRefreshEnable(true)
                if (isControllerPressed) {
                    isControllerPressed = false
                    zoomController(125, 255, mControllerRadius, 7.5f)
                    mControllerRollbackTimer.start()
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
            // Refresh is switched back on for every release. Only one branch then runs: knob
            // release, sector selection, or rain-map click.
            MotionEvent.ACTION_UP -> {
                mHostFragment.setRefreshEnable(true)
                if (isControllerPressed) {
                    // Controller 已被按下，现在启动回滚时钟
                    isControllerPressed = false
                    zoomController(125, 255, mControllerRadius, 7.5f)
                    // The needle stays where it was dropped until the timer ends and rollBack
                    // animates it back to now.
                    mControllerRollbackTimer.start()
                } else if (mCurrPressedCHNIndex != -1) {
                    val currCHN = mCHNHourList[mCurrPressedCHNIndex]
                    // Finds the pair of hours whose data angle lies within 5° of the sector. If
                    // none is found, only the sector name changes.
                    val currCHNPair = getCHNHourDataByDegree(currCHN.degree)
                    setCHNClickInfo(currCHN, currCHNPair)
                    if (isCHNHoursPressed) {
                        // Jumps the knob to the sector's angle, which also refreshes the hour
                        // details through updateWhenControllerMove. The fade starts only when the
                        // default text is fully visible, so it does not restart mid-fade.
                        setControllerCenterByAngle(currCHN.degree)
                        // 如果不处于调整透明度的时候，主动隐藏中心的一些信息
                        if (mCenterInfoAlphaNormal == 255) {
                            setCenterInfoAlpha(255, 0)
                        }
                    } else {
                        // A second tap on the selected sector returns to the current time and
                        // clears the selection, so the next tap on it counts as new again.
                        rollBack()
                        mCurrPressedCHNIndex = -1
                    }
                } else {
                    if (mPrecipitationRegion.contains(mCurrPoint.x, mCurrPoint.y)) {
                        mHostFragment.clickHomeRainMap()
                    }
                }
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Draws the outer ring, a thick band under the arcs, and the inner ring, all as stroked
     * circles on mLinePaint.
     */
    private fun drawRings(canvas: Canvas) {

        mLinePaint.strokeWidth = mOuterRingWidth
        mLinePaint.color = mOuterRingColor
        // The shader is cleared because drawPointer leaves a LinearGradient on mLinePaint from the
        // previous frame, which would otherwise tint the rings.
        mLinePaint.shader = null

        canvas.drawCircle(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1],
            mOuterRingRadius - mOuterRingWidth,
            mLinePaint
        )

        // The stroke spans the arc width plus half of each ring stroke. Centred at outer radius
        // minus (arc/2 + inner/2), it fills the gap between the two rings in the outer ring
        // colour.
        mLinePaint.strokeWidth = mArcWidth + mOuterRingWidth / 2f +
                mInnerRingWidth / 2f

        canvas.drawCircle(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1],
            (mOuterRingRadius) - (mArcWidth / 2f +
                    mInnerRingWidth / 2f),
            mLinePaint
        )

        mLinePaint.strokeWidth = mInnerRingWidth
        mLinePaint.color = mInnerRingColor

        canvas.drawCircle(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1],
            (mOuterRingRadius) - (mOuterRingWidth / 2f +
                    mArcWidth + mInnerRingWidth / 2f),
            mLinePaint
        )
    }

    private fun drawDegree(canvas: Canvas) {
        mLinePaint.strokeWidth = mScaleWidth
        mLinePaint.color = mScaleColor
        for (index in 0 until 24) {
            if (index % 2 == 0) {
                mLinePaint.color = Color.TRANSPARENT
            } else {
                mLinePaint.color = mScaleColor
            }
            canvas.drawLine(
                getCenterCoordinate()[0],
                outerSpace + 4f,
                getCenterCoordinate()[0],
                outerSpace + mArcWidth + 2f,
                mLinePaint
            )
            canvas.rotate(15f, getCenterCoordinate()[0], getCenterCoordinate()[1])
        }
    }

    /**
     * Twenty-four steps of 15° with every even step transparent leave 12 visible dots at odd
     * multiples of 15°. They share the label radius (outer radius − 1.5 arc widths) and so sit
     * between the sector labels.
     */
    private fun drawDots(canvas: Canvas) {
        for (i in 0 until 24) {
            if (i % 2 == 0) {
                mDotPaint.color = Color.TRANSPARENT
            } else {
                mDotPaint.color = mOuterHrsTextColor
            }

            canvas.drawCircle(
                getCenterCoordinate()[0],
                outerSpace + mArcWidth * 1.5f,
                dp2pxF(2f),
                mDotPaint
            )
            // Twenty-four rotations of 15° make a full turn, which leaves the canvas in its
            // original orientation for the draws that follow.
            canvas.rotate(15f, getCenterCoordinate()[0], getCenterCoordinate()[1])
        }
    }

    private fun drawCHNHours(canvas: Canvas) {
        mTextPaint.color = mChnHourTextColor
        mTextPaint.textSize = mChnHourTextSize
        mTextPaint.textAlign = Paint.Align.CENTER
        mTextPaint.alpha = 255
        val height = mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top
        for ((index, item) in mCHNHourList.withIndex()) {
            val chnHourTextBound = item.chnHour.length
            mTextPaint.getTextBounds(item.chnHour, 0, chnHourTextBound, mChnTextBound)
            // Each label sits at angle index × 30° and radius outer − 1.5 arc widths. x uses sin
            // and y uses −cos so that 0° is at the top, and the height / 3 shift moves the
            // baseline down to centre the glyphs roughly on the point.
            canvas.drawText(
                item.chnHour,
                getCenterCoordinate()[0] + ((mOuterRingRadius - mArcWidth * 1.5) * sin(
                    (index * 30) * PI / 180
                )).toFloat(),
                getCenterCoordinate()[1] + (-((mOuterRingRadius - mArcWidth * 1.5) * cos(
                    (index * 30) * PI / 180
                )).toFloat() + height / 3),
                mTextPaint
            )
        }
    }

    /**
     * Numbers 1 to 24 sit outside the ring at index × 15°, so 24 lands at the top (360°), 6 on the
     * right and 18 on the left.
     */
    private fun drawOuter24Hrs(canvas: Canvas) {

        mTextPaint.color = mOuterHrsTextColor
        mTextPaint.textSize = mOuterHrsTextSize
        mTextPaint.alpha = 255

        val height = mTextPaint.fontMetrics.bottom - mTextPaint.fontMetrics.top
        // The padding is converted with dp2px, which returns an Int, so the label radius is
        // rounded to whole pixels of padding.
        val radius = mOuterRingRadius + dp2px(outerHrsPadding)

        for (index in 1 until 25) {
            val hrTxt = index.toString()
            val hrTxtBoundLength = hrTxt.length
            mTextPaint.getTextBounds(hrTxt, 0, hrTxtBoundLength, mOuterHrsBound)
            canvas.drawText(
                hrTxt,
                getCenterCoordinate()[0] + (radius * sin(
                    (index * 15) * PI / 180
                )).toFloat(),
                getCenterCoordinate()[1] + (-(radius * cos(
                    (index * 15) * PI / 180
                )).toFloat() + height / 3),
                mTextPaint
            )
        }
    }

    private fun drawCircleController(canvas: Canvas) {
        mDotPaint.color = Color.WHITE
        mDotPaint.alpha = mControllerAlpha
        // Uses the same top-based sin/cos mapping as the labels, with a half-stroke offset on both
        // axes. At 90° the knob sits one radius to the right of centre.
        mControllerCx =
            getCenterCoordinate()[0] - mOuterRingWidth / 2f + (mOuterRingRadius * sin(
                mCurrAngle * PI / 180
            )).toFloat()
        mControllerCy =
            getCenterCoordinate()[1] - mOuterRingWidth / 2f - (mOuterRingRadius * cos(
                mCurrAngle * PI / 180
            )).toFloat()
        canvas.drawCircle(
            mControllerCx,
            mControllerCy,
            dp2pxF(mControllerRadius),
            mDotPaint
        )

        mDotPaint.color = ContextCompat.getColor(context, R.color.controllerInner)

        canvas.drawCircle(
            mControllerCx,
            mControllerCy,
            dp2pxF(mControllerRadius * mInnerScale),
            mDotPaint
        )

        // The hit square uses the animated radius, so a held knob (15dp) has twice the tap area of
        // an idle one.
        setRegionByCoordinates(
            mControllerCx,
            mControllerCy,
            ScreenUtil.dp2pxF(context, mControllerRadius),
            mCircleControllerRegion
        )
    }

    // 渲染指针颜色之类的
    private fun drawPointer(canvas: Canvas) {
        // The grey needle is a fixed 94dp. The rain needle drawn over it along the same direction
        // is mRainfallIndicatorLength dp long, so it reaches the tip only at a probability of 1.
        mDotPaint.color = ContextCompat.getColor(context, R.color.gray8)
        val pointerDX =
            (dp2pxF(94.0f) * sin(mCurrAngle * PI / 180)).toFloat()

        val pointerDY =
            (dp2pxF(94.0f) * cos(mCurrAngle * PI / 180)).toFloat()

        // The rain needle's end point comes from the same angle, with y subtracted to keep 0° at
        // the top.
        val progressPointerDX =
            (dp2pxF(mRainfallIndicatorLength) * sin(mCurrAngle * PI / 180)).toFloat()
        val progressPointerDY =
            (dp2pxF(mRainfallIndicatorLength) * cos(mCurrAngle * PI / 180)).toFloat()

        mLinePaint.color = ContextCompat.getColor(context, R.color.gray8)
        mLinePaint.strokeWidth = dp2pxF(2.0f)
        mLinePaint.strokeCap = Paint.Cap.ROUND

        canvas.drawLine(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1],
            getCenterCoordinate()[0] + pointerDX,
            getCenterCoordinate()[1] - pointerDY,
            mLinePaint
        )

        // 渲染下雨指针
        val precipitationShader = LinearGradient(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1],
            getCenterCoordinate()[0] + progressPointerDX,
            getCenterCoordinate()[1] - progressPointerDY,
            ContextCompat.getColor(context, R.color.blue2),
            ContextCompat.getColor(context, R.color.gray8),
            Shader.TileMode.CLAMP
        )

        mLinePaint.color = ContextCompat.getColor(context, R.color.blue1)
        mLinePaint.shader = precipitationShader

        // The gradient shader stays on mLinePaint after this method, and drawRings resets it on
        // the next frame.
        if (currPrecipitation != -1.0) {
            canvas.drawLine(
                getCenterCoordinate()[0],
                getCenterCoordinate()[1],
                getCenterCoordinate()[0] + progressPointerDX,
                getCenterCoordinate()[1] - progressPointerDY,
                mLinePaint
            )
        }

        // 下面是关于指针的区域定点
        mPointerBoundF.set(
            getCenterCoordinate()[0] - dp2pxF(8.0f),
            getCenterCoordinate()[1] - dp2pxF(94.0f),
            getCenterCoordinate()[0] + dp2pxF(8.0f),
            getCenterCoordinate()[1]
        )

        // The 16dp × 94dp hit box is built upright, then rotated about the centre. mapRect returns
        // the axis-aligned box around the rotated rectangle, so at 90° it becomes about 94dp wide
        // and 16dp tall.
        mMatrix.setRotate(
            mCurrAngle.toFloat(),
            getCenterCoordinate()[0],
            getCenterCoordinate()[1]
        )

        mMatrix.mapRect(mPointerBoundF)
        mPointerBoundF.round(mPointerBound)
        mPointerRegion.set(mPointerBound)
    }

    private fun drawPrecipitationInfo(canvas: Canvas) {
        // A fresh Rect is allocated every frame because this bound is not created in
        // onSizeChanged.
        mPrecipitationTextBound = Rect()
        mTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        mTextPaint.textSize = dp2pxF(10.0f)
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.alpha = mCenterInfoAlphaNormal

        mTextPaint.getTextBounds(
            mPrecipitationText,
            0,
            mPrecipitationText.length,
            mPrecipitationTextBound
        )

        // The region is centred half a text height below the baseline, spans exactly the text
        // width, and is three text heights tall. For 30px text it runs from baseline − 30 to
        // baseline + 60, which makes a small label easier to tap.
        setRegionByRect(
            getCenterCoordinate()[0],
            getCenterCoordinate()[1] - dp2pxF(10.0f) + mPrecipitationTextBound.height() / 2,
            mPrecipitationTextBound,
            mPrecipitationRegion,
            1.0f,
            3.0f
        )

        // The text is left-aligned, so starting half its width left of centre centres it
        // horizontally.
        canvas.drawText(
            mPrecipitationText,
            getCenterCoordinate()[0] - mPrecipitationTextBound.width() / 2,
            getCenterCoordinate()[1] - dp2pxF(10.0f),
            mTextPaint
        )
    }

    // 第一级渲染，按天气分组展示
    private fun drawLevel1Arc(canvas: Canvas) {
        // Round caps extend each arc slightly past its ends.
        mArcPaint.strokeCap = Paint.Cap.ROUND
        var arcStartAngle = 0f
        var arcSweepAngle = 0f

        for ((index, item) in mLevel1Data.withIndex()) {
            val first = item.first
            val second = item.second

            // 区间内颜色
            mArcPaint.color = ContextCompat.getColor(
                context,
                WeatherResUtil.getWeatherGroupColorByCode(
                    first.weatherGroup
                )
            )
            mArcPaint.shader = null
            // The −90 converts top-based degrees to Canvas angles that start at 3 o'clock. The
            // first group is clipped to mStartAngle, so with first at 30° and mStartAngle at 40°
            // the arc starts at −50.
            arcStartAngle =
                if (index == 0) {
                    if (first.degree < mStartAngle) {
                        mStartAngle - 90f
                    } else {
                        first.degree.toFloat() - 90f
                    }
                } else {
                    first.degree.toFloat() - 90f
                }
            // Holds the group's end in Canvas angles, not a sweep length. The sweep is computed
            // below from it.
            arcSweepAngle = second.degree.toFloat() - 90f

            // 防止逆流
            if (arcStartAngle > arcSweepAngle) {
                // When a group wraps past the start of the measured day, the start is moved one
                // full turn back so that the end is never before the start.
                arcStartAngle -= 360f
            }

            // A group ending within the last 15° of the 360° window from mStartAngle gets a
            // SweepGradient that fades its colour to transparent.
            if (second.degree >= mStartAngle + 345) {
                // 尾部区域使用渐变
                val colors = intArrayOf(
                    ContextCompat.getColor(
                        context,
                        WeatherResUtil.getWeatherGroupColorByCode(
                            first.weatherGroup
                        )
                    ),
                    Color.TRANSPARENT
                )

                var positions: FloatArray?

                if (mLevel1Data.size == 1 && first.degree == second.degree - 360.0) {
                    // degree贯穿了整圈
                    positions =
                        floatArrayOf(
                            (arcSweepAngle - 15 - 360) / 360.0f,
                            (arcSweepAngle - 360.0f) / 360.0f
                        )
                } else {
                    // SweepGradient positions are fractions of a turn measured from 3 o'clock, the
                    // same origin as the −90-shifted angles. Values above 360 are wrapped once
                    // before dividing by 360.
                    positions =
                        floatArrayOf(
                            if (arcStartAngle > 360.0f) (arcStartAngle - 360.0f) / 360.0f else arcStartAngle / 360.0f,
                            if (arcSweepAngle > 360.0f) (arcSweepAngle - 360.0f) / 360.0f else arcSweepAngle / 360.0f
                        )
                }

                // 尾巴颜色
                val tailColor = SweepGradient(
                    getCenterCoordinate()[0],
                    getCenterCoordinate()[1],
                    colors,
                    positions
                )

                mArcPaint.shader = tailColor
            }

            // Arcs outside the tail, and any arc when there is only one group, are extended by 15°
            // (one hour) unless the closing hour is group 0. For example, a run from 30° to 90°
            // with a closing hour of group 2 sweeps 75°, and one closing on group 0 sweeps 60°.
            val sweep = when {
                second.degree < mStartAngle + 345 || mLevel1Data.size == 1 -> {
                    // 不在尾部区域的渲染
                    if (second.weatherGroup == 0) {
                        // 如果在Group0，断尾
                        abs(arcSweepAngle - arcStartAngle)
                    } else {
                        // 如果不在Group0，往后延一小时（15°）
                        abs(arcSweepAngle + 15 - arcStartAngle)
                    }
                }
                // 在尾部区域的渲染，有颜色渐变效果
                else -> abs(
                    arcSweepAngle - arcStartAngle
                )
            }

            canvas.drawArc(mArcBound, arcStartAngle, sweep, false, mArcPaint)

            val sdf = SimpleDateFormat("MM-dd HH:00", Locale.getDefault())

            println("from:${first.degree.toFloat()} | ${DateUtil.format(first.timestamp, sdf)} === to:${second?.degree?.toFloat()} | ${DateUtil.format(second?.timestamp ?: 0L, sdf)}")
        }
    }

    private fun drawLevel2Arc(canvas: Canvas) {

        if (mSundialData.isEmpty()) return

        // Runs are tracked by weather type. The start angle moves only when the type changes, so
        // each point redraws the whole run so far.
        var startLevel2Angle = mSundialData[0].degree.toFloat() - 90.0f
        var lastTypeRecord = mSundialData[0].weatherType
        var sweepLevel2Angle = 0.0f

        for (data in mSundialData) {
            val sdf = SimpleDateFormat("MM-dd HH:00", Locale.getDefault())
            println("${data.weatherType} || ${data.degree} || ${DateUtil.format(data.timestamp, sdf)}")

            mArcPaint.strokeCap = Paint.Cap.BUTT
            mArcPaint.color =
                ContextCompat.getColor(context, WeatherResUtil.getWeatherColorByCode(data.weatherType))
            mArcPaint.shader = null
            sweepLevel2Angle = data.degree.toFloat() - 90.0f

            // Later points paint over earlier ones, so a new type starts a fresh arc on top of the
            // previous run's overlap.
            if (lastTypeRecord != data.weatherType) {
                lastTypeRecord = data.weatherType
                startLevel2Angle = data.degree.toFloat() - 90.0f
            }

            // Each arc reaches 18° past the current point, more than the 15° between hours, which
            // leaves no gap before the next point. Points at 30° and 45° of one type give sweeps
            // of 18 and then 33 from −60.
            canvas.drawArc(
                mArcBound,
                startLevel2Angle,
                sweepLevel2Angle + 18.0f - startLevel2Angle,
                false,
                mArcPaint
            )
        }
    }

    /**
     * Draws the forecast text, an optional icon and, through mWholeWidth, the layout that
     * drawCompareResult continues. Both texts and the icon use mCenterInfoAlphaNormal, so they
     * fade together.
     */
    private fun drawForecast(canvas: Canvas) {
        mTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        mTextPaint.textSize = mChnHourTextSize
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.alpha = mCenterInfoAlphaNormal

        // 获取预报天数文本大小
        mTextPaint.getTextBounds(
            mForecastDays,
            0,
            mForecastDays.length,
            mForecastTextBound
        )

        // 获取预报天数比较结果文本大小
        mTextPaint.getTextBounds(
            mCompareResult,
            0,
            mCompareResult.length,
            mCompareTextBound
        )

        // 先算总长度，一会儿用来决定居中
        mWholeWidth =
            mForecastTextBound.width() + dp2pxF(20.0f) + mCompareTextBound.width()

        // The text is left-aligned and starts half the combined width left of centre, so the whole
        // forecast-gap-comparison line is centred.
        canvas.drawText(
            mForecastDays,
            getCenterCoordinate()[0] - mWholeWidth / 2f,
            getCenterCoordinate()[1] + dp2pxF(45f) + mForecastTextBound.height() / 2,
            mTextPaint
        )

        // 渲染天气icon
        if (mForecastIcon != -1) {
            // A 16dp bitmap is rendered from the drawable every frame and placed 2dp after the
            // forecast text, inside the 20dp gap.
            val bitmap = ContextCompat.getDrawable(context, mForecastIcon)
                ?.toBitmap(dp2px(16.0f), dp2px(16.0f))
            mBitmapPaint.alpha = mCenterInfoAlphaNormal
            canvas.drawBitmap(
                bitmap!!,
                (getCenterCoordinate()[0] - mWholeWidth / 2f) + mForecastTextBound.right + dp2pxF(2f),
                getCenterCoordinate()[1] + dp2pxF(40.0f),
                mBitmapPaint
            )
            // With software rendering the bitmap is freed right after drawing, since nothing else
            // keeps it.
            if (!canvas.isHardwareAccelerated) bitmap.recycle()
        }
    }

    /**
     * Relies on mTextPaint still having the size, alignment and alpha that drawForecast set, and
     * on mWholeWidth and mForecastTextBound from that call.
     */
    private fun drawCompareResult(canvas: Canvas) {
        mTextPaint.getTextBounds(
            mCompareResult,
            0,
            mCompareResult.length,
            mCompareTextBound
        )
        // The start x is the left edge of the combined line, plus the forecast text's right bound,
        // plus the 20dp gap, on the same baseline as the forecast text.
        canvas.drawText(
            mCompareResult,
            (getCenterCoordinate()[0] - (mWholeWidth / 2 - mForecastTextBound.right)) + dp2pxF(
                20.0f
            ),
            getCenterCoordinate()[1] + dp2pxF(45f) + mForecastTextBound.height() / 2,
            mTextPaint
        )
    }

    /**
     * Places a 56dp × 31dp box 10dp beside the knob, on the side away from the dial's centre, and
     * draws the two info lines inside it.
     */
    private fun drawInfoWindow(canvas: Canvas) {
        val gap = dp2pxF(10f)
        val windowWidth = dp2pxF(56f)
        val windowHeight = dp2pxF(31f)

        // Each quarter of the dial picks a corner. Angles in the 0.01° gaps between ranges, such
        // as 90.005, and angles above 359.99 match no branch, so the box keeps the previous
        // frame's position.
        if (mCurrAngle >= 0 && mCurrAngle <= 90) {
            // 控制点在右上，窗口显示在其右上方
            mInfoWindowBoundF.set(
                mControllerCx + gap,
                mControllerCy - windowHeight,
                mControllerCx + gap + windowWidth,
                mControllerCy
            )
        } else if (mCurrAngle >= 90.01 && mCurrAngle <= 180) {
            // 控制点在右下，窗口显示在其右下方
            mInfoWindowBoundF.set(
                mControllerCx + gap,
                mControllerCy,
                mControllerCx + gap + windowWidth,
                mControllerCy + windowHeight
            )
        } else if (mCurrAngle >= 180.01 && mCurrAngle <= 270) {
            // 控制点在左下，窗口显示在其左下方
            mInfoWindowBoundF.set(
                mControllerCx - (windowWidth + gap),
                mControllerCy,
                mControllerCx - gap,
                mControllerCy + windowHeight
            )
        } else if (mCurrAngle >= 270.01 && mCurrAngle <= 359.99) {
            // 控制点在左上，窗口显示在其左上方
            mInfoWindowBoundF.set(
                mControllerCx - (windowWidth + gap),
                mControllerCy - windowHeight,
                mControllerCx - gap,
                mControllerCy
            )
        }
        // The rounded box also becomes a drag-start region, so grabbing the info box moves the
        // knob.
        mInfoWindowBoundF.round(mInfoWindowBound)
        mInfoWindowRegion.set(mInfoWindowBound)

        canvas.drawRoundRect(
            mInfoWindowBoundF,
            dp2pxF(7.0f),
            dp2pxF(7.0f),
            mInfoWindowPaint
        )

        mInfoWindowTextPaint.getTextBounds(
            mCurrInfoUp,
            0,
            mCurrInfoUp.length,
            mInfoWindowUpTextBound
        )
        // right − width / 2 is the box's horizontal centre, which suits the centre-aligned paint.
        // The top line sits 5dp below the top plus its text height, and the bottom line is placed
        // from both text heights plus 10dp.
        canvas.drawText(
            mCurrInfoUp,
            mInfoWindowBoundF.right - mInfoWindowBoundF.width() / 2f,
            mInfoWindowBoundF.top + mInfoWindowUpTextBound.height() + dp2pxF(5.0f),
            mInfoWindowTextPaint
        )

        mInfoWindowTextPaint.getTextBounds(
            mCurrInfoDown,
            0,
            mCurrInfoDown.length,
            mInfoWindowDownTextBound
        )
        canvas.drawText(
            mCurrInfoDown,
            mInfoWindowBoundF.right - mInfoWindowBoundF.width() / 2f,
            mInfoWindowBoundF.top + mInfoWindowUpTextBound.height() + mInfoWindowDownTextBound.height() + dp2pxF(
                10.0f
            ),
            mInfoWindowTextPaint
        )
    }

    /**
     * Centre layer shown while the knob is dragged. It fades with mNeedleMoveCenterAlpha and
     * reuses mCompareTextBound as scratch, which is safe because drawCompareResult has already
     * used it in this frame.
     */
    private fun drawMoveNeedleInfo(canvas: Canvas) {
        mTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        mTextPaint.textSize = mChnHourTextSize
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.alpha = mNeedleMoveCenterAlpha

        // 获取温度文本大小
        mTextPaint.getTextBounds(
            mCurrTempString,
            0,
            mCurrTempString.length,
            mCompareTextBound
        )

        // The temperature is centred 45dp below the dial centre.
        canvas.drawText(
            mCurrTempString,
            (getCenterCoordinate()[0]) - mCompareTextBound.width() / 2,
            getCenterCoordinate()[1] + dp2pxF(45.0f) + mCompareTextBound.height() / 2,
            mTextPaint
        )

        // 渲染天气icon
        if (mCurrWeatherIcon != -1) {
            // A 32dp icon is rendered each frame, centred horizontally with its bottom 20dp above
            // the dial centre.
            val bitmap = ContextCompat.getDrawable(context, mCurrWeatherIcon)
                ?.toBitmap(dp2px(32.0f), dp2px(32.0f))
            mCurrWeatherBitmap = bitmap
            mBitmapPaint.alpha = mNeedleMoveCenterAlpha

            canvas.drawBitmap(
                bitmap!!,
                getCenterCoordinate()[0] - bitmap.width / 2,
                getCenterCoordinate()[1] - (dp2pxF(20.0f) + bitmap.height),
                mBitmapPaint
            )
        }
    }

    /**
     * Centre layer shown after a sector tap: the sector name 55dp above centre, the time range
     * 37dp above, and temperatures below, all faded by mClickCHNCenterAlpha.
     */
    private fun drawClickCHNInfo(canvas: Canvas) {
        mTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        mTextPaint.textSize = mChnHourTextSize
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.alpha = mClickCHNCenterAlpha

        mTextPaint.getTextBounds(
            mCurrCHNString,
            0,
            mCurrCHNString.length,
            mCompareTextBound
        )
        canvas.drawText(
            mCurrCHNString,
            (getCenterCoordinate()[0]) - mCompareTextBound.width() / 2,
            getCenterCoordinate()[1] - dp2pxF(55.0f),
            mTextPaint
        )

        mTextPaint.getTextBounds(
            mCurrCHNTime,
            0,
            mCurrCHNTime.length,
            mCompareTextBound
        )

        canvas.drawText(
            mCurrCHNTime,
            (getCenterCoordinate()[0]) - mCompareTextBound.width() / 2,
            getCenterCoordinate()[1] - dp2pxF(37.0f),
            mTextPaint
        )

        // Little Temp
        mTextPaint.color = ContextCompat.getColor(context, R.color.gray3)
        // The temperature line uses a fixed 16dp size instead of mChnHourTextSize.
        mTextPaint.textSize = dp2pxF(16.0f)
        mTextPaint.textAlign = Paint.Align.LEFT
        mTextPaint.alpha = mClickCHNCenterAlpha

        mTextPaint.getTextBounds(
            mCurrCHNTemp,
            0,
            mCurrCHNTemp.length,
            mCompareTextBound
        )

        canvas.drawText(
            mCurrCHNTemp,
            (getCenterCoordinate()[0]) - mCompareTextBound.width() / 2,
            getCenterCoordinate()[1] + dp2pxF(40.0f) + mCompareTextBound.height(),
            mTextPaint
        )

        // Both icons share the layer alpha. They sit 10dp to either side of the centre line and
        // 10dp above the centre.
        mBitmapPaint.alpha = mClickCHNCenterAlpha

        // 渲染text上方两个天气小icon
        if (mCurrCHNFirstBitmap != null && mCurrCHNSecondBitmap != null) {
            val firstBitmap = mCurrCHNFirstBitmap!!
            canvas.drawBitmap(
                firstBitmap,
                getCenterCoordinate()[0] - (firstBitmap.width + dp2pxF(10f)),
                getCenterCoordinate()[1] - (firstBitmap.height + dp2pxF(10f)),
                mBitmapPaint
            )
            val secondBitmap = mCurrCHNSecondBitmap!!
            canvas.drawBitmap(
                secondBitmap,
                getCenterCoordinate()[0] + dp2pxF(10f),
                getCenterCoordinate()[1] - (secondBitmap.height + dp2pxF(10f)),
                mBitmapPaint
            )
        }
    }

    class SundialHandler(view: SundialView) : Handler() {

        private var reference: WeakReference<SundialView> = WeakReference(view)

        override fun handleMessage(msg: Message) {
            val theView = reference.get()!!
            val what = msg.what
        }
    }

    /**
     * 生成区域
     */
    private fun generateCHNRegion(index: Int): Region {
        // Each sector spans 30° centred on its label. −105 + 30 × index in Canvas angles gives
        // −105 to −75 for index 0, which is centred on the top where that label sits.
        val startAngle = -105f + (30f * index)
        val path = Path()
        val path1 = Path()
        val region = Region()

        path.moveTo(mHourReactBound.centerX(), mHourReactBound.centerY())
        path.arcTo(mHourReactBound, startAngle, 30f)
        path1.moveTo(mInnerBound.centerX(), mInnerBound.centerY())
        path1.arcTo(mInnerBound, startAngle, 30f)
        // Subtracting the smaller wedge from the larger leaves a ring segment one arc width thick,
        // so taps in the middle of the dial do not select a sector.
        path1.op(path, Path.Op.DIFFERENCE)
        path1.computeBounds(mHourDiffBound, true)
        mChnHourClipRegion.set(
            mHourDiffBound.left.toInt(),
            mHourDiffBound.top.toInt(),
            mHourDiffBound.right.toInt(),
            mHourDiffBound.bottom.toInt()
        )
        // Region.setPath needs a clip region, so the path's own bounding box is used, which keeps
        // the path's shape unchanged.
        region.setPath(path1, mChnHourClipRegion)
        return region
    }

    private fun makeTestFakeData() {
        val groupA = resources.getIntArray(R.array.group_a).toList()
        val groupB = resources.getIntArray(R.array.group_b).toList()
        val types = ArrayList<Int>()
        types.addAll(groupA)
        types.addAll(groupB)
        mWeatherData.hoursWF?.forEach {
            it.weatherType = types[(Math.random() * types.size).toInt()].toString()
        }
    }

    /**
     * ============================================分界线，下面全部为自定义中会用到的方法=====================================
     */

    private fun dp2pxF(dp: Float): Float = ScreenUtil.dp2pxF(context, dp)

    private fun dp2px(dp: Float): Int = ScreenUtil.dp2px(context, dp)

    /**
     * Allocates a new two-element array on every call: [0] is the x centre and [1] is the y
     * centre, both in view pixels.
     */
    private fun getCenterCoordinate(): Array<Float> {
        return arrayOf(width / 2.0f, height / 2.0f)
    }

    /**
     * Divides two longs exactly with BigDecimal and rounds half-up to scale places. A negative
     * scale throws IllegalArgumentException.
     */
    private fun div(v1: Long, v2: Long, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // With scale 4, the day fraction moves in steps of 0.0001, or 0.036° of needle angle.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 根据Center xy设置点击区域
     */
    private fun setRegionByCoordinates(cx: Float, cy: Float, range: Float, region: Region) {
        // Produces a square of half-side range × mRangeScale around the point. The float edges are
        // truncated toward zero by toInt.
        region.set(
            (cx - range * mRangeScale).toInt(),
            (cy - range * mRangeScale).toInt(),
            (cx + range * mRangeScale).toInt(),
            (cy + range * mRangeScale).toInt()
        )
    }

    /**
     * 根据Rect设置点击区域
     */
    private fun setRegionByRect(
        cx: Float,
        cy: Float,
        rect: Rect,
        region: Region,
        rangeScaleH: Float = 2.0f,
        rangeScaleV: Float = 2.0f
    ) {
        // rect.width() / 2 is integer division before the scale is applied, so odd widths lose
        // half a pixel per side.
        region.set(
            (cx - (rect.width() / 2 * rangeScaleH)).toInt(),
            (cy - (rect.height() / 2 * rangeScaleV)).toInt(),
            (cx + (rect.width() / 2 * rangeScaleH)).toInt(),
            (cy + (rect.height() / 2 * rangeScaleV)).toInt()
        )
    }

    /**
     * Returns the clockwise angle from the ray centre→(x1, y1) to the ray centre→(x2, y2). Callers
     * pass the top of the ring as the first point, which gives the dial's top-based angle.
     */
    private fun getCurrAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        val a =
            hypot(
                (getCenterCoordinate()[0] - x1).toDouble(),
                (getCenterCoordinate()[1] - y1).toDouble()
            ).toFloat()
        val b =
            hypot(
                (getCenterCoordinate()[0] - x2).toDouble(),
                (getCenterCoordinate()[1] - y2).toDouble()
            ).toFloat()
        val c = hypot((x2 - x1).toDouble(), (y2 - y1).toDouble()).toFloat()
        // Law of cosines on the triangle formed by the centre and the two points: a and b are the
        // distances from the centre, and c is the distance between the points.
        val cosA = (a * a + b * b - c * c) / (2 * b * a)
        // Float rounding can push cosA just above 1, which would make acos return NaN, so it is
        // capped at 1.
        val angleA = acos((if (cosA >= 1) 1.0f else cosA).toDouble()).toFloat()
        // acos only gives 0 to 180°, so points left of centre are mirrored to 360 − angle. A touch
        // straight right gives 90 and one straight left gives 270.
        return if (x2 >= getCenterCoordinate()[0]) Math.toDegrees(angleA.toDouble()) else 360.0 - Math.toDegrees(
            angleA.toDouble()
        )
    }

    private fun getWeatherGroupCode(weatherType: Int): Int {
        val a = resources.getIntArray(R.array.group_a)
        val b = resources.getIntArray(R.array.group_b)
        val c = resources.getIntArray(R.array.group_c)
        val d = resources.getIntArray(R.array.group_d)
        return when {
            a.contains(weatherType) -> 0
            b.contains(weatherType) -> 1
            c.contains(weatherType) -> 2
            d.contains(weatherType) -> 3
            else -> 0
        }
    }

    private fun refresh() {
        // Uses the same formula as onAttachedToWindow but does not update mStartAngle, so the arcs
        // keep their original start.
        todayStartTime = DateUtil.getTodayStartTimeStamp()
        mCurrAngle = div((System.currentTimeMillis() - todayStartTime), 86400000L, 4) * 360
        invalidate()
    }

    /**
     * ============================================以下为数据方法=====================================
     */

    fun setData(weatherData: ArrayList<SundialData>) {

        // Replaces the hourly data, resets the centre info from the first point and rebuilds the
        // level-0 groups, which triggers a redraw when any group exists.
        if (mSundialData.isNotEmpty()) {
            mSundialData.clear()
        }

        mSundialData.addAll(weatherData)
        assignInitialData()
        makeLevel1Data()
    }

    fun setRadarData(radarData: RadarData) {
        mRadarData = radarData
        // Descriptions longer than 7 characters keep their first 8 characters and get "... >".
        // Shorter ones get " >" only, so a 10-character text shows 8 characters plus the ellipsis.
        mPrecipitationText = if (mRadarData.description.length > 7) {
            mRadarData.description.substring(0, 8) + "... >"
        } else {
            mRadarData.description + " >"
        }

        invalidate()
    }

    fun setForecastInfo(days: String, icon: Int) {
        // Does not invalidate, so new values appear on the next redraw.
        mForecastDays = days
        mForecastIcon = icon
    }

    fun setCompareInfo(result: String) {
        mCompareResult = result
        invalidate()
    }

    // 设置显示维度，0为天气分组，1为天气情况详述
    fun setDisplayLevel(level: Int) {
        mDisplayLevel = level
        invalidate()
    }

    /**
     * Move Controller
     */
    private fun setControllerCenter(cx: Float, cy: Float) {
        // Only the angle of the touch matters, so the knob stays on the ring however far the
        // finger is from it.
        mCurrAngle = getCurrAngle(getCenterCoordinate()[0], outerSpace, cx, cy)
        mControllerCx =
            getCenterCoordinate()[0] - mOuterRingWidth / 2f + (mOuterRingRadius * sin(
                mCurrAngle * PI / 180
            )).toFloat()
        mControllerCy =
            getCenterCoordinate()[1] - mOuterRingWidth / 2f - (mOuterRingRadius * cos(
                mCurrAngle * PI / 180
            )).toFloat()

        updateWhenControllerMove()
    }

    private fun setControllerCenterByAngle(angle: Float) {
        mCurrAngle = angle.toDouble()
        mControllerCx =
            getCenterCoordinate()[0] - mOuterRingWidth / 2f + (mOuterRingRadius * sin(
                mCurrAngle * PI / 180
            )).toFloat()
        mControllerCy =
            getCenterCoordinate()[1] - mOuterRingWidth / 2f - (mOuterRingRadius * cos(
                mCurrAngle * PI / 180
            )).toFloat()

        updateWhenControllerMove()
    }

    private fun updateWhenControllerMove() {
        // A point matches when its degree, wrapped by 360 if above 360, rounds to the whole-degree
        // part of mCurrAngle. A point at 105° matches needle angles 105.0 to 105.99, and the last
        // matching point wins.
        for (data in mSundialData) {
            // 超过一圈的角度减去360
            val currDegree = if (data.degree > 360) (data.degree - 360) else data.degree
            // With hours 15° apart, most needle positions match no point, and the centre info then
            // keeps the last matched hour.
            if (currDegree.roundToInt() == (mCurrAngle.toInt())) {
                currPrecipitation = data.rainfallProbability
                val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
                val hours = DateUtil.format(data.timestamp, sdf)
                // 关于温度
                mCurrTempString = "${data.temperature}℃"
                // 天气icon
                mCurrWeatherIcon = WeatherResUtil.getForecastWeatherIconDay(data.weatherType.toString())

                mCurrInfoUp = "$hours  ${data.temperature}°"

                mCurrInfoDown = WeatherResUtil.getWeatherCNFromExactCode(context, data.weatherType)
            }
        }
        // Animates the rain needle from its current length to 94 × probability over 100 ms. The
        // animation runs even when nothing matched, using the previous probability.
        AnimUtil.startValueAnimatorF(mRainfallIndicatorLength, (94.0f * currPrecipitation).toFloat(), {
            mRainfallIndicatorLength = it.animatedValue as Float
            invalidate()
        }, 100L)
    }

    /**
     * 当点击CHN占位符的时候调的方法
     */
    private fun setCHNClickInfo(
        chn: CHNHourData,
        currCHNPair: Pair<SundialData, SundialData>?
    ) {
        // The name always updates. Times, icons and temperatures change only when a matching pair
        // exists, so a miss leaves the previous sector's details visible.
        mCurrCHNString = "${chn.chnHour}时"

        if (currCHNPair != null) {
            mCurrCHNTime =
                "${DateUtil.format(currCHNPair.first.timestamp, "HH:mm")}  ${DateUtil.format(
                    currCHNPair.second.timestamp,
                    "HH:mm"
                )}"
            val firstIcon = ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconDay(currCHNPair.first.weatherType.toString())
            )
            mCurrCHNFirstBitmap = firstIcon?.toBitmap(dp2px(18.0f), dp2px(18.0f))
            val secondIcon = ContextCompat.getDrawable(
                context,
                WeatherResUtil.getForecastWeatherIconDay(currCHNPair.second.weatherType.toString())
            )
            mCurrCHNSecondBitmap = secondIcon?.toBitmap(dp2px(18.0f), dp2px(18.0f))
            mCurrCHNTemp =
                "${currCHNPair.first.temperature}° ${currCHNPair.second.temperature}°"
        }

        invalidate()
    }

    private fun assignInitialData() {

        if (mSundialData.isEmpty()) return

        // Resets every value shown while dragging to the first data point, and sets the rain
        // needle length directly without animation.
        val data = mSundialData[0]
        currPrecipitation = data.rainfallProbability
        mRainfallIndicatorLength = (94.0f * currPrecipitation).toFloat()
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val hours = DateUtil.format(data.timestamp, sdf)
        // 关于温度
        mCurrTempString = "${data.temperature}℃"
        // 天气icon
        mCurrWeatherIcon = WeatherResUtil.getForecastWeatherIconDay(data.weatherType.toString())

        mCurrInfoUp = "$hours  ${data.temperature}°"

        mCurrInfoDown = WeatherResUtil.getWeatherCNFromExactCode(context, data.weatherType)
    }

    private fun calculateWhichHourIndex(): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:00", Locale.getDefault())
        mSundialData.withIndex().forEach {
            val timeStamp = it.value.timestamp
            if (DateUtil.format(timeStamp, sdf) == DateUtil.format(
                    System.currentTimeMillis(),
                    sdf
                )
            ) return it.index
        }
        return -1
    }

    private fun makeLevel1Data() {

        if (mLevel1Data.isNotEmpty()) {
            mLevel1Data.clear()
        }

        // A small state machine over the hours: head is the run's first hour and tail its latest
        // hour. Groups [0,2,2,0,1,1] give the pairs (1,2) and (4,5), and groups [1,0] give (0,1),
        // which ends on a group-0 hour so its arc is not extended.
        var rightGroupHead: SundialData? = null
        var rightGroupTail: SundialData? = null

        for ((index, item) in mSundialData.withIndex()) {
            val sdf = SimpleDateFormat("MM-dd HH:00", Locale.getDefault())
            println("| ${item.weatherGroup} | ${item.degree.toInt()} | ${DateUtil.format(item.timestamp, sdf)}")
            // A non-zero hour opens a run. If it is the last hour, it becomes a one-hour pair on
            // its own.
            if (rightGroupHead == null) {
                if (item.weatherGroup != 0) {
                    if (index != mSundialData.size - 1) {
                        rightGroupHead = item
                    } else {
                        mLevel1Data.add(Pair(item, item))
                        rightGroupTail = null
                        rightGroupHead = null
                    }
                }
            } else {
                if (rightGroupTail == null) {
                    // The second hour becomes the tail whatever its group, unless it is group 0 or
                    // the last hour. In those cases the run closes on that hour.
                    if (item.weatherGroup != 0 && index != mSundialData.size - 1) {
                        rightGroupTail = item
                    } else {
                        mLevel1Data.add(Pair(rightGroupHead, item))
                        rightGroupHead = null
                        rightGroupTail = null
                    }
                } else {
                    // A group change closes the run at the previous tail, and the hour that broke
                    // it does not open a new run. Otherwise the tail advances, and the last hour
                    // closes the run.
                    if (rightGroupTail.weatherGroup != item.weatherGroup) {
                        mLevel1Data.add(Pair(rightGroupHead, rightGroupTail))
                        rightGroupHead = null
                        rightGroupTail = null
                    } else {
                        if (index != mSundialData.size - 1) {
                            // 不是尾部则继续
                            rightGroupTail = item
                        } else {
                            // 是尾部并且前后天气相同
                            mLevel1Data.add(Pair(rightGroupHead, item))
                            rightGroupHead = null
                            rightGroupTail = null
                        }
                    }
                }
            }
        }

        if (mLevel1Data.isNotEmpty()) {
            mStartPair = mLevel1Data[0]
            invalidate()
        }
    }

    private fun getCHNHourDataByDegree(degree: Float): Pair<SundialData, SundialData>? {
        // Each hour's degree is wrapped at 360 and compared with the sector angle within ±5°. A
        // match returns the previous hour and that hour, or the first two hours at index 0, and
        // the last match in the list wins.
        var finalPair: Pair<SundialData, SundialData>? = null

        for ((index, item) in mSundialData.withIndex()) {
            val currDegree = if (item.degree >= 360) (item.degree - 360) else item.degree
            val abs = 5
            if (degree >= currDegree - abs && degree <= currDegree + abs) {
                finalPair = if (index != 0) {
                    Pair(mSundialData[index - 1], mSundialData[index])
                } else {
                    Pair(mSundialData[index], mSundialData[index + 1])
                }
            }
        }

        return finalPair
    }

    private fun zoomController(
        fromAlpha: Int,
        toAlpha: Int,
        fromScale: Float,
        toScale: Float,
        duration: Long = 200L
    ) {
        // Radius and alpha animate together over duration. Only the radius listener invalidates,
        // and since both run in one set, each redraw also picks up the new alpha.
        val valueAnimator1 = ValueAnimator.ofFloat(fromScale, toScale)
        valueAnimator1.addUpdateListener {
            mControllerRadius = it.animatedValue as Float
            invalidate()
        }
        val valueAnimator2 = ValueAnimator.ofInt(fromAlpha, toAlpha)
        valueAnimator2.addUpdateListener {
            mControllerAlpha = it.animatedValue as Int
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(valueAnimator1, valueAnimator2)
        animatorSet.duration = duration
        animatorSet.start()
    }

    private fun rollBack() {
        // Recomputes the current-time angle and animates the needle there from wherever it was
        // left. Each frame restores the first-hour info, while the default centre text fades back
        // in from 0 to 255.
        val currDeg = div((System.currentTimeMillis() - todayStartTime), 86400000L, 4) * 360
        AnimUtil.startValueAnimatorF(mCurrAngle.toFloat(), currDeg.toFloat(), {
            mCurrAngle = (it.animatedValue as Float).toDouble()
            assignInitialData()
            invalidate()
        })
        setCenterInfoAlpha(0, 255)
    }

    private fun setCenterInfoAlpha(from: Int, to: Int) {
        // mCenterInfoAlphaNormal follows the animated value directly. The other two layers get 255
        // − value, so halfway through a 255→0 fade at a value of 100, the default layer is 100 and
        // the active layer is 155.
        AnimUtil.startValueAnimator(from, to, {
            // When fading the default text out, only the layer whose press flag is set fades in:
            // the knob flag picks the hour details and the sector flag picks the sector details.
            if (from > to) {
                if (isControllerPressed) {
                    mNeedleMoveCenterAlpha = 255 - (it.animatedValue as Int)
                }
                if (isCHNHoursPressed) {
                    mClickCHNCenterAlpha = 255 - (it.animatedValue as Int)
                }
            } else {
                // When fading the default text back in, any layer that is still visible fades out
                // alongside it. A layer already at 0 is skipped, so it does not flash.
                if (mNeedleMoveCenterAlpha != 0) {
                    mNeedleMoveCenterAlpha = 255 - (it.animatedValue as Int)
                }
                if (mClickCHNCenterAlpha != 0) {
                    mClickCHNCenterAlpha = 255 - (it.animatedValue as Int)
                }
            }
            mCenterInfoAlphaNormal = it.animatedValue as Int
            invalidate()
        })
    }

    private fun startArcAnimation() {
        val start = mStartPair.first.degree.toFloat()
        val end = start + 360.0f
        val valueAnimator = ValueAnimator.ofFloat(start, end).apply {
            interpolator = DecelerateInterpolator()
            duration = 3000L
            addUpdateListener {
                mSweepAngle = it.animatedValue as Float
                invalidate()
            }
            startDelay = 300L
        }
        valueAnimator.start()
    }
}
