// Stand-in for MPAndroidChart 2.0.x (not served by any registry at that version): a pie chart view: slices in the data set's colours with their values, a hole
// of the given radius, and the legend (dot and label per slice) to the right or below; animateXY grows the slices in.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private PieData data;
    private boolean usePercentValues;
    private boolean holeTransparent;
    private boolean drawHole = true;
    private boolean drawSliceText = true;
    private boolean rotationEnabled = true;
    private float holeRadius = 50f;
    /**
     * The hole's outer ring radius is stored and returned but never drawn in this stub, unlike
     * MPAndroidChart, which draws a translucent circle of this radius around the hole.
     */
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private float phase = 1f;
    /**
     * The description is stored but never drawn here, while MPAndroidChart draws the description
     * text on the chart.
     */
    private String description = "";

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(0xFFFFFFFF);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setHoleColorTransparent(boolean enable) {
        holeTransparent = enable;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * This stub has no touch handling, so the flag only changes what isRotationEnabled returns; in
     * MPAndroidChart an enabled flag lets the user turn the pie by dragging.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    /**
     * The highlights are ignored and the view only redraws, unlike MPAndroidChart, which draws the
     * given slices as highlighted.
     */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    public void animateXY(int durationX, int durationY) {
        // One phase with the longer of the two durations drives the slice sweep, whereas
        // MPAndroidChart animates the X and Y phases separately, each with its own duration.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(Math.max(durationX, durationY));
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet() == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float density = getResources().getDisplayMetrics().density;
        boolean legendRight = legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART;
        float legendWidth = legendRight ? getWidth() * 0.45f : 0f;
        float legendHeight = legendRight ? 0f : (legend.getTextSize() + legend.getYEntrySpace()) * density
                * set.getYVals().size();
        float size = Math.min(getWidth() - legendWidth, getHeight() - legendHeight);
        float radius = size / 2f;
        float cx = (getWidth() - legendWidth) / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = set.getYValueSum();
        float angle = rotationAngle;
        textPaint.setColor(data.getValueTextColor());
        textPaint.setTextSize(data.getValueTextSize() * density);
        for (int i = 0; i < set.getYVals().size(); i++) {
            Entry e = set.getYVals().get(i);
            float sweep = sum == 0 ? 0 : e.getVal() / sum * 360f * phase;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0, sweep - set.getSliceSpace()), true,
                    slicePaint);
            if (sweep > 0) {
                double mid = Math.toRadians(angle + sweep / 2f);
                float r = drawHole ? radius * (1 + holeRadius / 100f) / 2f : radius * 0.6f;
                float value = usePercentValues && sum != 0 ? e.getVal() / sum * 100f : e.getVal();
                String text = data.getValueFormatter() != null ? data.getValueFormatter().getFormattedValue(value)
                        : String.valueOf(value);
                canvas.drawText(text, cx + (float) (r * Math.cos(mid)), cy + (float) (r * Math.sin(mid)), textPaint);
                if (drawSliceText && data.getXVals() != null && i < data.getXVals().size()) {
                    canvas.drawText(data.getXVals().get(i), cx + (float) (r * Math.cos(mid)),
                            cy + (float) (r * Math.sin(mid)) + textPaint.getTextSize(), textPaint);
                }
            }
            angle += sweep;
        }
        if (drawHole && holeRadius > 0 && !holeTransparent) {
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        }
        drawLegend(canvas, set, legendRight ? cx + radius + 8 * density : 8 * density,
                legendRight ? cy - (set.getYVals().size() * (legend.getTextSize() + legend.getYEntrySpace()) * density) / 2f
                        : cy + radius + 8 * density, density);
    }

    private void drawLegend(Canvas canvas, PieDataSet set, float x, float y, float density) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(legend.getTextSize() * density);
        float form = legend.getFormSize() * density;
        float line = (legend.getTextSize() + legend.getYEntrySpace()) * density;
        for (int i = 0; i < set.getYVals().size(); i++) {
            float top = y + i * line;
            paint.setColor(set.getColor(i));
            if (legend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + form / 2f, top + form / 2f, form / 2f, paint);
            } else {
                canvas.drawRect(x, top, x + form, top + form, paint);
            }
            paint.setColor(legend.getTextColor());
            String label = data.getXVals() != null && i < data.getXVals().size() ? data.getXVals().get(i) : "";
            canvas.drawText(label, x + form + (legend.getXEntrySpace() + 4) * density, top + form, paint);
        }
    }
}
