/*
 * Ties the Android lifecycle to shared application state. It keeps the paused and destroyed flags,
 * passes pause, resume and destroy on to the application's interstitial when one exists, and
 * pauses the sound engine's music and sound pool. When the window regains focus it resumes them
 * and, if keepImmersive is set, reapplies the sticky immersive flags. a(f) logs its argument when
 * c() returns false, and an h logs each entry of b() instead.
 */
package com.cyviro.pure2d.game.activities;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;

import com.funzio.pure2D.loaders.a.f;
import com.funzio.pure2D.loaders.a.g;
import com.funzio.pure2D.loaders.a.h;
import com.cyviro.pure2d.game.app.GameApplication;
import com.cyviro.pure2d.game.view.GameView;

public class BaseActivity extends FragmentActivity implements g {

    public static final String TAG = BaseActivity.class.getSimpleName();

	/**
	 * paused is set in onPause and cleared in onResume. onWindowFocusChanged reads it so that
	 * focus gained while paused does not restart sound.
	 */
	protected boolean paused = false;
	protected boolean destroyed = false;
    public Handler handler;
	/**
	 * ImmersiveSetter writes immersiveMode and ImmersiveListener reads it. keepImmersive makes
	 * onWindowFocusChanged reapply the hidden-bar flags on API 19 and above.
	 */
	public boolean immersiveMode, keepImmersive;
    public GameApplication application;

    private Bundle savedState;

	/**
	 * onBackPressed forwards to super only while this is true.
	 */
	private boolean backAllowed = true;

    @Override
    public void onCreate(final Bundle savedState) {
        super.onCreate(savedState);

        // The cast throws ClassCastException unless the manifest declares GameApplication as the
        // application class.
        application = (GameApplication) getApplication();

		this.savedState = savedState;

		// Created in onCreate, so it posts to the main looper. StageActivity posts its stats
		// refresh through it.
		handler = new Handler();

	}

    @Override
    public void onResume() {
        super.onResume();
		paused = false;

        // resume ads
        if (application.getInterstitial() != null) {
            application.getInterstitial().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
		paused = true;

        // pause ads
        if (application.getInterstitial() != null) {
            application.getInterstitial().pause();
        }

        // pause game and music //
        final GameView gameView = (GameView) application.getSoundEngine();

        // Sound is paused only when a sound engine exists. Music pauses only if it is playing.
        if (gameView != null) {

            if (gameView != null && gameView.musicPlayer != null
                    && gameView.musicPlayer.isPlaying()) {
                gameView.musicPlayer.pause();

            }

            if (gameView.soundPool != null) {
                // autoPause stops every active SoundPool stream. onWindowFocusChanged undoes this
                // with autoResume.
                gameView.soundPool.autoPause();
            }

        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(true); // keep as true all the time

        // try to reset the immersive mode
        if (keepImmersive && Build.VERSION.SDK_INT >= 19 && hasFocus) {
            // This is the same flag set that ImmersiveListener restores, so bars revealed by a
            // swipe hide again.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }

        // Sound resumes only with focus, while not paused and while notificationsCancelled is set.
        if (hasFocus && !paused) {
           if (application.notificationsCancelled) {

               // try to reactivate the music
               final GameView gameView = (GameView) application.getSoundEngine();

               if (gameView != null) {
                   gameView.resumeMusic(true);

                   if (gameView.soundPool != null) {
                       gameView.soundPool.autoResume();
                   }
               }

           }

		}

    }

    @Override
    public void onBackPressed() {
		if (backAllowed) {

			super.onBackPressed();

        }
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
		destroyed = true;

        // destroy ads
        if (application.getInterstitial() != null) {
            application.getInterstitial().destroy();
        }

	}

    @Override
    public void a(f task) {
        // A null task is ignored. Logging happens only when c() returns false.
        if (task != null && task.c() == false) {
            if (task instanceof h) {
                for (f failedTask : ((h) task).b()) {
                    Log.e(TAG, "TaskGroup Failed: " + failedTask.toString());
                }
            } else {
                Log.e(TAG, "Task Failed: " + task.toString());
            }
        }

    }

}
