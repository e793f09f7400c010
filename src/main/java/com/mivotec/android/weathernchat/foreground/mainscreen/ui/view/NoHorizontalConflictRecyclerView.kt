/*
 * Lets a horizontally scrolling RecyclerView share drags with its parent. It claims each gesture
 * on touch down, then on each intercepted move lets the parent take over only when the list cannot
 * scroll further in the drag's direction.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoHorizontalConflictRecyclerView : RecyclerView {
    private var downX: Float = 0.toFloat()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen X keeps the down point and the current point comparable even if this view
        // moves during the drag.
        val x = ev.rawX
        val toTop = canScrollHorizontally(-1)
        val toBottom = canScrollHorizontally(1)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                downX = x
            }
            // Direction is measured from the down point, not the last move; e.g. down at 300 and
            // now at 320 is a rightward drag, and if canScrollHorizontally(-1) is false the parent
            // may intercept.
            MotionEvent.ACTION_MOVE -> if (x - downX >= 0) {
                parent.requestDisallowInterceptTouchEvent(toTop)
            } else {
                parent.requestDisallowInterceptTouchEvent(toBottom)
            }
            // Up clears the flag so the parent starts the next gesture free to intercept.
            MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.onInterceptTouchEvent(ev)
    }
}
