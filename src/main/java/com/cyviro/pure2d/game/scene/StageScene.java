/*
 * A stage scene tied to a StageActivity. The constructor creates pageManager and backgroundTween,
 * and onDrawFrame passes (int) o to the tween on every frame. When a texture manager arrives
 * through a(manager), it is shared with sceneManager, the subclass's initScene() runs and splash
 * removal is posted. setImmersiveMode hands an ImmersiveSetter to the application handler.
 */
package com.cyviro.pure2d.game.scene;

import android.os.SystemClock;

import com.funzio.pure2D.c_2;
import com.funzio.pure2D.f.a_2;
import com.funzio.pure2D.l.e;
import com.funzio.pure2D.l.f;
import com.funzio.pure2D.l.k;
import com.funzio.pure2D.l.l;
import com.funzio.pure2D.l.s;
import com.google.android.gms.ads.AdView;
import com.cyviro.pure2d.game.activities.StageActivity;
import com.cyviro.pure2d.game.app.GameApplication;

import javax.microedition.khronos.opengles.GL10;

public abstract class StageScene extends c_2 implements l {

    protected static final String TAG = StageScene.class.getSimpleName();

    public StageTextureManager textureManager;
    public final StageActivity activity;
    protected final GameApplication application;
    public final s sceneManager;
    public f pageManager;
    protected final com.funzio.pure2D.a.e backgroundTween;

    public StageScene(final StageActivity activity) {
        super();
        this.activity = activity;
        // The cast throws unless the application context is a GameApplication.
        this.application = (GameApplication) activity.getApplicationContext();
        this.sceneManager = s.a();

        n = true;
        l = true;
        pageManager = new f(this);
        pageManager.a(this);
        backgroundTween = new com.funzio.pure2D.a.e(com.funzio.pure2D.h.a.a_2.h);
        backgroundTween.a(this);
    }

    public final void setBackgroundColor(a_2 color, int durationMs) {
        // The tween receives b(), then g(durationMs), then a(color). ColorScene.h passes af.h() as
        // the duration.
        backgroundTween.b();
        backgroundTween.g(durationMs);
        backgroundTween.a(color);
    }

    @Override
    public void onDrawFrame(final GL10 gl) {
        super.onDrawFrame(gl);
        // The cast to int drops any fractional part of o.
        backgroundTween.c((int) o);
    }

    @Override
    public final void a(final com.funzio.pure2D.f.a.a.s manager) {
        super.a(manager);
        // The cast throws unless the manager is a StageTextureManager. A null manager passes and
        // skips the block below.
        textureManager = (StageTextureManager) manager;

        // hand the texture manager over to the scene manager
        new StringBuilder("setTextureManager(): ").append(textureManager);
        // This is assigned even for null, so a later null manager clears sceneManager.e.
        sceneManager.e = textureManager;
        if (textureManager != null) {
            textureManager.a(sceneManager);
            textureManager.b();
        }

        // initScene runs only after textureManager and sceneManager.e have been set.
        initScene();

        // Because it is posted, removeSplash runs on the activity handler's thread after this
        // method returns.
        activity.handler.post(new SplashRemover(this));
    }

    /**
     * A ColorScene gets this stage before the page manager receives it.
     */
    public final void addScene(final e scene) {
        if (scene instanceof ColorScene) {
            ((ColorScene)scene).setStage(this);
        }
        pageManager.a(scene);
    }

    public abstract void initScene();

    public final void setImmersiveMode(final boolean immersive) {
        // Uses the application's handler rather than the activity's.
        application.getHandler().post(new ImmersiveSetter(this, immersive));

    }

    public void setAdView(final AdView adView) {
    }

    @Override
    public void e(final k event) {
    }

    @Override
    public final void f(final k event) {
    }

    @Override
    public final void f() {
        super.f();

        // f() sets k and g() clears it. j takes SystemClock.elapsedRealtime() only on the
        // true-to-false change, so a repeated g() keeps the first time.
        if (!k) {
            k = true;
        }
    }

    @Override
    public final void g() {
        super.g();
        if (k) {
            k = false;
            j = SystemClock.elapsedRealtime();
        }

        // pageManager.d() runs on every g(), even when k was already false.
        pageManager.d();
    }


}
