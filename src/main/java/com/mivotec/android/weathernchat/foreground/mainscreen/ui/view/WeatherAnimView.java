/*
 * Runs a frame loop on its own thread that clears a transparent TextureView and asks each Node in
 * a shared list to draw itself, about 30 times a second. When the surface texture becomes
 * available, a DrawThread is created for it and started if animation is enabled. When the texture
 * is destroyed, the thread is stopped and joined before its Surface is released. stopAnim halts
 * the running thread, while startAnim only sets the flag, so drawing resumes with the thread
 * created for the next available surface.
 */
package com.mivotec.android.weathernchat.foreground.mainscreen.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.util.List;

public class WeatherAnimView extends TextureView implements TextureView.SurfaceTextureListener {
    /**
     * 33 ms per frame, from integer division of 1000 by 30.
     */
    private int DRAW_INTERVAL = 1000 / 30;

    private static final int MAX_FRAME = 30;

    public interface Node {
        void draw(final Canvas canvas);
    }

    private List<Node> mNodes;
    private DrawThread mDrawThread;
    private final Object mRunningLock = new Object();
    boolean mDrawFlag = true;

    public WeatherAnimView(Context context) {
        this(context, null);
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public WeatherAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    public WeatherAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        // Each new surface gets a new thread with a rectangle covering the whole texture; the
        // thread starts only if mDrawFlag is set at this moment.
        mDrawThread = new DrawThread(new Surface(surface), new Rect(0, 0, width, height));
        if (mDrawFlag)
            mDrawThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        try {
            if (mDrawThread != null) {
                // The thread is joined first, so no frame holds a locked canvas when the Surface
                // is released. Returning true lets TextureView release the SurfaceTexture.
                mDrawThread.stopThread();
                mDrawThread.mSurface.release();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
        mDrawThread = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    public List<Node> getNodes() {
        return mNodes;
    }

    public void setNodes(List<Node> nodes) {
        mNodes = nodes;
    }

    public void stopAnim() {
        mDrawFlag = false;
        try {
            if (mDrawThread != null) {
                // Blocks the caller until the current frame finishes and the loop exits; startAnim
                // does not restart this thread.
                mDrawThread.stopThread();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    public void startAnim() {
        mDrawFlag = true;
    }

    private class DrawThread extends Thread {
        private final Surface mSurface;
        private Rect mRect;
        /**
         * Volatile so the draw loop sees a stop request made from another thread.
         */
        public volatile boolean isRunning = false;

        DrawThread(final Surface surface, final Rect rect) {
            mRect = rect;
            mSurface = surface;
            isRunning = true;
        }

        void stopThread() {
            try {
                // Clearing the flag ends the loop after its current frame. The retry loop calls
                // join exactly once, even when it is interrupted.
                isRunning = false;
                boolean retry = true;
                while (retry) {
                    try {
                        join();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    retry = false;
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            try {
                long startTime = System.currentTimeMillis();

                while (isRunning) {
                    Canvas canvas = null;
                    try {
                        synchronized (mSurface) {
                            // mRect holds the texture size from when the surface became available.
                            canvas = mSurface.lockCanvas(mRect);

                            if (canvas != null) {
                                drawNode(canvas);
                            }
                        }
                    } catch (final Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The canvas is posted only if it was locked and the surface is still
                        // valid.
                        if (canvas != null && mSurface != null && mSurface.isValid()) {
                            mSurface.unlockCanvasAndPost(canvas);
                        }
                    }
                    long endTime = System.currentTimeMillis();
                    long diff = endTime - startTime;
                    // Sleeps only for the part of the frame interval not spent drawing: a 10 ms
                    // frame sleeps 23 ms, and a frame longer than 33 ms starts the next one at
                    // once.
                    if (diff < DRAW_INTERVAL) {
                        try {
                            Thread.sleep(DRAW_INTERVAL - diff);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    startTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void drawNode(final Canvas canvas) {
            if (canvas == null)
                return;
            // Clearing to transparent first keeps the previous frame from showing through the
            // non-opaque view.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            // The list is read on every frame, so a list passed to setNodes is drawn from the next
            // frame on. Nodes are drawn in list order, with later ones on top.
            if (mNodes == null || mNodes.isEmpty())
                return;
            for (Node node : mNodes) {
                node.draw(canvas);
            }
        }
    }


}
