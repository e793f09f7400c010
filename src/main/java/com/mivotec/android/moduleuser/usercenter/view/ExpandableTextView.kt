/*
 * Text view that starts clamped to five lines and, on its first pre-draw, tells the listener
 * whether its laid-out line count exceeds that limit. toggleExpandState then switches between the
 * clamp and a limit large enough for every line.
 */
package com.mivotec.android.moduleuser.usercenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver

import androidx.appcompat.widget.AppCompatTextView

class ExpandableTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    companion object {
        private const val MAX_SHOW_LINES = 5
    }
    private var mRealLines = 0
    private var expandState = false
    private var mExpandChangeListener: OnExpandStatusChangeListener?=null
    private val mExpandableTextView: ExpandableTextView
    init {
        mExpandableTextView = this
        init()
    }

    private fun init() {
        viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // Removed first so the measurement runs only once; a listener set after the first
                // draw never receives onExpandableChanged.
                mExpandableTextView.viewTreeObserver.removeOnPreDrawListener(this)
                mRealLines = lineCount
                mExpandChangeListener?.onExpandableChanged(mRealLines > maxLines)
                return true
            }

        })
        maxLines = MAX_SHOW_LINES
    }

    fun toggleExpandState(){
        if(maxLines == MAX_SHOW_LINES){
            // One more than the measured count, so the next toggle sees maxLines differ from five
            // and collapses.
            maxLines = mRealLines+1
            expandState = true
        }else{
            maxLines = MAX_SHOW_LINES
            expandState = false
        }
        mExpandChangeListener?.onExpandStatusChange(expandState)
    }

    fun setOnExpandChangeListener(listener: OnExpandStatusChangeListener) {
        mExpandChangeListener = listener
    }

    interface OnExpandStatusChangeListener {
        fun onExpandStatusChange(isExpand: Boolean)
        fun onExpandableChanged(isExpandable: Boolean)
    }
}
