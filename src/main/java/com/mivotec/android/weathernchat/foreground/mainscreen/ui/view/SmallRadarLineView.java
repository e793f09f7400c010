/*
 * Draws a small rain or snow radar chart: a solid zero line, two dashed level lines with three
 * level labels on the left, three time labels along the bottom, and a curve through the data
 * values. setData copies the list, maps each value to a point and builds the curve path, then asks
 * for a redraw and a layout. onLayout recomputes the drawing rectangle from the view size and
 * padding and redoes the points and path, so the coordinates are right only after a layout pass.
 * onDraw then paints the grid and labels, and paints the curve only when the largest value reaches
 * 0.03.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.mivotec.android.weathernchat.background.utils.LinePathUtil;

import java.util.ArrayList;
import java.util.List;

public class SmallRadarLineView extends View {
    /**
     * 下雪
     */
    public static final int LINE_TYPE_SNOW = 1;
    /**
     * 下雨
     */
    public static final int LINE_TYPE_RAIN = 0;

    /**
     * Chooses the label set in doDraw; any value other than LINE_TYPE_SNOW gets the rain labels.
     */
    private int mLineType;
    /**
     * Set by calPoints; while it is true, drawLine draws no curve. It starts true, so no curve is
     * drawn before data arrives.
     */
    private boolean isNoRain = true;

    final private static String[] SNOW = {
            "小雪", "中雪", "大雪"
    };
    final private static String[] RAIN = {
            "小雨", "中雨", "大雨"
    };
    /**
     * Value levels of the two dashed grid lines; getPosition maps them to y positions in the
     * chart.
     */
    private static float RAIN_SMALL = 0.2f;
    private static float RAIN_MIDDLE = 0.4f;
    /**
     * Top of the value scale. calPoints raises it to the largest data value when that is higher
     * and never lowers it, so after data peaking at 0.9 the scale stays 0 to 0.9 for later,
     * smaller data too.
     */
    public float MAX_VALUE = 0.6F;
    private float MIN_VALUE = 0.0F;

    private final static int DEFAULT_POINT_COLOR = Color.parseColor("#ffffff");
    private final static int DEFAULT_LEFT_TEXT_COLOR = Color.parseColor("#80ffffff");
    private final static int DEFAULT_TIME_TEXT_COLOR = Color.parseColor("#b3ffffff");
    private final static DashPathEffect DEFAULT_DASH_EFFECT = new DashPathEffect(new float[]{8f, 4f, 8f, 4f}, 0);
    private final static int DEFAULT_COLUMN_START = 16;

    private final static int DEFAULT_COLUMN_SPACE = 20;
    private final static int DEFAULT_LEFT_SPACE = 15;
    private final static int DEFAULT_LEFT_PADDING = 12;
    private final static int DEFAULT_RIGHT_SPACE = 20;
    private final static int DEFAULT_TOP_SPACE = 0;
    private final static int DEFAULT_BOTTOM_SPACE = 16;
    /**
     * In dp; init adds the bottom space to it to get the default measured height.
     */
    private final static int DEFAULT_VIEW_HEIGHT = 80;
    /**
     * Number of time labels, and the number of 20dp columns in the default width.
     */
    private final static int PERIOD = 3;

    private Paint mGridLinePaint;
    private Paint mPointPaint;
    private int mLeftSpace;
    private int mTopSpace;
    private int mBottomSpace;
    private int mRightSpace;
    private Paint mTextPaint;
    private int mViewHeight = DEFAULT_VIEW_HEIGHT;
    private Rect mDrawRect = new Rect();
    private Rect mTextRect = new Rect();
    private Rect mIconRect = new Rect();
    /**
     * The view's own copy of the last non-empty list passed to setData; calPoints fills in each
     * item's point.
     */
    private final List<Data> mDataSet = new ArrayList<>();
    /**
     * The same PointF objects as stored in the Data items, in list order; the input for the curve
     * path.
     */
    private final List<PointF> mPoints = new ArrayList<>();
    private Paint mLinePaint;
    private Path mPath = new Path();
    private int mDefaultHeight;
    private int mDefaultWidth;

    public SmallRadarLineView(Context context) {
        super(context);
        init();
    }

    public SmallRadarLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmallRadarLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 该方法绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        // Grid and labels go first so the curve is painted on top of them.
        doDraw(canvas);
        drawLine(canvas);
        Log.d("WeatherRadarLineView", "onDraw time=" + (System.currentTimeMillis() - time) + "ms");
    }

    /**
     * 该方法测量View的宽高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // getDefaultSize takes the parent's size for AT_MOST and EXACTLY specs and uses the
        // default only for UNSPECIFIED. The default is 60dp wide (three 20dp columns) and 96dp
        // tall (80dp plus the 16dp bottom space), plus padding.
        setMeasuredDimension(getDefaultSize(getPaddingLeft() + getPaddingRight() + mDefaultWidth,
                widthMeasureSpec), getPaddingTop() + getPaddingBottom() + getDefaultSize(mDefaultHeight, heightMeasureSpec));
    }

    /**
     * 布局时计算绘制区域和数据点坐标
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no data the rectangle keeps its old value, so a layout before setData leaves it
        // empty; the requestLayout in setData brings the view back here once data exists.
        if (mDataSet.isEmpty()) {
            return;
        }
        mDrawRect.left = getPaddingLeft();
        mDrawRect.right = (right - left) - getPaddingRight();
        mDrawRect.top = getPaddingTop();
        mDrawRect.bottom = (bottom - top) - getPaddingBottom();

        // The points depend on the rectangle just set, and the path depends on the points, so this
        // order is required.
        calPoints();
        buildLinePath();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setColor(Color.parseColor("#33ffffff"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(dp2px(1));

        mPointPaint = new Paint();
        mPointPaint.setColor(DEFAULT_POINT_COLOR);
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
        mTextPaint.setTextSize(dp2px(6));
        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);
        mTextPaint.setDither(true);

        mTopSpace = dp2px(DEFAULT_TOP_SPACE);
        mBottomSpace = dp2px(DEFAULT_BOTTOM_SPACE);
        mDefaultHeight = dp2px(DEFAULT_VIEW_HEIGHT) + mBottomSpace;
        mDefaultWidth = dp2px(DEFAULT_COLUMN_SPACE) * PERIOD;
        mRightSpace = dp2px(DEFAULT_RIGHT_SPACE);
        mLeftSpace = dp2px(DEFAULT_LEFT_SPACE);
    }

    /**
     * 绘制执行方法
     */
    private void doDraw(Canvas canvas) {
        if (canvas == null || mDataSet.isEmpty()) {
            return;
        }

        //绘制实线
        mGridLinePaint.setPathEffect(null);
        // The dashed effect set below stays on the shared grid paint from the last draw, so it is
        // cleared just before this line. The y value, height minus the bottom space, equals
        // getPosition(0), so this line marks the zero value.
        canvas.drawLine(mDrawRect.left, mDrawRect.height() - mBottomSpace, mDrawRect.right, mDrawRect.height() - mBottomSpace, mGridLinePaint);

        //绘制虚线-level 1
        mGridLinePaint.setPathEffect(DEFAULT_DASH_EFFECT);
        canvas.drawLine(mDrawRect.left, getPosition(RAIN_SMALL), mDrawRect.right, getPosition(RAIN_SMALL), mGridLinePaint);

        //绘制虚线-level 2
        canvas.drawLine(mDrawRect.left, getPosition(RAIN_MIDDLE), mDrawRect.right, getPosition(RAIN_MIDDLE), mGridLinePaint);

        //绘制左侧对应的文字
        String[] rain;
        if (mLineType == LINE_TYPE_SNOW) {
            rain = SNOW;
        } else {
            rain = RAIN;
        }

        // One text paint serves both label groups, so alignment, size and color are set again
        // before each group.
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp2px(6));
        mTextPaint.setColor(DEFAULT_LEFT_TEXT_COLOR);
        float x = mDrawRect.left;
        // Each level label sits 2dp above its line: the first at the zero line, the others at the
        // 0.2 and 0.4 lines.
        float y = getPosition(0) - dp2px(2);
        canvas.drawText(rain[0], x, y, mTextPaint);
        x = mDrawRect.left;
        y = getPosition(RAIN_SMALL) - dp2px(2);
        canvas.drawText(rain[1], x, y, mTextPaint);
        x = mDrawRect.left;
        y = getPosition(RAIN_MIDDLE) - dp2px(2);
        canvas.drawText(rain[2], x, y, mTextPaint);

        //绘制底部时间
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp2px(6));
        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);
        x = mDrawRect.left;
        y = mDrawRect.height() - dp2px(6);
        // Time labels are spread evenly between the left and right spaces. PERIOD 3 gives two
        // gaps, so the labels fall at left plus mLeftSpace, then one gap and two gaps further on.
        int spaceLine = (mDrawRect.width() - mLeftSpace - mRightSpace) / (PERIOD - 1);
        canvas.drawText("时间", x, y, mTextPaint);

        mTextPaint.setTextSize(dp2px(8));
        // Takes every size-th sample, where size is half the count rounded down. For 13 samples
        // size is 6, giving indices 0, 6 and 12. For 12 samples the third index, 12, is past the
        // end, so the fallback takes the last item, 11. For one sample size is 0 and all three
        // labels show it.
        int size = mDataSet.size() / (PERIOD - 1);
        for (int i = 0; i < PERIOD; i++) {
            Data data;
            if (i * size < mDataSet.size()) {
                data = mDataSet.get(i * size);
            } else {
                data = mDataSet.get(mDataSet.size() - 1);
            }
            x = mDrawRect.left + mLeftSpace + i * spaceLine;
            canvas.drawText(data.time, x, mDrawRect.height() - dp2px(5), mTextPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        // For near-zero data the grid and labels are still drawn, but not the curve.
        if (canvas == null || mDataSet.isEmpty() || isNoRain) {
            return;
        }

        mLinePaint.setPathEffect(null);
        canvas.drawPath(mPath, mLinePaint);
    }

    /**
     * 计算数据点坐标
     */
    private void calPoints() {
        if (mDataSet.isEmpty()) {
            return;
        }
        mPoints.clear();

        Pair<Float, Float> minAndMax = getMinAndMax(mDataSet);
        // The curve is hidden when the largest value is below 0.03.
        isNoRain = !(minAndMax.second >= 0.03F);
        MAX_VALUE = (minAndMax.second < MAX_VALUE) ? MAX_VALUE : minAndMax.second;
        // The scale always starts at zero whatever the smallest value is, so only the maximum of
        // the pair matters here.
        MIN_VALUE = 0;
        //根据最大值，最小值和view的高度计算出高度和值的比例
        float rateY = (mDrawRect.height() - mTopSpace - mBottomSpace) / (MAX_VALUE - MIN_VALUE);
        //宽度和值的比例
        int spaceWidth = mDrawRect.width() / PERIOD;
        //所有点X轴方向的终点位置
        int maxWidth = mDrawRect.width() - mLeftSpace - mLeftSpace / 2 - mRightSpace / 2;
        //相邻X轴之间的距离
        float rateX = (float) maxWidth / mDataSet.size();

        // Points advance by rateX from an offset of one and a half left spaces. rateX divides the
        // usable width by the sample count, not by count minus one, so the last point stops one
        // step short of the end. For example, 10 samples over 200px put the points at offset plus
        // 0, 20 and so on up to 180.
        for (int i = 0; i < mDataSet.size(); i++) {
            Data data = mDataSet.get(i);
            // 数据起点右偏移量
            float x = mDrawRect.left + mLeftSpace + mLeftSpace / 2 + i * rateX;
            // y grows downward. With 88px of usable height and MAX_VALUE 0.6 the rate is about
            // 146.7px per unit, so 0.6 maps to mTopSpace and 0.2 maps to about 58.7px below it.
            float y = mTopSpace + (MAX_VALUE - mDataSet.get(i).radarValue) * rateY;
            data.point = (new PointF(x, y));
            mPoints.add(data.point);
        }
    }

    private void buildLinePath() {
        mPath.reset();
        // LinePathUtil builds the curve through mPoints into the freshly reset path.
        LinePathUtil.INSTANCE.createLinePath(mPath, mPoints);
    }

    private Pair<Float, Float> getMinAndMax(List<Data> points) {

        // Returns (0, 0) for empty input; both callers already return early when the data set is
        // empty.
        if (points == null || points.isEmpty()) {
            return new Pair<>(0.0F, 0.0F);
        }
        float min = points.get(0).radarValue;
        float max = points.get(0).radarValue;

        for (Data item : points) {
            if (max < item.radarValue) {
                max = item.radarValue;
            }
            if (min > item.radarValue) {
                min = item.radarValue;
            }
        }

        return Pair.create(min, max);
    }

    /**
     * Uses the same value-to-y mapping as calPoints, so grid lines and curve agree. It reads the
     * current MAX_VALUE, so the dashed lines move up when the scale grows.
     */
    private float getPosition(float value) {
        float delta = MAX_VALUE - MIN_VALUE;
        float rate = (mDrawRect.height() - mTopSpace - mBottomSpace) / delta;
        return mTopSpace + (MAX_VALUE - value) * rate;
    }

    public void setData(List<Data> points, int lineType) {
        // Null or empty input is ignored, and the previous data stays on screen.
        if (points == null || points.isEmpty()) {
            return;
        }
        mLineType = lineType;
        mDataSet.clear();
        mDataSet.addAll(points);
        // The points use the rectangle from the last layout, which may still be empty at first;
        // requestLayout leads to onLayout, which recomputes them with the real size.
        calPoints();
        buildLinePath();
        invalidate();
        requestLayout();
    }

    public void setViewHeight(int viewHeight) {
        mViewHeight = viewHeight;
    }

    private int dp2px(float dp) {
        // Converts dp to pixels for the display density, dropping the fraction.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    public static class Data {
        public String time;
        public float radarValue;
        /**
         * Screen position set by calPoints; null until then.
         */
        private PointF point;
    }
}
