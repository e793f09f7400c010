/*
 * Lays out the content at the row's full width with the menus just outside its left and right
 * edges, then slides all of them together by scrolling the layout itself. Touch handling tells a
 * horizontal drag from a tap or a vertical move, follows the finger while dragging, and on release
 * snaps open or closed through the OverScroller, which computeScroll advances frame by frame. The
 * down and last positions are shared by the intercept and touch paths, and both reset them on a
 * down event.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view.sdrecyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import kotlin.math.abs

/**
 * A row with a left menu (child 0), the content (child 1) and a right menu (child 2). Sliding the row (or the
 * controller's calls) scrolls a menu into view: a positive scrollX shows the right menu, a negative the left.
 */
class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        FrameLayout(context, attrs), Controller {

    private val mScroller = OverScroller(context)
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    private var mLastX = 0f
    private var mDragging = false
    var swipeEnable = true

    private val leftMenu: View? get() = if (childCount > 2) getChildAt(0) else null
    /**
     * With fewer than three children, child 0 is the content and both menus are absent, so both
     * menu widths read as 0 and the row cannot slide.
     */
    private val content: View? get() = if (childCount > 2) getChildAt(1) else getChildAt(0)
    private val rightMenu: View? get() = if (childCount > 2) getChildAt(2) else null

    private val leftWidth: Int get() = leftMenu?.measuredWidth ?: 0
    private val rightWidth: Int get() = rightMenu?.measuredWidth ?: 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val contentView = content ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The content gets exactly the row's width, and its measured height becomes the row's
        // height; the menus are then forced to that height while choosing their own widths.
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, contentView.layoutParams.height))
        val height = contentView.measuredHeight
        for (menu in listOfNotNull(leftMenu, rightMenu)) {
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        }
        setMeasuredDimension(width, height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top
        content?.layout(0, 0, width, height)
        // At negative x the left menu shows only once scrollX is negative, and the right menu,
        // placed past the right edge, only once it is positive.
        leftMenu?.let { it.layout(-it.measuredWidth, 0, 0, height) }
        rightMenu?.let { it.layout(width, 0, width + it.measuredWidth, height) }
    }

    override fun isMenuOpen(): Boolean = scrollX != 0

    override fun smoothOpenRightMenu() {
        smoothScrollTo(rightWidth)
    }

    fun smoothOpenLeftMenu() {
        smoothScrollTo(-leftWidth)
    }

    override fun smoothCloseMenu() {
        smoothScrollTo(0)
    }

    private fun smoothScrollTo(x: Int) {
        mScroller.forceFinished(true)
        // Scrolls from the current position by the remaining distance over 250 ms, e.g. from
        // scrollX 40 to a 160 px right menu moves by 120; any running scroll is stopped first so
        // it does not continue from its old start.
        mScroller.startScroll(scrollX, 0, x - scrollX, 0, 250)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        // Runs on each redraw; while the scroller still moves it applies the new x and asks for
        // another frame, and stops asking once the scroll finishes.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, 0)
            postInvalidateOnAnimation()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onInterceptTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // The content shows between x = -scrollX and width - scrollX, so with a 160 px
                // right menu open on a 400 px row a tap at x 100 hits the content and closes the
                // row, while one at x 300 lands on the menu.
                mDownX = ev.x; mDownY = ev.y; mLastX = ev.x; mDragging = false
                // A tap on the content of an open row closes it instead of clicking the content.
                if (isMenuOpen() && ev.x < width - scrollX && ev.x > -scrollX) {
                    smoothCloseMenu()
                    return true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - mDownX
                // Only a move wider than the slop and more horizontal than vertical is claimed, so
                // vertical scrolling still reaches the list; from then on the parent is told not
                // to intercept.
                if (abs(dx) > mTouchSlop && abs(dx) > abs(ev.y - mDownY)) {
                    mDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x; mDownY = ev.y; mLastX = ev.x
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!mDragging && abs(ev.x - mDownX) > mTouchSlop) {
                    mDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                if (mDragging) {
                    // A finger moving left grows scrollX, e.g. from x 300 to 280 adds 20; the
                    // result is clamped to the menus, so with a 160 px right menu and no left menu
                    // it stays between 0 and 160.
                    val x = (scrollX + (mLastX - ev.x)).toInt().coerceIn(-leftWidth, rightWidth)
                    scrollTo(x, 0)
                }
                mLastX = ev.x
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (mDragging) {
                    when {
                        // Snaps open once at least half a menu shows: with a 160 px right menu,
                        // releasing at 80 opens it and at 79 closes it. A cancel is treated like a
                        // release.
                        scrollX > 0 && scrollX >= rightWidth / 2 -> smoothOpenRightMenu()
                        scrollX < 0 && -scrollX >= leftWidth / 2 -> smoothOpenLeftMenu()
                        else -> smoothCloseMenu()
                    }
                    mDragging = false
                    return true
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
