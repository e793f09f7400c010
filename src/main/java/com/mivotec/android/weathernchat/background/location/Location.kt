package com.mivotec.android.weathernchat.background.location

import android.content.Context

/**
 * One locating source, started with a mode and stopped on demand.
 */
interface Location {
    /**
     * 开始定位
     *
     * @param context  context
     * @param listener 通知定位结果
     * @param mode     选择定位模式
     */
    fun startLocation(
        context: Context, listener: OnLocatedListener,
        mode: LocationControl.LocationMode
    )

    /**
     * 停止定位
     */
    fun stopLocation()
}
