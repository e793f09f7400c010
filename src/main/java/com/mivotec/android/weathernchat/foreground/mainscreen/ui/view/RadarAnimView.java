/*
 * Shows a small precipitation panel: a one-line description on top, with a line chart and a
 * falling-drop animation stacked over the same area below it. setData shows the description, then
 * parseRadarData turns the per-minute series into chart points, with values rescaled by
 * getDataValue using the peak that getMax stored first. It also picks the drop count and speed
 * from the first nonzero minute.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivotec.common.network.weather.utils.DateUtils;
import com.mivotec.weather.modulesharedsource.base.model.RadarData;
import com.mivotec.weather.modulesharedsource.utils.ScreenUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RadarAnimView extends RelativeLayout {
    private SmallRadarLineView mLineView;
    private WeatherAnimView mAnimView;
    private TextView mTvAddress;
    private static final String WEATHER_RAIN = "RAIN";
    private static final int DEFAULT_DROP_NUMBER = 3;
    private static final float DEFAULT_DROP_SPEEED = 1;
    private static final String WEATHER_SNOW = "SNOW";
    public static float DATA_PERIOD=0.2f;
    public static float RAIN_MIDDLE=0.35f;
    public static float RAIN_SMALL=0.25f;
    /**
     * Peak of the whole series, written by getMax at the start of each parse and read by
     * getDataValue; -1 until the first parse.
     */
    private float maxValue=-1;

    public RadarAnimView(Context context) {
        super(context);
        init(context);
    }

    public RadarAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RadarAnimView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mLineView = new SmallRadarLineView(context);
        mAnimView = new WeatherAnimView(context);
        mTvAddress = new TextView(context);
        // The fixed id 100 is what the BELOW rules of the other two children refer to.
        mTvAddress.setId(100);
        mTvAddress.setTextColor(Color.parseColor("#ccffffff"));
        mTvAddress.setMaxLines(1);
        mTvAddress.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        mTvAddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.leftMargin = ScreenUtil.INSTANCE.dp2px(context, 10);
        params.rightMargin = ScreenUtil.INSTANCE.dp2px(context, 10);
        params.topMargin = ScreenUtil.INSTANCE.dp2px(context, 7);
        addView(mTvAddress, params);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(BELOW, 100);
        int padding = ScreenUtil.INSTANCE.dp2px(context, 10);
        mLineView.setPadding(padding, 0, padding, 0);
        addView(mLineView, params);
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(BELOW, 100);
        params.leftMargin = ScreenUtil.INSTANCE.dp2px(context, 20);
        params.bottomMargin = ScreenUtil.INSTANCE.dp2px(context, 20);
        params.rightMargin = ScreenUtil.INSTANCE.dp2px(context, 20);
        // Added last, so with the default drawing order the drops are painted over the chart,
        // inset 20dp at the sides and bottom.
        addView(mAnimView, params);
    }
    /**
     * When data is null or has no bad-weather type, false is returned and no child is touched;
     * otherwise the description stays shown even if parsing returns false.
     */
    public boolean setData(RadarData data) {
        if(data == null || TextUtils.isEmpty(data.getBadWeatherType()))
            return false;
        mTvAddress.setText(data.getDescription());
        return parseRadarData(data);
    }
    /**
     * Maps a raw value into three bands of DATA_PERIOD each: up to RAIN_SMALL to 0..0.2, up to
     * RAIN_MIDDLE to 0.2..0.4, above that to 0.4 plus a share up to the peak. Example: 0.3 gives
     * 0.2 + 0.05*0.2/0.1 = 0.3.
     */
    private float getDataValue(float value){
        float max=maxValue;
        if(value<=RAIN_SMALL){
            return value*DATA_PERIOD/RAIN_SMALL;
        }else if(value<=RAIN_MIDDLE){
            return DATA_PERIOD+(value-RAIN_SMALL)*DATA_PERIOD/(RAIN_MIDDLE-RAIN_SMALL);
        }{
            if(max<=DATA_PERIOD*3){
                max=DATA_PERIOD*3f;
            }
            return 2*DATA_PERIOD+(value-RAIN_MIDDLE)*DATA_PERIOD/(max-RAIN_MIDDLE);
        }
    }
    /**
     * Returns 0 for an empty list or one with no positive value; if an element throws, as a null
     * entry does on doubleValue, the largest value seen so far is returned.
     */
    private float getMax(List<Double> data){
        float max=0.0f;
        try {
            for (int i=0;i<data.size();i++){
                float dataSingle= (float)data.get(i).doubleValue();
                if(max<dataSingle){
                    max=dataSingle;
                }
            }
            return max;
        }catch (Exception e){
            e.printStackTrace();
            return max;
        }
    }
    private boolean parseRadarData(RadarData data) {
        if(data == null || data.getDataSeries().size() == 0)
            return false;
        // Any type other than RAIN, in any letter case, is drawn as snow.
        boolean isSnow = !WEATHER_RAIN.equalsIgnoreCase(data.getBadWeatherType());
        List<SmallRadarLineView.Data> parsedData = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
        int beginIndex = -1;
        for (int i = 0; i < data.getDataSeries().size(); i++) {
            if(data.getDataSeries().get(i)!=0)
            {
                beginIndex=i;
                break;
            }
        }
        long now = System.currentTimeMillis();
        long beginTime = now + beginIndex * 60 * 1000;
        // Equals beginIndex, since beginTime minus now is beginIndex minutes; first rain at index
        // 4 gives labels from four minutes ahead. With an all-zero series it is -1, but the peak
        // check below returns false before the series is indexed with it.
        int currentIndex = (int) ((beginTime - now) / 60000);
        // This local, unlike the field, only counts values from currentIndex on.
        float maxValue = 0.0f;
        this.maxValue=getMax(data.getDataSeries());
        try {
            float value;
            for (int i = 0; i < data.getDataSeries().size(); i++) {
                SmallRadarLineView.Data point = new SmallRadarLineView.Data();
                value = (float) data.getDataSeries().get(i).doubleValue();
                if(maxValue<value&&i>=currentIndex)
                    maxValue = value;
                point.time = DateUtils.format(beginTime + 60 * 1000 * i, sdf);
                point.radarValue=getDataValue(value);
                parsedData.add(point);
            }
            // An extra point one minute after the last sample repeats the last value, so the chart
            // gets size + 1 points.
            float lastValue = (float) data.getDataSeries().get(data.getDataSeries().size() - 1).doubleValue();
            SmallRadarLineView.Data point = new SmallRadarLineView.Data();
            point.time = DateUtils.format(beginTime + 60 * 1000 * data.getDataSeries().size(), sdf);
            point.radarValue=getDataValue(lastValue);
            parsedData.add(point);
            mLineView.setData(parsedData, isSnow ? SmallRadarLineView.LINE_TYPE_SNOW : SmallRadarLineView.LINE_TYPE_RAIN);
            // The chart is already filled here; returning false leaves visibility as it was. A
            // peak under 0.03 from the first wet minute on means nothing to animate.
            if(data.getDataSeries().size() <= currentIndex || maxValue < 0.03f) {
                return false;
            } else {
                setVisibility(View.VISIBLE);
            }

            value = 0f;
            int count = 0;
            float randomRange=0.8f;
            // The first wet minute sets the drops: below 0.25 gives 3 at speed 0.8, up to 0.35
            // gives 4 at 1.0, above gives 6 at 1.2.
            if(data.getDataSeries().get(currentIndex)>0){
                value=(float) data.getDataSeries().get(currentIndex).doubleValue();
            }
            if (value < 0.25f) {
                count = 3;
                randomRange=0.8f;
            } else if(value <= 0.35f){
                count = 4;
                randomRange=1f;
            } else {
                randomRange=1.2f;
                count = 6;
            }
            final int temp = isSnow ? 1 : 0;
            final float speed=randomRange;
            final int number = count;
            // Deferred so the view's width and height are read when the runnable runs, not during
            // this call; all nodes share this one Paint.
            mAnimView.post(() -> {
                List<WeatherAnimView.Node> nodes = new ArrayList<>();
                Paint paint = new Paint();
                paint.setAntiAlias(true);

                if(temp == 0) {
                    for (int i = 0; i < number; i++)
                        nodes.add(RadarRainNode.create(getContext(), mAnimView.getWidth(), mAnimView.getHeight(), paint,speed));
                } else {
                    for (int i = 0; i < number; i++)
                        nodes.add(RadarSnowNode.create(getContext(), mAnimView.getWidth(), mAnimView.getHeight(), paint,speed));
                }
                mAnimView.setNodes(nodes);
            });
            // Runs before the posted runnable has set the nodes.
            mAnimView.startAnim();
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
