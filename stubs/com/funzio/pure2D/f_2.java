// Stand-in for the Pure2D engine (not rebuilt): the display object. No drawing; it keeps the state the game reads.
package com.funzio.pure2D;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public abstract class f_2 implements Manipulatable {

    public boolean H;
    /** Bounds in scene coordinates. */
    public RectF I = new RectF();
    public boolean Z = true;
    /** Position in the parent. */
    public PointF e_3 = new PointF();
    /** Size. */
    public PointF g = new PointF();
    /** Visible. */
    public boolean s_2 = true;
    /** Parent (null while detached). */
    public Parent w;
    /** Scene (null while detached). */
    public m_2 x;
    /** Alpha. */
    public float z = 1f;

    /** True once the size was given explicitly; textures and frames only size an object while it is false. */
    protected boolean sizeSet;

    private final PointF scale = new PointF(1f, 1f);
    private final PointF origin = new PointF();
    private boolean originCentered;
    private float rotation;
    private com.funzio.pure2D.f.a_2 color = new com.funzio.pure2D.f.a_2(Color.WHITE);
    private com.funzio.pure2D.f.a.b blend;
    private boolean alive = true;
    private boolean touchable;
    private boolean pressed;
    private com.funzio.pure2D.l.n listener;
    private String id;
    private final List<com.funzio.pure2D.a.h> manipulators = new ArrayList<>();

    /** Called after this object was removed from its parent. */
    public void B() {
    }

    public void E() {
    }

    public void a(PointF position) {
        setPosition(position.x, position.y);
    }

    /** Runs the task on the scene before its next frame (on any scene's next frame while detached). */
    public boolean a(Runnable task) {
        return x != null ? x.a(task) : c_2.runOnNextFrame(task);
    }

    /** Applies the common XML attributes; sizes and positions are in design units, times the UI scale. */
    public void a(XmlPullParser parser, com.funzio.pure2D.l.s manager) {
        final float uiScale = manager.getConfig() != null ? manager.getConfig().a : 1f;
        final String idValue = parser.getAttributeValue(null, "id");
        if (idValue != null) {
            id = idValue;
        }
        final String px = parser.getAttributeValue(null, "x");
        final String py = parser.getAttributeValue(null, "y");
        if (px != null || py != null) {
            setPosition(px != null ? Float.parseFloat(px) * uiScale : e_3.x, py != null ? Float.parseFloat(py) * uiScale : e_3.y);
        }
        final String pw = parser.getAttributeValue(null, "w");
        final String ph = parser.getAttributeValue(null, "h");
        if (pw != null || ph != null) {
            e(pw != null ? Float.parseFloat(pw) * uiScale : g.x, ph != null ? Float.parseFloat(ph) * uiScale : g.y);
        }
        if ("center".equals(parser.getAttributeValue(null, "origin"))) {
            i();
        }
        final String scaleValue = parser.getAttributeValue(null, "scale");
        if (scaleValue != null) {
            c(Float.parseFloat(scaleValue));
        }
        final String alphaValue = parser.getAttributeValue(null, "alpha");
        if (alphaValue != null) {
            f(Float.parseFloat(alphaValue));
        }
        final String colorValue = parser.getAttributeValue(null, "color");
        if (colorValue != null) {
            a(new com.funzio.pure2D.f.a_2(Color.parseColor(colorValue)));
        }
        final String visibleValue = parser.getAttributeValue(null, "visible");
        if (visibleValue != null) {
            b(Boolean.parseBoolean(visibleValue));
        }
    }

    /** Attaches a manipulator (animator): its target becomes this object and it is stepped with it every frame. */
    public boolean a(com.funzio.pure2D.a.h manipulator) {
        if (manipulator == null || manipulators.contains(manipulator)) {
            return false;
        }
        manipulators.add(manipulator);
        manipulator.a(this);
        return true;
    }

    public void a(com.funzio.pure2D.f.a.b blendFunc) {
        blend = blendFunc;
    }

    public void a(com.funzio.pure2D.f.a_2 color) {
        setColor(color);
    }

    public void a(float px, float py) {
        setPosition(px, py);
    }

    /** Frame update: steps the attached manipulators. */
    public boolean a(int deltaMs) {
        for (com.funzio.pure2D.a.h manipulator : manipulators.toArray(new com.funzio.pure2D.a.h[0])) {
            manipulator.c(deltaMs);
        }
        return true;
    }

    public void a(com.funzio.pure2D.l.n touchListener) {
        listener = touchListener;
    }

    /** Attached to a scene (null when removed). */
    public void a(m_2 scene) {
        x = scene;
    }

    public void a_(boolean value) {
        alive = value;
    }

    public void b(PointF size) {
        e(size.x, size.y);
    }

    public void b(boolean visible) {
        s_2 = visible;
    }

    public void b(float px, float py) {
        setPosition(px, py);
    }

    public boolean c() {
        return s_2;
    }

    public void c(boolean value) {
        touchable = value;
    }

    public void c(float value) {
        setScale(value, value);
    }

    public PointF d() {
        return e_3;
    }

    public void d(float ox, float oy) {
        originCentered = false;
        origin.set(ox, oy);
    }

    public void e(float width, float height) {
        sizeSet = true;
        autoSize(width, height);
    }

    /** Sets the size without marking it as given (sprites follow their texture this way). */
    protected void autoSize(float width, float height) {
        g.set(width, height);
        if (originCentered) {
            origin.set(width / 2, height / 2);
        }
    }

    public void f(float alpha) {
        setAlpha(alpha);
    }

    /** Origin at the centre, kept there when the size changes later. */
    public void i() {
        originCentered = true;
        origin.set(g.x / 2, g.y / 2);
    }

    public float m() {
        return g.y * scale.y;
    }

    public com.funzio.pure2D.f.a_2 o() {
        return color;
    }

    public com.funzio.pure2D.a.h r() {
        return manipulators.isEmpty() ? null : manipulators.get(0);
    }

    public float s() {
        return z;
    }

    public Parent t() {
        return w;
    }

    public void u() {
        if (w != null) {
            w.b(this);
        }
    }

    /** Position in scene coordinates. */
    public PointF v() {
        final PointF point = new PointF(e_3.x, e_3.y);
        if (w instanceof f_2) {
            ((f_2) w).toScene(point);
        }
        return point;
    }

    /** Own touch listener: DOWN inside the bounds calls a(), the UP that follows calls a(inside). */
    public boolean a(MotionEvent event) {
        if (listener == null || !touchable || x == null) {
            return false;
        }
        final PointF point = x.n();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pressed = I.contains(point.x, point.y);
                if (pressed) {
                    listener.a();
                }
                return pressed;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressed) {
                    pressed = false;
                    listener.a(event.getActionMasked() != MotionEvent.ACTION_CANCEL && I.contains(point.x, point.y));
                    return true;
                }
                return false;
            default:
                return pressed;
        }
    }

    /** Recomputes I from the position, origin, scale and size (rotation is ignored). */
    public void updateBounds() {
        final PointF topLeft = new PointF(0, 0);
        final PointF bottomRight = new PointF(g.x, g.y);
        toScene(topLeft);
        toScene(bottomRight);
        I.set(Math.min(topLeft.x, bottomRight.x), Math.min(topLeft.y, bottomRight.y),
                Math.max(topLeft.x, bottomRight.x), Math.max(topLeft.y, bottomRight.y));
    }

    /** Turns a point of this object's own space into scene coordinates. */
    private void toScene(PointF point) {
        for (f_2 o = this; o != null; o = o.w instanceof f_2 ? (f_2) o.w : null) {
            point.set(o.e_3.x + (point.x - o.origin.x) * o.scale.x, o.e_3.y + (point.y - o.origin.y) * o.scale.y);
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public boolean isAlive() {
        return alive;
    }

    @Override
    public PointF getPosition() {
        return e_3;
    }

    @Override
    public void setPosition(float px, float py) {
        e_3.set(px, py);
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
        return z;
    }

    @Override
    public void setAlpha(float alpha) {
        z = alpha;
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
