package com.mivotec.weather.modulesharedsource.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View
import kotlin.math.abs

/**
 * 为View添加一个扩展函数，阻止连续点击事件
 * @param delayTimeInMilliseconds 间隔时间 默认大于600毫秒才执行
 * @param action 处理点击逻辑的回调函数
 */
fun View.antiDoubleClick(delayTimeInMilliseconds: Long = 600, action: () -> Unit) {
    setOnClickListener {
        // The last run time lives in the view's own tag under Int.MAX_VALUE; with no tag yet it
        // counts as 0, so the first click passes.
        val lastClickTime = getTag(Int.MAX_VALUE) as Long? ?: 0
        if (abs(SystemClock.elapsedRealtime() - lastClickTime) < delayTimeInMilliseconds) {
            return@setOnClickListener
        }
        action()
        // The time is stamped after action() returns, so the gap is measured from the end of the
        // action.
        setTag(Int.MAX_VALUE, SystemClock.elapsedRealtime())
    }
}

/** Absolute value of a temperature difference and the like. */
@JvmName("absOf")
fun abs(value: Int): Int = if (value < 0) -value else value

fun Int.abs(): Int = if (this < 0) -this else this

/**
 * Widens the view's touch area by the given px on each side (15 each by default), through a
 * TouchDelegate on its parent.
 */
fun View.expandViewTouchDelegate(top: Int = 15, bottom: Int = 15, left: Int = 15, right: Int = 15) {
    val parentView = parent as? View ?: return
    parentView.post {
        val bounds = Rect()
        isEnabled = true
        getHitRect(bounds)
        bounds.top -= top
        bounds.bottom += bottom
        bounds.left -= left
        bounds.right += right
        parentView.touchDelegate = TouchDelegate(bounds, this)
    }
}

/** Rotates the view from [fromValue] to [toValue] degrees; [onEnd] runs when the turn is over. */
fun View.startRotationAnim(fromValue: Float, toValue: Float, duration: Long = 200L, onEnd: (() -> Unit)? = null) {
    ObjectAnimator.ofFloat(this, View.ROTATION, fromValue, toValue).apply {
        this.duration = duration
        addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd?.invoke()
            }
        })
        start()
    }
}
