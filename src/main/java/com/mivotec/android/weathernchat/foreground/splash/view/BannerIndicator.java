/*
 * Draws page dots for a ViewPager. setUpWidthViewPager takes the page count and current item,
 * registers a scroll listener that updates position and offset, and asks for a new layout.
 * onMeasure sizes the view from the count. onDraw paints all dots translucent and then one white
 * dot at the position plus offset, so the white dot slides between dots while the pager scrolls.
 */
package com.mivotec.android.weathernchat.foreground.splash.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Dots under the welcome pager: one per page, the current page's dot filled white, the others
 * half-transparent; follows the pager it is set up with.
 */
public class BannerIndicator extends View {
    private final float mRadius;
    private final float mSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mPosition;
    private float mOffset;

    public BannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 4 * density;
        mSpacing = 8 * density;
    }

    public void setUpWidthViewPager(ViewPager viewPager) {
        PagerAdapter adapter = viewPager.getAdapter();
        // The count is read only once, here, so pages added later do not change the number of
        // dots.
        mCount = adapter == null ? 0 : adapter.getCount();
        mPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Only scroll callbacks move the dot, and adding position and offset lets it sit
                // between two dots mid-scroll.
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }
        });
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With density 2 the radius is 8 and the spacing 16, so three pages give a width of 48 +
        // 32 = 80 px and a height of 16 px.
        int width = mCount == 0 ? 0 : (int) (mCount * mRadius * 2 + (mCount - 1) * mSpacing);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (mRadius * 2), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        mPaint.setColor(Color.argb(128, 255, 255, 255));
        for (int i = 0; i < mCount; i++) {
            canvas.drawCircle(mRadius + i * (mRadius * 2 + mSpacing), cy, mRadius, mPaint);
        }
        if (mCount > 0) {
            mPaint.setColor(Color.WHITE);
            // Halfway from page 0 to page 1 (offset 0.5) the white dot's centre is at 8 + 0.5 × 32
            // = 24 px, between the first two dots at 8 and 40 px.
            canvas.drawCircle(mRadius + (mPosition + mOffset) * (mRadius * 2 + mSpacing), cy, mRadius, mPaint);
        }
    }
}
