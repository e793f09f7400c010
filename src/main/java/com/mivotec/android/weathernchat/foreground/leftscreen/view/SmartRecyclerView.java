/*
 * RecyclerView that decides on each touch whether its parent may intercept the gesture. It records
 * the down point and blocks parent interception at once. On each move it hands the gesture back to
 * the parent only when the drag is mostly vertical. Every event still goes on to normal
 * RecyclerView dispatch.
 */
package com.mivotec.android.weathernchat.foreground.leftscreen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class SmartRecyclerView extends RecyclerView {

    public SmartRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SmartRecyclerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int mPosX;
    private int mPoxY;
    private int mTouchSlop;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.mPosX = (int) ev.getX();
                this.mPoxY = (int) ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int y = (int) ev.getY();
                int x = (int) ev.getX();
                // With a slop of 8, a move of dy 20 and dx 10 releases the parent, while dx 16 or
                // more keeps it blocked.
                if (Math.abs(y - this.mPoxY) > this.mTouchSlop && Math.abs(x - this.mPosX) < this.mTouchSlop * 2) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
