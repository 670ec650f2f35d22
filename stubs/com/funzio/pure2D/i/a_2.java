// Stand-in for the Pure2D engine (not rebuilt): a clip, a sprite showing one of a list of frames.
package com.funzio.pure2D.i;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.List;

public class a_2 extends f {
    /** Number of frames. */
    public int S;
    private List<com.funzio.pure2D.b.b> frames = Collections.emptyList();

    public a_2() {
    }

    /** Shows frame n. */
    public void f(int n) {
        if (n >= 0 && n < S) {
            a(frames.get(n));
        }
    }

    /** Shows frame n (nothing is played: frames only change when selected). */
    public void a(int n, boolean play) {
        f(n);
    }

    @Override
    public void a(XmlPullParser parser, com.funzio.pure2D.l.s manager) {
        super.a(parser, manager);
        final String clip = parser.getAttributeValue(null, "clip");
        if (clip != null && manager.e != null) {
            frames = manager.e.c("asset://sprites/clips/" + clip + ".json").getFrames();
            S = frames.size();
            f(0);
        }
        final String frame = parser.getAttributeValue(null, "frame");
        if (frame != null) {
            f(Integer.parseInt(frame));
        }
    }
}
