package com.cyviro.count_it.scene;

import com.funzio.pure2D.l.a_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;

final class RemoveAdsClick extends a_2 {
	final RemoveAdsDialog owner;

	RemoveAdsClick(RemoveAdsDialog dialog) {
		owner = dialog;
	}

	@Override
	public final void a(boolean pressed) {
		if (pressed) {

			// A false return shows the failure toast at once; sound 10 plays
			// either way.
			if (!owner.app.getBillingService().launchPurchaseFlow(AppConstants.resources.getString(R.string.sku_remove_ads), new RemoveAdsPurchaseListener(this))) {
				owner.app.showToast(R.string.transation_failed);
			}

			// SFX
			owner.app.getSoundEngine().playSound(10);
		}
	}
}
