/*
 * Unlock button of LockedGameScreen. On release it starts the billing purchase flow for the mode's
 * SKU with an UnlockPurchaseCallback. If launchPurchaseFlow returns false, the transaction-failed
 * toast shows at once. Sound 10 plays on every release either way.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.R;

final class UnlockButtonListener extends com.funzio.pure2D.l.a_2 {
    final LockedGameScreen screen;
    
    UnlockButtonListener(LockedGameScreen screen) {
        super();
        this.screen = screen;
    }
    
    @Override
    public final void a(boolean released) {
        if(!released) {
            return;
        }

        String skuName = this.screen.mode.getSkuName();
        if(!this.screen.app.getBillingService().launchPurchaseFlow(skuName, new UnlockPurchaseCallback(this))) {
            this.screen.app.showToast(R.string.transation_failed);
        }

        this.screen.app.getSoundEngine().playSound(10);
    }
}
