// Stand-in for the Pure2D engine (not rebuilt): a sound that the j.f sound manager can load.
package com.funzio.pure2D.j;

import android.media.SoundPool;

public interface j {
    /** The key the game plays it by. */
    int b();

    /** Its playback priority. */
    int c();

    /** Loads it into the pool; returns the pool's sound id, 0 if it could not be opened. */
    int a(SoundPool pool);
}
