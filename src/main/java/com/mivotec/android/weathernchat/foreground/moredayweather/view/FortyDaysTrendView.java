/*
 * Draws a chart of daily weather with one column per Data entry: high and low temperature points
 * joined by curves, labels and icons for day and night, an AQI row and an optional selector
 * background. setData stores the entries, clamps the current index, builds points and paths and
 * requests a new layout. onMeasure makes the width the column count times a cell of one 5.5th of
 * the screen width. onLayout rebuilds points and paths once cell sizes are known, and onDraw
 * paints each column before the curves. Columns before mCurIndex are faded and their curve is
 * dashed, and a tap reports its column to the listener.
 */
package com.mivotec.android.weathernchat.foreground.moredayweather.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.utils.LinePathUtil;

import java.util.ArrayList;
import java.util.List;

public class FortyDaysTrendView extends View {
    private static final float DEFAULT_POINT_RADIUS = 2.5f;
    private static final float DEFAULT_CURRENT_POINT_RADIUS = 3.5f;
    private static final int DEFAULT_HIGH_POINT_COLOR = Color.parseColor("#FEC600");
    private static final int DEFAULT_LOW_POINT_COLOR = Color.parseColor("#38ACFF");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#262626");
    /**
     * Alpha out of 255 for columns before mCurIndex, about 40% opacity.
     */
    private static final int DEFAULT_OUT_DATE_ALPHA = 102;
    /**
     * Vertical divisor for the trend area: mCellHeight is the trend height minus a margin, split
     * into this many rows.
     */
    private static final int ROWS = 12;
    private static final int DEFAULT_COLUMN_SHOW_COUNT = 6;
    private static final int DEFAULT_TREND_HEIGHT = 56 * 4;
    private static final int DEFAULT_VIEW_HEIGHT = 296;
    private static final int DEFAULT_TOP_SPACE = 40;
    private static final int DEFAULT_WEATHER_ICON_SIZE = 20;
    /**
     * setData overwrites this with the entry count, so onMeasure's two width branches give the
     * same result after data is set.
     */
    private int columnCount = 40;
    private float mCellWidth, mCellHeight;
    private int mStartX;
    private Paint mLinePaint;
    private Paint mGridLinePaint;
    private Paint mTextPaint;
    private Paint mPointPaint;
    private Paint mIconPaint;
    private Rect mDrawRect = new Rect();
    private float mTopHeight;
    private float mCurPointRadius;
    private float mPointRadius;
    private int mWeatherIconSize;
    private DashPathEffect mDashPathEffect;
    private Rect mTextRect = new Rect();
    private Rect mIconRect = new Rect();
    private Rect mCellRect = new Rect();

    /**
     * Each entry also receives its computed high and low points from calPoints, which doDraw reads
     * back.
     */
    private final List<Data> mDataSet = new ArrayList<>();
    private final List<PointF> mHighPoints = new ArrayList<>();
    private final List<PointF> mLowPoints = new ArrayList<>();
    private Drawable mCellBackground;

    private OnItemClickListener mOnItemClickListener;
    /**
     * high temperature line.
     */
    private Path mHighPath = new Path();
    /**
     * Second solid piece of the high curve, from index split - 1 to the end. buildLinePath
     * explains the split.
     */
    private Path mHighPath2 = new Path();
    /**
     * low temperature line.
     */
    private Path mLowPath = new Path();
    private Path mLowPath2 = new Path();
    /**
     * Dashed, faded piece of the high curve through columns 0..mCurIndex.
     */
    private Path mHighOutDatePath = new Path();
    private Path mLowOutDatePath = new Path();
    private PathMeasure mPathMeasure = new PathMeasure();
    /**
     * Columns below this index are drawn as past days. The column at it gets the larger point
     * radius. setData clamps it to the last index.
     */
    private int mCurIndex = 0;

    public FortyDaysTrendView(Context context) {
        super(context);
        init();
    }

    public FortyDaysTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FortyDaysTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long start = System.currentTimeMillis();
        // Columns first, then curves, so the curves are painted over the points and labels.
        doDraw(canvas);
        drawLine(canvas);
        long end = System.currentTimeMillis();
        Log.d("WeatherTrendView", "onDraw time=" + (end - start) + "ms");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height, width;
        if (!mDataSet.isEmpty()) {
            // One cell is the screen width divided by 5.5. On a 1080 px screen a cell is about 196
            // px, and 40 entries give a width of about 7855 px plus padding.
            mCellWidth = getResources().getDisplayMetrics().widthPixels / 5.5F;
            width = (int) (getPaddingLeft() + getPaddingRight() + mCellWidth * (columnCount));
            if (mDataSet.size() < columnCount) {
                width = (int) (getPaddingLeft() + getPaddingRight() + mCellWidth * mDataSet.size());
            }
            // Height does not depend on the data: 296 dp plus vertical padding.
            height = dp2px(DEFAULT_VIEW_HEIGHT) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(width, height);
        } else {
            height = dp2px(DEFAULT_VIEW_HEIGHT) + getPaddingTop() + getPaddingBottom();
            // With no data, the width follows the measure spec, with the screen width as the
            // fallback.
            width = getDefaultSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
            setMeasuredDimension(width, height);
        }

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mDataSet.isEmpty()) {
            return;
        }
        mDrawRect.left = getPaddingLeft();
        // mDrawRect is in the view's own coordinates, so it uses the size (right - left), not the
        // parent offsets.
        mDrawRect.right = right - left - getPaddingRight();
        mDrawRect.top = getPaddingTop();
        mDrawRect.bottom = bottom - top - getPaddingBottom();
        // x of the first column's centre. Column i is centred at mStartX + i * mCellWidth.
        mStartX = (int) (mCellWidth / 2 + getPaddingLeft());
        // All terms are ints, so the result is truncated. At density 3: 672 - 20 = 652, and 652 /
        // 12 = 54 px per row. The 20 is subtracted as raw pixels, not dp.
        mCellHeight = (dp2px(DEFAULT_TREND_HEIGHT) - DEFAULT_TOP_SPACE / 2) / ROWS;
        Log.d("WeatherTrendView", mDrawRect.toString());
        // Recomputed here because setData may run before the first layout, when mCellWidth and
        // mCellHeight are still zero.
        calPoints();
        buildLinePath();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the superclass state is kept. Data, current index and selection are not saved here.
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = 0;
        try {
            // x relative to the view. It is divided by mCellWidth below without subtracting the
            // left padding.
            index = (int) event.getX(0);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mPosX = event.getX();
                mPosY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {

                if (mOnItemClickListener != null) {
                    // A tap counts only if the finger moved less than 10 px on both axes between
                    // DOWN and UP. CANCEL reaches this branch but never passes the ACTION_UP
                    // check.
                    if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(mPosX - event.getX()) < 10 && Math.abs(mPosY - event.getY()) < 10) {
                        // Example: with 196 px cells, x = 450 gives column 2.
                        mSelectPosition = (int) (index /mCellWidth);
                        // A result of 0 is stored but does not redraw or notify.
                        if(mSelectPosition > 0) {
                            invalidate();
                            mOnItemClickListener.onItemClick(mSelectPosition);
                        }
                    }

                }

                break;
            }

        }
        // Every event is consumed, so DOWN is always received and the later UP can be matched
        // against it.
        return true;
    }

    /**
     * Finger position saved on ACTION_DOWN and used on ACTION_UP to tell a tap from a drag.
     */
    float mPosX=0,mPosY=0;
    private void init() {
        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setColor(Color.parseColor("#1affffff"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(1);
        mPointPaint = new Paint();
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStrokeWidth(3);
        mPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStrokeWidth(dp2px(1));
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp2px(10));
        mTextPaint.setColor(DEFAULT_TEXT_COLOR);
        mTextPaint.setDither(true);

        mIconPaint = new Paint();
        mIconPaint.setAntiAlias(true);
        mIconPaint.setDither(true);
        mIconPaint.setColor(Color.WHITE);

        // Dashes and gaps of 1 dp each, used for the past part of both curves.
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(1), dp2px(1)}, 1);

        // Vertical offset added to every point y in calPoints.
        mTopHeight = dp2px(DEFAULT_TOP_SPACE);
        mCurPointRadius = dp2px(DEFAULT_CURRENT_POINT_RADIUS);
        mPointRadius = dp2px(DEFAULT_POINT_RADIUS);
        mWeatherIconSize = dp2px(DEFAULT_WEATHER_ICON_SIZE);

        sld.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.RED));
        sld.addState(new int[]{}, new ColorDrawable(Color.GREEN));
    }
    StateListDrawable sld = new StateListDrawable();
    /**
     * State set applied to the selector of the column at mSelectPosition. status2, the negated
     * pressed state, is applied to every other column.
     */
    int[] status = { android.R.attr.state_pressed};
    int[] status2 = {-android.R.attr.state_pressed};
    /**
     * Column whose itemSelector is put in the pressed state. Set by taps with x / mCellWidth and
     * by setSelectPosition.
     */
    private int mSelectPosition = 1;
    private boolean mTouchPositionPress = false;
    /**
     * Paints each column in place, measuring downward from the top for week, date, day text and
     * icon. It then measures upward from the bottom for AQI, night text and icon. Each label is
     * centred on the column x, and all text uses mTextPaint.
     */
    private void doDraw(Canvas canvas) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }

        canvas.drawLine(mDrawRect.left, mDrawRect.top, mDrawRect.right, mDrawRect.top, mGridLinePaint);
        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);
            PointF pointH = data.highPoint;
            PointF pointL = data.lowPoint;

           if (data.itemSelector != null) {
                canvas.save();
                // The selector spans the draw area height and the cell width less 10 px, centred
                // on the column x.
                float itemHeight = mDrawRect.height() - 1;
                float itemWidth = mCellWidth -10;

                 if (i == mSelectPosition) {
                     data.itemSelector.setState(status);
                 } else {
                     data.itemSelector.setState(status2);
                 }
                data.itemSelector.setBounds(0, 0, (int)itemWidth, (int)itemHeight);
                int translateX = (int) (mStartX + i * mCellWidth - itemWidth / 2);
                int translateY = mDrawRect.top + 1;
                canvas.translate(translateX, translateY);
                data.itemSelector.draw(canvas);
                canvas.restore();
            }

            // Both points share the column x. The y values come from calPoints.
            drawPoint(canvas, pointH, i < mCurIndex, i == mCurIndex, true);
            drawPoint(canvas, pointL, i < mCurIndex, i == mCurIndex, false);
            //绘制温度文字
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);

            if (i < mCurIndex) {
                // setColor above replaces the alpha too, so the past-day alpha must be set after
                // it. The same order repeats for every label.
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The high label sits 10 dp above its point and the low label 20 dp below its point,
            // both nudged 6 px right. A null unit is concatenated as "null".
            canvas.drawText(data.highTemper + data.unit, pointH.x + 6, pointH.y - dp2px(10), mTextPaint);
            canvas.drawText(data.lowTemper + data.unit, pointL.x + 6, pointL.y + dp2px(20), mTextPaint);
            //绘制week
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // week, time, dayWeatherDesc and nightWeatherDesc must be non-null, because their
            // length() is read for measuring.
            mTextPaint.getTextBounds(data.week, 0, data.week.length(), mTextRect);
            // Baseline of the week text: its measured height plus 8 dp from the view top.
            int currentHeight = mTextRect.height() + dp2px(8);
            canvas.drawText(data.week, mStartX + i * mCellWidth, currentHeight, mTextPaint);
            //绘制日期
            mTextPaint.setTextSize(dp2px(10));
            mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_color_6));
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The date line advances by the week text's height at 10 dp, not the date's own
            // height.
            mTextPaint.getTextBounds(data.week, 0, data.week.length(), mTextRect);

            currentHeight += mTextRect.height() + dp2px(4);
            canvas.drawText(data.time, mStartX + i * mCellWidth, currentHeight, mTextPaint);
            //绘制天气描述
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.dayWeatherDesc, 0, data.dayWeatherDesc.length(), mTextRect);
            currentHeight += mTextRect.height() + dp2px(10);
            canvas.drawText(data.dayWeatherDesc, mStartX + i * mCellWidth, currentHeight, mTextPaint);
            //绘制天气图标
            if (data.dayWeatherIcon != null) {
                canvas.save();
                // The day icon's top sits 15 dp below the day description's baseline. Its size is
                // set here to mWeatherIconSize square.
                currentHeight += dp2px(15);
                data.dayWeatherIcon.setBounds(0, 0, mWeatherIconSize, mWeatherIconSize);
                canvas.translate((int) (mStartX + i * mCellWidth - mWeatherIconSize / 2), currentHeight);
                data.dayWeatherIcon.draw(canvas);
                canvas.restore();
            }
            //绘制aqi
            currentHeight = mDrawRect.bottom - dp2px(8);
            if (!TextUtils.isEmpty(data.aqiLevelDesc)) {
                mTextPaint.setTextSize(dp2px(12));
                mTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.important_text_color));
                if (i < mCurIndex) {
                    mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
                } else {
                    mTextPaint.setAlpha(255);
                }
                mTextPaint.getTextBounds(data.aqiLevelDesc, 0, data.aqiLevelDesc.length(), mTextRect);
                canvas.drawText(data.aqiLevelDesc, mStartX + i * mCellWidth, currentHeight, mTextPaint);
            }

            int curX = (int) (mStartX + i * mCellWidth) - (dp2px(3)) / 2;
            // If aqiLevelDesc is empty, mTextRect still holds the day description's bounds, so the
            // icon's y uses that height.
            int curY = currentHeight - mTextRect.height() - dp2px(16);
            //绘制aqi图标
            if (data.aqiLevelIcon != null) {
                canvas.save();
                canvas.translate(curX, curY);
                data.aqiLevelIcon.draw(canvas);
                canvas.restore();
            }
            //绘制夜间天气描述
            currentHeight = curY - dp2px(6);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.nightWeatherDesc, 0, data.nightWeatherDesc.length(), mTextRect);
            canvas.drawText(data.nightWeatherDesc, mStartX + i * mCellWidth, currentHeight, mTextPaint);
            //绘制夜间天气icon
            currentHeight = currentHeight - mTextRect.height() - dp2px(15) - mWeatherIconSize;
            if (data.nightWeatherIcon != null) {
                canvas.save();
                data.nightWeatherIcon.setBounds(0, 0, mWeatherIconSize, mWeatherIconSize);
                canvas.translate((int) (mStartX + i * mCellWidth - mWeatherIconSize / 2), currentHeight);
                data.nightWeatherIcon.draw(canvas);
                canvas.restore();
            }
        }
    }


    private void drawPoint(Canvas canvas, PointF pointF, boolean isHistory, boolean isCurrent, boolean isHeight) {
        if (isHistory) {
            mPointPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        } else {
            mPointPaint.setAlpha(255);
        }
        // The current column's points use the 3.5 dp radius, all others 2.5 dp.
        float radius = isCurrent ? mCurPointRadius : mPointRadius;
        if (isHeight) {
            mPointPaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        } else {
            mPointPaint.setColor(DEFAULT_LOW_POINT_COLOR);
        }
        canvas.drawCircle(pointF.x, pointF.y, radius, mPointPaint);
    }


    private void drawLine(Canvas canvas) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }
        // Past curves: dashed effect, then color, then alpha. Alpha must follow setColor to stick.
        mLinePaint.setPathEffect(mDashPathEffect);
        mLinePaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mHighOutDatePath, mLinePaint);

        // The effect is cleared and alpha restored, so the solid pieces draw fully opaque.
        mLinePaint.setPathEffect(null);
        mLinePaint.setAlpha(255);
        canvas.drawPath(mHighPath, mLinePaint);
        canvas.drawPath(mHighPath2, mLinePaint);

        mLinePaint.setPathEffect(mDashPathEffect);
        mLinePaint.setColor(DEFAULT_LOW_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mLowOutDatePath, mLinePaint);

        mLinePaint.setPathEffect(null);
        mLinePaint.setAlpha(255);
        canvas.drawPath(mLowPath, mLinePaint);
        canvas.drawPath(mLowPath2, mLinePaint);
    }

    private void calPoints() {
        if (mDataSet.isEmpty()) {
            return;
        }
        mHighPoints.clear();
        mLowPoints.clear();

        Pair<Integer, Integer> pair = getMinAndMax(mDataSet);
        int min = pair.first;
        int max = pair.second;
        // A temperature step of one row height. The span (max - min) is int-divided by 3 with a
        // floor of 1, so the full range covers three rows and equal temperatures do not divide by
        // zero.
        float eachHeight = Math.max((max - min) / 3, 1);

        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);

            float x = mStartX + i * mCellWidth;
            // Warmer is higher on screen. Example: min 10, max 25 gives eachHeight 5. With
            // mCellHeight 54 and mTopHeight 120, 25° gives 54 * 4.5 + 120 = 363, and 10° gives 54
            // * 7.5 + 120 = 525.
            float y = mCellHeight * ((max - data.highTemper) / eachHeight + 4.5f) + mTopHeight;
            PointF point = new PointF(x, y);
            data.highPoint = point;
            mHighPoints.add(point);

            x = mStartX + i * mCellWidth;
            // Lows use the same scale as highs, so both curves share one vertical axis.
            y = mCellHeight * ((max - data.lowTemper) / eachHeight + 4.5f) + mTopHeight;
            PointF pointInvalid = new PointF(x, y);
            data.lowPoint = pointInvalid;
            mLowPoints.add(pointInvalid);

        }
    }

    /**
     * The solid part from mCurIndex on is drawn as two paths that share the point before split.
     * split is 20, or the point count when there are fewer, and never below mCurIndex + 1. The
     * dashed path ends on mCurIndex, so the pieces join.
     */
    private void buildLinePath() {
        // Example: with 40 points and mCurIndex 5, split is 20. Solid pieces cover 5..19 and
        // 19..39, and the dashed piece covers 0..5.
        int split = Math.max(Math.min(20, mHighPoints.size()), mCurIndex + 1);
        mHighPath.reset();
        mHighPath2.reset();
        mHighOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mHighPath, mHighPoints.subList(mCurIndex, split));
        LinePathUtil.INSTANCE.createLinePath(mHighPath2, mHighPoints.subList(split - 1, mHighPoints.size()));
        LinePathUtil.INSTANCE.createLinePath(mHighOutDatePath, mHighPoints.subList(0, mCurIndex + 1));
        // get out date line first point
        mPathMeasure.setPath(mHighOutDatePath, false);
        // Length of the dashed curve, used below as a start distance on the solid paths.
        float segPoi = mPathMeasure.getLength();

        mHighOutDatePath.reset();
        // PathMeasure only reads the path set on it, so the dashed path can be reset and refilled
        // with its own full extent from 0 to its length.
        mPathMeasure.getSegment(0, segPoi, mHighOutDatePath, true);
        // Each extracted segment ends with a zero-length relative line, as is done after every
        // getSegment here.
        mHighOutDatePath.rLineTo(0, 0);
        // get line
        mPathMeasure.setPath(mHighPath, false);
        // The destination is the measured path itself, not reset first. The piece from segPoi to
        // the end is appended after the original curve. getSegment appends nothing when segPoi is
        // not below that length.
        mPathMeasure.getSegment(segPoi, mPathMeasure.getLength(), mHighPath, true);
        mHighPath.rLineTo(0, 0);
        mPathMeasure.setPath(mHighPath2, false);
        mPathMeasure.getSegment(segPoi, mPathMeasure.getLength(), mHighPath2, true);
        mHighPath2.rLineTo(0, 0);

        mLowPath.reset();
        mLowPath2.reset();
        mLowOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mLowPath, mLowPoints.subList(mCurIndex, split));
        LinePathUtil.INSTANCE.createLinePath(mLowPath2, mLowPoints.subList(split - 1, mLowPoints.size()));
        LinePathUtil.INSTANCE.createLinePath(mLowOutDatePath, mLowPoints.subList(0, mCurIndex + 1));

        // get out date line first point
        mPathMeasure.setPath(mLowOutDatePath, false);
        segPoi = mPathMeasure.getLength();
        mLowOutDatePath.reset();
        mPathMeasure.getSegment(0, segPoi, mLowOutDatePath, true);
        mLowOutDatePath.rLineTo(0, 0);
        // get line
        mPathMeasure.setPath(mLowPath, false);
        mPathMeasure.getSegment(segPoi, mPathMeasure.getLength(), mLowPath, true);
        mLowPath.rLineTo(0, 0);
        mPathMeasure.setPath(mLowPath2, false);
        mPathMeasure.getSegment(segPoi, mPathMeasure.getLength(), mLowPath2, true);
        mLowPath2.rLineTo(0, 0);
    }

    /**
     * Returns (lowest low, highest high) across all entries, despite the local names. Empty or
     * null input gives (0, 0).
     */
    private Pair<Integer, Integer> getMinAndMax(List<Data> dataSet) {
        if (dataSet == null || dataSet.isEmpty()) {
            return new Pair<>(0, 0);
        }
        int yMax = dataSet.get(0).lowTemper;
        int yMin = dataSet.get(0).highTemper;
        for (Data data : dataSet) {
            // yMin ends as the largest high, and yMax below ends as the smallest low.
            if (yMin < data.highTemper) {
                yMin = data.highTemper;
            }
            if (yMax > data.lowTemper) {
                yMax = data.lowTemper;
            }
        }
        return Pair.create(yMax, yMin);
    }

    /**
     * Cell rectangle for column ix, starting 1 px left of ix * mCellWidth without the left
     * padding. The shared mCellRect is reused, so each call overwrites the previous result.
     */
    private Rect getCellRectByPosition(int ix) {
        mCellRect.left = (int) (ix * mCellWidth - 1);
        mCellRect.right = (int) (mCellRect.left + mCellWidth);
        mCellRect.top = mDrawRect.top + 1;
        mCellRect.bottom = mCellRect.top + mDrawRect.height();
        return mCellRect;
    }

    public void setData(List<Data> data, int curIndex) {
        // Null or empty input is ignored and the current data stays.
        if (data == null || data.isEmpty()) {
            return;
        }
        mDataSet.clear();
        columnCount = data.size();
        mDataSet.addAll(data);
        // An index past the end is clamped to the last entry.
        if (curIndex >= mDataSet.size()) {
            this.mCurIndex = mDataSet.size() - 1;
        } else {
            this.mCurIndex = curIndex;
        }
        calPoints();
        buildLinePath();
        // requestLayout is needed because the width depends on the entry count. The following
        // layout then recomputes points with real cell sizes.
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private int dp2px(float value) {
        // Truncated toward zero. For example, 2.5 dp at density 1.5 gives 3.75, stored as 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, this.getResources().getDisplayMetrics());
    }

    public void setSelectPosition(int index) {
        // Only the redraw is triggered. The listener is not notified.
        mSelectPosition = index;
        invalidate();
    }

    public static class Data {
        public int highTemper;
        public int lowTemper;
        public String week;
        public String dayWeatherDesc;
        public String nightWeatherDesc;
        public String time;
        public Drawable dayWeatherIcon;
        /**
         * Optional background for the column, switched between pressed and not pressed according
         * to mSelectPosition.
         */
        public Drawable itemSelector;
        public Drawable nightWeatherIcon;
        public int dayWeatherIconRes;
        public Drawable aqiLevelIcon;
        public int aqiValue;
        public String aqiLevelDesc;
        public String unit;
        /**
         * Filled by calPoints; null until points have been computed.
         */
        private PointF highPoint;
        private PointF lowPoint;
    }

    public interface OnItemClickListener {
        /**
         * Receives the column index computed from the tap's x, only when it is above zero.
         */
        void onItemClick(int position);
    }

    private boolean mDataDraw = false;

}
