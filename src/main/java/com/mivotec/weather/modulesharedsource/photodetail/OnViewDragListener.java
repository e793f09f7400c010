/*
 * Callback receiving a drag as x and y offsets.
 */
package com.mivotec.weather.modulesharedsource.photodetail;

/**
 * 拖动事件监听器
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
