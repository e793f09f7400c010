package com.mivotec.weather.modulesharedsource.photodetail;

import android.widget.ImageView;

/**
 * Only taps inside the Drawable area arrive here; taps outside go to OnOutsidePhotoTapListener.
 */
public interface OnPhotoTapListener {

    /**
     * A callback to receive when ImageView was tap's inside Photo
     * Area (Drawable area)
     *
     * @param view - View that was tapped
     * @param x    - where the user tapped from the of the Drawable, as percentage of the
     *             Drawable width.
     * @param y    - where the user tapped from the top of the Drawable, as percentage of the
     *             Drawable height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
