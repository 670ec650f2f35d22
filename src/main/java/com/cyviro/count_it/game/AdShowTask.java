package com.cyviro.count_it.game;

import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameTuning;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.VunglePub;

final class AdShowTask implements Runnable {
    final GameScene owner;

    AdShowTask(GameScene owner_) {
        owner = owner_;
    }

    @Override
    public final void run() {
        // A video ad plays when the draw is at or below adVideoChance and an ad is playable. With
        // adVideoChance 0.3, about 30% of runs try video. The rate is 0.5 when tuning settings are
        // null. Otherwise the interstitial is shown.
        final float fRand = AppConstants.random.nextFloat();
        final GameTuning tuning = this.owner.app.gameTuning;
        final float targetRate = tuning.settings == null ? 0.5F : tuning.settings.adVideoChance;
        if (fRand <= targetRate && VunglePub.getInstance()
                .isAdPlayable()) {
            CountItApplication application = this.owner.app;
            AdConfig globalAdConfig = VunglePub.getInstance().getGlobalAdConfig();
            globalAdConfig.setIncentivized(false);
            globalAdConfig.setSoundEnabled(application.getSoundEngine().isSoundOn());
            VunglePub.getInstance().playAd(globalAdConfig);
        } else {
            this.owner.app.getInterstitial()
                    .canShowAd(true);
        }
    }
}
