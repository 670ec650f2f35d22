// Stand-in for the Pure2D engine (not rebuilt): the base of a background loading service.
package com.funzio.pure2D.loaders;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

public abstract class LoaderService extends IntentService {

    public LoaderService(String name) {
        super(name);
    }

    /** Set-up hook that a subclass calls from its constructor; the stand-in has nothing to set up. */
    protected void a() {
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The game sends this service no work; a request is only logged.
        Log.d(getClass().getSimpleName(), "onHandleIntent " + intent);
    }
}
