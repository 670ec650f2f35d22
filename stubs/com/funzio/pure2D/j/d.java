// Stand-in for the Pure2D engine (not rebuilt): a sound effect read from an asset file.
package com.funzio.pure2D.j;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.util.Log;

public class d implements j {
    private final int key;
    private final AssetManager assets;
    private final String path;
    private int priority = 1;

    public d(int key, AssetManager assets, String path) {
        this.key = key;
        this.assets = assets;
        this.path = path;
    }

    /** Sets the playback priority. */
    public d a(int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public int b() {
        return key;
    }

    @Override
    public int c() {
        return priority;
    }

    @Override
    public int a(SoundPool pool) {
        try (AssetFileDescriptor fd = assets.openFd(path)) {
            return pool.load(fd, priority);
        } catch (Exception e) {
            Log.w("Sound", "Cannot load " + path + ": " + e);
            return 0;
        }
    }
}
