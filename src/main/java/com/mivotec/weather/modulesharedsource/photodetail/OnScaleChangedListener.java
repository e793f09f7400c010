package com.mivotec.weather.modulesharedsource.photodetail;

/**
 * 缩放的变化监听器
 */
public interface OnScaleChangedListener {

    /**
     * A callback to receive notifying us when ImageView's scaled change
     *
     * @param scaleFactor - 缩放因子
     * @param focusX      - 缩放的中心x坐标
     * @param focusY      - 缩放的中心y坐标
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
