// Stand-in for the Pure2D engine (not rebuilt): a clip, a list of named frames (see f.a.a.s for its file format).
package com.funzio.pure2D.b;

import java.util.Collections;
import java.util.List;

public class c {
    private final List<b> frames;

    public c(List<b> frames) {
        this.frames = Collections.unmodifiableList(frames);
    }

    /** The frame of that name, or null. */
    public b a(String name) {
        for (b frame : frames) {
            if (frame.getName().equals(name)) {
                return frame;
            }
        }
        return null;
    }

    public List<b> getFrames() {
        return frames;
    }
}
