/*
 * Runs when the level intro dialog closes, and does nothing without a current level. On a free
 * level it selects that level's entry in the shared tutorial dialog, creating the dialog on first
 * use, and hands the dialog to az.a. On a paid level with no selected inventory item it hands an
 * InventoryDelayTask and 500 to az.a instead.
 */
package com.cyviro.count_it.game;

import com.funzio.pure2D.c.n;
import com.cyviro.count_it.scene.OnCloseCallback;
import com.cyviro.count_it.scene.TutorialDialog;

final class LevelIntroListener implements OnCloseCallback {

	final PlayScene scene;

	LevelIntroListener(final PlayScene scene) {
		this.scene = scene;
	}

	@Override
	public final void onClose() {
		if (this.scene.currentLevel != null) {
			if (this.scene.currentLevel.isFree()) {
				final int index = this.scene.currentLevel.number - 1;
				if (this.scene.tutorialDialog == null) {
					this.scene.tutorialDialog = TutorialDialog.instance();
				}
				this.scene.tutorialDialog.selected = index;
				final n wheel = this.scene.tutorialDialog.wheel;
				// Level numbers start at 1, so index is number minus 1, and the modulo wraps any
				// index past the end of WHEEL_SLOTS back to its start.
				final float offset = TutorialDialog.WHEEL_SLOTS[index % TutorialDialog.WHEEL_SLOTS.length];
				wheel.h(0.0f, this.scene.tutorialDialog.wheel.M() * offset);
				this.scene.az.a(this.scene.tutorialDialog);
			}
			else if (this.scene.currentLevel.isPaid() && this.scene.inventoryDialog.selectedItem == null) {
				this.scene.az.a(new InventoryDelayTask(this), 500);
			}
		}
	}
}
