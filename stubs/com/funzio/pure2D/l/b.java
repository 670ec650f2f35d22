// Stand-in for the Pure2D engine (not rebuilt): a button, a touchable group; a press and a release inside it call
// its listener's a(true). It takes its texture's size unless its size was given.
package com.funzio.pure2D.l;

import android.view.MotionEvent;

import org.xmlpull.v1.XmlPullParser;

public class b extends com.funzio.pure2D.c.c {
    public boolean ad = true;
    public boolean ae = true;
    private boolean enabled = true;

    public b() {
        c(true);
    }

    /** Enabled: a disabled button takes no touches. */
    public void h(boolean value) {
        enabled = value;
    }

    @Override
    public boolean a(MotionEvent event) {
        return enabled && super.a(event);
    }

    @Override
    public void a(XmlPullParser parser, s manager) {
        super.a(parser, manager);
        final String path = parser.getAttributeValue(null, "texture");
        if (path != null && manager.e != null) {
            final com.funzio.pure2D.f.a.a.p texture = manager.e.b("asset://sprites/" + path + ".png");
            if (!sizeSet) {
                autoSize(texture.b().x, texture.b().y);
            }
        }
    }
}
