/*
 * Callback receiving the tapped view and the tap's x and y coordinates.
 */
package com.mivotec.weather.modulesharedsource.photodetail;

import android.view.View;

/**
 * View相关点击事件
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
