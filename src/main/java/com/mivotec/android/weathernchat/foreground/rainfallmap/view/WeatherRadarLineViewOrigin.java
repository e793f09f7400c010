/*
 * Draws a precipitation chart: three horizontal bands labelled by intensity, a time axis, a filled
 * background curve that climbs one band per step with range labels, and a data line whose height
 * reflects each value. Callers pass values through setData, which maps them into points with
 * calPoints, turns the points into paths with buildLinePath and redraws. onLayout sets the content
 * rectangle from the view bounds and repeats both steps, since every coordinate depends on it.
 * onDraw paints the background layer in doDraw first and the data line last, so the line sits on
 * top.
 */
package com.mivotec.android.weathernchat.foreground.rainfallmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.utils.LinePathUtil;

import java.util.ArrayList;
import java.util.List;

public class WeatherRadarLineViewOrigin extends View {

    /**
     * Spacing in dp; init converts these into the pixel fields below, so the pixel values follow
     * screen density.
     */
    private static final int DEFAULT_BOTTOM_SPACE = 31; // dp
    private static final int DEFAULT_LINE_HEIGHT = 36; // dp
    private static final int DEFAULT_TOP_SPACE = 0; // dp
    private int mBottomSpace; // px
    private int mTopSpace; // px
    private int mLineHeight; // px

    /**
     * Sizes onMeasure falls back to when its spec is not EXACTLY.
     */
    private int mDefaultHeight; // px
    private int mDefaultWidth; // px

    /**
     * Content area inside the padding, set in onLayout. Vertical positions use its height, with
     * the chart baseline at height minus mBottomSpace.
     */
    private Rect mDrawRect = new Rect();
    private Rect mTextRect = new Rect();

    /**
     * mPoints holds one point per entry of mDataSet, in the same order, and each point is also
     * stored on its Data.
     */
    private final List<Data> mDataSet = new ArrayList<>();
    private final List<PointF> mPoints = new ArrayList<>();
    /**
     * Ten points for the background curve: four anchors with control points between them. The
     * index list records the anchors at positions 3, 6 and 9.
     */
    private final List<PointF> mBackPoints = new ArrayList<>();
    private final List<Integer> mBackPointsIndex = new ArrayList<>();

    private Path mPath = new Path();
    private Path mBackPath = new Path();

    private Paint mLinePaint;
    private Paint mTextPaint;
    private Paint mGridLinePaint;
    private Paint mBackLinePaint;
    private Paint mBackPaint;
    /**
     * Any value other than LINE_TYPE_SNOW selects the rain labels.
     */
    private int mLineType = LINE_TYPE_RAIN;

    public static final int LINE_TYPE_RAIN = 0; // 雨
    public static final int LINE_TYPE_SNOW = 1; // 雪
    private final static String[] SNOW = new String[]{"小雪", "中雪", "大雪"};
    private final static String[] RAIN = new String[]{"小雨", "中雨", "大雨"};

    /**
     * Stays true until calPoints sees a maximum of at least 0.03; while true, drawLine skips the
     * data line.
     */
    private boolean isNoRain = true;

    private static final int DEFAULT_TIME_TEXT_COLOR = Color.WHITE;
    private final static int DEFAULT_LEFT_TEXT_COLOR = Color.parseColor("#70ffffff");

    /**
     * time is drawn as an axis label; point is written by calPoints.
     */
    public static class Data {
        public float radarValue;
        public String time;

        private PointF point;
    }

    public WeatherRadarLineViewOrigin(Context context) {
        super(context);
        init();
    }

    public WeatherRadarLineViewOrigin(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherRadarLineViewOrigin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
        drawLine(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is added on top of either the EXACTLY size or the default, so an exact 100px
        // spec with 8px padding on each side measures 116px.
        setMeasuredDimension(getPaddingLeft() + getPaddingRight() + getSpecDefaultSize(mDefaultWidth, widthMeasureSpec),
                getPaddingTop() + getPaddingBottom() + getSpecDefaultSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no data the rectangle and points are left as they were, and both draw methods
        // return early anyway.
        if (mDataSet.isEmpty()) {
            return;
        }

        mDrawRect.left = getPaddingLeft();
        mDrawRect.right = right - left - getPaddingRight();
        mDrawRect.top = getPaddingTop();
        mDrawRect.bottom = bottom - top - getPaddingBottom();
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

    private void init() {
        // grid line
        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setColor(Color.parseColor("#1Affffff"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(1);

        mBackLinePaint = new Paint();
        mBackLinePaint.setColor(Color.parseColor("#14ffffff"));
        mBackLinePaint.setAntiAlias(true);
        mBackLinePaint.setStrokeWidth(dp2px(1));
        mBackLinePaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStrokeWidth(dp2px(1));
        mLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.main_color));
        mLinePaint.setStyle(Paint.Style.STROKE);

        // text
        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp2px(10));
        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);
        mTextPaint.setDither(true);


        mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStrokeWidth(2);
        mBackPaint.setAntiAlias(true);

        // default
        mLineHeight = dp2px(DEFAULT_LINE_HEIGHT);
        mTopSpace = dp2px(DEFAULT_TOP_SPACE);
        mBottomSpace = dp2px(DEFAULT_BOTTOM_SPACE);
        // With the defaults this is 0 + 31 + 3 × 36 = 139dp: room for three bands above the time
        // axis.
        mDefaultHeight = mTopSpace + mBottomSpace + mLineHeight * 3;
        mDefaultWidth = dp2px(180);
    }


    private void doDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        if (mDataSet.isEmpty()) {
            return;
        }

        // Left edge for the band labels and the axis caption, inset 8dp from the content edge.
        int left = mDrawRect.left + dp2px(8);

        // draw grid line
        canvas.drawLine(mDrawRect.left, mDrawRect.height() - mBottomSpace, mDrawRect.right, mDrawRect.height() - mBottomSpace, mGridLinePaint);

        // Chooses which of the two three-label sets to show, one label per band from the bottom
        // up.
        String[] leftText = mLineType == LINE_TYPE_SNOW ? SNOW : RAIN;

        int y;
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp2px(10));
        mTextPaint.setColor(DEFAULT_LEFT_TEXT_COLOR);
        for (int index = 0; index < leftText.length; ++index) {
            // draw grid line
            y = mDrawRect.height() - mBottomSpace - index * mLineHeight;
            canvas.drawLine(mDrawRect.left, y, mDrawRect.right, y, mGridLinePaint);


            // Places the text baseline (mLineHeight − 10dp) / 2 above the band's lower line; with
            // 36dp bands that is 13dp up.
            y = mDrawRect.height() - mBottomSpace - index * mLineHeight - (mLineHeight - dp2px(10)) / 2;
            canvas.drawText(leftText[index], left, y, mTextPaint);

        }


        // draw time
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp2px(10));
        // Vertically centres 10dp text in the bottom space, then lifts it 4dp. The same y is used
        // for the caption and every time label.
        y = mDrawRect.height() - (mBottomSpace - dp2px(10)) / 2 - dp2px(4);

        String text = "时间";
        mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
        canvas.drawText(text, left, y, mTextPaint);
        // The caption keeps the dim label colour; the time labels drawn next use full white.
        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);


        float startX = mPoints.get(0).x;
        // Twelve equal gaps between the first and last data points give 13 ticks. dataSpace is how
        // many entries one gap covers, truncated: 60 entries give 5.
        float space = (mPoints.get(mPoints.size() - 1).x - startX) / 12;
        int dataSpace = (int) (mDataSet.size() / 12);

        for (int index = 0; index < 13; ++index) {
            float spaceX = startX + index * space;
            // Every third tick, indices 0, 3, 6, 9 and 12, gets a time label and a 4dp tick; the
            // rest get a 2dp tick.
            if (index % 3 == 0) {
                // draw text
                Data data;
                // With 60 entries, tick 12 asks for position 60, which is past the end, so the
                // last entry's time is shown instead.
                int position = index * dataSpace;
                if (position < mDataSet.size()) {
                    data = mDataSet.get(position);
                } else {
                    data = mDataSet.get(mDataSet.size() - 1);
                }
                mTextPaint.getTextBounds(data.time, 0, data.time.length(), mTextRect);
                // The paint is left-aligned here, so half the measured text width is subtracted to
                // centre each label on its tick.
                canvas.drawText(data.time, spaceX - mTextRect.width() / 2, y, mTextPaint);
                canvas.drawLine(spaceX, mDrawRect.height() - mBottomSpace, spaceX, mDrawRect.height() - mBottomSpace - dp2px(4), mGridLinePaint);
            } else {
                // draw line
                canvas.drawLine(spaceX, mDrawRect.height() - mBottomSpace, spaceX, mDrawRect.height() - mBottomSpace - dp2px(2), mGridLinePaint);
            }
        }

        // draw back path
        canvas.drawPath(mBackPath, mBackLinePaint);
        // Copies the curve so the outline stays open, then drops to the baseline at the right edge
        // and returns to the curve's first x. Drawing with the default fill style closes the shape
        // back to the start.
        Path fillPath = new Path(mBackPath);
        fillPath.lineTo(mDrawRect.right, mDrawRect.height() - mBottomSpace);
        fillPath.lineTo(mBackPoints.get(0).x, mDrawRect.height() - mBottomSpace);
        mBackPaint.setColor(Color.parseColor("#17ffffff"));
        canvas.drawPath(fillPath, mBackPaint);

        // From here mBackPaint is used for the dark vertical lines under the anchors. The fill
        // colour is set again on every draw before use.
        mBackPaint.setColor(Color.parseColor("#33000000"));
        mBackPaint.setStrokeWidth(1);

        // draw back line
        mTextPaint.setColor(Color.parseColor("#26ffffff"));
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        mTextPaint.setTextSize(dp2px(9));

        // One range label per anchor, matched by position, so this array and mBackPointsIndex both
        // hold three items.
        String[] rightText = new String[]{"0.1~9.9", "10~24.9", "25以上"};
        for (int index = 0; index < mBackPointsIndex.size(); ++index) {
            int i = mBackPointsIndex.get(index);
            float x1 = mBackPoints.get(i).x;
            float y1 = mBackPoints.get(i).y;
            float x2 = mBackPoints.get(i).x;
            float y2 = mDrawRect.height() - mBottomSpace;
            // Vertical lines drop only from the first two anchors; the last anchor at the right
            // edge gets a label but no line.
            if (index < mBackPointsIndex.size() - 1) {
                canvas.drawLine(x1, y1, x2, y2, mBackPaint);
            }

            // draw text
            x1 = mBackPoints.get(i).x - dp2px(6);
            y1 = mDrawRect.height() - mBottomSpace - dp2px(6) - index * mLineHeight;
            canvas.drawText(rightText[index], x1, y1, mTextPaint);
        }


    }

    private void drawLine(Canvas canvas) {
        if (canvas == null) {
            return;
        }

        // Lines for near-zero data are suppressed through isNoRain, which calPoints sets from the
        // maximum value.
        if (mDataSet.isEmpty() || isNoRain) {
            return;
        }

        mLinePaint.setPathEffect(null);
        canvas.drawPath(mPath, mLinePaint);
    }

    private void calPoints() {
        if (mDataSet.isEmpty()) {
            return;
        }

        mPoints.clear();

        Pair<Float, Float> pair = getMinAndMax(mDataSet);
        Float max = pair.second;
        // Only the maximum is used: for example a maximum of 0.02 hides the data line, and 0.03
        // shows it.
        isNoRain = max >= 0.03f ? false : true;

        // curve line
        int xSpace = dp2px(30);
        // The data line starts 80dp in from the left to leave room for the band labels.
        float startX = mDrawRect.left + dp2px(80); // 为其他文本留有空间
        float curveStartX = startX;
        float curveEndX = mDrawRect.right - dp2px(20);


        // real line
        float startY = mDrawRect.height() - mBottomSpace;
        // The width is split into size equal steps but only size − 1 are used, so the last point
        // falls one step short of curveEndX.
        float rPointsSpace = (curveEndX - curveStartX) / mDataSet.size();
        for (int i = 0; i < mDataSet.size(); ++i) {
            Data data = mDataSet.get(i);
            float y = startY - getPosition(data.radarValue);
            data.point = new PointF(startX + i * rPointsSpace, y);
            mPoints.add(data.point);
        }

        // back line
        float backStartX = mDrawRect.left + xSpace;
        float backStartY = mDrawRect.height() - mBottomSpace;
        // The gap is truncated to whole pixels. Control points sit a third of a gap sideways and
        // mLineHeight / 7 up or down, a division done on ints before conversion to float.
        float backPointSpace = (int) ((mDrawRect.right - backStartX) / 3);
        float bx = backPointSpace / 3;
        float by = mLineHeight / 7;

        mBackPoints.clear();
        mBackPointsIndex.clear();
        // Anchor i sits i gaps to the right and i band heights up. Each inner anchor gets a
        // control point on both sides, the first only after it and the last only before it, giving
        // 2 + 3 + 3 + 2 = 10 points.
        for (int i = 0; i < 4; ++i) {
            if (i == 0) {
                PointF point = new PointF();
                point.x = backStartX + i * backPointSpace;
                point.y = backStartY - i * mLineHeight;
                PointF control2 = new PointF();
                control2.x = point.x + bx;
                control2.y = point.y - by;

                mBackPoints.add(point);
                mBackPoints.add(control2);
            } else if (i == 3) {
                PointF point = new PointF();
                point.x = backStartX + i * backPointSpace;
                point.y = backStartY - i * mLineHeight;
                PointF control1 = new PointF();
                control1.x = point.x - bx;
                control1.y = point.y + by;

                mBackPoints.add(control1);
                mBackPoints.add(point);
                // The last anchor is the final point, index 9; the inner anchors were recorded at
                // 3 and 6.
                mBackPointsIndex.add(mBackPoints.size() - 1);
            } else {
                PointF point = new PointF();
                point.x = backStartX + i * backPointSpace;
                point.y = backStartY - i * mLineHeight;
                PointF control1 = new PointF();
                control1.x = point.x - bx;
                control1.y = point.y + by;
                PointF control2 = new PointF();
                control2.x = point.x + bx;
                control2.y = point.y - by;

                mBackPoints.add(control1);
                mBackPoints.add(point);
                mBackPointsIndex.add(mBackPoints.size() - 1);
                mBackPoints.add(control2);
            }
        }

    }

    private void buildLinePath() {
        mPath.reset();
        // Both paths are rebuilt from scratch each time, so they always match the current point
        // lists.
        LinePathUtil.INSTANCE.createLinePath(mPath, mPoints);

        mBackPath.reset();
        LinePathUtil.INSTANCE.createLinePath(mBackPath, mBackPoints);
    }

    /**
     * 获取最小值最大值
     */
    private Pair<Float, Float> getMinAndMax(List<Data> data) {
        // Returns (0, 0) for null or empty input. Otherwise one pass keeps the smallest and
        // largest radarValue.
        if (data == null || data.isEmpty()) {
            return new Pair<>(0.f, 0.f);
        }

        float min;
        float max;
        min = data.get(0).radarValue;
        max = data.get(0).radarValue;
        for (int i = 0; i < data.size(); ++i) {
            if (max < data.get(i).radarValue) {
                max = data.get(i).radarValue;
            }
            if (min > data.get(i).radarValue) {
                min = data.get(i).radarValue;
            }
        }

        return Pair.create(min, max);
    }

    /**
     * Maps a value to a height above the baseline, one band per range: below 0.25 fills band one,
     * 0.25 to 0.35 band two, and 0.35 to 0.5 band three. For example, 0.3 with 36px bands gives 36
     * + 0.05 × 36 / 0.1 = 54px. Values below zero fall below the baseline.
     */
    private float getPosition(float value) {
        if (value < 0.25f) {
            return (value * mLineHeight) / 0.25f;
        } else if (value >= 0.25f && value < 0.35f) {
            return mLineHeight + ((value - 0.25f) * mLineHeight) / 0.1f;
        } else if (value >= 0.35f && value < 0.50f) {
            return mLineHeight * 2 + ((value - 0.35f) * mLineHeight) / 0.15f;
        }
        // Equals three band heights, so 0.5 and any larger value sit on the top of the third band.
        return mLineHeight * 2 + (0.15f * mLineHeight) / 0.15f;
    }

    /**
     * Honours only an EXACTLY spec. AT_MOST and UNSPECIFIED both return the default size, even if
     * that is larger than the limit offered.
     */
    private int getSpecDefaultSize(int defaultSize, int measureSpec) {
        //获取模式
        int specMode = MeasureSpec.getMode(measureSpec);
        //获取尺寸
        int specSize = MeasureSpec.getSize(measureSpec);
        //根据模式返回尺寸
        if (specMode == MeasureSpec.EXACTLY) {
            return specSize;
        } else {
            return defaultSize;
        }
    }

    /**
     * A null list is ignored and the previous data kept. Points are recomputed at once, but they
     * depend on mDrawRect, which onLayout sets from the view bounds and uses to recompute them.
     */
    public void setData(List<Data> data, int lineType) {
        if (data == null) {
            return;
        }
        mLineType = lineType;
        mDataSet.clear();
        // The list is copied, but the Data objects are shared, and calPoints writes each one's
        // point field.
        mDataSet.addAll(data);
        calPoints();
        buildLinePath();
        invalidate();
    }

    private int dp2px(float dp) {
        // The cast truncates, so a 1.5dp result of 1.5px becomes 1px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


}
