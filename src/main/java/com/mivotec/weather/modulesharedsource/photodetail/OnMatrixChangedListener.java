package com.mivotec.weather.modulesharedsource.photodetail;

import android.graphics.RectF;

/**
 * Called with the Drawable's new on-screen bounds after any zoom or View resize.
 */
public interface OnMatrixChangedListener {

    /**
     * Callback for when the Matrix displaying the Drawable has changed. This could be because
     * the View's bounds have changed, or the user has zoomed.
     *
     * @param rect - Rectangle displaying the Drawable's new bounds.
     */
    void onMatrixChanged(RectF rect);
}
