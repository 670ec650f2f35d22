/*
 * Posted after a successful remove-ads purchase. It dismisses the RemoveAdsDialog reached through
 * the listener chain, then shows the scene's shared alert dialog with the ads-removed message.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.game.GameScene;

final class RemoveAdsSuccess implements Runnable {
    final RemoveAdsPurchaseListener owner;
    final GameScene scene;

    RemoveAdsSuccess(RemoveAdsPurchaseListener purchaseListener,
                     GameScene gameScene) {
        owner = purchaseListener;
        scene = gameScene;
    }

    @Override
    public final void run() {
        // dismiss
        owner.owner.owner.dismiss();

        // show dialog
        String message = AppConstants.resources.getString(R.string.congrats_ads_removed);
        // The alert dialog is created once per scene and reused, so later runs only replace its
        // message.
        if (scene.alertDialog == null) {
            scene.alertDialog = AlertDialog.create();
        }
        AlertDialog dialog = scene.alertDialog;
        dialog.message = message;
        // messageText can be null; the message field still keeps the text.
        if (dialog.messageText != null) {
            dialog.messageText.a(message);
        }
        scene.a(scene.alertDialog);
    }
}
