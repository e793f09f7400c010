package com.mivotec.weather.modulesharedsource.photodetail;

/**
 * Package-private, so only classes in this package can implement it or be handed these gesture
 * callbacks.
 */
interface OnGestureListener {
    /**
     * 缩放控制
     * @param scaleFactor 缩放因子
     * @param focusX 缩放中心点x
     * @param focusY 缩放中心点y
     */
    public void onScale(float scaleFactor, float focusX, float focusY);


    /**
     * 拖动图片
     * @param dx x偏移量
     * @param dy y偏移量
     */
    public void onDrag(float dx, float dy);


    /**
     * Fling
     * @param startX 起始点x
     * @param startY 起始点y
     * @param velocityX x方向速度
     * @param velocityY y方向速度
     */
    public void onFling(float startX, float startY, float velocityX, float velocityY);
}
