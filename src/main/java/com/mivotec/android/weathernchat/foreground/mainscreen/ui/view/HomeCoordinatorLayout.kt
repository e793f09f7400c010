/*
 * A CoordinatorLayout that records where a touch went down. On each move, it checks whether the
 * pointer is inside the child with id mAppBarLayout. If so, it asks its parent not to intercept
 * when the drag is more vertical than horizontal, and allows interception otherwise. The event is
 * always passed on to the normal dispatch afterwards.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.mivotec.android.weathernchat.R

/**
 * 自定义CoordinatorLayout 来控制事件的传递
 */
class HomeCoordinatorLayout : androidx.coordinatorlayout.widget.CoordinatorLayout {

    private var mPosX = 0.0f
    private var mPosY = 0.0f
    private var mCurrentPosX = 0.0f
    private var mCurrentPosY = 0.0f

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mPosX = ev.x
                mPosY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                mCurrentPosX = ev.x
                mCurrentPosY = ev.y

                //遍历子view，判断是否是appbarlayout
                val childCount = childCount   // 获取子view个数
                if (childCount > 0) {// 遍历viewgroup里面的view
                    for (i in 0 until childCount) {// 获取view的左，上，右，下的点坐标
                        val childView = getChildAt(i)
                        // Bounds come from the child's x/y, which include translation, plus its
                        // measured size; all four comparisons are strict, so touches exactly on an
                        // edge are skipped.
                        if (childView.id == R.id.mAppBarLayout && ev.x > childView.x && ev.x < childView.x + childView.measuredWidth && ev.y > childView.y && ev.y < childView.y + childView.measuredHeight) {
                            // For example, a down at (100,100) and a move to (110,140) give dy 40
                            // > dx 10, so the parent is kept from intercepting.
                            if (Math.abs(mCurrentPosY - mPosY) > Math.abs(mCurrentPosX - mPosX)) {
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
