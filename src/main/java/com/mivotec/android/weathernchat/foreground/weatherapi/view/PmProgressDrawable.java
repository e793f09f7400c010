/*
 * Draws a 270-degree ring gauge: a flat background arc with a rounded progress arc over it,
 * painted with a sweep gradient. onBoundsChange must run before drawing, because it computes the
 * arc rectangles and the shader from the bounds. setProgress turns a 0..1 fraction into the swept
 * angle, either at once or through a ValueAnimator. Each animator update stores the angle and
 * calls invalidateSelf so that draw repaints. The constructor converts the stroke widths from dp
 * to pixels using the display density.
 */
package com.mivotec.android.weathernchat.foreground.weatherapi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

public class PmProgressDrawable extends Drawable implements Animatable {
    private RectF mRect = new RectF();
    private RectF mArcRectF = new RectF();  //背景圆环的矩形范围
    private RectF mProgressArcRectF = new RectF(); //进度圆环的矩形范围
    private PointF mCenter = new PointF();

    private Paint mPaint = new Paint();
    private Paint mArcPaint = new Paint();
    private Paint mProgressArcPaint = new Paint();

    private View mParent;
    private Resources mResources;

    /**
     * The gauge starts at 135 degrees, measured clockwise from the positive x-axis as Canvas does.
     * It spans 270 degrees and ends at 45, which leaves a 90-degree gap at the bottom.
     */
    private static final float startAngle = 135f;
    private static final float sweepAngle = 270f;
    /**
     * Current progress angle in degrees, from 0 to 270. draw uses it as the sweep of the progress
     * arc.
     */
    private float mCurrentAngle = 0f;
    private ValueAnimator mAnimator;

    /**
     * The constructor overwrites both widths with pixel values from dp2px. The progress stroke is
     * 2 dp thinner, so it sits inside the background stroke.
     */
    private float mBgStrokeWidth = STROKE_WIDTH_LARGE; //背景圆环宽度
    private float mProgressStrokeWidth = STROKE_WIDTH_LARGE - 2; //进度圆环宽度

    private static final float STROKE_WIDTH_LARGE = 14.0f;  //dp

    /**
     * Each color pairs with the position at the same index in mPositions, so both arrays must keep
     * the same length of 13. Neighbours with the same color form flat bands with short blends
     * between them.
     */
    private int[] arcColors = {Color.parseColor("#30D94C"),
                               Color.parseColor("#30D94C"),
                               Color.parseColor("#F2E235"),
                               Color.parseColor("#F2E235"),
                               Color.parseColor("#FF8B38"),
                               Color.parseColor("#FF8B38"),
                               Color.parseColor("#F23535"),
                               Color.parseColor("#F23535"),
                               Color.parseColor("#B31515"),
                               Color.parseColor("#B31515"),
                               Color.parseColor("#800F47"),
                               Color.parseColor("#800F47"),
                               Color.parseColor("#30D94C")};

    /**
     * Positions are fractions of a full turn. The arc spans 270 of 360 degrees, so the visible
     * gauge covers only 0 to 0.75, and 0.75 to 1.0 falls in the gap.
     */
    private float[] mPositions = {0.0f,
            0.104166664f,
            0.14583333f,
            0.22916667f,
            0.27083334f,
            0.35416666f,
            0.39583334f,
            0.47916666f,
            0.5208333f,
            0.6041667f,
            0.6458333f,
            0.75f,
            1.0f};

    private int mBgColor = Color.parseColor("#E2F3FF");

    public PmProgressDrawable(Context context, View parent) {
        mParent = parent;
        mResources = context.getResources();

        mBgStrokeWidth = dp2px(STROKE_WIDTH_LARGE);
        mProgressStrokeWidth = dp2px(STROKE_WIDTH_LARGE - 2);

        mArcPaint.setColor(mBgColor);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStrokeWidth(mBgStrokeWidth);

        mProgressArcPaint.setStyle(Paint.Style.STROKE);
        mProgressArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressArcPaint.setAntiAlias(true);
        mProgressArcPaint.setStrokeWidth(mProgressStrokeWidth);

        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        mPaint.setStrokeWidth(mProgressStrokeWidth);

    }


    @Override
    public void draw(@NonNull Canvas canvas) {
        drawArcBackground(canvas);

        // The progress arc uses the background arc's rectangle and start angle, so it overlays the
        // background from the same end.
        canvas.drawArc(mProgressArcRectF, startAngle, mCurrentAngle, false, mProgressArcPaint);
    }

    /**
     * @param progress
     *            原始数据的百分比
     */
    public void setProgress(float progress, boolean anim) {
        // Clamped to 0..1: 1.5 draws the full 270 degrees, -0.2 draws nothing, and 0.5 gives 135
        // degrees.
        if (progress < 0) {
            progress = 0;
        }else if(progress > 1){
            progress = 1;
        }

        if(anim){
            // The animated path always grows from 0 to the target over 2000 ms, not from the
            // current angle.
            setAnimation(progress, 2000);
        }else{
            mCurrentAngle = progress * sweepAngle;
            invalidateSelf();
        }
    }

    public void setProgress(float progress) {
        setProgress(progress, false);
    }

    public void setArcBackgroundColor(int color){
        mBgColor = color;
        mArcPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(@NonNull Rect bounds) {
        super.onBoundsChange(bounds);

        // Example: bounds of 200x100 give radius 50, center (100, 50) and a square of (50, 0, 150,
        // 100), so the ring fits the shorter side.
        int radius = Math.min(bounds.height() /2 ,bounds.width() / 2);
        mCenter.x = bounds.width() / 2;
        mCenter.y = bounds.height() / 2;

        mRect.left = mCenter.x - radius;
        mRect.top = mCenter.y - radius;
        mRect.right = mCenter.x + radius;
        mRect.bottom = mCenter.y + radius;

        //背景圆弧
        mArcRectF.set(mRect);
        float arcInSet = mBgStrokeWidth / 2f ;
        // The stroke is centered on the path, so insetting by half its width keeps the whole
        // stroke inside the square.
        mArcRectF.inset(arcInSet, arcInSet);

        //进度圆弧
        mProgressArcRectF.set(mArcRectF);

        //设置渐变色
        SweepGradient shader = new SweepGradient(mCenter.x, mCenter.y, arcColors, mPositions);
        Matrix matrix = new Matrix();
        // Rotating the shader by the start angle puts gradient position 0 at the arc start of 135
        // degrees, so the colors follow the gauge rather than the x-axis.
        matrix.setRotate(startAngle, mCenter.x, mCenter.y);
        shader.setLocalMatrix(matrix);
        mProgressArcPaint.setShader(shader);

    }

    @Override
    public void start() {
        // Replays the last animator from 0 to its target. Does nothing if no animated setProgress
        // call has created one yet.
        if(mAnimator != null){
            mAnimator.start();
        }
    }

    @Override
    public void stop() {
        // Only a running animator is cancelled and released. A finished one is kept, which lets
        // start replay it.
        if(mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public boolean isRunning() {
        return mAnimator != null && mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    private void drawCircleForArc(@NonNull Canvas c, Paint paint, float degree, float radius){
        int state = c.save();
        c.translate(mCenter.x, mCenter.y);
        c.rotate(degree);
        c.drawCircle(0, mArcRectF.width() / 2f, radius, paint);
        c.restoreToCount(state);
    }

    private void drawArcBackground(@NonNull Canvas c){
        c.drawArc(mArcRectF, startAngle, sweepAngle, false, mArcPaint);
    }

    private void setAnimation(float progress, int duration) {
        // Any running animation is cancelled first, so two animators never both write
        // mCurrentAngle.
        if(isRunning()){
            stop();
        }

        mAnimator = ValueAnimator.ofFloat(0, progress);
        //不停变速
        mAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimator.setDuration(duration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float updateValue = (float) valueAnimator.getAnimatedValue();
                mCurrentAngle = updateValue * sweepAngle;
                Log.d("PmProgressDrawable", "mCurrentAngle = " + mCurrentAngle);
                invalidateSelf();
            }
        });

        mAnimator.start();
    }



    private int dp2px(float dpValue) {
        final float scale = mResources.getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel. For example, 12 dp at density
        // 3 gives 36.5, which truncates to 36.
        return (int) (dpValue * scale + 0.5f);
    }
}
