/*
 * Slides a menu pane (child 0), laid out just left of this layout, and the content (child 1)
 * together by one shared offset applied as translationX, so pulling the content right brings the
 * menu in. The offset changes only through setOffset, called by finger drags in onTouchEvent and
 * by a 250 ms ValueAnimator in animateTo, and each change reports the open ratio to the
 * SliderCallback. onInterceptTouchEvent takes a gesture from the children only once it is a
 * horizontal drag past the touch slop, and a release snaps the menu open or shut.
 */
package com.mivotec.weather.modulesharedsource.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

/**
 * Side menu container: child 0 is the menu pane, hidden left of the screen; child 1 is the content.
 * Dragging the content to the right pulls the menu in (when sliding is allowed); a release past half
 * opens it, otherwise it closes again.
 */
class SliderMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface SliderCallback {
        /** Whether the menu may be pulled in now. */
        fun canSlider(): Boolean

        fun onSizeChanged(menuLayout: SliderMenuLayout)

        /** [ratio] is how far the menu is open, 0 (closed) to 1 (open). */
        fun onMenuSlider(menuLayout: SliderMenuLayout, ratio: Float, isTouchDown: Boolean)
    }

    var sliderCallback: SliderCallback? = null

    private var scrollEnabled = true
    /**
     * Pixels the panes are shifted right, from 0 (closed) up to the menu's measured width (open).
     */
    private var offset = 0f
    private var downX = 0f
    private var downY = 0f
    /**
     * Offset at the down event; a drag sets startOffset plus the finger's travel, e.g. a menu at
     * 150 of 300 dragged 60 px left goes to 90.
     */
    private var startOffset = 0f
    private var dragging = false
    private var animator: ValueAnimator? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val menuWidth: Int
        get() = if (childCount > 0) getChildAt(0).measuredWidth else 0

    /** How far the menu is open, 0 to 1. */
    val ratio: Float
        get() = if (menuWidth == 0) 0f else offset / menuWidth

    /** Allows or stops opening the menu by dragging. */
    fun canScroll(enabled: Boolean) {
        scrollEnabled = enabled
    }

    fun closeMenuNoAnim() {
        animator?.cancel()
        setOffset(0f, false)
    }

    fun openMenu() = animateTo(menuWidth.toFloat())

    fun closeMenu() = animateTo(0f)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The panes fill this layout's own size, whatever the parent's measuring pass.
        val exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        val exactHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams
            child.measure(
                getChildMeasureSpec(exactWidth, 0, lp.width),
                getChildMeasureSpec(exactHeight, 0, lp.height)
            )
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount > 0) {
            val menu = getChildAt(0)
            // Right edge at 0, so the menu is fully outside the layout until the offset shifts it
            // right by up to its width.
            menu.layout(-menu.measuredWidth, 0, 0, menu.measuredHeight)
        }
        if (childCount > 1) {
            val content = getChildAt(1)
            content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        }
        applyOffset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sliderCallback?.onSizeChanged(this)
    }

    private fun slidingAllowed() = scrollEnabled && (sliderCallback?.canSlider() ?: true)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val horizontal = abs(dx) > touchSlop && abs(dx) > abs(dy)
                // Right drags need sliding allowed, and with no callback set only canScroll
                // decides; left drags need the menu at least partly open, so an open menu can be
                // pushed shut even while opening is blocked.
                if (horizontal && ((dx > 0 && slidingAllowed()) || (dx < 0 && offset > 0))) dragging = true
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reached when no child took the down event; returning true keeps the rest of the
                // gesture in this layout.
                downX = ev.x
                startOffset = offset
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = true
                // With sliding blocked the drag can only close: the cap is the starting offset,
                // e.g. starting at 200 with a 300 px menu, the offset stays within 0 to 200.
                val maxOffset = if (slidingAllowed()) menuWidth.toFloat() else minOf(startOffset, menuWidth.toFloat())
                setOffset((startOffset + ev.x - downX).coerceIn(0f, maxOffset), true)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // With a 300 px menu, a release at offset 150 (ratio 0.5) or more opens it,
                // anything below closes it.
                if (ratio >= 0.5f) openMenu() else closeMenu()
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun animateTo(target: Float) {
        animator?.cancel()
        // Starts from the current offset, so a release continues from where the finger left the
        // panes; a newer call cancels the older animation first.
        animator = ValueAnimator.ofFloat(offset, target).apply {
            duration = 250
            addUpdateListener { setOffset(it.animatedValue as Float, false) }
            start()
        }
    }

    private fun setOffset(value: Float, isTouchDown: Boolean) {
        offset = value
        applyOffset()
        sliderCallback?.onMenuSlider(this, ratio, isTouchDown)
    }

    private fun applyOffset() {
        for (i in 0 until minOf(childCount, 2)) getChildAt(i).translationX = offset
    }
}
