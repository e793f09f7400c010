/*
 * A RecyclerView that flings vertically at twice the requested speed, swallows short taps on
 * release, and can set its private maximum fling speed by reflection. dispatchTouchEvent remembers
 * where each gesture went down. On release it returns early when the finger moved no more than 10
 * pixels on each axis, and every other event goes through the normal RecyclerView dispatch.
 * setEventSwitch records a handling mode in EventState, and setDispatchEventListener stores a
 * listener.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class SwitchRecyclerView extends RecyclerView {
    private final EventState state = new EventState();

    private float mDownX;
    private float mDownY;
    private DispatchEventListener dispatchEventListener;

    public SwitchRecyclerView(Context context) {
        super(context);
    }

    public SwitchRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Only the vertical velocity is doubled; RecyclerView still caps the result at its maximum
        // fling velocity, which setMaxFlingVelocity can change.
        return super.fling(velocityX, velocityY * 2);
    }

    /**
     * Both modes clear the two completion flags; true selects self handling, and false selects
     * passing events to a child.
     */
    public void setEventSwitch(boolean selfHandle){
        if (selfHandle) {
            state.setSelfHandle(true);
            state.setSelfHandled(false);
            state.setTransferToChild(false);
            state.setTransferToChilded(false);
        } else {
            state.setSelfHandle(false);
            state.setSelfHandled(false);
            state.setTransferToChild(true);
            state.setTransferToChilded(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = x;
                mDownY = y;
            }
            break;
            case MotionEvent.ACTION_UP: {
                // The 10 is in raw pixels, not dp. A near-still release returns false without
                // calling super, so neither the list nor its children receive this ACTION_UP.
                if (Math.abs(x - mDownX) <= 10 && Math.abs(y - mDownY) <= 10) {
                    Log.d("xyw", "22222");
                    return false;
                }
            }
            break;
        }
        boolean handled = super.dispatchTouchEvent(e);
        Log.d("xyw", "111111" + handled);
        return handled;
    }

    public void setMaxFlingVelocity(int velocity) {
        try {
            velocity = dp2px(velocity);
            // Writes RecyclerView's private mMaxFlingVelocity field directly, with the argument
            // taken in dp and converted to pixels. If the field is absent or can't be accessed,
            // the stack trace is printed and the old limit stays.
            Field field = RecyclerView.class.getDeclaredField("mMaxFlingVelocity");
            field.setAccessible(true);
            field.set(this, velocity);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public void setDispatchEventListener(DispatchEventListener listener) {
        this.dispatchEventListener = listener;
    }

    /**
     * 控制事件的走向
     */
    private static class EventState {
        /**
         * These defaults match the state that setEventSwitch(true) sets.
         */
        private boolean selfHandle = true;
        private boolean selfHandled = false;
        private boolean transferToChild = false;
        private boolean transferToChilded = false;

        public boolean isSelfHandle() {
            return selfHandle;
        }

        public void setSelfHandle(boolean selfHandle) {
            this.selfHandle = selfHandle;
        }

        public boolean isSelfHandled() {
            return selfHandled;
        }

        public void setSelfHandled(boolean selfHandled) {
            this.selfHandled = selfHandled;
        }

        public boolean isTransferToChild() {
            return transferToChild;
        }

        public void setTransferToChild(boolean transferToChild) {
            this.transferToChild = transferToChild;
        }

        public boolean isTransferToChilded() {
            return transferToChilded;
        }

        public void setTransferToChilded(boolean transferToChilded) {
            this.transferToChilded = transferToChilded;
        }
    }

    public interface DispatchEventListener {

        void dispatchTouchEvent(MotionEvent event);

    }
}
