package com.cyviro.count_it.scene;

import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.activities.AdShowRunnable;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.Purchase;
import com.cyviro.pure2d.game.service.billing.util.PurchaseFinishedListener;

/**
 * Handles the remove-ads purchase result.
 */
final class RemoveAdsPurchaseListener implements PurchaseFinishedListener {
    final RemoveAdsClick owner;

    RemoveAdsPurchaseListener(RemoveAdsClick click) {
        owner = click;
    }

    @Override
    public final void onPurchaseFinished(BillingResult result, final Purchase purchase) {
        // Success path: consume, save ADS_PURCHASED, update the ad, show the success dialog, play
        // sound 12.
        if (result.isSuccess()) {

            // consume
            owner.owner.app.getBillingService().consumeAsync(purchase, new RemoveAdsListener(this));

            // store
            GameProgress progress = (GameProgress) owner.owner.app.preferences;
            // ADS_PURCHASED is the saved record of the removal; save() commits it.
            progress.editor.putBoolean("ADS_PURCHASED", true);
            progress.save();

            final GameScene scene = ((GameScene) owner.owner.x);
            // Without a scene the flag is still saved and the sound played, but no ad update or
            // dialog follows.
            if (scene != null) {
                MainActivity activity = ((MainActivity) scene.activity);

                // update the ad on the UI thread
                activity.handler.post(new AdShowRunnable(activity));

                // success feedback
                owner.owner.a(new RemoveAdsSuccess(this, scene));
            }

            // SFX
            owner.owner.app.getSoundEngine().playSound(12);
        } else {
            // pop up error
            owner.owner.app.showToast(R.string.transation_failed);

            // response 7: item already owned
            if (result.response == 7 && purchase != null) {
                // consume
                owner.owner.app.getBillingService().consumeAsync(purchase, new RemoveAdsFailureListener(this));
            }
        }
    }
}
