// Stand-in for the Pure2D engine (not rebuilt): a loading task.
package com.funzio.pure2D.loaders.a;

public interface f {
    /** Runs the task on the calling thread; true on success. */
    boolean a();

    /** Whether the last run succeeded. */
    boolean c();
}
