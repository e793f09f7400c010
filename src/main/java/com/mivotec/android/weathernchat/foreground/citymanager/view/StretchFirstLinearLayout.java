/*
 * Lets the first of two horizontal children shrink to make room for the second. The normal
 * LinearLayout pass runs first. When the orientation is horizontal, there are exactly two children
 * and the width is EXACTLY, the second child is measured at its natural width up to the content
 * width. The first child is then capped at what remains after both children's horizontal margins.
 * In every other case the parent's measurement stands unchanged.
 */
package com.mivotec.android.weathernchat.foreground.citymanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class StretchFirstLinearLayout extends LinearLayout{

    public StretchFirstLinearLayout(Context context) {
        super(context);
    }

    public StretchFirstLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchFirstLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int orientation = getOrientation();
        int childCount = getChildCount();
        if (orientation == HORIZONTAL && childCount == 2) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            if (widthSpecMode == MeasureSpec.EXACTLY) {
                int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
                int availableWidth = totalWidth - getPaddingLeft() - getPaddingRight();

                View firstChild = getChildAt(0);
                View secondChild = getChildAt(1);

                // The second child keeps its natural width; the first one gets whatever is left
                secondChild.measure(MeasureSpec.makeMeasureSpec(availableWidth, MeasureSpec.AT_MOST), heightMeasureSpec);
                int aWidth = secondChild.getMeasuredWidth();

                LinearLayout.LayoutParams layoutParamsA = (LinearLayout.LayoutParams) secondChild.getLayoutParams();
                LinearLayout.LayoutParams layoutParamsB = (LinearLayout.LayoutParams) firstChild.getLayoutParams();
                // Example: a total width of 300 with padding 10 and 10 leaves 280. With the second
                // child 80 wide and a leftMargin of 8, and the first child with a rightMargin of
                // 4, maxB = 280 - 80 - 8 - 4 = 188.
                int maxB = availableWidth - aWidth - layoutParamsA.leftMargin - layoutParamsA.rightMargin - layoutParamsB.leftMargin - layoutParamsB.rightMargin;

                // AT_MOST lets the first child come out narrower than maxB, for example short
                // text, instead of forcing it to fill the space.
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxB, MeasureSpec.AT_MOST);
                firstChild.measure(widthMeasureSpec, heightMeasureSpec);

                int measuredHeight;
                int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
                if (heightSpecMode == MeasureSpec.EXACTLY) {
                    measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
                } else {
                    int bFinalHeight = firstChild.getMeasuredHeight() + layoutParamsB.topMargin + layoutParamsB.bottomMargin;
                    int aFinalHeight = secondChild.getMeasuredHeight() + layoutParamsA.topMargin + layoutParamsA.bottomMargin;
                    measuredHeight = Math.max(bFinalHeight, aFinalHeight) + getPaddingTop()+ getPaddingBottom();
                }

                // Width is the exact spec size, since only the EXACTLY case reaches this point.
                int measuredWidth = totalWidth;

                setMeasuredDimension(measuredWidth, measuredHeight);
            }
        }
    }
}
