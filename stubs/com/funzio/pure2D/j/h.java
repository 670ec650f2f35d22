// Stand-in for the Pure2D engine (not rebuilt): the background task that loads sounds into a j.f.
package com.funzio.pure2D.j;

import android.os.AsyncTask;

public class h extends AsyncTask<j, Void, Void> {
    private final f manager;

    public h(f manager, byte unused) {
        this.manager = manager;
    }

    @Override
    protected Void doInBackground(j... sounds) {
        for (j sound : sounds) {
            manager.a(sound);
        }
        return null;
    }
}
