// Stand-in for the Pure2D engine (not rebuilt): a sprite showing a texture or a clip frame; it takes their size
// unless its size was given.
package com.funzio.pure2D.i;

import org.xmlpull.v1.XmlPullParser;

public class f extends d {
    /** Texture (null if none). */
    public com.funzio.pure2D.f.a.a.p aq;
    private com.funzio.pure2D.b.b frame;

    public f() {
    }

    public void I() {
    }

    /** Shows a clip frame. */
    public void a(com.funzio.pure2D.b.b value) {
        frame = value;
        if (value != null && !sizeSet) {
            autoSize(value.getSize().x, value.getSize().y);
        }
    }

    public void a(com.funzio.pure2D.f.a.a.p texture) {
        aq = texture;
        if (texture != null && !sizeSet) {
            autoSize(texture.b().x, texture.b().y);
        }
    }

    /** The clip frame shown, or null. */
    public com.funzio.pure2D.b.b getFrame() {
        return frame;
    }

    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.l.s manager) {
        super.a(parser, manager);
        final String texture = parser.getAttributeValue(null, "texture");
        if (texture != null && manager.e != null) {
            a(manager.e.b("asset://sprites/" + texture + ".png"));
        }
    }
}
