// Stand-in for the Pure2D engine (not rebuilt): a group of loading tasks run one after another.
package com.funzio.pure2D.loaders.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class h implements f {
    private final List<f> tasks;
    private final List<f> failed = new ArrayList<f>();
    private g listener;

    public h(f... tasks) {
        this.tasks = new ArrayList<f>(Arrays.asList(tasks));
    }

    /** Sets the listener told (on the main thread) of each finished sub-task. */
    public void a(g listener) {
        this.listener = listener;
    }

    @Override
    public boolean a() {
        failed.clear();
        final Handler main = new Handler(Looper.getMainLooper());
        for (final f task : tasks) {
            if (!task.a()) {
                failed.add(task);
            }
            final g to = listener;
            if (to != null) {
                main.post(() -> to.a(task));
            }
        }
        return c();
    }

    @Override
    public boolean c() {
        return failed.isEmpty();
    }

    /** The sub-tasks that failed in the last run. */
    public List<f> b() {
        return failed;
    }

    /** All sub-tasks. */
    public List<f> d() {
        return tasks;
    }
}
