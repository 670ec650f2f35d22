package com.cyviro.pure2d.game.activities;

import android.view.View;

/**
 * Watches system UI visibility on the decor view it was built with. Whenever the fullscreen flag
 * drops out, it puts the sticky hidden-bar flags back, unless the activity's immersiveMode is
 * true.
 */
public final class ImmersiveListener implements View.OnSystemUiVisibilityChangeListener {

    final BaseActivity activity;
    final View view;

    public ImmersiveListener(final BaseActivity activity, final View decorView) {
        this.activity = activity;
        this.view = decorView;
    }

    @Override
    public final void onSystemUiVisibilityChange(final int visibility) {
        // Detect when we go out of full-screen mode
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {

            // Restore the full-screen mode.
            if (!activity.immersiveMode) {
                // This is skipped while immersiveMode is true, because ImmersiveSetter then sets
                // flags without SYSTEM_UI_FLAG_FULLSCREEN and this call would replace them.
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }

    }

}
