/*
 * Draws a precipitation chart with three dashed bands, a gradient-filled area under a curve of the
 * samples, and three time labels under the baseline. The bands are labelled with light, moderate
 * and heavy rain or snow names and value ranges. setData copies the samples, computes their screen
 * points in calPoints, builds the curve in buildLinePath and requests a layout. onLayout then
 * recomputes the drawing rectangle and repeats both steps against the real bounds. onDraw runs
 * doDraw for grid, labels and fill before drawLine strokes the curve on top, and both draw methods
 * return early when no data is set.
 */
package com.mivotec.android.weathernchat.foreground.rainfallmap.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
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

public class WeatherRadarLineView extends View {
    private Paint mGridLinePaint;
    private int mDefaultWidth,mDefaultHeight;
    private Rect mDrawRect = new Rect();
    private DashPathEffect mDashPathEffect;
    private Rect mTextRect = new Rect();
    private Paint mTextPaint;
    private int mLineHeight;
    private Paint mLinePaint,mBackLinePaint;
    /**
     * Copy of the list given to setData; the Data objects themselves are shared with the caller,
     * and calPoints writes their point field.
     */
    private final List<Data> mDataSet = new ArrayList<>();
    /**
     * One screen point per sample, rebuilt by calPoints in data order.
     */
    private final List<PointF> mPoints = new ArrayList<>();
    /**
     * Every tenth entry of mPoints; the curve and the fill outline are both built from these.
     */
    private final List<PointF> mPointsPro = new ArrayList<>();
    /**
     * Three anchors for the short tick marks that doDraw draws at the baseline.
     */
    private final List<PointF> mBackPoints = new ArrayList<>();
    private PathMeasure pathMeasure = new PathMeasure();
    private Path mPath = new Path(),mBackPath;
    /**
     * Light, moderate and heavy names, indexed by band from the baseline upward.
     */
    private static final String[] SNOW = new String[]{"小雪", "中雪", "大雪"};
    private static final String[] RAIN = new String[]{"小雨", "中雨", "大雨"};
    private Paint mBackPaint;
    private static final int DEFAULT_TOP_SPACE = 30-30;
    /**
     * Bottom reserve in dp; the chart baseline sits this plus 23 dp above the height of the
     * drawing rectangle.
     */
    private static final int DEFAULT_BOTTOM_SPACE = 40+30;
    private static final int DEFAULT_LINE_HEIGHT = 33;
    private int mTopSpace, mBottomSpace;
    private static final int DEFAULT_LEFT_TEXT_COLOR = Color.parseColor("#1F2127");
    private static final int DEFAULT_TIME_TEXT_COLOR = Color.parseColor("#5C5F66");
    public static final int LINE_TYPE_RAIN = 0;
    public static final int LINE_TYPE_SNOW = 1;
    private int mLineType = LINE_TYPE_RAIN;
    /**
     * Set by calPoints when the largest sample is below 0.03; while true drawLine skips the curve,
     * but the fill is still drawn.
     */
    private boolean isNoRain = true;

    public WeatherRadarLineView(Context context) {
        super(context);
        init();
    }

    public WeatherRadarLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeatherRadarLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
        drawLine(canvas);
    }

    /**
     * Padding is added on top of the chosen size even in EXACTLY mode, so an exact 300 px width
     * with 10 px padding on each side measures 320 px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(
                getPaddingLeft() + getPaddingRight() + getSpecDefaultSize(mDefaultWidth, widthMeasureSpec),
                getPaddingTop() + getPaddingBottom() + getSpecDefaultSize(mDefaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // With no data the previous rectangle and points are left unchanged.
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

    /**
     * Only the superclass state is saved; the samples and line type are not part of it.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * doDraw later changes the size, colour and alignment of mTextPaint, so the text settings made
     * here only hold until the first draw.
     */
    private void init() {

        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);//底层的线
        mGridLinePaint.setColor(Color.parseColor("#14000000"));
        mGridLinePaint.setDither(true);
        mGridLinePaint.setStrokeWidth(1);
        // Dash and gap of 3 dp each, with the pattern shifted by 3 dp; doDraw applies it to the
        // grid lines.
        mDashPathEffect = new DashPathEffect(new float[]{dp2px(3), dp2px(3)}, dp2px(3));

        mBackLinePaint=new Paint();
        mBackLinePaint.setColor(Color.parseColor("#70A6E5"));
        mBackLinePaint.setAntiAlias(true);
        mBackLinePaint.setStrokeWidth(dp2px(1));
        mBackLinePaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint();//降水量的线
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);
        mLinePaint.setStrokeWidth(dp2px(1));
        mLinePaint.setColor(ContextCompat.getColor(getContext(),R.color.main_color));
        mLinePaint.setStyle(Paint.Style.STROKE);

        mTextPaint = new Paint();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextSize(dp2px(10));
        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);
        mTextPaint.setDither(true);

        //背景
        mBackPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackPaint.setStrokeWidth(2);
        mBackPaint.setAntiAlias(true);
        mBackPaint.setColor(Color.parseColor("#54A7C6E5"));
        mBackPath=new Path();

        // mLineHeight is the distance between grid lines and also the unit getPosition scales
        // values by.
        mLineHeight = dp2px(DEFAULT_LINE_HEIGHT);
        mTopSpace = dp2px(DEFAULT_TOP_SPACE);
        mBottomSpace = dp2px(DEFAULT_BOTTOM_SPACE);
        mDefaultHeight = dp2px(209);
        mDefaultWidth = dp2px(180);
    }

    private void doDraw(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (mDataSet.isEmpty()) {
            return;
        }

        // All labels start at this x, inside the 40 dp strip that calPoints keeps clear of points.
        final int locationLeft = mDrawRect.left;
        //次要horizontal的线
        mGridLinePaint.setPathEffect(mDashPathEffect);
        // Baseline y is height minus mBottomSpace minus 23 dp; the same expression recurs below
        // and in calPoints and must stay in step.
        canvas.drawLine(mDrawRect.left, mDrawRect.height() - mBottomSpace-dp2px(23), mDrawRect.right, mDrawRect.height() - mBottomSpace - dp2px(23), mGridLinePaint);

        final String[] textDataSet = mLineType == LINE_TYPE_SNOW ? SNOW : RAIN;

        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp2px(12));
        mTextPaint.setColor(DEFAULT_LEFT_TEXT_COLOR);

        // Value ranges printed under each intensity name, paired by index with textDataSet; both
        // arrays need three entries for the loop below.
        String[] centerText = new String[]{"0.0~9.9", "10~24.9", "25以上"};


        // Band i lies i line heights above the baseline, so i = 0 redraws the baseline itself;
        // each range text goes 5 dp above its line and the name a further 13 dp above that.
        for (int i = 0; i < textDataSet.length; i++) {
            final int locationY = mDrawRect.height() - mBottomSpace-dp2px(23)-mLineHeight * i;
            canvas.drawLine(mDrawRect.left, locationY, mDrawRect.right, locationY,mGridLinePaint);

            mTextPaint.setTextSize(dp2px(8));

            int centerTextHeight = locationY -dp2px(5);
            mTextPaint.setColor(Color.parseColor("#ABADB3"));
            mTextPaint.getTextBounds(centerText[i], 0, centerText[i].length(), mTextRect);
            canvas.drawText(centerText[i], locationLeft, centerTextHeight, mTextPaint);

            mTextPaint.setTextSize(dp2px(12));
            mTextPaint.setColor(DEFAULT_LEFT_TEXT_COLOR);
            int level = centerTextHeight-dp2px(13);
            mTextPaint.getTextBounds(textDataSet[i], 0, textDataSet[i].length(), mTextRect);
            canvas.drawText(textDataSet[i], locationLeft, level, mTextPaint);
        }

        //画渐变
        final PointF lastPoint = mPoints.get(mPoints.size() - 1);
        // The fill outline is the curve through the sampled points, then a line right to the view
        // edge at the last point's height. It continues down to the baseline and left along it to
        // 40 dp from the left edge. It then rises to the first point's height before closing. The
        // last point comes from mPoints and may lie beyond the last sampled point.
        final PointF firstPoint = mPoints.get(0);
        mBackPath.reset();
        LinePathUtil.INSTANCE.createLinePath(mBackPath, mPointsPro);
        pathMeasure.setPath(mBackPath, false);

        mBackPath.lineTo(mDrawRect.right, lastPoint.y);
        mBackPath.lineTo(mDrawRect.right,mDrawRect.height() - mBottomSpace-dp2px(23));
        mBackPath.lineTo(lastPoint.x,mDrawRect.height() - mBottomSpace-dp2px(23));
        mBackPath.lineTo(firstPoint.x,mDrawRect.height() - mBottomSpace-dp2px(23));
        mBackPath.lineTo(mDrawRect.left+dp2px(40),mDrawRect.height() - mBottomSpace-dp2px(23));
        mBackPath.lineTo(mDrawRect.left+dp2px(40),firstPoint.y);

        mBackPath.close();
        mBackPaint.setStyle(Paint.Style.FILL);
        // The gradient spans only y 0 to 20 px in canvas space; CLAMP repeats the end colour past
        // that, so most of the fill shows the second colour.
        LinearGradient gradient = new LinearGradient(0, 0, 0, 20, Color.parseColor("#70A6E5"),Color.parseColor("#54A9D1FF"), Shader.TileMode.CLAMP);
        mBackPaint.setShader(gradient);
        canvas.drawPath(mBackPath, mBackPaint);
        // Shader is cleared so the tick marks drawn later with this paint use its plain colour.
        mBackPaint.setShader(null);
        //画的是底下的时间
        final int bottomTimeHeight = mDrawRect.height() - mBottomSpace;

        mTextPaint.setColor(DEFAULT_TIME_TEXT_COLOR);
        // Three labels evenly spaced between the first and last point, at the 12 dp size and left
        // alignment left over from the loop above, shifted left by 13, 19 and 29 dp.
        float startX = mPoints.get(0).x;
        float space = (mPoints.get(mPoints.size() - 1).x- startX) / 2;
        for (int i = 0; i < 3; i++) {
            final float positionX = startX + (space * i);
            float timePositionX = 0f;
            String text = "";
            if (i == 0) {
                text = mDataSet.get(0).time;
                timePositionX = positionX - dp2px(13);
            } else if (i == 1) {
                // The middle label uses the sample at size / 2, so 12 samples give index 6.
                final int position = mDataSet.size() / 2;
                text = mDataSet.get(position).time;
                timePositionX = positionX - dp2px(19);
            } else {
                final int position = mDataSet.size() - 1;
                text = mDataSet.get(position).time;
                timePositionX = positionX - dp2px(29);
            }
            mTextPaint.getTextBounds(text, 0, text.length(), mTextRect);
            // Text y sits half the measured text height above the bottom reserve line, using
            // integer division.
            canvas.drawText(text, timePositionX, bottomTimeHeight - (mTextRect.height()) / 2, mTextPaint);

        }
        // Each tick is a 6 dp vertical line rising from the baseline at an anchor x, drawn with
        // the fill paint.
        for (int j=0;j<mBackPoints.size();j++) {

            float startPoint1=mBackPoints.get(j).x;
            float startPoint= mBackPoints.get(j).x;
            float   startheight = mDrawRect.height() - mBottomSpace-dp2px(23);
            canvas.drawLine(startPoint1,startheight-dp2px(6),
                        startPoint, startheight, mBackPaint);
        }
    }

    private void drawLine(Canvas canvas) {
        // Stroked after doDraw so the curve lies over the fill.
        if (canvas == null || mDataSet.isEmpty() || isNoRain) {
            return;
        }
        mLinePaint.setPathEffect(null);
        canvas.drawPath(mPath, mLinePaint);
    }

    // 计算点的坐标
    private void calPoints() {
        // An empty set leaves the previous points in place.
        if (mDataSet.isEmpty()) {
            return;
        }
        mPoints.clear();
        float max = getMinAndMax(mDataSet).second;
        isNoRain = !(max >= 0.03f);
        final float startX = mDrawRect.left+dp2px(27);
        final float startY = mDrawRect.height() - mBottomSpace-dp2px(23);

        // Spacing spreads samples from left+27 dp toward right+15 dp, then x is clamped to
        // [left+40 dp, right]. At density 1 with left 0, right 300 and 12 samples, space = (315 -
        // 27) / 12 = 24. Sample 0 at 27 is pushed to 40, and sample 1 sits at 51.
        final float space = (mDrawRect.right+dp2px(15) - startX) / mDataSet.size();
        for (int i = 0; i < mDataSet.size(); i++) {
            final Data data = mDataSet.get(i);
            float positionX=startX + i * space;
            if (positionX>=mDrawRect.right)
            {
                positionX=mDrawRect.right;
            }
            if (positionX<=mDrawRect.left+dp2px(40))
            {
                positionX=mDrawRect.left+dp2px(40);
            }
            // getPosition gives height above the baseline; subtracting moves the point up because
            // canvas y grows downward.
            float positionY=startY - getPosition(data.radarValue);
            data.point = new PointF(positionX,positionY);
            mPoints.add(data.point);
        }
        int length = 2;
        // The span from left+40 dp to the right edge is halved (truncated to int), giving anchors
        // at its start, middle moved 7 dp left, and end.
        int lineLength =(int) ((mDrawRect.right-(mDrawRect.left+dp2px(40)))/length);
        float leftposition = lineLength;
        float startY1 = mDrawRect.height() - mBottomSpace-dp2px(23);
        float startX1 = mDrawRect.left+dp2px(40);
        mBackPoints.clear();
        for (int i = 0; i < 3; i++) {
            PointF point=new PointF();
            float positionX = (leftposition*i+startX1);
            if (i==1){
                positionX-=dp2px(7);
            }
            point.x=positionX;
            float positionY = startY1-(mLineHeight)*i;
            point.y=positionY;
            mBackPoints.add(point);
        }
    }

    // 构建降水量影响的曲线
    private void buildLinePath() {
        // Sampling keeps indices 0, 10, 20 and so on: 25 points give 0, 10 and 20, so points after
        // index 20 are not passed to the path builder.
        mPath.reset();
        mPointsPro.clear();
        for (int i = 0; i < mPoints.size(); i++) {
            if (i%10==0) {
                mPointsPro.add(mPoints.get(i));
            }
        }
        LinePathUtil.INSTANCE.createLinePath(mPath, mPointsPro);
        // The fill path is built from the same sampled points as the curve. doDraw rebuilds it
        // from them and then appends the closing edges.
        mBackPath.reset();
        LinePathUtil.INSTANCE.createLinePath(mBackPath,mPointsPro);
    }


    /**
     * Scales by display density and truncates, so 3 dp at density 2.75 gives 8 px.
     */
    private int dp2px(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * EXACTLY 时使用测量的尺寸，否则使用默认尺寸
     */
    private int getSpecDefaultSize(int defaultSize, int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.AT_MOST:
                // AT_MOST also gets the default, even when the parent's limit is smaller.
                result = defaultSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }

        return result;
    }

    /**
     * 获取最大和最小值
     */
    private Pair<Float, Float> getMinAndMax(List<Data> dataSet) {
        // Null or empty input yields (0, 0), which calPoints reads as no rain.
        if (dataSet == null || dataSet.isEmpty()) {
            return new Pair<>(0f, 0f);
        }
        float min = dataSet.get(0).radarValue;
        float max = dataSet.get(0).radarValue;
        for (Data data : dataSet) {
            if (max < data.radarValue) {
                max = data.radarValue;
            }
            if (min > data.radarValue) {
                min = data.radarValue;
            }
        }
        return Pair.create(min, max);
    }

    /**
     * 获取到y轴的高度
     */
    private float getPosition(float value) {

        // Each value band fills one line height: below 0.25 maps to the first, 0.25 to 0.35 to the
        // second, and 0.35 to 0.5 to the third. Negative values fall below the baseline. With
        // mLineHeight 33, a value of 0.3 gives 33 * 0.05 / 0.1 + 33 = 49.5.
        if (value < 0.25f) {
            return (mLineHeight*value)/(0.25f);
        } else if (value >= 0.25f && value < 0.35f) {
            return mLineHeight*(value-0.25f)/(0.1f)+mLineHeight;
        } else if (value >= 0.35f && value < 0.5f) {
            return mLineHeight*(value-0.35f)/(0.15f)+2*mLineHeight;
        } else {
            // Values of 0.5 and above are capped at exactly three line heights, the top grid line.
            return (mLineHeight*0.15f)/(0.15f)+2*mLineHeight;
        }
    }

    public static class Data {
        public float radarValue;
        public String time;
        /**
         * Screen position set by calPoints; null until then.
         */
        private PointF point;
    }

    /**
     * Only LINE_TYPE_SNOW selects the snow labels; any other type shows rain labels.
     */
    public void setData(List<Data> data, final int type){
        // Null is ignored and the previous data stays; an empty list clears the data so nothing is
        // drawn.
        if (data == null) {
            return;
        }
        mLineType = type;
        mDataSet.clear();
        mDataSet.addAll(data);
        calPoints();
        buildLinePath();
        // The points above use whatever mDrawRect holds, which is empty before the first layout;
        // the layout pass lets onLayout recompute them for the actual bounds.
        requestLayout();
    }
}
