/*
 * Callback taking a fling's two motion events and its x and y velocities, returning a boolean.
 */
package com.mivotec.weather.modulesharedsource.photodetail;

import android.view.MotionEvent;

/**
 * Fling事件监听器
 */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent event1, MotionEvent event2, float velocityX, float velocityY);
}
