/*
 * A web view that is its own touch listener and, while still handling every touch itself, tells
 * its parent whether it may intercept. Horizontal drags keep touches here. Vertical drags hand
 * them to the parent when scrollTop is 0, with a direction check that depends on the flag set
 * through setInPosition.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.oblevel.sdk.YLJsWebView
import com.mivotec.android.weathernchat.foreground.mainscreen.listener.NewsWebView
import kotlin.math.abs

class YLNewsWebView : YLJsWebView, NewsWebView {
    override fun getNewsView(): View = this
    companion object {
        private val TAG = YLNewsWebView::class.java.simpleName
    }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        init()
    }

    private var isInPosition: Boolean = false
    private var mLastMotionX: Int = 0
    private var mLastMotionY: Int = 0


    /**
     * Deltas are measured from the ACTION_DOWN point, since the last position isn't updated on
     * move; dragging a finger down gives a negative deltaY. Other actions leave both deltas 0 and
     * fall to the vertical branch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var deltaX = 0
        var deltaY = 0
        val y = event.y
        val x = event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mLastMotionX = x.toInt()
                mLastMotionY = y.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                deltaY = mLastMotionY - y.toInt()
                deltaX = mLastMotionX - x.toInt()
            }
        }
        Log.d(TAG, "deltaX=$deltaX,deltaY=$deltaY,isInPosition=$isInPosition，scrollTop=$scrollTop")


        // 禁用父控件的事件拦截
        if (parent != null) {
            if (abs(deltaX) > abs(deltaY)) {
                //横向滑动
                //把滑动事件分发给WebView本身
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                //竖向滑动
                if (isInPosition) {
                    if (scrollTop == 0 && deltaY < 0) {
                        //开始和底部禁止滑动,分发给父控件
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        //如果不是起始位置，父级滑动控件不拦截touch事件
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                } else {
                    // When scrollTop is nonzero here, no request is made and the parent keeps
                    // whatever state was set earlier.
                    if (scrollTop == 0) {
                        //开始滑向底部禁止滑动
                        parent.requestDisallowInterceptTouchEvent(false)
                    }

                }

            }
        }

        // Returning false lets the web view still process the event itself.
        return false
    }

    override fun setInPosition(inPosition: Boolean) {
        isInPosition = inPosition
    }


    override fun loadNewsUrl(url: String) {
        loadUrlWithJSSetup(url)
    }

    /**
     * Called by every constructor so the touch routing is always active.
     */
    private fun init() {
        setOnTouchListener(this)
    }


}
