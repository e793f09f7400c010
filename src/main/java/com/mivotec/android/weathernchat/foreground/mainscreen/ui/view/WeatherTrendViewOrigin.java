/*
 * Renders a multi-day forecast as a row of equal columns, each with labels, weather icons, AQI and
 * a high and a low temperature point, with the high points and the low points each joined into a
 * line. setData copies up to 16 entries and the current index; onMeasure sizes each column to one
 * sixth of the screen width, onLayout fixes the drawing area and row height, and calPoints then
 * buildLinePath turn temperatures into pixel points and split each line at the current column.
 * onDraw paints the columns in doDraw and the lines on top in drawLine. Columns before the current
 * index are drawn faded, and their part of each line dashed. A tap that moves less than 10 pixels
 * reports its column index to an OnItemClickListener.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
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

import com.mivotec.android.weathernchat.background.utils.LinePathUtil;
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherTrendViewOrigin extends View {
    /**
     * The trend height is split into this many rows of mCellHeight pixels each; calPoints places
     * temperature points in row units measured from mTopHeight.
     */
    private static final int ROWS = 12;
    private static final int DEFAULT_VIEW_HEIGHT = 339;
    private static final int DEFAULT_TOP_SPACE = 40;
    private static final int DEFAULT_BOTTOM_SPACE = 76;
    private static final int DEFAULT_TREND_HEIGHT = 224; // 天气趋势高度
    private static final float DEFAULT_CURRENT_POINT_RADIUS = 3.5f;
    private static final float DEFAULT_POINT_RADIUS = 2.5f;
    /**
     * Alpha for columns before the current index: 102 of 255, about 40 percent opacity.
     */
    private static final int DEFAULT_OUT_DATE_ALPHA = 102;
    /**
     * Upper limit of columns: setData drops entries beyond 16, so onMeasure never measures more
     * than 16 cells.
     */
    private static final int DEFAULT_COLUMN_COUNT = 16;
    /**
     * How many columns fit across the screen; onMeasure divides the screen width by this to get
     * mCellWidth.
     */
    private static final int DEFAULT_COLUMN_SHOW_COUNT = 6;
    private static final int DEFAULT_WEATHER_ICON_SIZE = 20;

    private static final int DEFAULT_HIGH_POINT_COLOR = Color.parseColor("#FEC600");
    private static final int DEFAULT_LOW_POINT_COLOR = Color.parseColor("#38ACFF");
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#262626");
    private static final int DEFAULT_TEMP_COLOR = Color.parseColor("#333333");
    private static final int DEFAULT_TIME_COLOR = Color.parseColor("#B2B5BF");
    /**
     * Padded drawing area in view coordinates, set in onLayout; selectors, the top divider and the
     * bottom-anchored rows are placed against it.
     */
    private Rect mDrawRect = new Rect();
    private Rect mTextRect = new Rect();
    private Rect mIconRect = new Rect();
    private Rect mCellRect = new Rect();
    private Paint mLinePaint;
    private Paint mPointPaint;
    private Paint mGridLinePaint;
    private float mPointRadius;
    private float mCurPointRadius;
    /**
     * Column width set in onMeasure; mCellHeight below is the row height set in onLayout. Both
     * stay 0 until those run.
     */
    private float mCellWidth;
    private float mCellHeight;

    private float mTopHeight;
    private float mBottomHeight;

    /**
     * Centre x of the first column, half a cell plus the left padding; column i is centred at
     * mStartX + i * mCellWidth.
     */
    private int mStartX;
    private int mWeatherIconSize;
    private DashPathEffect mDashPathEffect;

    /**
     * Holds at most 16 entries; mHighPoints and mLowPoints hold the same PointF objects as each
     * entry's highPoint and lowPoint, in column order, and are rebuilt together by calPoints.
     */
    private final List<Data> mDataSet = new ArrayList<Data>();
    private final List<PointF> mHighPoints = new ArrayList<PointF>();
    private final List<PointF> mLowPoints = new ArrayList<PointF>();

    private Paint mTextPaint;
    private Paint mIconPaint;

    private PathMeasure mPathMeasure = new PathMeasure();
    /**
     * Scratch path through all points; the out-date paths receive the part from the first column
     * to the current one, mHighPath and mLowPath the rest.
     */
    private Path mAllPath = new Path();
    private Path mHighPath = new Path();
    private Path mLowPath = new Path();
    private Path mHighOutDatePath = new Path();
    private Path mLowOutDatePath = new Path();

    /**
     * Columns before this index are faded and the column at it gets the larger point radius;
     * setData clamps it to the last entry.
     */
    private int mCurIndex = 0;
    private boolean mDataDraw = false;
    private Typeface mTypeface = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Position of the last ACTION_DOWN, compared on release to tell a tap from a drag.
     */
    float mPosX = 0;
    float mPosY = 0;
    StateListDrawable stateSelector = new StateListDrawable();
    int[] pressedState = {android.R.attr.state_pressed};
    int[] notPressedState = {-android.R.attr.state_pressed};

    public WeatherTrendViewOrigin(Context context) {
        super(context);
        init();
    }

    public WeatherTrendViewOrigin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherTrendViewOrigin(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // doDraw runs before drawLine, so the temperature lines are painted over the points and
        // labels.
        super.onDraw(canvas);
        long startTime = System.currentTimeMillis();
        doDraw(canvas);
        drawLine(canvas);
        long drawTime = System.currentTimeMillis() - startTime;
        Log.d("WeatherTrendView", "onDraw time=" + drawTime + "ms");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width;
        int height;

        // With data, the width ignores the measure spec and is derived from the screen width and
        // the entry count; the height is a fixed 339dp plus padding in both branches.
        if (!mDataSet.isEmpty()) {
            width = getResources().getDisplayMetrics().widthPixels;
            // Integer division happens before the float store: a 1080-pixel screen gives 180, a
            // 1000-pixel one gives 166 rather than 166.67.
            mCellWidth = (width / DEFAULT_COLUMN_SHOW_COUNT);
            width = (int) (getPaddingLeft() + getPaddingRight() + (DEFAULT_COLUMN_COUNT * mCellWidth));
            // With fewer than 16 entries only those columns are measured, e.g. 7 entries at 180
            // pixels give 1260 plus padding.
            if (mDataSet.size() < DEFAULT_COLUMN_COUNT) {
                width = (int) (getPaddingLeft() + getPaddingRight() + (mDataSet.size() * mCellWidth));
            }
            height = getPaddingTop() + getPaddingBottom() + dp2px(DEFAULT_VIEW_HEIGHT);
            setMeasuredDimension(width, height);
        } else {
            height = getPaddingTop() + getPaddingBottom() + dp2px(DEFAULT_VIEW_HEIGHT);
            // Without data the width comes from the spec, with the screen width as the fallback
            // size.
            width = getDefaultSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
            setMeasuredDimension(width, height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Without data nothing is recomputed; mStartX, mCellHeight and the points keep their
        // previous values.
        if (mDataSet.isEmpty()) {
            return;
        }
        mDrawRect.left = getPaddingLeft();
        mDrawRect.right = right - left - getPaddingRight();
        mDrawRect.top = getPaddingTop();
        mDrawRect.bottom = bottom - top - getPaddingBottom();

        mStartX = (int) (mCellWidth / 2 + getPaddingLeft());

        // All integer arithmetic: at density 3, 224dp is 672, minus 20 is 652, divided by 12 gives
        // 54 pixels per row with the remainder dropped.
        mCellHeight = (dp2px(DEFAULT_TREND_HEIGHT) - 20) / ROWS;
        Log.d("WeatherTrendView", mDrawRect.toString());
        // Points must exist before the paths, because buildLinePath reads mHighPoints and
        // mLowPoints.
        calPoints();
        buildLinePath();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Only the superclass state is saved; entries and the current index are not, so the owner
        // must call setData again after recreation.
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = 0;
        // If getX throws IllegalArgumentException, x stays 0 and a tap maps to column 0.
        try {
            x = (int) event.getX(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // getAction is not masked, so secondary-pointer events carry index bits and match neither
        // case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                if (mOnItemClickListener != null) {
                    // A tap is a release within 10 pixels of the down position on both axes;
                    // ACTION_CANCEL goes through the same test.
                    if (Math.abs(mPosX - event.getX()) < 10 && Math.abs(mPosY - event.getY()) < 10) {
                        // Truncating division: with 180-pixel cells, x = 400 gives position 2. x
                        // is measured from the view's left edge, left padding included.
                        int position = (int) (x / mCellWidth);
                        mOnItemClickListener.onItemClick(position);
                    }
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture, including the release,
        // coming to this view.
        return true;
    }

    private void init() {
        // The font is used for the temperature and time labels; the other labels reset the
        // typeface to null.
        mTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/weather-medium-font.otf");
        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        // ARGB colour with alpha 0x1a, a faint white, for the divider along the top of mDrawRect.
        mGridLinePaint.setColor(Color.parseColor("#1affffff"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(1f);

        mPointPaint = new Paint();
        mPointPaint.setColor(Color.WHITE);
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStrokeWidth(3f);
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

        // 1dp dashes with 1dp gaps at phase 1, applied only while drawing the out-date parts of
        // the lines.
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(1), dp2px(1)}, 1);
        mTopHeight = dp2px(DEFAULT_TOP_SPACE);
        mBottomHeight = dp2px(DEFAULT_BOTTOM_SPACE);

        mCurPointRadius = dp2px(DEFAULT_CURRENT_POINT_RADIUS);
        mPointRadius = dp2px(DEFAULT_POINT_RADIUS);
        mWeatherIconSize = dp2px(DEFAULT_WEATHER_ICON_SIZE);

        stateSelector.addState(pressedState, new ColorDrawable(0xffff0000));
        stateSelector.addState(new int[]{}, new ColorDrawable(0xff00ff00));
    }

    private void doDraw(Canvas canvas) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }
        // 绘制分割线
        canvas.drawLine(mDrawRect.left, mDrawRect.top, mDrawRect.right, mDrawRect.top, mGridLinePaint);

        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);
            PointF highPoint = data.highPoint;
            PointF lowPoint = data.lowPoint;
            // The selector is sized to one column width minus 1 by the draw area height minus 1
            // and translated so it is centred on the column; it is drawn first so points and text
            // sit on top of it.
            if (data.itemSelector != null) {
                canvas.save();
                float width = mCellWidth - 1;
                int height = mDrawRect.height() - 1;
                data.itemSelector.setBounds(0, 0, (int) width, height);
                canvas.translate((int) (mStartX + i * mCellWidth - width / 2.0f), mDrawRect.top + 1);
                data.itemSelector.draw(canvas);
                canvas.restore();
            }
            // Both points follow the same fade and radius rule; only the current column uses
            // mCurPointRadius.
            drawPoint(canvas, highPoint, i < mCurIndex, i == mCurIndex, true);
            drawPoint(canvas, lowPoint, i < mCurIndex, i == mCurIndex, false);

            // 画高低温
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEMP_COLOR);
            mTextPaint.setTypeface(mTypeface);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The high value's baseline is 10dp above the high point and the low value's is 20dp
            // below the low point, both shifted 6 pixels right; a null unit is appended as the
            // text "null".
            canvas.drawText(data.highTemper + data.unit, highPoint.x + 6, highPoint.y - dp2px(10), mTextPaint);
            canvas.drawText(data.lowTemper + data.unit, lowPoint.x + 6, lowPoint.y + dp2px(20), mTextPaint);

            // 画星期
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // Upper block is stacked downward from the top of the view: the week baseline sits at
            // the week label's height plus 8dp.
            mTextPaint.getTextBounds(data.week, 0, data.week.length(), mTextRect);
            int offset = mTextRect.height() + dp2px(8);
            canvas.drawText(data.week, mStartX + (i * mCellWidth), offset, mTextPaint);

            // 画时间
            mTextPaint.setTextSize(dp2px(10));
            mTextPaint.setTypeface(mTypeface);
            mTextPaint.setColor(DEFAULT_TIME_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The time row advances by the week label's height, measured again at the 10dp size,
            // plus 4dp.
            mTextPaint.getTextBounds(data.week, 0, data.week.length(), mTextRect);
            offset += mTextRect.height() + dp2px(4);
            canvas.drawText(data.time, mStartX + (i * mCellWidth), offset, mTextPaint);

            // 画天气文字
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.dayWeatherDesc, 0, data.dayWeatherDesc.length(), mTextRect);
            offset += mTextRect.height() + dp2px(10);
            canvas.drawText(data.dayWeatherDesc, mStartX + (i * mCellWidth), offset, mTextPaint);

            // 画天气图标
            if (data.dayWeatherIcon != null) {
                canvas.save();
                // The day icon's top is 15dp below the day description's baseline; it is a square
                // of mWeatherIconSize centred on the column.
                offset += dp2px(15);
                int width = mWeatherIconSize;
                data.dayWeatherIcon.setBounds(0, 0, width, width);
                canvas.translate((int) (mStartX + (i * mCellWidth) - mWeatherIconSize / 2), offset);
                data.dayWeatherIcon.draw(canvas);
                canvas.restore();
            }

            // 画底部AQI
            offset = mDrawRect.bottom - dp2px(8);
            mTextPaint.setTypeface(null);
            if (!TextUtils.isEmpty(data.aqiLevelDesc)) {
                mTextPaint.setTextSize(dp2px(10));
                mTextPaint.setColor(WeatherResUtil.INSTANCE.getAqiColorResId(getContext(), data.aqiValue));
                if (i < mCurIndex) {
                    mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
                } else {
                    mTextPaint.setAlpha(255);
                }
                mTextPaint.getTextBounds(data.aqiLevelDesc, 0, data.aqiLevelDesc.length(), mTextRect);
                canvas.drawText(data.aqiLevelDesc, mStartX + (i * mCellWidth), offset, mTextPaint);
            } else {
                // Invisible placeholder text keeps the layout measurements consistent
                mTextPaint.setAlpha(0);
                mTextPaint.setTextSize(dp2px(10));
                mTextPaint.getTextBounds("\u4f18", 0, 1, mTextRect);
                canvas.drawText("\u4f18", mStartX + (i * mCellWidth), offset, mTextPaint);
            }

            // Moves up by the AQI text height plus 1dp; left is 13dp left of the column centre,
            // half of 26dp.
            offset -= mTextRect.height() + dp2px(1);
            int left = (int) (mStartX + (i * mCellWidth)) - dp2px(26) / 2;

            // No bounds are set here, so the bounds the caller gave aqiLevelIcon decide its size
            // relative to this origin.
            if (data.aqiLevelIcon != null) {
                canvas.save();
                canvas.translate(left, offset);
                data.aqiLevelIcon.draw(canvas);
                canvas.restore();
            }

            offset -= dp2px(20);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp2px(10));
            mTextPaint.setColor(DEFAULT_TIME_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.windPower, 0, data.windPower.length(), mTextRect);
            canvas.drawText(data.windPower, mStartX + (i * mCellWidth), offset, mTextPaint);

            // Wind direction goes above wind power by the power text height plus 6dp, at 12dp text
            // size.
            offset -= mTextRect.height() + dp2px(6);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp2px(12));
            mTextPaint.setColor(DEFAULT_TIME_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.windDirection, 0, data.windDirection.length(), mTextRect);
            canvas.drawText(data.windDirection, mStartX + (i * mCellWidth), offset, mTextPaint);

            // Night description goes above wind direction by its text height plus 14dp.
            offset -= mTextRect.height() + dp2px(14);
            mTextPaint.setTypeface(null);
            mTextPaint.setTextSize(dp2px(14));
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (i < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.nightWeatherDesc, 0, data.nightWeatherDesc.length(), mTextRect);
            canvas.drawText(data.nightWeatherDesc, mStartX + (i * mCellWidth), offset, mTextPaint);

            // The night icon's top is the description baseline minus its text height, 15dp and the
            // icon size, so the icon's bottom ends 15dp above the description.
            offset -= mTextRect.height() + dp2px(15) + mWeatherIconSize;
            if (data.nightWeatherIcon != null) {
                canvas.save();
                int width = mWeatherIconSize;
                data.nightWeatherIcon.setBounds(0, 0, width, width);
                canvas.translate((int) (mStartX + (i * mCellWidth) - mWeatherIconSize / 2), offset);
                data.nightWeatherIcon.draw(canvas);
                canvas.restore();
            }
        }
    }

    /**
     * Draws one filled circle, yellow for a high point and blue for a low point, using the larger
     * radius in the current column.
     */
    private void drawPoint(Canvas canvas, PointF point, boolean outDate, boolean current, boolean high) {
        if (outDate) {
            mPointPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        } else {
            mPointPaint.setAlpha(255);
        }
        float radius = current ? mCurPointRadius : mPointRadius;
        if (high) {
            mPointPaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        } else {
            mPointPaint.setColor(DEFAULT_LOW_POINT_COLOR);
        }
        canvas.drawCircle(point.x, point.y, radius, mPointPaint);
    }

    /**
     * Four passes with one shared paint: each out-date part is dashed at alpha 102 and each
     * remaining part solid and opaque, so the path effect is cleared before every solid pass.
     */
    private void drawLine(Canvas canvas) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }
        mLinePaint.setPathEffect(mDashPathEffect);
        mLinePaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mHighOutDatePath, mLinePaint);
        mLinePaint.setPathEffect(null);
        mLinePaint.setAlpha(255);
        canvas.drawPath(mHighPath, mLinePaint);

        mLinePaint.setPathEffect(mDashPathEffect);
        mLinePaint.setColor(DEFAULT_LOW_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mLowOutDatePath, mLinePaint);
        mLinePaint.setPathEffect(null);

        mLinePaint.setAlpha(255);
        canvas.drawPath(mLowPath, mLinePaint);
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
        // Degrees per row; the division is integer before the max. Lows down to 10 and highs up to
        // 25 give 15 / 3 = 5; a range of 2 gives 0, raised to 1, which also keeps the divisor
        // nonzero.
        float everyItemHeight = Math.max((max - min) / 3, 1);
        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);
            float offsetX = mStartX + (i * mCellWidth);
            // The highest temperature sits 4.5 rows below mTopHeight, and each everyItemHeight
            // degrees lower adds one row. With max 25, high 20, 5 degrees per row, 54-pixel rows
            // and a 120-pixel top: (5 / 5 + 4.5) * 54 + 120 = 417.
            float offsetY = ((max - data.highTemper) / everyItemHeight + 4.5f) * mCellHeight + this.mTopHeight;
            PointF pointF = new PointF(offsetX, offsetY);
            // The point is stored on the entry as well, so doDraw can place circles and
            // temperature labels directly from it.
            data.highPoint = pointF;
            mHighPoints.add(pointF);
            offsetX = mStartX + (i * mCellWidth);
            offsetY = ((max - data.lowTemper) / everyItemHeight + 4.5f) * mCellHeight + this.mTopHeight;
            pointF = new PointF(offsetX, offsetY);
            data.lowPoint = pointF;
            mLowPoints.add(pointF);
        }
    }

    private void buildLinePath() {
        mAllPath.reset();
        mHighPath.reset();
        mHighOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mAllPath, mHighPoints);
        // The prefix path through the first mCurIndex + 1 points is built only to measure its
        // length.
        LinePathUtil.INSTANCE.createLinePath(mHighOutDatePath, mHighPoints.subList(0, (mCurIndex + 1)));
        mPathMeasure.setPath(mHighOutDatePath, false);
        float measureLength = mPathMeasure.getLength();
        mHighOutDatePath.reset();
        mPathMeasure.setPath(mAllPath, false);
        // Both halves are cut from the full path at that length, so they meet at the current point
        // and keep the full path's shape; with mCurIndex 0 the length is 0 and the whole line is
        // solid.
        mPathMeasure.getSegment(0, measureLength, mHighOutDatePath, true);
        // Appends a zero-length line; on older Android releases a path filled by getSegment may
        // otherwise not be drawn.
        mHighOutDatePath.rLineTo(0, 0);
        mPathMeasure.getSegment(measureLength, mPathMeasure.getLength(), mHighPath, true);
        mHighPath.rLineTo(0, 0);

        // The low line repeats the same steps, reusing mAllPath and mPathMeasure, so the high line
        // must be finished first.
        mAllPath.reset();
        mLowPath.reset();
        mLowOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mAllPath, mLowPoints);
        LinePathUtil.INSTANCE.createLinePath(mLowOutDatePath, mLowPoints.subList(0, (mCurIndex + 1)));
        mPathMeasure.setPath(mLowOutDatePath, false);
        measureLength = mPathMeasure.getLength();
        mLowOutDatePath.reset();
        mPathMeasure.setPath(mAllPath, false);
        mPathMeasure.getSegment(0, measureLength, mLowOutDatePath, true);
        mLowOutDatePath.rLineTo(0, 0);
        mPathMeasure.getSegment(measureLength, mPathMeasure.getLength(), mLowPath, true);
        mLowPath.rLineTo(0, 0);
    }

    /**
     * Returns the lowest low and the highest high, seeded from the first entry: (12, 20) and (8,
     * 18) give (8, 20). A null or empty list gives (0, 0).
     */
    private Pair<Integer, Integer> getMinAndMax(List<Data> datas) {
        if (datas != null && !datas.isEmpty()) {
            int min = datas.get(0).lowTemper;
            int max = datas.get(0).highTemper;
            for (Data data : datas) {
                if (max < data.highTemper) {
                    max = data.highTemper;
                }
                if (min > data.lowTemper) {
                    min = data.lowTemper;
                }
            }
            return Pair.create(min, max);
        }
        return new Pair<Integer, Integer>(0, 0);
    }

    /**
     * One forecast column, filled by the caller. week, dayWeatherDesc, nightWeatherDesc,
     * windDirection and windPower have their length read in doDraw, so they must be non-null;
     * aqiLevelDesc may be null or empty, and any drawable may be null.
     */
    public static class Data {

        public String time;
        public String week;
        public String dayWeatherDesc;
        public String nightWeatherDesc;
        public String windDirection;
        public String windPower;
        public int highTemper;
        public int lowTemper;
        public int aqiValue;
        public Drawable aqiLevelIcon;
        public String unit;
        public int dayWeatherIconRes;

        public Drawable dayWeatherIcon;
        public Drawable nightWeatherIcon;

        public String aqiLevelDesc;

        public Drawable itemSelector;

        /**
         * Pixel positions written by calPoints and read by doDraw.
         */
        private PointF highPoint;
        private PointF lowPoint;
    }

    public void setData(List<Data> datas, int curIndex) {
        // A null or empty list is ignored and the current entries stay.
        if (datas != null && !datas.isEmpty()) {
            mDataSet.clear();
            // E.g. 20 entries with curIndex 18 keep the first 16 and clamp the index to 15.
            if (datas.size() > DEFAULT_COLUMN_COUNT) {
                mDataSet.addAll(datas.subList(0, DEFAULT_COLUMN_COUNT));
            } else {
                mDataSet.addAll(datas);
            }
            if (curIndex >= mDataSet.size()) {
                curIndex = mDataSet.size() - 1;
            }
            mCurIndex = curIndex;
            // This may run before any layout, with mCellWidth and mCellHeight still 0.
            // requestLayout measures the new column count, and onLayout recomputes the points once
            // sizes are known.
            calPoints();
            buildLinePath();
            requestLayout();
            invalidate();
        }
    }

    private Rect getCellRectByPosition(int position) {
        mCellRect.left = (int) (position * mCellWidth - 1);
        mCellRect.right = (int) (mCellRect.left + mCellWidth);
        mCellRect.top = mDrawRect.top + 1;
        mCellRect.bottom = mCellRect.top + mDrawRect.height();
        return mCellRect;
    }

    /**
     * The pixel value is truncated: 3.5dp at density 2.75 is 9.625, returned as 9.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The listener gets the tapped column index; passing null stops the reports.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
