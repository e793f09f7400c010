/*
 * Lets a vertically scrolling RecyclerView share drags with its parent. It claims each gesture on
 * touch down, then on each intercepted move lets the parent take over only when the list cannot
 * scroll further in the drag's direction.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class NoVerticalConflictRecyclerView : RecyclerView {
    private var downY: Float = 0.toFloat()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Raw screen Y keeps the down point and the current point comparable even if this view
        // moves during the drag.
        val y = ev.rawY
        val toTop = canScrollVertically(-1)
        val toBottom = canScrollVertically(1)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                downY = y
            }
            // Direction is measured from the down point, not the last move; e.g. down at 500 and
            // now at 530 is a downward drag, and if canScrollVertically(-1) is false the parent
            // may intercept.
            MotionEvent.ACTION_MOVE -> if (y - downY >= 0) {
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
