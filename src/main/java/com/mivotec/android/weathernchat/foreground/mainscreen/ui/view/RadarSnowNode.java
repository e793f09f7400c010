/*
 * Draws one falling snowflake for the radar animation, with the same movement as the rain node but
 * using the snow drawable. The create methods build a static three-bitmap array on first use, then
 * place the node at a random point in the w by h area with a random bitmap and per-frame step.
 * draw moves the node and paints it, and a node that leaves the canvas is returned to just above
 * the top at a random x.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

import com.mivotec.android.weathernchat.R;
import com.mivotec.android.weathernchat.background.utils.RandomBuilder;

public class RadarSnowNode implements WeatherAnimView.Node {
    private static final float INCREMENT_LOWER = 2;
    private static final float INCREMENT_UPPER = 4;

    /**
     * Holds the snow bitmaps, apart from the rain class's field of the same name; all three slots
     * render the same drawable at 6dp.
     */
    private static Bitmap[] RAIN_RES;
    private final RandomBuilder mRandom;
    private final PointF mPosition;
    private final float mIncrement;
    private final Paint mPaint;
    private Bitmap bmp;
    private float speed=1f;
    private RadarSnowNode(RandomBuilder random, Bitmap bmp, PointF position, float increment, Paint paint)
    {
        mRandom = random;
        this.bmp = bmp;
        mIncrement = increment;
        mPaint = paint;
        mPosition = position;
    }

    public static RadarSnowNode create(Context context, int w, int h, Paint paint) {
        if(RAIN_RES == null) {
            RAIN_RES = new Bitmap[3];
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_main_rado_snowdrop);
            int dropSize = dp2px(context, 6);
            drawable.setBounds(0, 0, dropSize, dropSize);
            RAIN_RES[0] = drawable2Bitmap(drawable, dropSize, dropSize);
            RAIN_RES[1] = drawable2Bitmap(drawable, dropSize, dropSize);
            RAIN_RES[2] = drawable2Bitmap(drawable, dropSize, dropSize);
        }

        RandomBuilder random = new RandomBuilder();
        int rx = random.getRandom(w);
        int ry = random.getRandom(h);
        PointF p = new PointF(rx, ry);

        Bitmap bmp = RAIN_RES[random.getRandom(3)];

        float increment = random.getRandom(INCREMENT_LOWER, INCREMENT_UPPER);

        return new RadarSnowNode(random, bmp, p, increment, paint);
    }
    /**
     * Scales both step bounds by random_Speed, so 0.8 passes 1.6 and 3.2.
     */
    public static RadarSnowNode create(Context context, int w, int h, Paint paint,float random_Speed) {
        if(RAIN_RES == null) {
            RAIN_RES = new Bitmap[3];
            Drawable drawable = context.getResources().getDrawable(R.drawable.bg_main_rado_snowdrop);
            int dropSize = dp2px(context, 6);
            drawable.setBounds(0, 0, dropSize, dropSize);
            RAIN_RES[0] = drawable2Bitmap(drawable, dropSize, dropSize);
            RAIN_RES[1] = drawable2Bitmap(drawable, dropSize, dropSize);
            RAIN_RES[2] = drawable2Bitmap(drawable, dropSize, dropSize);
        }

        RandomBuilder random = new RandomBuilder();
        int rx = random.getRandom(w);
        int ry = random.getRandom(h);
        PointF p = new PointF(rx, ry);

        Bitmap bmp = RAIN_RES[random.getRandom(3)];

        float increment = random.getRandom(INCREMENT_LOWER*random_Speed, INCREMENT_UPPER*random_Speed);

        return new RadarSnowNode(random, bmp, p, increment, paint);
    }

    /**
     * The bounds are set to the bitmap's size before drawing, so those the caller set are
     * overwritten.
     */
    static Bitmap drawable2Bitmap(Drawable drawable, int w, int h) {
        if(drawable == null)
            return null;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            drawable = DrawableCompat.wrap(drawable).mutate();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // Unlike the rain node, an x of 0 is kept; the canvas size is read again on every frame.
        move(canvas.getWidth(), canvas.getHeight());
        canvas.drawBitmap(bmp, mPosition.x, mPosition.y, mPaint);
    }

    private boolean isInside(int w, int h)
    {
        int rx = (int) mPosition.x;
        int ry = (int) mPosition.y;

        // A flake stays inside until its top is a full height below the bottom, and the start y
        // from reset, -height-1, is the edge of the allowed range, so it is not reset again at
        // once; passing w on the right also counts as outside.
        if ( rx < -bmp.getWidth()-1
                || rx+bmp.getWidth() > w
                || ry < -bmp.getHeight()-1
                || ry-bmp.getHeight() >= h )
            return false;

        return true;
    }

    /**
     * With increment 4 the step is 3.99, and truncating after adding it to a whole y gives a 3 px
     * move.
     */
    private void move(int w, int h)
    {
        // Falls straight down; the position is kept on whole pixels
        mPosition.set((int) mPosition.x, (int) (mPosition.y + mIncrement * Math.sin(1.5)));

        if ( !isInside(w, h) )
            reset(w);
    }

    /**
     * Picks a fresh bitmap, so a flake can change image when it re-enters.
     */
    private void reset(int w)
    {
        mPosition.x = mRandom.getRandom(w);
        mPosition.y = -bmp.getHeight() - 1;
        bmp = RAIN_RES[mRandom.getRandom(3)];
    }

    /**
     * 6dp at density 2 is 12 + 0.5, truncated to 12 px.
     */
    private static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
