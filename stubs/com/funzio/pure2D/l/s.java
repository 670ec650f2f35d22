// Stand-in for the Pure2D engine (not rebuilt): the UI manager. It inflates res/xml layouts: each tag makes an object
// of its registered class (l.o), which applies its attributes in a(XmlPullParser, s) and is added to the group around it;
// a group's a(s) runs after its children. An <Animator> tag is attached to the object around it.
package com.funzio.pure2D.l;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.funzio.pure2D.f_2;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class s {
    private static s instance;

    /** Texture manager in use. */
    public v e;
    public Thread.UncaughtExceptionHandler g;
    private com.funzio.pure2D.l.a.d config;

    public static s a() {
        if (instance == null) {
            instance = new s();
        }
        return instance;
    }

    public void a(com.funzio.pure2D.l.a.d value) {
        config = value;
    }

    public com.funzio.pure2D.l.a.d getConfig() {
        return config;
    }

    /** Inflates a res/xml layout and returns its root object. */
    public f_2 a(int xmlRes) {
        return inflate(xmlRes, null);
    }

    /** Fills a group that was made in code from res/xml/pui_<its class name in snake case>.xml, if there is one:
     *  the root tag's attributes apply to the group, its children are added; then the group's a(s) runs. */
    public void a(com.funzio.pure2D.c.c group) {
        final String name = "pui_" + group.getClass().getSimpleName().replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                .toLowerCase(Locale.US);
        final Resources res = resources();
        final int id = res.getIdentifier(name, "xml", com.funzio.pure2D.app.Pure2DApplication.instance.getPackageName());
        if (id != 0) {
            inflate(id, group);
        } else {
            group.a(this);
        }
    }

    /** Releases the texture manager (the configuration stays). */
    public void b() {
        e = null;
    }

    private Resources resources() {
        return e != null ? e.getResources() : com.funzio.pure2D.app.Pure2DApplication.instance.getResources();
    }

    private f_2 inflate(int xmlRes, com.funzio.pure2D.c.c target) {
        final XmlResourceParser parser = resources().getXml(xmlRes);
        try {
            f_2 root = null;
            final List<f_2> open = new ArrayList<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    final f_2 parent = open.isEmpty() ? null : open.get(open.size() - 1);
                    if ("Animator".equals(parser.getName())) {
                        animator(parser, parent);
                        open.add(null);
                        continue;
                    }
                    final f_2 object = root == null && target != null ? target : create(parser.getName());
                    object.a(parser, this);
                    if (root == null) {
                        root = object;
                    } else if (parent instanceof com.funzio.pure2D.c.c) {
                        ((com.funzio.pure2D.c.c) parent).a(object);
                    }
                    open.add(object);
                } else if (event == XmlPullParser.END_TAG) {
                    final f_2 object = open.remove(open.size() - 1);
                    if (object instanceof com.funzio.pure2D.c.c) {
                        ((com.funzio.pure2D.c.c) object).a(this);
                    }
                }
            }
            return root;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("cannot inflate xml " + xmlRes, e);
        } finally {
            parser.close();
        }
    }

    private static f_2 create(String tag) throws Exception {
        final Class<?> type = o.get(tag);
        if (type == null) {
            throw new IllegalArgumentException("unknown tag " + tag);
        }
        final Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        return (f_2) constructor.newInstance();
    }

    /** <Animator type="scale|alpha" from to duration [loop="0|1|2"] [start="true"]/> */
    private static void animator(XmlPullParser parser, f_2 target) {
        final String type = parser.getAttributeValue(null, "type");
        final float from = Float.parseFloat(parser.getAttributeValue(null, "from"));
        final float to = Float.parseFloat(parser.getAttributeValue(null, "to"));
        final com.funzio.pure2D.a.z animator;
        if ("scale".equals(type)) {
            final com.funzio.pure2D.a.q scale = new com.funzio.pure2D.a.q(null);
            scale.a(from, from, to, to);
            animator = scale;
        } else if ("alpha".equals(type)) {
            final com.funzio.pure2D.a.a_2 alpha = new com.funzio.pure2D.a.a_2(null);
            alpha.a(from, to);
            animator = alpha;
        } else {
            throw new IllegalArgumentException("unknown animator type " + type);
        }
        final String duration = parser.getAttributeValue(null, "duration");
        if (duration != null) {
            animator.g(Integer.parseInt(duration));
        }
        final String loop = parser.getAttributeValue(null, "loop");
        if (loop != null && Integer.parseInt(loop) != 0) {
            animator.h(Integer.parseInt(loop));
            animator.i(-1);
        }
        target.a(animator);
        if ("true".equals(parser.getAttributeValue(null, "start"))) {
            animator.a();
        }
    }
}
