// Stand-in for the Pure2D engine (not rebuilt): the stage view. It starts no GL thread; once the view is attached,
// the main looper drives the scene (surface created, surface changed, then a frame about every 16 ms of
// SystemClock.uptimeMillis).
package com.funzio.pure2D;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

public class BaseStage extends GLSurfaceView {

    private static final int FRAME_MS = 16;

    /** View rectangle (null until laid out). */
    public Rect b;
    /** Fixed render size (the scene's size). */
    public Point c;
    /** Scale from view to scene coordinates. */
    public PointF d = new PointF(1f, 1f);

    private c_2 scene;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;
    private boolean running;

    private final Runnable start = new Runnable() {
        @Override
        public void run() {
            if (started || scene == null) {
                return;
            }
            started = true;
            // The scene gets null GL objects on the main thread; a GLSurfaceView renderer gets
            // live ones on its GL thread.
            scene.onSurfaceCreated(null, null);
            scene.onSurfaceChanged(null, c != null ? c.x : getWidth(), c != null ? c.y : getHeight());
            running = true;
            handler.post(frame);
        }
    };

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (running) {
                scene.onDrawFrame(null);
                handler.postDelayed(this, FRAME_MS);
            }
        }
    };

    public BaseStage(Context context) {
        super(context);
    }

    public BaseStage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the scene this stage's renderer and starts driving it. */
    public void setScene(c_2 value) {
        scene = value;
        scene.context = getContext();
        scene.stage = this;
        if (isAttachedToWindow()) {
            handler.post(start);
        }
    }

    /** The surface comes with the window: the scene starts then. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scene != null) {
            handler.post(start);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        b = new Rect(0, 0, w, h);
        if (c != null && w > 0 && h > 0) {
            d.set((float) c.x / w, (float) c.y / h);
        }
    }

    @Override
    public void onPause() {
        running = false;
        handler.removeCallbacks(frame);
        if (scene != null) {
            scene.g();
        }
    }

    @Override
    public void onResume() {
        if (scene != null) {
            scene.f();
        }
        if (started && !running) {
            running = true;
            handler.post(frame);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        running = false;
        handler.removeCallbacks(start);
        handler.removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    /**
     * Empty, unlike GLSurfaceView, whose versions pass surface events to the GL thread that
     * setRenderer starts.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeeded(SurfaceHolder holder) {
    }

    @Override
    public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
        finishDrawing.run();
    }
}
