// Stand-in for the Pure2D engine (not rebuilt): runs loading tasks in the background and reports each on the main thread.
package com.funzio.pure2D.loaders;

import android.os.Handler;
import android.os.Looper;

import com.funzio.pure2D.loaders.a.f;
import com.funzio.pure2D.loaders.a.g;

public class a_2<T extends f> {
    /** Told of each finished task, on the main thread. */
    public g a;

    /** Runs the tasks one after another on a background thread. */
    public void a(final T[] tasks) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            for (final T task : tasks) {
                task.a();
                main.post(() -> {
                    if (a != null) {
                        a.a(task);
                    }
                });
            }
        }, "Loader").start();
    }
}
