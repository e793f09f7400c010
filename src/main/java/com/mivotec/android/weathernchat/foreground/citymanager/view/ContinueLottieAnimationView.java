/*
 * Pauses its Lottie animation when detached from the window and resumes it when attached again, so
 * the animation does not advance while the view is off-window.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class ContinueLottieAnimationView extends LottieAnimationView {

    public ContinueLottieAnimationView(Context context) {
        super(context);
    }

    public ContinueLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContinueLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        resumeAnimation();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseAnimation();
        super.onDetachedFromWindow();
    }
}
