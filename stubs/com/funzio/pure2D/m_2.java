// Stand-in for the Pure2D engine (not rebuilt): the scene as display objects see it.
package com.funzio.pure2D;

import android.graphics.PointF;

public interface m_2 {

    /** Runs the task before the next frame. */
    boolean a(Runnable task);

    /** Runs the task after delayMs of scene time; the returned handle cancels it with b(handle). */
    Runnable a(Runnable task, int delayMs);

    /** Touch point of pointer index i, in scene coordinates. */
    PointF a(int i);

    /** Cancels a delayed task (null is ignored). */
    boolean b(Runnable handle);

    /** Scene size. */
    PointF k();

    /** Touch point of the current event's pointer, in scene coordinates. */
    PointF n();

    /** Number of pointers down (0 after the last one went up). */
    int o();
}
