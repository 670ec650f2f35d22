/*
 * Hosts the rendering stage. onCreate sets the play layout, binds the stage view, gets a
 * StageScene from the subclass through createScene() and routes the stage's touches to it. onStop
 * pauses the stage and onResume resumes it only if that stop paused it. onStart and onStop start
 * and cancel a once-a-second stats refresh that runs through StatusUpdater on the inherited
 * handler. Key and back events go to the scene's pageManager. removeSplash tears down the splash
 * views once StageScene posts a SplashRemover.
 */
package com.cyviro.pure2d.game.activities;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.funzio.pure2D.BaseStage;
import com.funzio.pure2D.l.s;
import com.cyviro.pure2d.res.Id;
import com.cyviro.pure2d.res.Layout;
import com.cyviro.pure2d.game.scene.StageScene;

public abstract class StageActivity extends BaseActivity implements View.OnTouchListener {

    public static final String TAG2 = StageActivity.class.getSimpleName();

    /**
     * Both are set only by initViews, and they stay null if the activity was already finishing.
     */
    public BaseStage stage;
    public StageScene scene;

    protected RelativeLayout splashLayout;

    // debug //
    protected ProgressBar progressBar;
    protected TextView fpsText;
    protected TextView objectText;

    /**
     * A subclass may clear pauseOnStop to keep the stage running while stopped. pausedByStop
     * records that onStop paused the stage, so onResume resumes it once.
     */
    protected boolean pauseOnStop = true;
    private boolean pausedByStop = false;

    /**
     * The same instance is posted and removed, so removeCallbacks in onStop can find a pending
     * refresh.
     */
    private Runnable statusUpdater = new StatusUpdater(this);

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // The hardware volume keys adjust the music stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        initViews();

	}

    /**
     * Returns false and does nothing when isFinishing() is true. In that case stage, scene and the
     * text views stay null.
     */
    public boolean initViews() {
        boolean initialized = true;

        if (!isFinishing()) {

            // create ui and stage
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(Layout.activity_play);

            // find views...
            splashLayout = (RelativeLayout) findViewById(Id.layout_splash);

            progressBar = (ProgressBar) findViewById(Id.progress_bar);

            stage = ((BaseStage) findViewById(Id.stage));
            // setContentView has already run, so createScene can look up views. The scene is
            // stored and handed to the stage in one step.
            stage.setScene(scene = createScene());
            stage.setOnTouchListener(this);

            // debugging stuff //
            fpsText = ((TextView) findViewById(Id.tv_frame_rate));
            objectText = ((TextView) findViewById(Id.tv_objects));

        } else {
            initialized = false;
        }

        return initialized;
    }

    /**
     * Changes the view tree, so it must run on the UI thread. Call it once: afterwards
     * splashLayout has no parent, and the cast on the last line yields null.
     */
    public final void removeSplash() {

        // remove splash image background to save memory //
        ImageView splashView = (ImageView) findViewById(Id.iv_splash);
        if (splashView != null) {
            ViewGroup parent = (ViewGroup) splashView.getParent();
            if (parent != null) {
                parent.removeView(splashView);
            }

            // The drawable is captured before it is detached, so its bitmap can be recycled once
            // the view no longer refers to it.
            Drawable splashDrawable = splashView.getDrawable();
            splashView.setImageBitmap(null);
            splashView.setImageDrawable(null);

            // Only bitmap-backed drawables are recycled. Other drawable types are simply dropped.
            if (splashDrawable instanceof BitmapDrawable) {
                ((BitmapDrawable)splashDrawable).getBitmap().recycle();
            }

        }

        // remove the whole layout
        ((ViewGroup)splashLayout.getParent()).removeView(splashLayout);
    }

    public abstract StageScene createScene();

    /**
     * Does nothing until initViews has set the stage. It does not start the refresh itself;
     * onStart does that when fpsText is visible.
     */
    public final void setDebugVisible(boolean debug, boolean showStats) {
        if (stage != null) {
            stage.setDebugFlags(debug ? 1 : 0);

            fpsText.setVisibility(showStats ? View.VISIBLE : View.GONE);
            objectText.setVisibility(showStats ? View.VISIBLE : View.GONE);
        }
    }

    protected final void updateStats() {
        // The runnable is reposted before the texts are updated. Once started, it refreshes about
        // every 1000 ms until onStop removes it.
        handler.postDelayed(statusUpdater, 1000);
        fpsText.setText(scene.m + " fps");
        objectText.setText(countObjects() + " objs");
    }

    /**
     * Any exception thrown by scene.j() turns into 0, so the stats refresh keeps running.
     */
    private int countObjects() {
        int count = 0;
        try {
            count = scene.j();
        } catch (Exception e) {
        }
        return count;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each stage.onPause from onStop is paired with exactly one stage.onResume here.
        if (pausedByStop) {
            pausedByStop = false;

            if (stage != null) {
                stage.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // cancelNotifications(true) here and cancelNotifications(false) in onStop bracket the
        // visible period.
        application.cancelNotifications(true);

        // resume stats monitor if it was visible
        if (fpsText.getVisibility() == View.VISIBLE) {
            // Restarts the loop that onStop cancelled. This needs fpsText, which initViews sets.
            updateStats();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        application.cancelNotifications(false);

        // pause stage
        if (pauseOnStop) {
            if (stage != null) {
                stage.onPause();
            }
            // pausedByStop is set even when stage is null, so onResume checks stage again.
            pausedByStop = true;
        }

        // pause game activity
        if (scene != null) {
            StageScene.h();
        }

        // pause stats monitor, also one that went on after the stats were hidden
        handler.removeCallbacks(statusUpdater);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Events from other views are not forwarded, but they are still consumed.
        if (scene != null && v == stage) {
            scene.a(event);
        }
        // Returning true claims the gesture, so the stage keeps receiving its move and up events.
        return true;
    }

    @Override
    public void onBackPressed() {

        // Finishes only when pageManager.e() returns false. super is not called, so
        // BaseActivity.backAllowed does not apply here.
        if (!scene.pageManager.e()) {
            finish();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only pageManager is null-checked. scene must already exist.
        if (scene.pageManager != null) {
            scene.pageManager.a();
        }

        // The event still reaches the default handler after pageManager.a().
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (scene.pageManager != null) {
            scene.pageManager.a();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This calls b() on the result of s.a(), the same call StageScene uses to obtain its
        // sceneManager.
        s.a().b();
    }

}
