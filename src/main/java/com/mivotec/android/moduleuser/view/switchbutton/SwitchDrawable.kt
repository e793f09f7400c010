/*
 * Draws an animated toggle switch as a stateful Drawable: two centred bitmaps cross-fade, a
 * pill-shaped frame scales in or out, and a white shadowed knob slides between a left and a right
 * circle position. A View pushes state through setState, and onStateChange then flips mChecked and
 * starts the animation. The animation writes the fractions mLeftRadio and mrightRadio, which draw
 * reads to place the knob's two ends. The first draw builds the frame path from mBoxRect, which
 * onBoundsChange fills, and later draws reuse that path. Instances come only from Builder, which
 * also sets the shared companion context used for dp sizing.
 */
package com.mivotec.android.moduleuser.view.switchbutton

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.animation.DecelerateInterpolator

import com.mivotec.android.moduleuser.R
import com.mivotec.weather.modulesharedsource.utils.ColorUtil

/**
 * Private constructor, so instances come from Builder.build. mWidth and mHeight give the intrinsic
 * size and the centre for the bitmaps and the frame scale, mAnimDuration gives the animation
 * length in milliseconds, and the two colours feed the paints.
 */
class SwitchDrawable private constructor(context: Context, radius: Int, private val mWidth: Int, private val mHeight: Int, boxSize: Int,
                                         frameColor: Int, mCheckColor: Int, mUnCheckColor: Int, private val mAnimDuration: Int) : Drawable(), Animatable {
    /**
     * Chooses between the frame-callback animation and the AnimatorSet in start(). Nothing here
     * sets it to true, so start() takes the inlineAnimator path.
     */
    private var isUserSelfAnim = false
    private val oneDp: Int
    /**
     * Switch box size in pixels, set in init from 40dp by 24dp. The half sizes locate the knob's
     * circle centres in draw.
     */
    private var mBoxWidth: Int = 0
    private var mHalfWidth: Int = 0
    private var mBoxHeight: Int = 0
    private var mHalfHeight: Int = 0
    private var mChecked: Boolean = false
    private var mFrameWidth: Int = 0
    private val mCirclePaint: Paint
    private val mCircleShdowPaint: Paint
    private val mCircleFramePaint: Paint
    private val mBitmapFillPaint: Paint
    private val mFramePaint: Paint
    private val mUnCheckColor: Int
    /**
     * Both bitmaps are decoded once and drawn at the same fixed offset, so each draw only changes
     * their alpha.
     */
    private val mSelectedBitmap: Bitmap
    private val mUnselectedBitmap: Bitmap
    /**
     * Knob outline, reset and rebuilt on every draw.
     */
    private var mPath: Path
    private val mBoxRect: RectF
    private var mInEditMode: Boolean = false
    /**
     * When false, state changes skip the animation and the next draw shows the resting pose.
     */
    var isAnimEnable = true

    /**
     * Arc ovals for the knob's two ends, overwritten on every draw before use.
     */
    private var mLeftCircleRect = RectF()
    private var mRightCircleRect = RectF()


    private var mStartTime: Long = 0

    /**
     * Animation fractions from 0 to 1. mLeftRadio moves one knob end and drives the bitmap fade,
     * the frame scale and the frame colour, while mrightRadio moves the other end.
     */
    private var mLeftRadio: Float = 0.toFloat()
    private var mrightRadio: Float = 0.toFloat()
    /**
     * The draw methods use the in-between pose only while this is true.
     */
    private var mRunning: Boolean = false
    /**
     * Frame outline cache. Only the first getFramePath call builds it.
     */
    private var mFramePath: Path? = null
    private var mAnimatorSet: AnimatorSet? = null
    private val mUpdater = Runnable { this.update() }
    /**
     * The bitmap offsets and the scale pivot come from the intrinsic width and height, not from
     * the bounds.
     */
    private var mBitmapTop: Int = 0
    private var mBitmapLeft: Int = 0
    private var mViewCenterX: Int = 0
    private var mViewCenterY: Int = 0

    init {
        // Stores the application context in the companion, where every instance shares it. The
        // draw methods convert dp through it on each call.
        mContext = context.applicationContext
        oneDp = ThemeUtil.dpToPx(mContext!!, 1)
        mBoxWidth = ThemeUtil.dpToPx(mContext!!, 40)
        mHalfWidth = ThemeUtil.dpToPx(mContext!!, 20)
        mBoxHeight = ThemeUtil.dpToPx(mContext!!, 24)
        mHalfHeight = ThemeUtil.dpToPx(mContext!!, 12)
        mFrameWidth = oneDp
        mCirclePaint = Paint()
        mCirclePaint.setAntiAlias(true)
        mCirclePaint.setStyle(Paint.Style.FILL)
        mCirclePaint.setStrokeWidth(0f)
        mCirclePaint.setColor(Color.WHITE)
        // The knob's shadow blur and its downward offset are both twice the frame width. At
        // density 2 that gives a 4px blur shifted 4px down.
        mCirclePaint.setShadowLayer((mFrameWidth * 2).toFloat(), 0f, (mFrameWidth * 2).toFloat(), Color.argb(61, 0, 0, 0))
        mCircleShdowPaint = Paint()
        mCircleShdowPaint.setAntiAlias(true)
        mCircleShdowPaint.setStyle(Paint.Style.FILL)
        mCircleShdowPaint.setStrokeWidth(0f)
        mCircleShdowPaint.setColor(Color.BLACK)
        mCircleShdowPaint.setShadowLayer(30f, 5f, 2f, Color.argb(125, 255, 0, 0))
        mCircleFramePaint = Paint()
        mCircleFramePaint.setAntiAlias(true)
        mCircleFramePaint.setStyle(Paint.Style.FILL)
        mCircleFramePaint.setStrokeWidth(0f)
        mCircleFramePaint.setColor(Color.BLACK)
        mCircleFramePaint.setShadowLayer((mFrameWidth * 8).toFloat(), 0f, (mFrameWidth * 8).toFloat(), Color.argb(255, 0, 0, 0))
        mBitmapFillPaint = Paint()
        mBitmapFillPaint.setAntiAlias(true)
        mBitmapFillPaint.setStyle(Paint.Style.FILL)
        mBitmapFillPaint.setColor(mCheckColor)
        mFramePaint = Paint()
        mFramePaint.setAntiAlias(true)
        mFramePaint.setStyle(Paint.Style.FILL)
        mFramePaint.setStrokeWidth(mFrameWidth.toFloat())
        mFramePaint.setColor(Color.WHITE)
        this.mUnCheckColor = mUnCheckColor

        mSelectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.switch_select)
        mUnselectedBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.switch_unselect)

        // Centres the bitmap in the intrinsic size. Example: with mWidth 100 and a 60px bitmap,
        // the left edge is 100/2 - 60/2 = 20.
        mBitmapTop = mHeight / 2 - mSelectedBitmap.getHeight() / 2
        mBitmapLeft = mWidth / 2 - mSelectedBitmap.getWidth() / 2

        mViewCenterX = mWidth / 2
        mViewCenterY = mHeight / 2

        mPath = Path()
        mBoxRect = RectF()
    }

    fun setInEditMode(inEditMode: Boolean) {
        this.mInEditMode = inEditMode
    }

    override fun getIntrinsicWidth(): Int {
        return mWidth
    }

    override fun getIntrinsicHeight(): Int {
        return mHeight
    }

    override fun getMinimumWidth(): Int {
        return mWidth
    }

    override fun getMinimumHeight(): Int {
        return mHeight
    }

    override fun onBoundsChange(bounds: Rect) {
        Log.e("test", "mwidth:" + mWidth + " mheight:" + mHeight)
        // Centres the fixed-size box on the bounds whatever their size. Example: at density 2
        // mBoxWidth is 80, so the box spans centerX - 40 to centerX + 40. The Int division
        // truncates odd sizes.
        mBoxRect.set((bounds.exactCenterX() - mBoxWidth / 2).toFloat(),
                (bounds.exactCenterY() - mBoxHeight / 2).toFloat(),
                (bounds.exactCenterX() + mBoxWidth / 2).toFloat(),
                (bounds.exactCenterY() + mBoxHeight / 2).toFloat())
    }

    override fun draw(canvas: Canvas) {
        val radius = mHalfHeight.toFloat()
        val centerX = mBoxRect.centerX()
        val centerY = mBoxRect.centerY()
        // These are the knob's two resting circle centres. Example: at density 1 with the box
        // centred at 50, leftCircleX = 50 - 20 + 12 = 42 and rightCircleX = 50 + 20 - 12 = 58.
        val leftCircleX = centerX - mHalfWidth + radius
        val rightCircleX = centerX + mHalfWidth - mHalfHeight


        if (mChecked) {
            drawCheckCircle(canvas, radius, leftCircleX, centerY, rightCircleX, centerY, mPath)
        } else {
            drawUncheckCircle(canvas, radius, leftCircleX, centerY, rightCircleX, centerY, mPath)
        }

    }

    /**
     * Builds the path only when mFramePath is null. A later bounds change or a different radius
     * does not rebuild it, so the first draw must come after onBoundsChange.
     */
    private fun getFramePath(radius: Float): Path {
        if (mFramePath == null) {
            val centerX = mBoxRect.centerX()
            val centerY = mBoxRect.centerY()
            // The left end sits 2dp further right than the knob's left circle centre.
            val leftCircleX = centerX - mHalfWidth + radius + oneDp * 2
            val rightCircleX = centerX + mHalfWidth - mHalfHeight
            mFramePath = Path()
            mFramePath!!.reset()
            // Starts at the bottom of the left circle, adds the left half-circle, runs along the
            // top to the right circle, adds the right half-circle, then returns along the bottom.
            // The result is a capsule that the fill paint fills.
            mFramePath!!.moveTo(leftCircleX, centerY + radius)

            var rect = RectF()
            rect.set(leftCircleX - radius, centerY - radius, leftCircleX + radius, centerY + radius)
            mFramePath!!.addArc(rect, 90f, 180f)

            mFramePath!!.lineTo(rightCircleX, centerY - radius)

            rect = RectF()
            rect.set(rightCircleX - radius, centerY - radius, rightCircleX + radius, centerY + radius)
            mFramePath!!.addArc(rect, -90f, 180f)

            mFramePath!!.lineTo(leftCircleX, centerY + radius)
        }

        return mFramePath!!
    }

    private fun drawUncheckCircle(canvas: Canvas, radius: Float, leftCircleX: Float, leftCircleY: Float, rightCircleX: Float, rightCircleY: Float, path: Path) {
        var radius = radius
        // Shrinks the radius by 2dp inside the box. At density 1 it goes from 12 to 10, so the
        // knob is 20dp across in a 24dp-tall box.
        radius = radius - ThemeUtil.dpToPx(mContext!!, 2).toFloat()

        var scaleRadio = 1f
        // At rest the knob collapses onto the left circle
        var leftCircleXEnd = leftCircleX
        var rightCircleXEnd = leftCircleX

        var alpha = 255


        var color = mUnCheckColor

        // Unchecking moves both ends from rightCircleX back to leftCircleX. mrightRadio finishes
        // 100ms sooner here, so its end leads and the knob stretches before the other end catches
        // up. Example: from 58 to 42 with mLeftRadio 0.5 and mrightRadio 0.75, the ends sit at 50
        // and 46.
        if (isRunning()) {
            leftCircleXEnd = rightCircleX - (rightCircleX - leftCircleX) * mLeftRadio
            rightCircleXEnd = rightCircleX - (rightCircleX - leftCircleX) * mrightRadio

            alpha = (mLeftRadio * 255).toInt()
            mBitmapFillPaint.setAlpha(alpha)

            scaleRadio = mLeftRadio

            // The frame colour comes from ColorUtil.getMiddleColor of white and the uncheck colour
            // at fraction mLeftRadio.
            color = ColorUtil.getMiddleColor(Color.WHITE, mUnCheckColor, mLeftRadio)
        }

        // The two bitmaps' alphas always sum to 255, so one fades into the other. Example:
        // mLeftRadio 0.5 gives the unselected bitmap alpha 127 and the selected one 128.
        mBitmapFillPaint.setAlpha(alpha)
        canvas.drawBitmap(mUnselectedBitmap, mBitmapLeft.toFloat(), mBitmapTop.toFloat(), mBitmapFillPaint)

        mBitmapFillPaint.setAlpha(255 - alpha)
        canvas.drawBitmap(mSelectedBitmap, mBitmapLeft.toFloat(), mBitmapTop.toFloat(), mBitmapFillPaint)


        // save and restore confine the scale to the frame, so the knob drawn after it stays
        // unscaled. Scaling by mLeftRadio grows the frame from nothing to full size.
        canvas.save()
        canvas.scale(scaleRadio, scaleRadio, mViewCenterX.toFloat(), mViewCenterY.toFloat())
        mFramePaint.setColor(color)
        canvas.drawPath(getFramePath(radius), mFramePaint)


        canvas.restore()


        mLeftCircleRect.set(leftCircleXEnd - radius,
                leftCircleY - radius,
                leftCircleXEnd + radius,
                leftCircleY + radius)
        mRightCircleRect.set(rightCircleXEnd - radius,
                rightCircleY - radius,
                rightCircleXEnd + radius,
                rightCircleY + radius)

        // Joins the right half of the circle at leftCircleXEnd to the left half of the circle at
        // rightCircleXEnd. When the ends coincide this is one full circle, and while they differ
        // it is a stretched capsule.
        path.reset()
        path.moveTo(leftCircleXEnd, leftCircleY - radius)
        path.addArc(mLeftCircleRect, -90f, 180f)
        path.lineTo(rightCircleXEnd, rightCircleY + radius)
        path.addArc(mRightCircleRect, 90f, 180f)
        path.lineTo(leftCircleXEnd, leftCircleY - radius)

        canvas.drawPath(path, mCirclePaint)
    }

    private fun drawCheckCircle(canvas: Canvas, radius: Float, leftCircleX: Float, leftCircleY: Float, rightCircleX: Float, rightCircleY: Float, path: Path) {
        // Same 2dp inset as the unchecked pose, so the knob size does not jump when the state
        // changes.
        val radius = radius - ThemeUtil.dpToPx(mContext!!, 2).toFloat()

        var scaleRadio = 0f


        // At rest the knob collapses onto the right circle
        var rightCircleXEnd = rightCircleX
        var leftCircleXEnd = rightCircleX
        var alpha = 255

        var color = Color.WHITE

        // Checking moves both ends from leftCircleX to rightCircleX. Here mLeftRadio finishes
        // 100ms sooner, so leftCircleXEnd leads to the right and rightCircleXEnd trails.
        if (isRunning()) {
            leftCircleXEnd = leftCircleX + (rightCircleX - leftCircleX) * mLeftRadio
            rightCircleXEnd = leftCircleX + (rightCircleX - leftCircleX) * mrightRadio


            alpha = (mLeftRadio * 255).toInt()
            mBitmapFillPaint.setAlpha(alpha)
            // The frame shrinks from full size to nothing. At rest scaleRadio stays 0, so a
            // checked switch draws no frame.
            scaleRadio = 1f - mLeftRadio

            color = ColorUtil.getMiddleColor(mUnCheckColor, Color.WHITE, mLeftRadio)
        }

        mBitmapFillPaint.setAlpha(alpha)
        canvas.drawBitmap(mSelectedBitmap, mBitmapLeft.toFloat(), mBitmapTop.toFloat(), mBitmapFillPaint)

        mBitmapFillPaint.setAlpha(255 - alpha)
        canvas.drawBitmap(mUnselectedBitmap, mBitmapLeft.toFloat(), mBitmapTop.toFloat(), mBitmapFillPaint)


        canvas.save()
        canvas.scale(scaleRadio, scaleRadio, mViewCenterX.toFloat(), mViewCenterY.toFloat())
        mFramePaint.setColor(color)
        canvas.drawPath(getFramePath(radius), mFramePaint)

        canvas.restore()

        mLeftCircleRect.set(leftCircleXEnd - radius,
                leftCircleY - radius,
                leftCircleXEnd + radius,
                leftCircleY + radius)
        mRightCircleRect.set(rightCircleXEnd - radius,
                rightCircleY - radius,
                rightCircleXEnd + radius,
                rightCircleY + radius)
        path.reset()
        path.moveTo(leftCircleXEnd, leftCircleY - radius)
        path.addArc(mLeftCircleRect, -90f, 180f)
        path.lineTo(rightCircleXEnd, rightCircleY + radius)
        path.addArc(mRightCircleRect, 90f, 180f)
        path.lineTo(leftCircleXEnd, leftCircleY - radius)

        canvas.drawPath(path, mCirclePaint)
    }

    /**
     * Reacts only to a change in the checked flag. Returning true tells the caller the appearance
     * changed, and any other state change returns false with nothing redrawn.
     */
    override fun onStateChange(state: IntArray): Boolean {
        val checked = ViewUtil.hasState(state, android.R.attr.state_checked)
        val stated = mChecked != checked
        if (stated) {
            mChecked = checked
            // In edit mode or with animation disabled, mChecked still flips, and draw shows the
            // resting pose because mRunning stays false.
            if (!mInEditMode && isAnimEnable) {
                start()
            }
        }
        return stated
    }

    /**
     * Alpha and colour filter reach only the knob paint. The bitmaps and the frame ignore them.
     */
    override fun setAlpha(alpha: Int) {
        mCirclePaint.setAlpha(alpha)
    }

    override fun setColorFilter(cf: ColorFilter?) {
        mCirclePaint.setColorFilter(cf)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun isStateful(): Boolean {
        return true
    }

    /**
     * mStartTime is read only by update(). mLeftRadio is not reset here, and the animators
     * overwrite it.
     */
    private fun resetAnimation() {
        mStartTime = SystemClock.uptimeMillis()
        mrightRadio = 0f
    }

    override fun start() {
        resetAnimation()
        if (isUserSelfAnim) {
            this.selfAnimator()
        } else {
            this.inlineAnimator()
        }
    }

    private fun inlineAnimator() {
        // The end that leads gets the base duration and the trailing end gets 100ms more. Example:
        // with 200ms, checking runs mLeftRadio over 200ms and mrightRadio over 300ms, and
        // unchecking swaps the two.
        var firstDuration = mAnimDuration.toLong()
        var endDuration = mAnimDuration.toLong()
        if (mChecked) {
            firstDuration += 100L
        } else {
            endDuration += 100L
        }
        val startCircle = ObjectAnimator.ofInt(0, 100)
        startCircle.addUpdateListener { animation ->
            mLeftRadio = animation.animatedFraction
            invalidateSelf()
        }
        startCircle.setDuration(endDuration)

        val endCircle = ObjectAnimator.ofInt(0, 100)
        endCircle.addUpdateListener { animation ->
            mrightRadio = animation.animatedFraction
            invalidateSelf()
        }
        endCircle.setDuration(firstDuration)

        // Cancels any previous set, so two sets never write the fractions at once during rapid
        // toggles.
        mAnimatorSet?.cancel()
        val animatorSet = AnimatorSet()
        mAnimatorSet = animatorSet
        animatorSet.playTogether(startCircle, endCircle)
        // mRunning follows the set: true from its start until its end. Both animators invalidate
        // on each frame.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                mRunning = true
            }

            override fun onAnimationEnd(animation: Animator) {
                mRunning = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        // The set's decelerating interpolator shapes animatedFraction, so both knob ends slow down
        // as they arrive.
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.start()
    }

    /**
     * Animates only mLeftRadio and never touches mRunning. Its effect shows only while another
     * animation keeps isRunning() true.
     */
    fun drawBitmapAnimator() {
        val valueAnimator = ObjectAnimator.ofInt(0, 100)
        valueAnimator.addUpdateListener { animation ->
            mLeftRadio = animation.animatedFraction
            invalidateSelf()
        }
        valueAnimator.setDuration(mAnimDuration.toLong())

        valueAnimator.start()
    }

    /**
     * Posts the first update about one 16ms frame ahead. The scheduleSelf override sets mRunning
     * before posting.
     */
    private fun selfAnimator() {
        scheduleSelf(mUpdater, SystemClock.uptimeMillis() + 16L)
        invalidateSelf()
    }

    override fun stop() {
        //nothing todo
    }

    override fun isRunning(): Boolean {
        return mRunning
    }

    /**
     * Marks the drawable running before each post, which keeps update() rescheduling itself.
     */
    override fun scheduleSelf(what: Runnable, `when`: Long) {
        mRunning = true
        super.scheduleSelf(what, `when`)
    }

    /**
     * Derives mrightRadio from elapsed time. Example: with a 400ms duration, 100ms after start it
     * is 0.25. It clamps at 1, and reaching 1 clears mRunning and stops the reposting.
     */
    private fun update() {
        val curr = SystemClock.uptimeMillis()
        mrightRadio = Math.min(1f, (curr - mStartTime) / mAnimDuration.toFloat())
        if (mrightRadio == 1f) {
            mRunning = false
        } else {
            if (isRunning()) {
                scheduleSelf(mUpdater, SystemClock.uptimeMillis() + 16L)
            }
            invalidateSelf()
        }
    }

    /**
     * Collects the drawable's settings. The attribute constructor reads them from the
     * SwitchDrawable styleable with dp defaults, and the plain width, height and radius setters
     * can change them before build().
     */
    class Builder {
        private var mFrameColor: Int = 0
        private var mCheckColor: Int = 0
        private var mUnCheckColor: Int = 0
        private var mAnimDuration = 400
        private var mStrokeSize = 4
        private var mWidth = 64
        private var mHeight = 64
        private var mBoxSize = 32
        private var mRadius = 10

        constructor() {
        }

        /**
         * Stores the given context in the shared companion field, and any later build() from any
         * Builder uses it. The typed array is recycled once the values are read.
         */
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
            mContext = context
            val array = context.obtainStyledAttributes(attrs, R.styleable.SwitchDrawable, defStyleAttr, defStyleRes)

            width(array.getDimensionPixelSize(R.styleable.SwitchDrawable_sw_width, ThemeUtil.dpToPx(context, 32)))
            height(array.getDimensionPixelSize(R.styleable.SwitchDrawable_sw_height, ThemeUtil.dpToPx(context, 32)))
            boxSize(array.getDimensionPixelSize(R.styleable.SwitchDrawable_sw_boxSize, ThemeUtil.dpToPx(context, 18)))
            radius(array.getDimensionPixelSize(R.styleable.SwitchDrawable_sw_cornerRadius, ThemeUtil.dpToPx(context, 10)))
            strokeSize(array.getDimensionPixelSize(R.styleable.SwitchDrawable_sw_strokeSize, ThemeUtil.dpToPx(context, 2)))
            frameColor(array.getColor(R.styleable.SwitchDrawable_sw_frameColor, 0xD5D5D5))
            checkColor(array.getColor(R.styleable.SwitchDrawable_sw_checkColor, 0xFF03A4ED.toInt()))
            unCheckColor(array.getColor(R.styleable.SwitchDrawable_sw_unCheckColor, 0xD9DBDBDB.toInt()))
            animDuration(array.getInt(R.styleable.SwitchDrawable_sw_animDuration, 200))
            array.recycle()
        }

        constructor(context: Context, defStyleRes: Int) : this(context, null, 0, defStyleRes) {}

        /**
         * Needs the companion context already set by a context constructor. After only the no-arg
         * constructor on a fresh process, mContext!! throws.
         */
        fun build(): SwitchDrawable {
            return SwitchDrawable(mContext!!, mRadius, mWidth, mHeight, mBoxSize,
                    mFrameColor, mCheckColor, mUnCheckColor, mAnimDuration)
        }

        fun width(width: Int): Builder {
            mWidth = width
            return this
        }

        fun height(height: Int): Builder {
            mHeight = height
            return this
        }

        /**
         * The private setters are reachable only from the attribute constructor, so code can set
         * these values only through XML attributes.
         */
        private fun strokeSize(size: Int): Builder {
            mStrokeSize = size
            return this
        }

        fun radius(radius: Int): Builder {
            mRadius = radius
            return this
        }

        private fun frameColor(color: Int): Builder {
            mFrameColor = color
            return this
        }

        private fun checkColor(color: Int): Builder {
            mCheckColor = color
            return this
        }

        private fun unCheckColor(color: Int): Builder {
            mUnCheckColor = color
            return this
        }

        private fun boxSize(size: Int): Builder {
            mBoxSize = size
            return this
        }

        private fun animDuration(duration: Int): Builder {
            mAnimDuration = duration
            return this
        }
    }

    companion object {
        /**
         * One context shared by every Builder and SwitchDrawable. The most recent write wins, from
         * either a Builder constructor or a drawable's init.
         */
        private var mContext: Context? = null
    }
}
