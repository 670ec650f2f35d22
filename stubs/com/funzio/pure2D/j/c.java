// Stand-in for the Pure2D engine (not rebuilt): a music track read from an asset file.
package com.funzio.pure2D.j;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.util.Log;

public class c {
    final String path;
    private final AssetManager assets;
    AssetFileDescriptor fd;

    public c(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    /** Prepares the track: opens its asset (again after each play); a failure is logged and the track stays silent. */
    public void b() {
        if (fd != null) {
            return;
        }
        try {
            fd = assets.openFd(path);
        } catch (Exception e) {
            Log.w("Music", "Cannot open " + path + ": " + e);
        }
    }
}
