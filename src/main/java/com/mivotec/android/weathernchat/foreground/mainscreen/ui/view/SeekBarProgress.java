/*
 * A two-thumb range slider view that draws a grey track, a highlighted segment between two thumbs,
 * and the value of each thumb above it. Thumb positions are kept as pixel offsets of the thumb
 * centres from the view's left edge. onMeasure fixes the track width and the draggable distance,
 * and onDraw turns the offsets into percentages, or into values inside the caller-set interval in
 * NUMBER style. onTouchEvent moves the grabbed thumb while keeping low at or below high. A
 * listener hears when a touch starts and gets the last drawn values when it ends.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mivotec.android.weathernchat.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class SeekBarProgress extends View {

    /**
     * 点击区域标志
     */
    private static final int CLICK_INVAILD = 0;
    /**
     * Only CLICK_ON_LOW and CLICK_ON_HIGH start a drag in onTouchEvent; any other flag makes
     * ACTION_DOWN return false.
     */
    private static final int CLICK_ON_LOW = 1;
    private static final int CLICK_ON_HIGH = 2;
    private static final int CLICK_IN_LOW_AREA = 3;
    private static final int CLICK_IN_HIGH_AREA = 4;
    private static final int CLICK_OUT_AREA = 5;

    /**
     * The empty state set returns a thumb to its default look after ACTION_UP or ACTION_CANCEL.
     */
    private static final int[] STATE_NORMAL = {};

    /**
     * Applied to whichever thumb is grabbed on ACTION_DOWN.
     */
    private static final int[] STATE_PRESSED = {
            android.R.attr.state_pressed,
            android.R.attr.state_window_focused
    };

    // 滑动进度条，没有活动有效范围
    private Drawable notScrollBarBg;

    // 滑动进度条，有活动范围
    private Drawable hasScrollBarBg;

    // 小球按钮
    private Drawable mThumbLow;

    //大球按钮
    private Drawable mThumbHigh;
    /**
     * Thumb centre x positions, valid from mThumbWidth / 2 to mThumbWidth / 2 + mDistance; onDraw,
     * getAreaFlag and the drag code all read them.
     */
    private double  mOffsetLow  = 0;
    private double  mOffsetHigh = 0;
    /**
     * Starts as the background drawable's intrinsic width, but every onMeasure overwrites it with
     * the measured width.
     */
    private int     mScollBarWidth;
    private int     mScollBarHeight;
    private int     mThumbWidth;
    private int     mThumbHeight;
    /**
     * Measured width minus one thumb width, and 0 until the first measure, which onMeasure treats
     * as the first-call marker. Width 600 with thumb 40 gives 560, so an offset of 300 reads (300
     * - 20) * 100 / 560 = 50 percent.
     */
    private int     mDistance   = 0; // 可拖动距离

    /**
     * The thumbs start this many pixels down, leaving room for the numbers drawn at baseline y 40.
     */
    private int mThumbMarginTop = 44;

    /**
     * Set on ACTION_DOWN and read on each ACTION_MOVE to pick which thumb follows the finger.
     */
    private int      mFlag = CLICK_INVAILD;
    private Paint    text_Paint;
    /**
     * Percentages stored by setProgressLow/High; 0 and 100 mean nothing is pending, so onMeasure
     * leaves the offsets alone. ACTION_DOWN resets them so later measures do not snap dragged
     * thumbs back.
     */
    private double  defaultScreenLow  = 0.0d;
    private double  defaultScreenHigh = 100.0d;
    /**
     * Value range used to turn values into percentages in setProgressLow/High and back into values
     * in NUMBER style.
     */
    private double intervalStart = 0.0d;
    private double intervalEnd = 100.0d;

    private OnSeekBarChangeListener mBarChangeListener;



    /**
     * Rewritten only by onDraw, so onProgressAfter reports whatever the last draw computed.
     */
    public double progressLow;
    public double progressHigh;

    // 0 PERCENT 1 NUMBER
    private int numberStyle;
    /**
     * The ordinals 0 and 1 are compared with the integer read from the styled attribute.
     */
    private enum ProgressNumber {
        PERCENT, NUMBER
    }

    public SeekBarProgress(Context context) {
        this(context, null);
    }

    public SeekBarProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekBarProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources r = getResources();
        // Both thumbs load the same image, and only the low thumb's size is measured, so both are
        // treated as equal in size.
        notScrollBarBg = r.getDrawable(R.drawable.progress_no_line);
        hasScrollBarBg = r.getDrawable(R.drawable.progress_line);
        // 设置小球
        mThumbLow = r.getDrawable(R.mipmap.icon_progress_thumb);
        mThumbHigh = r.getDrawable(R.mipmap.icon_progress_thumb);
        // 设置小球状态
        mThumbLow.setState(STATE_NORMAL);
        mThumbHigh.setState(STATE_NORMAL);

        mScollBarWidth = notScrollBarBg.getIntrinsicWidth();
        // 滑动条宽度
        mScollBarHeight = 8;

        // All geometry in onMeasure, onDraw and getAreaFlag depends on this intrinsic thumb size.
        mThumbWidth = mThumbLow.getIntrinsicWidth();
        mThumbHeight = mThumbLow.getIntrinsicHeight();

        text_Paint = new Paint();

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SeekBarProgress, defStyle, 0);
        // Reads the styleable's first attribute and falls back to PERCENT (0) when it is absent.
        numberStyle = a.getInt(0,
                ProgressNumber.PERCENT.ordinal());
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure mode is ignored and the full given width is taken.
        int mWidth = MeasureSpec.getSize(widthMeasureSpec);
        mScollBarWidth = mWidth;
        if (mDistance == 0) { // 第一次调用onMeasure,防止因为重绘而避免恢复原位
            // Integer division: a 41 px thumb gives 20, so the low thumb starts at x = 20.
            mOffsetLow = mThumbWidth / 2;
            mOffsetHigh = mWidth - mThumbWidth / 2;
        }
        mDistance = mScollBarWidth - mThumbWidth;
        // A pending percentage is applied once mDistance is known. Width 600 with thumb 40 gives
        // mDistance 560, so 25 percent places the centre at 140 + 20 = 160.
        if (defaultScreenLow != 0) {
            mOffsetLow = (formatDouble(defaultScreenLow / 100.0
                    * (double) mDistance)) + mThumbWidth / 2;
        }
        if (defaultScreenHigh != 100) {
            mOffsetHigh = formatDouble((defaultScreenHigh / 100)
                    * mDistance) + mThumbWidth / 2;
        }

        // The height is made from the thumb width plus the top margin plus 2 px.
        setMeasuredDimension(mWidth, mThumbWidth + mThumbMarginTop + 2);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text paint is reconfigured on every draw, with the size taken from a dimension
        // resource.
        text_Paint.setStyle(Paint.Style.FILL);
        text_Paint.setColor(Color.BLACK);
        text_Paint.setTextSize(getResources().getDimensionPixelSize(
                   R.dimen.progress_textsize));
        text_Paint.setAntiAlias(true);
        text_Paint.setTextAlign(Paint.Align.CENTER);
        text_Paint.setFakeBoldText(true);

        // Centres the 8 px track on the thumbs: margin 44 with a thumb height of 40 gives top 60
        // and bottom 68.
        int scrollBarTop = mThumbMarginTop + mThumbHeight / 2 - mScollBarHeight
                / 2;
        int scrollBarBottom = scrollBarTop + mScollBarHeight;
        // 绘制default滑动条
        notScrollBarBg.setBounds(mThumbWidth / 2, scrollBarTop, mScollBarWidth
                - mThumbWidth / 2, scrollBarBottom);
        notScrollBarBg.draw(canvas);

        // 绘制滑动后滑动条
        hasScrollBarBg.setBounds((int) mOffsetLow, scrollBarTop,
                (int) mOffsetHigh, scrollBarBottom);
        hasScrollBarBg.draw(canvas);

        // low 绘制拖动按钮
        mThumbLow.setBounds((int) (mOffsetLow - mThumbWidth / 2),
                mThumbMarginTop, (int) (mOffsetLow + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbLow.draw(canvas);

        // high 绘制拖动按钮
        mThumbHigh.setBounds((int) (mOffsetHigh - mThumbWidth / 2),
                mThumbMarginTop, (int) (mOffsetHigh + mThumbWidth / 2),
                mThumbMarginTop + mThumbHeight);
        mThumbHigh.draw(canvas);

        // Offsets become percentages of mDistance, rounded to two decimals by formatDouble.
        progressLow = (formatDouble((mOffsetLow - mThumbWidth / 2)
                * 100.0 / (double) mDistance));
        progressHigh = (formatDouble((mOffsetHigh - mThumbWidth / 2)
                * 100.0 / (double) mDistance));

        // 通过显示方式的不同来调整progress的范围
        if (numberStyle == ProgressNumber.NUMBER.ordinal()) {
            progressLow = adjustProgressLowNumber(progressLow);
            progressHigh = adjustProgressHighNumber(progressHigh);
        }

        // The (int) cast truncates, so 37.9 shows as 37; the labels are centred near each thumb at
        // a fixed baseline of y 40.
        canvas.drawText("" + (int) progressLow, (int) mOffsetLow - 2 - 2, 40,
                  text_Paint);
        canvas.drawText("" + (int) progressHigh, (int) mOffsetHigh - 2, 40,
                text_Paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The listener hears onProgressBefore on every press, even one that misses both
            // thumbs.
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressBefore();
            }
            mFlag = getAreaFlag(event);
            if (mFlag == CLICK_ON_LOW) {
                mThumbLow.setState(STATE_PRESSED);
            } else if (mFlag == CLICK_ON_HIGH) {
                mThumbHigh.setState(STATE_PRESSED);
            } else {
                // Returning false on ACTION_DOWN means this view gets no further events for that
                // gesture.
                return false;
            }
            // Clears the pending percentages so the next onMeasure keeps the positions set by
            // dragging.
            defaultScreenLow = 0.0d;
            defaultScreenHigh = 100.0d;
            refresh();
            performClick();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The low thumb is clamped to the track. Pushing it to the right end moves both thumbs
            // there, and passing the high thumb drags the high thumb along.
            if (mFlag == CLICK_ON_LOW) {
                if (event.getX() < 0) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() <= mThumbWidth / 2.0f) {
                    mOffsetLow = mThumbWidth / 2;
                } else if (event.getX() >= mScollBarWidth - mThumbWidth / 2.0f) {
                    mOffsetLow = mThumbWidth / 2 + mDistance;
                    mOffsetHigh = mOffsetLow;
                } else {
                    mOffsetLow = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        if (mOffsetLow <= mThumbWidth / 2 + mDistance) {
                            mOffsetHigh = mOffsetLow;
                        } else {
                            mOffsetHigh = mThumbWidth / 2 + mDistance;
                        }
                    }
                }
            } else if (mFlag == CLICK_ON_HIGH) {
                // Mirror of the low case: dragging the high thumb to the left end pulls both
                // thumbs there, and passing below low pulls the low thumb down with it.
                if (event.getX() < mThumbWidth / 2.0f) {
                    mOffsetHigh = mThumbWidth / 2;
                    mOffsetLow = mOffsetHigh;
                } else if (event.getX() > mScollBarWidth - mThumbWidth / 2) {
                    mOffsetHigh = mThumbWidth / 2 + mDistance;
                } else {
                    mOffsetHigh = formatDouble(event.getX());
                    if (mOffsetHigh - mOffsetLow <= 0) {
                        if (mOffsetHigh >= mThumbWidth / 2.0D) {
                            mOffsetLow = mOffsetHigh;
                        } else {
                            mOffsetLow = mThumbWidth / 2.0D;
                        }
                    }
                }
            }
            refresh();
        } else if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Both thumbs lose their pressed state, and the listener gets the values from the last
            // onDraw.
            mThumbLow.setState(STATE_NORMAL);
            mThumbHigh.setState(STATE_NORMAL);
            if (mBarChangeListener != null) {
                mBarChangeListener.onProgressAfter(progressLow, progressHigh);
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * The checks run in order, so where the thumbs overlap the low thumb wins. Both thumbs parked
     * at either end can therefore still be separated by dragging low. Touches outside the thumb
     * band vertically always give CLICK_OUT_AREA.
     */
    public int getAreaFlag(MotionEvent event) {
        int top = mThumbMarginTop;
        int bottom = mThumbMarginTop + mThumbHeight;
        // Computed in int and then widened, so odd thumb widths lose half a pixel.
        double offset = mThumbWidth / 2;
        // 判断low
        if ((event.getY() >= top) && (event.getY() <= bottom)) {
            if ((event.getX() >= (mOffsetLow - offset))
                    && (event.getX() <= (mOffsetLow + offset))) {
                return CLICK_ON_LOW;
            }
        }
        // 判断High
        if ((event.getY() >= top) && (event.getY() <= bottom)) {
            if ((event.getX() >= (mOffsetHigh - offset))
                    && (event.getX() <= (mOffsetHigh + offset))) {
                return CLICK_ON_HIGH;
            }
        }
        // 判断进度条低区域
        if ((event.getY() >= top) && (event.getY() <= bottom)) {
            if (event.getX() >= 0) {
                if (event.getX() < (mOffsetLow - offset)) {
                    return CLICK_IN_LOW_AREA;
                }
            }
            // The space between the thumbs is split at their midpoint: the left half counts as the
            // low area and the right half as the high area.
            if ((event.getX() > (mOffsetLow + offset))
                    && (event.getX() <= ((mOffsetHigh + mOffsetLow) / 2))) {
                return CLICK_IN_LOW_AREA;
            }
        }
        // 判断进度条高区域
        if ((event.getY() >= top) && (event.getY() <= bottom)) {
            if (event.getX() > ((mOffsetHigh + mOffsetLow) / 2)) {
                if (event.getX() < (mOffsetHigh - offset)) {
                    return CLICK_IN_HIGH_AREA;
                }
            }
            if ((event.getX() > (mOffsetHigh + offset))
                    && (event.getX() <= mScollBarWidth)) {
                return CLICK_IN_HIGH_AREA;
            }
        }
        // 判断在不可用区域
        if ((event.getX() >= 0) && (event.getX() <= mScollBarWidth)
                && (event.getY() >= top) && (event.getY() <= bottom)) {
            return CLICK_INVAILD;
        }
        return CLICK_OUT_AREA;
    }

    private void refresh() {
        invalidate();
    }

    /**
     * 设置进度
     * @param $progress 当前进度
     */
    public void setProgressLow(double $progress) {
        // Interval 10..50 with progress 30 gives |30 - 10| / 40 * 100 = 50 percent.
        defaultScreenLow = (Math.abs($progress - intervalStart) /
                (intervalEnd - intervalStart)) * 100.0d;
        // The offset here applies the stored percentage to mDistance; before the first measure
        // mDistance is 0, so the thumb sits at mThumbWidth / 2.
        mOffsetLow = (formatDouble((defaultScreenLow / 100)
                * (double) mDistance)) + (double) mThumbWidth / 2.0f;
        refresh();
    }

    public void setProgressHigh(double $progress) {
        // Same conversion as setProgressLow, applied to the high thumb's offset.
        defaultScreenHigh = (Math.abs($progress - intervalStart) /
                (intervalEnd - intervalStart)) * 100.0d;
        mOffsetHigh = (formatDouble((defaultScreenHigh / 100)
                * (double) mDistance)) + (double) mThumbWidth / 2.0f;
        refresh();
    }

    /**
     * 设置进度条拖动事件
     * @param $listener 拖动接口
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener $listener) {
        mBarChangeListener = $listener;
    }

    /**
     *
     * @param $start 进度起始点
     * @param $end 进度结束点
     */
    public void setProgressInterval(double $start, double $end) {
        // Only stored; offsets already placed are not recomputed, so call this before
        // setProgressLow/High.
        intervalStart = $start;
        intervalEnd = $end;
    }

    /**
     * 对double数据进行取精度.
     *
     * @param $value 当前数据
     *            double数据
     * @return double
     *             精度计算后的数据
     */
    static public double formatDouble(double $value) {
        // new BigDecimal(double) takes the exact binary value, then rounds HALF_UP to two
        // decimals: 33.3333 becomes 33.33 and 0.125 becomes 0.13.
        BigDecimal bd = new BigDecimal($value);
        bd = bd.setScale(2, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    /**
     * 调整link进度条的大小
     *
     * @param $progress 计算前的当前进度值
     * @return 当前进度值
     */
    private double adjustProgressLowNumber(double $progress) {
        double resultProgress =
                (intervalEnd - intervalStart) * $progress / 100.0d;
        // Interval 10..50 with low 25 shows 20.
        return (intervalStart + resultProgress);

    }

    /**
     * 调整link进度条的大小
     *
     * @param $progress 计算前的当前进度值
     * @return 当前进度值
     */
    private double adjustProgressHighNumber(double $progress) {
        // Counts back from intervalEnd: interval 10..50 at 75 percent gives 50 - 40 * 25 / 100 =
        // 40.
        double resultProgress =
                (intervalEnd - intervalStart) * (100.0d - $progress) / 100.0d;
        return (intervalEnd - resultProgress);

    }

    /**
     * Uses Double.toString so the operands keep their short decimal form. A negative scale is
     * rejected, and a zero divisor makes BigDecimal.divide throw ArithmeticException.
     */
    public static double divisionMethod(double value1,
            double value2,
            int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        // Result is rounded to the given scale: 1234 / 100 at scale 1 gives 12.3.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 进度条拖动回调
     */
    public interface OnSeekBarChangeListener {
        /**
         * Called on each ACTION_DOWN, before the hit test decides whether a thumb was grabbed.
         */
        void onProgressBefore();

        /**
         * Called on ACTION_UP or ACTION_CANCEL with the values onDraw computed last.
         */
        void onProgressAfter(double $progressLow, double $progressHigh);
    }

}
