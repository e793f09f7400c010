/*
 * Horizontal scroller that decides, gesture by gesture, whether it, an enclosing RecyclerView or
 * an enclosing ViewPager2 handles a drag. dispatchTouchEvent measures each move from the
 * ACTION_DOWN point. A mostly vertical drag goes to the RecyclerView while ViewPager2 paging is
 * turned off. A mostly horizontal drag stays here unless the content already sits at the edge in
 * that direction; then the ancestors are released so the pager can turn. isHorizontalScroll
 * carries the decision across moves and is reset on down, up and cancel.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import android.widget.HorizontalScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class HackHorizontalScrollView : HorizontalScrollView {

    private var mCurrentPosX = 0f
    private var mCurrentPosY = 0f
    private var mPosX = 0f
    private var mPosY = 0f
    private var isHorizontalScroll = false

    constructor(context: Context)
            : super(context)

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * True when the last child's right edge meets the visible right edge; for example, a child
     * ending at 1500 in a view 1080 wide is at its right edge when scrollX is 420.
     */
    private fun isScrollToRight(): Boolean {
        val childAt = getChildAt(childCount - 1)
        if (childAt.right == (scrollX + width)) {
            return true
        }
        return false
    }

    private fun isScrollToLeft(): Boolean {
        return scrollX == 0
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // The start point is kept for the whole gesture, so each move is judged by its
                // total offset from it, not by the last step.
                mPosX = ev.x
                mPosY = ev.y
                isHorizontalScroll = false
                //告诉父类以及上层父类，不允许拦截我的事件
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                mCurrentPosX = ev.x
                mCurrentPosY = ev.y
                // Equal offsets, such as a move with no travel, fall into neither branch and leave
                // the current decision unchanged.
                if (abs(mCurrentPosY - mPosY) > abs(mCurrentPosX - mPosX)) {
                    //按照之前的手势（水平滑动）不再改变继续滑动的事件处理方式
                    if (isHorizontalScroll) {
                        // Once a drag has been judged horizontal, a later steeper move does not
                        // hand the gesture to the ancestors.
                        return super.dispatchTouchEvent(ev)
                    }
                    //判断为垂直滑动走下面代码
                    allowParentInterceptTouchEvent()
                    isHorizontalScroll = false
                } else if (abs(mCurrentPosY - mPosY) < abs(mCurrentPosX - mPosX)) {
                    // A rightward drag (positive dx) at scrollX 0 has nothing left to scroll, so
                    // the ancestors are released to take it; the right-edge check that follows
                    // mirrors this.
                    if (mCurrentPosX - mPosX > 0 && isScrollToLeft()) {
                        //判断为左右滑动
                        cancelTouchEvent()
                        return super.dispatchTouchEvent(ev)
                    }
                    if (mCurrentPosX - mPosX < 0 && isScrollToRight()) {
                        //判断为左右滑动
                        cancelTouchEvent()
                        return super.dispatchTouchEvent(ev)
                    }
                    isHorizontalScroll = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Releasing on up and cancel also turns ViewPager2 paging back on if a vertical
                // drag had turned it off.
                cancelTouchEvent()
                isHorizontalScroll = false
            }

            else -> {
            }
        }
        // Every path that does not return early still passes the event to super, so the scroller
        // keeps handling it while the ancestors are allowed or barred.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Walks up from the direct parent to the nearest RecyclerView and lets it intercept, then
     * walks again to the nearest ViewPager2 and blocks it; flag is never set, so each loop ends
     * only at its break and expects such an ancestor.
     */
    private fun allowParentInterceptTouchEvent() {
        //下面代码主要用来处理竖直滑动时事件的处理方式： 允许RecyclerView拦截我的事件
        var flag = false
        var temp: ViewParent? = null
        do {
            temp = temp?.parent ?: parent
            if (temp is RecyclerView) { //让整个父类布局都去响应事件。
                temp.requestDisallowInterceptTouchEvent(false)
                break
            }
        } while (!flag)
        temp = null
        do {
            temp = temp?.parent ?: parent
            if (temp is ViewPager2) { //禁止ViewPager2拦截和滑动
                temp.requestDisallowInterceptTouchEvent(true)
                // Turning off isUserInputEnabled stops ViewPager2 from paging by touch until
                // cancelTouchEvent turns it back on.
                temp.isUserInputEnabled = false
                break
            }
        } while (!flag)
    }

    /**
     * Same two walks as allowParentInterceptTouchEvent, but both ancestors may intercept again and
     * ViewPager2 paging is re-enabled.
     */
    private fun cancelTouchEvent() {
        //释放父类 可以让父类去响应触摸事件
        var flag = false
        var temp: ViewParent? = null
        do {
            temp = temp?.parent ?: parent
            if (temp is RecyclerView) { //让整个父类布局都去响应事件。
                temp.requestDisallowInterceptTouchEvent(false)
                break
            }
        } while (!flag)
        temp = null
        do {
            temp = temp?.parent ?: parent
            if (temp is ViewPager2) { //让整个父类布局都去响应事件。
                temp.requestDisallowInterceptTouchEvent(false)
                temp.isUserInputEnabled = true
                break
            }
        } while (!flag)
    }
}
