/*
 * Records the requested mode on the activity and applies matching window flags on API 19 and
 * above. StageScene.setImmersiveMode posts it to the application handler.
 */
package com.cyviro.pure2d.game.scene;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

final class ImmersiveSetter implements Runnable{

    final StageScene scene;

	final boolean immersive;

    ImmersiveSetter(final StageScene scene, final boolean immersive) {
        this.scene = scene;
        this.immersive = immersive;
		
	}

	@Override
	public final void run() {
		// The mode is stored before the version check, so ImmersiveListener sees it even on older
		// devices where no flags change.
		scene.activity.immersiveMode = immersive;

		if (Build.VERSION.SDK_INT >= 19) {

			Window window = scene.activity.getWindow();
			View decorView = window.getDecorView();

			// true makes the navigation bar translucent and lays content out full screen while the
			// bars stay visible. false hides both bars using the sticky set that BaseActivity
			// reapplies on focus.
			if (immersive) {
                window.setFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
					| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
					| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			} else {
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_FULLSCREEN
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
			}
		}
	}

}
