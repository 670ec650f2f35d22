package com.cyviro.pure2d.game.billing;

import android.content.Intent;

import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;
import com.cyviro.pure2d.game.service.billing.util.PurchaseFinishedListener;
import com.cyviro.pure2d.game.service.billing.util.Purchase;

/** The API/interface for the billing service. */
public interface BillingService {
    /**
     * Disposes of the billing helper if setup had completed.
     */
    void dispose();
    /**
     * Launch a buy flow with a callback function.
     * @param itemId the SKU for the product to buy.
     * @param listener the listener to notify the caller upon transaction done.
     * @return true if successful, false otherwise. The caller should wait the callback, however.
     */
    boolean launchPurchaseFlow(final String itemId,
                               final PurchaseFinishedListener listener);
    /**
     * Handle an activity result that was sent to the activity from Google Play
     * Context.startIntentSender API.
     *
     * This method <b>should</b> be called from the executing app's {@code onActivityResult()} method.
     *
     * @return true if the result was processed by the billing library, false if it is not
     * related to billing or could not be handled.
     */
    boolean handleActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data);
    /**
     * Asynchronously consume the purchase.
     * @param purchase the Purchase to be consumed.
     * @param listener OK/failure callback.
     */
    void consumeAsync(Purchase purchase,
                           ConsumeFinishedListener listener);
}
