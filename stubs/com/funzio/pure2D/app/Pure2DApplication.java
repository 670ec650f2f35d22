// Stand-in for the Pure2D engine (not rebuilt): the application base; it makes the sound engine on start.
package com.funzio.pure2D.app;

import android.app.Application;

public abstract class Pure2DApplication extends Application {
    /** The running application, for the engine's own use. */
    public static Pure2DApplication instance;

    public com.funzio.pure2D.j.f soundEngine;

    public Pure2DApplication() {
        instance = this;
    }

    protected abstract com.funzio.pure2D.j.f createSoundEngine();

    public com.funzio.pure2D.j.f getSoundEngine() {
        return soundEngine;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        soundEngine = createSoundEngine();
    }
}
