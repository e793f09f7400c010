package com.mivotec.weather.modulesharedsource.utils

import android.os.SystemClock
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
