/*
 * Page transformer that gives one child view, found by id on each page, a parallax shift at a
 * fraction of its own width while pages scroll.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class ParallaxPagerTransformer implements ViewPager2.PageTransformer {
    private int id;
    private float speed = 0.5f;

    public ParallaxPagerTransformer(int viewId) {
        id = viewId;
    }

    @Override
    public void transformPage(View view, float position) {
        View parallaxView = view.findViewById(id);
        if (parallaxView != null&&speed>0.0f) {
            if (position > -1.0f && position < 1.0f) {
                // The child moves opposite to the page; position 0.5, width 400 and speed 0.5
                // shift it by -100 px. Pages at or beyond ±1, and a speed of zero or less, reset
                // it to 0.
                parallaxView.setTranslationX(-(position * parallaxView.getWidth() * speed));
            } else {
                parallaxView.setTranslationX(0.0f);
            }

        } else {
            if (parallaxView != null) {
                parallaxView.setTranslationX(0.0f);
            }
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** 边界值不参与计算 */
    public void setBorder(int border) {
    }
}
