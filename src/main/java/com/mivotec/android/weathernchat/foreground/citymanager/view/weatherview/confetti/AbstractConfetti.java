package com.mivotec.android.weathernchat.foreground.citymanager.view.weatherview.confetti;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

/**
 * One falling particle: it starts at a point above the bound and falls with its own speed (px per ms, the
 * given speed varied by up to the given deviation) until it leaves the bound.
 */
public abstract class AbstractConfetti {
    private static final Random RANDOM = new Random();
    private final Matrix matrix = new Matrix();
    private final Paint workPaint = new Paint();
    private float initialX;
    private float initialY;
    private float velocityY;
    private float currentX;
    private float currentY;
    private long startTime = -1;
    private boolean terminated;

    public AbstractConfetti() {
    }

    public abstract int getWidth();

    public abstract int getHeight();

    protected abstract void drawInternal(Canvas canvas, Matrix matrix, Paint paint, float x, float y,
                                         float rotation, float percentAnimated);

    protected void configurePaint(Paint paint) {
        paint.setAlpha(255);
    }

    /** Speed in px per ms; deviation is the fraction (0-1) by which each particle's speed may differ. */
    protected void setInitVelocityY(float velocity, float deviation) {
        velocityY = velocity * (1f + (RANDOM.nextFloat() * 2f - 1f) * deviation);
    }

    public void reset() {
        startTime = -1;
        terminated = false;
        currentX = initialX;
        currentY = initialY;
    }

    void prepare(Rect bound, Random random) {
        initialX = bound.left + random.nextFloat() * bound.width();
        // Start above the top edge, spread so the first particles do not fall as a line.
        initialY = bound.top - random.nextFloat() * bound.height() * 0.1f;
        reset();
    }

    /** Moves the particle to the given time; false once it has left the bound. */
    boolean applyUpdate(long now, Rect bound) {
        if (startTime < 0) {
            startTime = now;
        }
        long elapsed = now - startTime;
        currentX = initialX;
        currentY = initialY + velocityY * elapsed;
        terminated = currentY - getHeight() > bound.bottom;
        return !terminated;
    }

    boolean isTerminated() {
        return terminated;
    }

    void draw(Canvas canvas, Rect bound) {
        workPaint.reset();
        configurePaint(workPaint);
        matrix.reset();
        float percent = bound.height() > 0 ? Math.min(1f, Math.max(0f, (currentY - bound.top) / bound.height())) : 0f;
        drawInternal(canvas, matrix, workPaint, currentX, currentY, 0f, percent);
    }
}
