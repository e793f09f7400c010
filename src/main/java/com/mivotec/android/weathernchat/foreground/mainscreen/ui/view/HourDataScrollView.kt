/*
 * Hosts one HourDataView inside a horizontal scroll view, passes data to it, and keeps it told how
 * far the content is scrolled and how far it can scroll. After each layout and each scroll change,
 * the scroll range minus the display width is handed to the child as its limit, and scroll changes
 * also send the current offset. Touch dispatch records the down point and, while the finger moves,
 * decides whether the parent may take the gesture. A mostly horizontal drag stays here unless it
 * pushes past an edge already reached. A mostly vertical drag is released to the parent.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class HourDataScrollView : HorizontalScrollView {

    /**当前手指触摸控件X坐标*/
    private var mCurrentPosX = 0f
    /**当前手指触摸控件Y坐标*/
    private var mCurrentPosY = 0f

    /**手指触摸控件时X坐标*/
    private var mPosX: Float = 0.toFloat()
    /**手指触摸控件时Y坐标*/
    private var mPosY: Float = 0.toFloat()

    /**
     * Child 0 cast as nullable: it is null before any child is added, so the ?. callers skip their
     * work then. A child of another type throws ClassCastException.
     */
    private val hourDataView: HourDataView?
        get() = getChildAt(0) as HourDataView?

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        hourDataView?.apply {
            val xScrollRange = this@HourDataScrollView.computeHorizontalScrollRange()

            // The limit uses the display width in pixels, not this view's width; e.g. 2400 px of
            // content on a 1080 px wide display gives 1320.
            setMaxScrollOffset(xScrollRange - getScreenWidth(this@HourDataScrollView.context))
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // Recomputed on each scroll so the child gets offset l together with the same limit
        // formula used in onLayout.
        val xScrollRange = this.computeHorizontalScrollRange()

        (getChildAt(0) as HourDataView).setScrollOffset(l, xScrollRange - getScreenWidth(context))
    }

    /**
     * Does nothing when there is no child yet; the data is not stored here for a later call.
     */
    fun setData(
        data: List<HourDataView.Data>,
        todayIndex: Int,
        isAqiShow: Boolean,
        isWindShow: Boolean,
    ) {
        hourDataView?.apply {
            setData(data, todayIndex, isAqiShow, isWindShow)
        }
    }

    private fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 父类拦截时抛出IllegalArgumentException则视为不拦截
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            return false
        }

    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mPosX = ev.x
                mPosY = ev.y
                // Claims the gesture at touch down; the move branches below may hand it back to
                // the parent.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            // Releasing on up and cancel resets the flag, so the next gesture starts with the
            // parent free to intercept.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            // Positions are relative to this view. A drag matching none of the branches, such as a
            // move with 10 px or more vertical drift but a larger horizontal distance, leaves the
            // flag unchanged.
            MotionEvent.ACTION_MOVE -> {
                mCurrentPosX = ev.x
                mCurrentPosY = ev.y

                // 右滑
                if (mCurrentPosX - mPosX > 0 && Math.abs(mCurrentPosY - mPosY) < 10) {
                    // Rightward drag with under 10 px vertical drift, e.g. down at (100,50) and
                    // now at (140,55): if the view is already at its left edge the parent may take
                    // over, otherwise this view keeps the gesture.
                    if (isScrollToLeft()) {
                        //允许父控件拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //禁止父控件拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (mCurrentPosX - mPosX < 0 && Math.abs(mCurrentPosY - mPosY) < 10) {
                    // Mirror case for a leftward drag: the parent gets the gesture only once the
                    // right edge is reached.
                    if (isScrollToRight()) {
                        //允许父控件拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //禁止父控件拦截事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else if (mCurrentPosY - mPosY > 0 && Math.abs(mCurrentPosX - mPosX) < Math.abs(mCurrentPosY - mPosY)) {
                    //允许父控件拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                } else if (mCurrentPosY - mPosY < 0 && Math.abs(mCurrentPosX - mPosX) < Math.abs(mCurrentPosY - mPosY)) {
                    //允许父控件拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 描述：判断是否滚动到最右边.
     *
     * @return true表示已经滚动到最右边。
     */
    private fun isScrollToRight(): Boolean {
        val child = getChildAt(childCount - 1)
        // Compares the last child's right edge with the visible right edge; e.g. a child ending at
        // 2000 px in a 1080 px wide view counts as at the end only when scrollX is 920.
        return child.right == scrollX + width
    }

    /**
     * 描述：判断是否滚动到最左边.
     *
     * @return true表示已经滚动到最左边。
     */
    private fun isScrollToLeft(): Boolean {
        return scrollX == 0
    }

}
