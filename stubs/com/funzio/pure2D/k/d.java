// Stand-in for the Pure2D engine (not rebuilt): a text object (keeps its text and font; draws nothing).
package com.funzio.pure2D.k;

import org.xmlpull.v1.XmlPullParser;

public class d extends com.funzio.pure2D.f_2 {
    private String text = "";
    private Font font;
    private int alignment;

    public d() {
    }

    /** Sets the text (null shows nothing). */
    public void a(String value) {
        text = value != null ? value : "";
    }

    public void a(Font value) {
        font = value;
    }

    public void e(int flags) {
        alignment = flags;
    }

    public String getText() {
        return text;
    }

    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.l.s manager) {
        super.a(parser, manager);
        final String textValue = parser.getAttributeValue(null, "text");
        if (textValue != null) {
            a(textValue);
        }
        final String fontId = parser.getAttributeValue(null, "font");
        if (fontId != null && manager.e != null) {
            a(manager.e.a(fontId));
        }
    }
}
