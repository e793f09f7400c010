package com.mivotec.weather.modulesharedsource.photodetail;

import android.widget.ImageView;

/**
 * 点击图片外的区域
 */
public interface OnOutsidePhotoTapListener {

    /**
     * A callback to receive notifying us when ImageView was tap's outside
     * Photo Area (Drawable area)
     *
     * @param imageView - View that was tapped
     */
    void onOutsidePhotoTap(ImageView imageView);
}
