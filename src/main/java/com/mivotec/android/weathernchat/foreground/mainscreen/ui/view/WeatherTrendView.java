/*
 * Draws a multi-day weather forecast strip with one column per entry: a day label, a weather icon
 * and description, high and low temperatures placed on two line paths, and optional air-quality
 * and wind rows. setData copies up to 16 entries, clamps the current index, computes point
 * positions and line paths, and requests a new layout. onMeasure sizes each column so six fit
 * across the screen width, and onLayout recomputes the points and paths once padding and cell
 * sizes are known. onDraw paints text and icons first, then the lines, dimming everything before
 * the current index. A touch that lifts within 10 pixels of where it went down is reported to the
 * listener as a column index.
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
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.mivotec.android.weathernchat.background.utils.LinePathUtil;
import com.mivotec.weather.modulesharedsource.utils.WeatherResUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherTrendView extends View {
    private static final String TAG = "WeatherTrendView";

    /**
     * Not final: onMeasure overwrites it with one of four dp heights, chosen by which optional
     * rows are shown. 239 is the height used when neither row is shown.
     */
    private int DEFAULT_VIEW_HEIGHT = 239;
    /**
     * The trend area of DEFAULT_TREND_HEIGHT dp is split into this many rows. onLayout sets
     * mCellHeight to one row's height, and calPoints maps temperatures onto these rows.
     */
    private static final int ROWS = 12;

    private static final float DEFAULT_CURRENT_POINT_RADIUS = 3.5f;
    private static final float DEFAULT_POINT_RADIUS = 2.5f;
    /**
     * Converted once in init into mTopHeight, the pixel offset that calPoints adds to every
     * temperature point's y.
     */
    private static final int DEFAULT_TOP_SPACE = 90;
    private static final int DEFAULT_BOTTOM_SPACE = 76;

    private static final int DEFAULT_TREND_HEIGHT = 138;

    private static final int DEFAULT_WEATHER_ICON_SIZE = 20;
    private static final int DEFAULT_AQI_BACKGROUND = 14;

    /**
     * Caps the data at 16 columns: setData drops extra entries, and onMeasure never makes the view
     * wider than 16 cells plus padding.
     */
    private static final int DEFAULT_COLUMN_COUNT = 16;
    /**
     * onMeasure divides the screen width, less 38dp, by this count, so six columns fill one screen
     * width.
     */
    private static final int DEFAULT_COLUMN_SHOW_COUNT = 6;

    private static final int DEFAULT_HIGH_POINT_COLOR = Color.parseColor("#FEC600");
    private static final int DEFAULT_LOW_POINT_COLOR = Color.parseColor("#8570D1");

    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#262626");
    private static final int DEFAULT_TEMP_COLOR = Color.parseColor("#333333");

    /**
     * Alpha out of 255, applied to text, points and line segments that belong to columns before
     * mCurIndex.
     */
    private static final int DEFAULT_OUT_DATE_ALPHA = 102;

    private static final int DEFAULT_TIME_COLOR = Color.parseColor("#B2B5BF");
    private static final int DEFAULT_WIND_TEXT_COLOR = Color.parseColor("#5C5F66");

    /**
     * 画布矩形区域
     */
    private Rect mDrawRect;
    /**
     * 文字边界
     */
    private Rect mTextRect;

    /**
     * 图标矩形区域
     */
    private Rect mIconRect;

    /**
     * 单个单元格子矩形区域
     */
    private Rect mCellRect;
    /**
     * 单个格子的宽度
     */
    private float mCellWidth;

    /**
     * 单个格子的高度
     */
    private float mCellHeight;

    /**
     * X of column 0's centre: half a cell plus the left padding. Column i is centred at mStartX +
     * i * mCellWidth, which doDraw and calPoints both use.
     */
    private int mStartX;

    /**
     * Holds at most DEFAULT_COLUMN_COUNT entries. mHighPoints and mLowPoints run parallel to it,
     * one point per entry, and calPoints rebuilds them.
     */
    private final List<Data> mDataSet = new ArrayList<>();
    private final List<PointF> mHighPoints = new ArrayList<>();
    private final List<PointF> mLowPoints = new ArrayList<>();

    private Paint mGridLinePaint;
    private Paint mLinePaint;
    private Paint mPointPaint;
    private DashPathEffect mDashPathEffect;
    private Paint mTextPaint;
    private Paint mIconPaint;

    /**
     * 可用来测量路径的长度
     */
    private PathMeasure mPathMeasure;
    /**
     * 整条折线
     */
    private Path mAllPath;
    /**
     * 高温有效折线
     */
    private Path mHighPath;
    /**
     * 低温有效范围的折线
     */
    private Path mLowPath;
    /**
     * 高温非有效范围折线
     */
    private Path mHighOutDatePath;
    /**
     * 低温非有效范围折线
     */
    private Path mLowOutDatePath;

    private float mTopHeight;
    private float mBottomHeight;
    private float mCurPointRadius;
    private float mPointRadius;
    private int mWeatherIconSize;

    private OnItemClickListener mOnItemClickListener;

    /**
     * 当前点的索引
     */
    private int mCurIndex = 0;

    private boolean mDataDraw = false;
    private Drawable mCellBackground;
    private Typeface mTypeface = null;

    /**
     * All three constructors allocate the same rects, paths and PathMeasure before init, because
     * layout and drawing reuse these objects instead of allocating per frame.
     */
    public WeatherTrendView(Context context) {
        super(context);
        mDrawRect = new Rect();
        mTextRect = new Rect();
        mIconRect = new Rect();
        mCellRect = new Rect();
        mPathMeasure = new PathMeasure();
        mAllPath = new Path();
        mHighPath = new Path();
        mLowPath = new Path();

        mHighOutDatePath = new Path();
        mLowOutDatePath = new Path();
        init();

    }

    public WeatherTrendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDrawRect = new Rect();
        mTextRect = new Rect();
        mIconRect = new Rect();
        mCellRect = new Rect();
        mPathMeasure = new PathMeasure();
        mAllPath = new Path();
        mHighPath = new Path();
        mLowPath = new Path();
        mHighOutDatePath = new Path();
        mLowOutDatePath = new Path();
        init();

    }

    public WeatherTrendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDrawRect = new Rect();
        mTextRect = new Rect();
        mIconRect = new Rect();
        mCellRect = new Rect();
        mPathMeasure = new PathMeasure();
        mAllPath = new Path();
        mHighPath = new Path();
        mLowPath = new Path();
        mHighOutDatePath = new Path();
        mLowOutDatePath = new Path();
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Logs the duration of each draw pass in milliseconds.
        long start = System.currentTimeMillis();
        // Text and icons go first so the temperature lines drawn by drawLine sit on top of them.
        doDraw(canvas);
        drawLine(canvas);

        Log.d(TAG, "onDraw time=" + (System.currentTimeMillis() - start) + "ms");
    }


    private boolean mAqiShow=true;
    private boolean mWindShow=true;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The height must be chosen before the dp2px calls below. Both rows give 306dp, AQI only
        // 278dp, wind only 288dp.
        if (mAqiShow&&mWindShow){
            DEFAULT_VIEW_HEIGHT=306;
        }else if (mAqiShow){
            DEFAULT_VIEW_HEIGHT=278;
        }else if (mWindShow){
            DEFAULT_VIEW_HEIGHT=288;
        }else {
            DEFAULT_VIEW_HEIGHT=239;
        }
        if (!mDataSet.isEmpty()) {
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // Both operands are ints, so the division truncates. For example, a 1080px screen at
            // density 3 gives (1080 - 114) / 6 = 161px per cell. mCellWidth is set only here, so
            // it stays 0 until a measure pass runs with data.
            mCellWidth = (displayMetrics.widthPixels - dp2px(38)) / DEFAULT_COLUMN_SHOW_COUNT;
            float mCellViewWidth = mCellWidth * DEFAULT_COLUMN_COUNT;
            int w = (int) (getPaddingLeft() + getPaddingRight() + mCellViewWidth);
            int h;
            // With fewer than 16 entries the width shrinks to exactly that many cells: 7 entries
            // of 161px give 1127px plus padding.
            if (mDataSet.size() < DEFAULT_COLUMN_COUNT) {
                w = (int) (getPaddingLeft() + getPaddingRight() + mCellWidth * mDataSet.size());
            }
             h = getPaddingTop() + getPaddingBottom() + dp2px(DEFAULT_VIEW_HEIGHT); //设置高度
            setMeasuredDimension(w, h);
        } else {
            int h = getPaddingTop() + getPaddingBottom() + dp2px(DEFAULT_VIEW_HEIGHT); //设置高度
            // With no data the width falls back to the screen width or the size the parent's spec
            // dictates.
            int w = getDefaultSize(getResources().getDisplayMetrics().widthPixels, widthMeasureSpec);
            setMeasuredDimension(w, h);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no data the draw rect and points keep their old values, and doDraw and drawLine
        // skip drawing anyway.
        if (mDataSet.isEmpty()) return;
        mDrawRect.left = getPaddingLeft();
        mDrawRect.right = right - left - getPaddingRight();
        mDrawRect.top = getPaddingTop();
        mDrawRect.bottom = bottom - top - getPaddingBottom();
        mStartX = (int) (mCellWidth / 2 + getPaddingLeft());
        // Integer division: at density 3, 138dp is 414px, and 414 / 12 gives 34, not 34.5.
        mCellHeight = dp2px(DEFAULT_TREND_HEIGHT) / ROWS;
        Log.d(TAG, mDrawRect.toString());
        // The calls in setData use the cell sizes left by the previous layout, so this pass is the
        // one that places points and paths with the current sizes.
        calPoints();
        buildLinePath();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    float mPosX=0;
    float mPosY=0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // X of the first pointer. If getX(0) throws, xx stays 0, which maps to column 0.
        int xx = 0;
        try {
            xx = (int) event.getX(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPosX = event.getX();
                mPosY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                invalidate();
                // Counts as a tap only when the lift point is within 10px of the down point on
                // both axes. ACTION_CANCEL shares this branch.
                if(mOnItemClickListener!=null&&Math.abs(mPosX-event.getX())<10&&Math.abs(mPosY-event.getY())<10) {
                    // The column is x divided by the cell width, truncated. x is measured from the
                    // view's left edge, padding included. With 161px cells, x = 400 gives column
                    // 2.
                    int indexY = (int) (xx / mCellWidth);
                    mOnItemClickListener.onItemClick(indexY);
                }
                break;
            default:
        }
        // Consuming every event, including ACTION_DOWN, is what makes the later ACTION_UP reach
        // this view.
        return true;
    }

    private void init() {
        mTypeface = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/weather-medium-font.otf");
        // All paints are created once here and reconfigured during drawing, so every draw block
        // must set each attribute it depends on.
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
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(1), dp2px(1)}, 1);
        // Dimension constants are converted to pixels once, using the current display density.
        mTopHeight = dp2px(DEFAULT_TOP_SPACE);
        mBottomHeight = dp2px(DEFAULT_BOTTOM_SPACE);
        mCurPointRadius = dp2px(DEFAULT_CURRENT_POINT_RADIUS);
        mPointRadius = dp2px(DEFAULT_POINT_RADIUS);
        mWeatherIconSize = dp2px(DEFAULT_WEATHER_ICON_SIZE);
        sld.addState(status,new ColorDrawable(Color.RED));
        sld.addState(new int[0],new ColorDrawable(Color.GREEN));
    }
    StateListDrawable   sld=new StateListDrawable();
    int[] status = {android.R.attr.state_pressed};
    int[] status2 = {-android.R.attr.state_pressed};
    /**
     * Paints one column at a time, top to bottom. textStart is a running baseline that each item
     * advances, so later rows depend on the measured heights of earlier text. Precondition:
     * onLayout has already set mDrawRect, mStartX and the points.
     */
    private void doDraw(Canvas canvas) {
        if (canvas == null) return;

        if (mDataSet.isEmpty()) return;

        // A single horizontal grid line along the top edge of the draw area.
        canvas.drawLine(mDrawRect.left, mDrawRect.top, mDrawRect.right, mDrawRect.top, mGridLinePaint);
        for (int cellIndex = 0; cellIndex < mDataSet.size(); cellIndex++) {
            Data data = mDataSet.get(cellIndex);
            PointF highPoint = data.highPoint;
            PointF lowPoint = data.lowPoint;

            // The selector fills one cell, less 1px, and the full draw height. Its left edge sits
            // at the column centre minus half the cell width.
            if (data.itemSelector != null) {
                canvas.save();
                float cellWidth = mCellWidth - 1;
                float cellHeight = mDrawRect.height() - 1;
                data.itemSelector.setBounds(0, 0, (int) cellWidth, (int) cellHeight);
                canvas.translate((int) (mStartX + cellIndex * mCellWidth - cellWidth / 2f), mDrawRect.top + 1);
                data.itemSelector.draw(canvas);
                canvas.restore();
            }

            //画最高温度
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(12));
            mTextPaint.setColor(DEFAULT_TEMP_COLOR);
            mTextPaint.setTypeface(mTypeface);
            // setColor also replaces the alpha, so alpha has to be set after the color, here and
            // in every block below.
            if (cellIndex < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The high label's baseline sits 10dp above its point and the low label's 20dp below,
            // both shifted 6px right of the point's x.
            canvas.drawText(data.highTemper + data.unit, highPoint.x + 6, highPoint.y - dp2px(10), mTextPaint);
            //画最低温度
            canvas.drawText(data.lowTemper + data.unit, lowPoint.x + 6, lowPoint.y + dp2px(20), mTextPaint);

            mTextPaint.setTextSize(dp2px(13));
            mTextPaint.setTypeface(null);
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (cellIndex < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            // The week string is measured even when time is drawn, so both labels share one
            // baseline: the text height plus 23dp from the view's top. Only the current column
            // shows week.
            mTextPaint.getTextBounds(data.week, 0, data.week.length(), mTextRect);
            int textStart = mTextRect.height() + dp2px(23);
            if (cellIndex == mCurIndex) {
                canvas.drawText(data.week, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);
            } else {
                canvas.drawText(data.time, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);
            }

            //画天气图标
            if (data.dayWeatherIcon != null) {
                canvas.save();
                // The baseline moves 17dp down only when an icon exists. The icon is a square of
                // mWeatherIconSize centred on the column.
                textStart = textStart + dp2px(17);
                data.dayWeatherIcon.setBounds(0, 0, mWeatherIconSize, mWeatherIconSize);
                canvas.translate((int) (mStartX + cellIndex * mCellWidth - mWeatherIconSize / 2), textStart);
                data.dayWeatherIcon.draw(canvas);
                canvas.restore();
            }

            //画天气文字
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp2px(12));
            mTextPaint.setTypeface(mTypeface);
            mTextPaint.setColor(DEFAULT_TEXT_COLOR);
            if (cellIndex < mCurIndex) {
                mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
            } else {
                mTextPaint.setAlpha(255);
            }
            mTextPaint.getTextBounds(data.dayWeatherDesc, 0, data.dayWeatherDesc.length(), mTextRect);
            // The description's baseline adds its own height, 9dp and the icon size, whether or
            // not an icon was drawn, so descriptions stay aligned across columns.
            textStart = textStart + mTextRect.height() + dp2px(9) + mWeatherIconSize;
            canvas.drawText(data.dayWeatherDesc, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);

            // Skips past the trend area so the AQI and wind rows start below the temperature
            // lines.
            textStart = textStart + dp2px(DEFAULT_TREND_HEIGHT);
            if (mAqiShow) {
                //画aqi文字
                mTextPaint.setTypeface(null);
                if (!TextUtils.isEmpty(data.aqiLevelDesc)) {
                    mTextPaint.setTextSize(dp2px(10));
                    // The text color comes from WeatherResUtil for this entry's aqiLevel. The text
                    // itself is the level description, a space and the numeric value.
                    int color = WeatherResUtil.INSTANCE.getAqiColorResIdV2(getContext(), data.aqiLevel);
                    mTextPaint.setColor(color);
                    if (cellIndex < mCurIndex) {
                        mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
                    } else {
                        mTextPaint.setAlpha(255);
                    }
                    mTextPaint.getTextBounds(data.aqiLevelDesc + " " + data.aqiValue, 0, (data.aqiLevelDesc + " " + data.aqiValue).length(), mTextRect);
                    textStart = textStart + mTextRect.height();
                    canvas.drawText(data.aqiLevelDesc + " " + data.aqiValue, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);
                } else {
                    // A fully transparent one-character string is measured and drawn, so textStart
                    // still advances by a text height and the AQI icon and wind rows stay level
                    // with columns that have AQI text.
                    mTextPaint.setAlpha(0);
                    mTextPaint.setTextSize(dp2px(10));
                    mTextPaint.getTextBounds("优 20", 0, 1, mTextRect);
                    textStart = textStart + mTextRect.height();
                    canvas.drawText("优", mStartX + cellIndex * mCellWidth, textStart, mTextPaint);
                }

                //画aqi图标
                int left = (int) (mStartX + cellIndex * mCellWidth) - dp2px(47) / 2;
                int top = textStart - mTextRect.height() - dp2px(2.5f);
                // Resets the running baseline to the icon's top, so the wind row is placed from
                // there.
                textStart = top;
                if (data.aqiLevelIcon != null) {
                    canvas.save();
                    canvas.translate(left, top);
                    data.aqiLevelIcon.draw(canvas);
                    canvas.restore();
                }
            }
            if (mWindShow) {
                //画风向
                mTextPaint.setTypeface(null);
                mTextPaint.setTextSize(dp2px(12));
                mTextPaint.setColor(DEFAULT_WIND_TEXT_COLOR);
                if (cellIndex < mCurIndex) {
                    mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
                } else {
                    mTextPaint.setAlpha(255);
                }
                mTextPaint.getTextBounds(data.windDirection, 0, data.windDirection.length(), mTextRect);
                // With the AQI row shown, the wind text starts 26dp below the AQI icon's top.
                // Otherwise it starts right after the trend area.
                if (mAqiShow) {
                    textStart = textStart + dp2px(12) + dp2px(14);
                }
                textStart = textStart + mTextRect.height();
                canvas.drawText(data.windDirection, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);

                //画风力等级
                mTextPaint.setTypeface(null);
                mTextPaint.setTextSize(dp2px(12));
                mTextPaint.setColor(DEFAULT_TIME_COLOR);
                if (cellIndex < mCurIndex) {
                    mTextPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
                } else {
                    mTextPaint.setAlpha(255);
                }
                mTextPaint.getTextBounds(data.windPower, 0, data.windPower.length(), mTextRect);
                // The wind power line sits its own height plus 5dp below the wind direction line.
                textStart = textStart + mTextRect.height() + dp2px(5);
                canvas.drawText(data.windPower, mStartX + cellIndex * mCellWidth, textStart, mTextPaint);
            }
        }
    }


    private void drawPoint(Canvas canvas, PointF p, boolean pass, boolean highLight, boolean highTemper) {
        if (pass) {
            mPointPaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        } else {
            mPointPaint.setAlpha(255);
        }

        float radius = highLight ? mCurPointRadius : mPointRadius;
        if (highTemper) {
            mPointPaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        } else {
            mPointPaint.setColor(DEFAULT_LOW_POINT_COLOR);
        }
        canvas.drawCircle(p.x, p.y, radius, mPointPaint);
    }

    /**
     * Draws the high pair and then the low pair. In each pair the dimmed segment up to the current
     * column comes first and the full-alpha rest follows. The color is set before the alpha,
     * because setColor resets the alpha.
     */
    private void drawLine(Canvas canvas) {
        if (canvas == null) return;

        if (mDataSet.isEmpty()) return;

        mLinePaint.setColor(DEFAULT_HIGH_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mHighOutDatePath, mLinePaint);
        mLinePaint.setAlpha(255);
        canvas.drawPath(mHighPath, mLinePaint);

        mLinePaint.setColor(DEFAULT_LOW_POINT_COLOR);
        mLinePaint.setAlpha(DEFAULT_OUT_DATE_ALPHA);
        canvas.drawPath(mLowOutDatePath, mLinePaint);
        mLinePaint.setAlpha(255);
        canvas.drawPath(mLowPath, mLinePaint);
    }

    /**
     * Maps each entry's temperatures to pixel points that share the column's x. Each point is
     * stored both in the parallel list and in the Data object, so doDraw can place the labels.
     * Because degreesPerRow is at least 1, a range narrower than 4 degrees, or min equal to max,
     * never divides by zero: with min = max = 20, every point lands on row 4.
     */
    private void calPoints() {
        if (mDataSet.isEmpty()) return;

        mHighPoints.clear();
        mLowPoints.clear();

        Pair<Integer, Integer> integerIntegerPair = getMinAndMax(mDataSet);
        int min = integerIntegerPair.first;
        int max = integerIntegerPair.second;
        // (max - min) / 4 is integer division done before the float conversion. A 22-degree span gives
        // 5, not 5.5, so the lowest point lands at row 8.4.
        float degreesPerRow = Math.max((max - min) / 4, 1);
        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);
            float x = mStartX + i * mCellWidth;
            // Rows count downward from mTopHeight. The top temperature max lands on row 4, and each
            // further degreesPerRow degrees adds one row. Example: min=10 and max=30 give degreesPerRow 5, so 30
            // maps to row 4 and 10 to row 8.
            float y = mCellHeight * (4 + (max - data.highTemper) / degreesPerRow) + mTopHeight;
            PointF p = new PointF(x, y);
            data.highPoint = p;
            mHighPoints.add(p);

            x = mStartX + i * mCellWidth;
            y = mCellHeight * (4 + (max - data.lowTemper) / degreesPerRow) + mTopHeight;
            p = new PointF(x, y);
            data.lowPoint = p;
            mLowPoints.add(p);
        }
    }

    /**
     * For each series, a full path through all points and a prefix path through points 0 to
     * mCurIndex are built. The prefix path is used only for its length, at which the full path is
     * split into a dimmed part and a full-alpha part. Precondition: the point lists are non-empty
     * and mCurIndex is below their size, or subList throws. setData and onLayout ensure this.
     */
    private void buildLinePath() {
        mAllPath.reset();
        mHighPath.reset();
        mHighOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mAllPath, mHighPoints);

        // If the prefix covers only one point and has zero length, the dimmed segment is empty and
        // the whole line goes to the full-alpha path.
        LinePathUtil.INSTANCE.createLinePath(mHighOutDatePath, mHighPoints.subList(0, mCurIndex + 1));
        mPathMeasure.setPath(mHighOutDatePath, false);
        float length = mPathMeasure.getLength();
        mHighOutDatePath.reset();
        mPathMeasure.setPath(mAllPath, false);
        mPathMeasure.getSegment(0, length, mHighOutDatePath, true);
        // Appending a zero-length line makes the extracted segment render on older platform
        // versions, where a segment with no further operation may not draw.
        mHighOutDatePath.rLineTo(0, 0);

        // mPathMeasure still measures mAllPath here, so this takes everything from the split point
        // to the end of the full path.
        mPathMeasure.getSegment(length, mPathMeasure.getLength(), mHighPath, true);
        mHighPath.rLineTo(0, 0);

        // mAllPath is reused for the low series, which is why it is reset only after the high
        // split is finished.
        mAllPath.reset();
        mLowPath.reset();
        mLowOutDatePath.reset();
        LinePathUtil.INSTANCE.createLinePath(mAllPath, mLowPoints);

        LinePathUtil.INSTANCE.createLinePath(mLowOutDatePath, mLowPoints.subList(0, mCurIndex + 1));
        mPathMeasure.setPath(mLowOutDatePath, false);
        length = mPathMeasure.getLength();
        mLowOutDatePath.reset();
        mPathMeasure.setPath(mAllPath, false);
        mPathMeasure.getSegment(0, length, mLowOutDatePath, true);
        mLowOutDatePath.rLineTo(0, 0);

        mPathMeasure.getSegment(length, mPathMeasure.getLength(), mLowPath, true);
        mLowPath.rLineTo(0, 0);
    }

    /**
     * Returns the lowest low and the highest high across all entries, or (0, 0) for a null or
     * empty list. For example, highs {25, 30} and lows {15, 12} give (12, 30).
     */
    private Pair<Integer, Integer> getMinAndMax(List<Data> dataList) {

        if (dataList == null || dataList.isEmpty()) {
            return new Pair<>(0, 0);
        }
        int min = dataList.get(0).lowTemper;
        int max = dataList.get(0).highTemper;
        for (Data data : dataList) {
            if (max < data.highTemper) {
                max = data.highTemper;
            }
            if (min > data.lowTemper) {
                min = data.lowTemper;
            }
        }
        return Pair.create(min, max);
    }

    private Rect getCellRectByPosition(int cellIndex) {
        mCellRect.left = (int) (cellIndex * mCellWidth - 1);
        mCellRect.right = (int) (mCellRect.left + mCellWidth);
        mCellRect.top = mDrawRect.top + 1;
        mCellRect.bottom = mCellRect.top + mDrawRect.height();
        return mCellRect;
    }

    /**
     * A null or empty list is ignored, and the previous data and row flags stay in place. The
     * list's Data objects are kept, not copied, and calPoints writes their highPoint and lowPoint
     * fields. Only an index at or past the end is clamped: 20 with 7 entries becomes 6.
     * requestLayout follows because width and height depend on the entry count and the flags.
     */
    public void setData(List<Data> dataList, int curIndex,boolean aqiShow,boolean windShow) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        mAqiShow=aqiShow;
        mWindShow=windShow;
        mDataSet.clear();
        if (dataList.size() > DEFAULT_COLUMN_COUNT) {
            mDataSet.addAll(dataList.subList(0, DEFAULT_COLUMN_COUNT));
        } else {
            mDataSet.addAll(dataList);
        }
        if (curIndex >= mDataSet.size()) {
            //索引溢出
            mCurIndex = mDataSet.size() - 1;
        } else {
            mCurIndex = curIndex;
        }
        calPoints();
        buildLinePath();
        requestLayout();
        invalidate();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(int position);
    }

    /**
     * The result is truncated toward zero: 2.5dp at density 2.75 is 6.875px, which becomes 6.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Values for one column. doDraw calls length() on week and dayWeatherDesc, and on
     * windDirection and windPower when the wind row is shown, so these must be non-null. A null
     * unit is concatenated as the text "null".
     */
    public static class Data {
        public String week;//周几
        public String time;//日期 01-01
        public int aqiValue;
        public int aqiLevel;
        public String aqiLevelDesc;
        public Drawable aqiLevelIcon;
        public String dayWeatherDesc;
        public Drawable dayWeatherIcon;
        public int dayWeatherIconRes;
        public int highTemper;
        public int lowTemper;
        public Drawable nightWeatherIcon;
        public String nightWeatherDesc;
        public String windDirection;
        public String windPower;
        public String unit;

        public Drawable itemSelector;

        /**
         * Pixel positions in view coordinates, written by calPoints and read by doDraw to place
         * the temperature labels.
         */
        private PointF highPoint;
        private PointF lowPoint;

        @Override
        public String toString() {
            return "Data{" +
                    "week='" + week + '\'' +
                    ", time='" + time + '\'' +
                    ", aqiValue=" + aqiValue +
                    ", aqiLevel=" + aqiLevel +
                    ", aqiLevelDesc='" + aqiLevelDesc + '\'' +
                    ", aqiLevelIcon=" + aqiLevelIcon +
                    ", dayWeatherDesc='" + dayWeatherDesc + '\'' +
                    ", dayWeatherIcon=" + dayWeatherIcon +

                    ", highTemper=" + highTemper +
                    ", lowTemper=" + lowTemper +

                    ", nightWeatherIcon=" + nightWeatherIcon +
                    ", nightWeatherDesc='" + nightWeatherDesc + '\'' +
                    ", windDirection='" + windDirection + '\'' +
                    ", windPower='" + windPower + '\'' +
                    ", unit='" + unit + '\'' +
                    ", itemSelector=" + itemSelector +
                    ", highPoint=" + highPoint +
                    ", lowPoint=" + lowPoint +
                    ", dayWeatherIconRes=" + dayWeatherIconRes +
                    '}';
        }
    }
}
