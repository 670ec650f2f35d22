package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;
import com.cyviro.count_it.R;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.GameScene;

/**
 * Cancelable dialog offering ad removal; hiding it posts the scene's ad task.
 */
public class RemoveAdsDialog extends BaseScreen {

	private b btnRemove, btnContinue;

	public RemoveAdsDialog() {
		super();

		enableImmersive();
		aj = true;
	}

	public static RemoveAdsDialog instance() {
		return (RemoveAdsDialog) s.a().a(R.xml.pui_dialog_remove_ads);
	}

	@Override
	public final void a(s stage) {
		super.a(stage);

		btnRemove = (b) a("btnRemove");
		btnRemove.a(new RemoveAdsClick(this));

		btnContinue = (b) a("btnContinue");
		btnContinue.a(new RemoveAdsContinue(this));
	}

	@Override
	public final void j(boolean animated) {
		super.j(animated);

		// post the scene's ad task to the activity's handler
		final GameScene scene = ((GameScene) x);
		// Posts only when a scene exists and its page manager has a current page.
		if (scene != null && scene.pageManager.a() != null) {
			((MainActivity) scene.activity).handler.post(scene.adShowTask);
		}
	}
}
