// Stand-in for the Pure2D engine (not rebuilt): the scene. BaseStage drives its frames from the main looper; no GL.
package com.funzio.pure2D;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Scene that, on each onDrawFrame call, runs queued tasks and updates its children, sends touches
 * to its children and pages, and tracks frame time and fps. It never uses the GL10 that the
 * renderer callbacks receive, so nothing is drawn, unlike the Pure2D scene, which renders its
 * display tree through OpenGL.
 */
public abstract class c_2 implements m_2, GLSurfaceView.Renderer, Parent, Manipulatable {

    /** Tasks of objects that were not attached to a scene: the next frame of any scene runs them. */
    private static final List<Runnable> detachedTasks = new ArrayList<>();

    public Context context;
    public com.funzio.pure2D.l.f pageManager;
    public long j;
    public boolean k;
    public boolean l;
    /** Frames per second. */
    public int m;
    public boolean n;
    /** Duration of the last frame, ms. */
    public float o;

    BaseStage stage;
    private com.funzio.pure2D.f.a.a.s textureManager;
    private final List<f_2> children = new ArrayList<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Object[]> delayedTasks = new ArrayList<>();
    private final PointF size = new PointF();
    private final PointF position = new PointF();
    private final PointF scale = new PointF(1f, 1f);
    private float rotation;
    private float alpha = 1f;
    private com.funzio.pure2D.f.a_2 color = new com.funzio.pure2D.f.a_2(Color.BLACK);
    private final List<PointF> touches = new ArrayList<>();
    private final PointF touch = new PointF();
    private int touchCount;
    private long time;
    private long lastFrame;
    private long fpsStart;
    private int fpsFrames;

    public c_2() {
    }

    static boolean runOnNextFrame(Runnable task) {
        synchronized (detachedTasks) {
            detachedTasks.add(task);
        }
        return true;
    }

    /** Touch entry: stores the points in scene coordinates, then hands the event to the shown pages and children, topmost first. */
    public boolean a(MotionEvent event) {
        final float sx = stage != null ? stage.d.x : 1f;
        final float sy = stage != null ? stage.d.y : 1f;
        final int count = event.getPointerCount();
        while (touches.size() < count) {
            touches.add(new PointF());
        }
        for (int i = 0; i < count; i++) {
            touches.get(i).set(event.getX(i) * sx, event.getY(i) * sy);
        }
        touch.set(touches.get(event.getActionIndex()));
        final int action = event.getActionMasked();
        touchCount = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL ? 0 : count;

        if (pageManager != null && pageManager.isPaused()) {
            return false;
        }
        for (f_2 child : children) {
            child.updateBounds();
        }
        final f_2[] list = children.toArray(new f_2[0]);
        for (int i = list.length - 1; i >= 0; i--) {
            final f_2 child = list[i];
            if (!child.c()) {
                continue;
            }
            if (child instanceof com.funzio.pure2D.l.e) {
                final com.funzio.pure2D.l.e page = (com.funzio.pure2D.l.e) child;
                if (!page.showing) {
                    continue;
                }
                if (page.a(event)) {
                    return true;
                }
                if (page.isModal()) {
                    return false;
                }
            } else if (child.a(event)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
        }
        return true;
    }

    @Override
    public Runnable a(Runnable task, int delayMs) {
        synchronized (delayedTasks) {
            delayedTasks.add(new Object[] {task, time + delayMs});
        }
        return task;
    }

    @Override
    public boolean b(Runnable handle) {
        boolean removed = false;
        synchronized (delayedTasks) {
            for (int i = delayedTasks.size() - 1; i >= 0; i--) {
                if (handle != null && delayedTasks.get(i)[0] == handle) {
                    delayedTasks.remove(i);
                    removed = true;
                }
            }
        }
        return removed;
    }

    /** The texture manager is ready (made by d() when the surface is first created). */
    public void a(com.funzio.pure2D.f.a.a.s manager) {
        textureManager = manager;
    }

    /** Adds a child; a page goes to the page manager, which shows it. */
    @Override
    public boolean a(f_2 child) {
        if (child == null) {
            return false;
        }
        if (child instanceof com.funzio.pure2D.l.e && pageManager != null && pageManager.a() != child) {
            return pageManager.a((com.funzio.pure2D.l.e) child);
        }
        if (child.w == this) {
            children.remove(child);
            children.add(child);
            return true;
        }
        if (child.w != null) {
            child.w.b(child);
        }
        children.add(child);
        child.w = this;
        child.a(this);
        return true;
    }

    @Override
    public boolean b(f_2 child) {
        if (child == null || !children.remove(child)) {
            return false;
        }
        child.w = null;
        child.a((m_2) null);
        child.B();
        return true;
    }

    @Override
    public PointF a(int i) {
        return i < touches.size() ? new PointF(touches.get(i).x, touches.get(i).y) : new PointF(touch.x, touch.y);
    }

    protected com.funzio.pure2D.f.a.a.s d() {
        return new com.funzio.pure2D.l.v(this, context.getResources());
    }

    /** Resumed: the next frame does not count the paused time. */
    public void f() {
        lastFrame = 0;
    }

    /** Paused. */
    public void g() {
    }

    public static void h() {
    }

    /** Number of display objects in the scene. */
    public int j() {
        int count = 0;
        final List<f_2> pending = new ArrayList<>(children);
        while (!pending.isEmpty()) {
            final f_2 object = pending.remove(pending.size() - 1);
            count++;
            if (object instanceof com.funzio.pure2D.c.c) {
                pending.addAll(((com.funzio.pure2D.c.c) object).N);
            }
        }
        return count;
    }

    @Override
    public PointF k() {
        return size;
    }

    @Override
    public PointF n() {
        return touch;
    }

    @Override
    public int o() {
        return touchCount;
    }

    /** The frame step: delta and fps, queued and due tasks, update of every alive child, bounds. */
    @Override
    public void onDrawFrame(GL10 gl) {
        final long now = SystemClock.uptimeMillis();
        o = lastFrame == 0 ? 0 : now - lastFrame;
        lastFrame = now;
        time += (long) o;
        fpsFrames++;
        if (fpsStart == 0) {
            fpsStart = now;
            fpsFrames = 0;
        } else if (now - fpsStart >= 1000) {
            m = (int) (fpsFrames * 1000 / (now - fpsStart));
            fpsStart = now;
            fpsFrames = 0;
        }

        final List<Runnable> due = new ArrayList<>();
        synchronized (detachedTasks) {
            due.addAll(detachedTasks);
            detachedTasks.clear();
        }
        synchronized (tasks) {
            due.addAll(tasks);
            tasks.clear();
        }
        synchronized (delayedTasks) {
            for (int i = 0; i < delayedTasks.size(); i++) {
                if ((Long) delayedTasks.get(i)[1] <= time) {
                    due.add((Runnable) delayedTasks.remove(i--)[0]);
                }
            }
        }
        for (Runnable task : due) {
            task.run();
        }

        for (f_2 child : children.toArray(new f_2[0])) {
            if (child.isAlive()) {
                child.a((int) o);
            }
        }
        for (f_2 child : children) {
            child.updateBounds();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Only the surface size is kept here; no GL viewport or projection is set from width and
        // height, which a rendering scene would do at this point.
        size.set(width, height);
    }

    /** The first time, makes the texture manager with d() and hands it to a(manager). */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (textureManager == null) {
            a(d());
        }
    }

    /** A picture of the screen: there is no renderer here, so it is a blank bitmap of that size. */
    public Bitmap captureScreen(int width, int height) {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    }

    /** The visible display tree as text: one object a line, indented by depth, with its global bounds. */
    public String describeScreen() {
        final StringBuilder text = new StringBuilder();
        for (f_2 child : children) {
            child.updateBounds();
        }
        describe(children, 0, text);
        return text.toString();
    }

    private static void describe(List<f_2> objects, int depth, StringBuilder text) {
        for (f_2 object : objects) {
            if (!object.c()) {
                continue;
            }
            for (int i = 0; i < depth; i++) {
                text.append("  ");
            }
            text.append(object.getClass().getSimpleName());
            if (object.getId() != null) {
                text.append(' ').append(object.getId());
            }
            if (object instanceof com.funzio.pure2D.k.d) {
                text.append(" \"").append(((com.funzio.pure2D.k.d) object).getText()).append('"');
            }
            if (object instanceof com.funzio.pure2D.i.f && ((com.funzio.pure2D.i.f) object).getFrame() != null) {
                text.append(" (").append(((com.funzio.pure2D.i.f) object).getFrame().getName()).append(')');
            }
            text.append(" [").append(Math.round(object.I.left)).append(',')
                    .append(Math.round(object.I.top)).append(' ').append(Math.round(object.I.right)).append(',')
                    .append(Math.round(object.I.bottom)).append("]\n");
            if (object instanceof com.funzio.pure2D.c.c) {
                describe(((com.funzio.pure2D.c.c) object).N, depth + 1, text);
            }
        }
    }

    @Override
    public PointF getPosition() {
        return position;
    }

    @Override
    public void setPosition(float px, float py) {
        position.set(px, py);
    }

    @Override
    public PointF getScale() {
        return scale;
    }

    @Override
    public void setScale(float sx, float sy) {
        scale.set(sx, sy);
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha(float value) {
        alpha = value;
    }

    @Override
    public com.funzio.pure2D.f.a_2 getColor() {
        return color;
    }

    @Override
    public void setColor(com.funzio.pure2D.f.a_2 value) {
        color = value;
    }
}
