/*
 * Custom view that draws a bar chart of percentage values above a row of evenly spaced text
 * labels. onMeasure stores the spec sizes and derives the usable bar height. onDraw then places
 * bars left to right at a pitch taken from the width and scales each bar against that height.
 * setHistogramData replaces both lists, and widths and positions are rounded through BigDecimal
 * helpers.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.mivotec.android.weathernchat.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class HistogramView extends View {
    private static final String TAG = "HistogramView";
    /** 记录控件宽高*/
    private int mWidth,mHeight;
    /** 记录控件实际高度(减去预留高度）*/
    private int heightProgress;

    /** 坐标画笔*/
    private Paint histogramPaint = new Paint();
    /** 文本画笔*/
    private Paint textPaint = new Paint();

    /** 数据*/
    private List<Histogram> mList = new ArrayList<>();
    /** 底部标题列表*/
    private List<String> titleList = new ArrayList<>();

    /** 横坐标长度*/
    private int horizontalLineLength = 0;
    /** 纵坐标长度*/
    private int verticalLineHight = 0;

    /** 高度缩放比例*/
    private float hScalSize = 1.0f;
    /** 宽度缩放比例*/
    private float wScalSize = 1.0f;

    public HistogramView(Context context) {
        super(context);
        init();
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        histogramPaint.setAntiAlias(true);
        histogramPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(getResources().getColor(R.color.sub_text_color));
        textPaint.setTextSize(getResources().getDimension(R.dimen.text_size));
    }

    /**
     * UNSPECIFIED   不限定布局尺寸
     * EXACTLY      布局设置成固定值（如 30dp）或match_parent
     * AT_MOST      布局大小设置为 wrap_content
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
        final int specSizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Spec sizes are used whatever the mode, so wrap_content takes the full size the parent
        // offers.
        mWidth = specSizeWidth;

        final int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);
        final int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        mHeight = specSizeHeight;

        // Usable bar height is 90% of the height minus 30 px for the label row; e.g. 400 gives 400
        // - 40 - 30 = 330.
        heightProgress = (int)(specSizeHeight - adjustHeight(specSizeHeight,10.0f) - 30);

        setMeasuredDimension(mWidth,mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int mHeightTemp = mHeight;
        float startValuePosition = 0;
        for (Histogram histogram : mList){
            // Bars whose value equals exactly 10.1f get the alternate colour, and every other
            // value uses the main colour.
            if(histogram.value == 10.1f){
                histogramPaint.setColor(getResources().getColor(R.color.text_color_c));
            }else{
                histogramPaint.setColor(getResources().getColor(R.color.main_color));
            }
            histogramPaint.setStrokeWidth(adjustItemWidth());
            // The first bar centre sits 1.5 bar widths in and each later one sits two widths
            // further; a width of 1080 gives a bar width of 4.5 and centres at 6.75, 15.75, 24.75.
            if(startValuePosition == 0){
                startValuePosition += keepTwoDecimal(adjustItemWidth() + adjustItemWidth()/2.0f);
            }else{
                startValuePosition += keepTwoDecimal(adjustItemWidth() + adjustItemWidth());
            }

            float x1 = startValuePosition;
            float y1 = mHeightTemp - 30;
            // Bars grow up from a baseline 30 px above the bottom, and value is a percentage of
            // the usable height; with 330 px a value of 50 rises 3.3 * 50 = 165 px.
            float y2 = y1 - adjustHeight(heightProgress,histogram.value);
            canvas.drawLine(x1,y1,x1,y2,histogramPaint);
        }

        float startTitlePosition = 0.0f;
        //底部绘制标题
        for (String title : titleList){
            if(startTitlePosition == 0){
                // Each title is centred in an equal slot of width divided by title count; a width
                // of 1080 with six titles puts centres at 90, 270, 450 and so on. The slot width
                // is computed only inside this loop, so an empty title list never divides by zero.
                startTitlePosition = (adjustTitleItemWidth()/2.0f);
                canvas.drawText(title, startTitlePosition, mHeightTemp-2, textPaint);
            }else{
                startTitlePosition += adjustTitleItemWidth();
                canvas.drawText(title, startTitlePosition, mHeightTemp-2, textPaint);
            }
        }
    }

    /**
     * Copies both lists into the view's own lists, so later changes to the caller's lists do not
     * affect drawing.
     */
    public void setHistogramData(List<Histogram> list, List<String> titles){
        this.mList.clear();
        this.mList.addAll(list);

        this.titleList.clear();
        this.titleList.addAll(titles);
        init();
    }

    /**根据指定的高度等比例缩放高度值*/
    private float adjustHeight(float progress,float value){
        return (float)(divisionMethod(progress,100.0f,2) * value);
    }

    /**根据指定的宽度等比例缩放柱宽度*/
    private float adjustItemWidth(){
        return ((float)divisionMethod(mWidth,240.0f,1));
    }

    /**根据指定的宽度等比例缩放标题宽度*/
    private float adjustTitleItemWidth(){
        return ((float)divisionMethod(mWidth,titleList.size(),1));
    }

    /**
     * Converts through Double.toString so BigDecimal gets the short decimal form, then divides and
     * rounds half up to radix digits. A negative radix throws, and a zero divisor makes BigDecimal
     * throw ArithmeticException.
     */
    public double divisionMethod(double dividend,double divisor,int radix){
        if(radix < 0){
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(dividend));
        BigDecimal b2 = new BigDecimal(Double.toString(divisor));
        return (b1.divide(b2, radix, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

    private float keepTwoDecimal(float f){
        // Unlike divisionMethod, this starts from the exact binary float value before rounding
        // half up to two places.
        BigDecimal b = new BigDecimal(f);
        return b.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * The view reads only value, as a percent of the usable height, which defaults to 15.
     */
    public static class Histogram{
        /** 数值*/
        private float value = 15;
        /** 柱的宽度*/
        private int valueWidth = 2;
        /** 柱与柱的间距*/
        private int spaceWidth = 4;

        public Histogram(){
        }
        public Histogram(float value){
            this.value = value;
        }
        public Histogram(float value,int valueWidth){
            this.value = value;
            this.valueWidth = valueWidth;
        }
        public Histogram(float value,int valueWidth,int spaceWidth){
            this.value = value;
            this.valueWidth = valueWidth;
            this.spaceWidth = spaceWidth;
        }

        public float getValue() {
            return value;
        }
        public void setValue(float value) {
            this.value = value;
        }
        public int getValueWidth() {
            return valueWidth;
        }
        public void setValueWidth(int valueWidth) {
            this.valueWidth = valueWidth;
        }
        public int getSpaceWidth() {
            return spaceWidth;
        }
        public void setSpaceWidth(int spaceWidth) {
            this.spaceWidth = spaceWidth;
        }
    }
}
