/*
 * Hands touch control back to the nearest enclosing ViewPager2 whenever a finger lifts in this
 * list, and lets the pager page again only when edit mode is off. setEditMode only stores the
 * flag, so a change takes effect at the next ACTION_UP.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class HomeRecyclerView : RecyclerView {

    private var isEditMode = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_UP triggers the reset, and the event is still dispatched normally
        // afterwards.
        if (ev.action == MotionEvent.ACTION_UP) {
            cancelTouchEvent()
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Walks up to the enclosing ViewPager2, lets it intercept touches again and
     * enables paging only when not in edit mode.
     */
    private fun cancelTouchEvent() {
        var parent: ViewParent? = null
        // Climbs one parent per pass and stops only at the first ViewPager2 ancestor.
        while (true) {
            parent = if (parent == null) {
                getParent()
            } else {
                parent.parent
            }
            if (parent !is ViewPager2) {
                continue
            }
            // Passing false clears any earlier request that stopped the pager from intercepting
            // touches.
            parent.requestDisallowInterceptTouchEvent(false)
            // With edit mode true, isUserInputEnabled becomes false, so swiping between pages
            // stays off after the lift.
            parent.isUserInputEnabled = !isEditMode
            break
        }
    }


    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
    }
}
