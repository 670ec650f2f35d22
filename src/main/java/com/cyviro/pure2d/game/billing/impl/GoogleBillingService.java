/*
 * Runs Google Play in-app purchases and consumes of the "inapp" item type through a BillingHelper
 * built from the activity and public key. launchPurchaseFlow asks the helper's bound service for a
 * buy intent, stores the request code, listener and item type on the helper, then starts the
 * intent on the activity; the activity must pass its result to handleActivityResult, which hands
 * it to the helper. consumeAsync runs a ConsumeTask on a new thread. Both require a helper that is
 * not disposed and whose setup is done, and dispose acts only after setupComplete was set.
 */
package com.cyviro.pure2d.game.billing.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.cyviro.pure2d.game.billing.BaseBillingService;
import com.cyviro.pure2d.game.service.billing.util.BillingHelper;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.ConsumeFinishedListener;
import com.cyviro.pure2d.game.service.billing.util.ConsumeTask;
import com.cyviro.pure2d.game.service.billing.util.Purchase;
import com.cyviro.pure2d.game.service.billing.util.PurchaseFinishedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Google Play in-app billing service.
 */
public class GoogleBillingService
    extends BaseBillingService {

    private static final String TAG = GoogleBillingService.class.getSimpleName();

    /**
     * Set by ForwardingResultListener from the setup result; package-visible for that reason.
     * While false, dispose does nothing.
     */
    boolean setupComplete;

    /** The activity running us. */
    private final Activity activity;
    /** Application's public key, encoded in base-64. */
    private final String publicKey;
    /** The helper doing the billing work. */
    public final BillingHelper helper;

    /**
     * Constructor
     * @param activity the activity running us.
     * @param publicKey the application's public key, encoded in base-64.
     */
    public GoogleBillingService(
            final Activity activity,
            final String publicKey
    ) {
        this.activity = activity;
        this.publicKey = publicKey;
        helper = new BillingHelper(this.activity, this.publicKey);
    }

    @Override
    public final void dispose() {
        // Skipping teardown when setup never succeeded also makes a second dispose call a no-op,
        // since the flag is reset at the end.
        if (setupComplete) {
            helper.setupDone = false;
            // Unbinding needs both a connection and a context; either may already be null.
            if (helper.serviceConnection != null && helper.context != null) {
                helper.context.unbindService(helper.serviceConnection);
            }
            helper.disposed = true;
            helper.context = null;
            helper.serviceConnection = null;
            helper.service = null;
            helper.purchaseListener = null;
            setupComplete = false;
        }
    }

    @Override
    public final boolean launchPurchaseFlow(final String itemId,
                                            final PurchaseFinishedListener listener) {
        // True means the flow was started or a failure was already reported to the listener; false
        // means an exception, such as a failed disposed or setup check, escaped and was only
        // logged.
        boolean _result_;
        try {
            helper.checkNotDisposed();
            helper.checkSetupDone("launchPurchaseFlow");
            helper.flagStartAsync("launchPurchaseFlow");
            if ("inapp".equals("subs") && !helper.subscriptionsSupported) {
                BillingResult billingResult = new BillingResult(-1009, "Subscriptions are not available.");
                helper.flagEndAsync();
                listener.onPurchaseFinished(billingResult, null);
            } else {
                try {
                    new StringBuilder("Constructing buy intent for ").append(itemId).append(", item type: ").append("inapp");
                    // Arguments are API version 3, the package name, the SKU, the item type and a
                    // developer payload.
                    Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), itemId, "inapp", "");
                    // A missing code counts as 0, the only value treated as success; a Long is
                    // narrowed to int, and any other type throws, which the outer catch turns into
                    // a false return.
                    Object responseObject = buyIntentBundle.get("RESPONSE_CODE");
                    int response;
                    if (responseObject == null) {
                        response = 0;
                    } else if (responseObject instanceof Integer) {
                        response = (Integer) responseObject;
                    } else {
                        if (!(responseObject instanceof Long)) {
                            helper.logError("Unexpected type for bundle response code.");
                            helper.logError(responseObject.getClass().getName());
                            throw new RuntimeException("Unexpected type for bundle response code: "
                                    + responseObject.getClass().getName());
                        }
                        response = (int) ((Long) responseObject).longValue();
                    }
                    // Any nonzero code ends the async operation and reports failure with a null
                    // purchase, so the caller still gets its callback.
                    if (response != 0) {
                        helper.logError("Unable to buy item, Error response: " + BillingHelper.getResponseDesc(response));
                        helper.flagEndAsync();
                        listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                    } else {
                        PendingIntent buyIntent = (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT");
                        new StringBuilder("Launching buy intent for ").append(itemId).append(". Request code: 9999");
                        // Request code, listener and item type are stored before launching so they
                        // are in place when the result reaches helper.handleActivityResult.
                        helper.requestCode = 9999;
                        helper.purchaseListener = listener;
                        helper.purchasingItemType = "inapp";
                        // Passes an empty fill-in intent and zero flag mask, flag values and extra
                        // flags.
                        activity.startIntentSenderForResult(buyIntent.getIntentSender(), 9999, new Intent(),
                                Integer.valueOf(0).intValue(), Integer.valueOf(0).intValue(),
                                Integer.valueOf(0).intValue());
                    }
                } catch (IntentSender.SendIntentException e) {
                    // On a send failure the async flag is cleared before the listener hears the
                    // error, and the method still returns true.
                    helper.logError("SendIntentException while launching purchase flow for sku " + itemId);
                    e.printStackTrace();
                    helper.flagEndAsync();
                    listener.onPurchaseFinished(new BillingResult(-1004, "Failed to send intent."), null);
                } catch (RemoteException e) {
                    // Same handling for a failed call to the billing service.
                    helper.logError("RemoteException while launching purchase flow for sku " + itemId);
                    e.printStackTrace();
                    helper.flagEndAsync();
                    listener.onPurchaseFinished(new BillingResult(-1001, "Remote exception while starting purchase flow"), null);
                }
            }
            _result_ = true;
        } catch (Exception error) {
            _result_ = false;
            Log.e(TAG, "Error Launching Flow!", error);
        }
        return _result_;
    }

    @Override
    public final boolean handleActivityResult(int requestCode,
                                              int resultCode,
                                              Intent data) {
        boolean _result_;
        try {
            // Only IllegalStateException is caught and turned into false; other exceptions reach
            // the caller.
            _result_ =
                    helper.handleActivityResult(requestCode, resultCode, data);
        } catch (IllegalStateException error) {
            _result_ = false;
            Log.e(TAG, null, error);
        }
        return _result_;
    }

    @Override
    public final void consumeAsync(Purchase purchase, ConsumeFinishedListener listener) {
        // Unlike launchPurchaseFlow, these checks throw straight to the caller instead of
        // returning a status.
        helper.checkNotDisposed();
        helper.checkSetupDone("consume");
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        // new Handler() binds to the calling thread's Looper, so this must run on a thread with
        // one, typically the UI thread.
        Handler handler = new Handler();
        // The async flag is set before the thread starts, so it is already set while the consume
        // is in progress.
        helper.flagStartAsync("consume");
        // Consumes on a background thread; the task reports back through the handler.
        new Thread(new ConsumeTask(helper, purchases, listener, handler)).start();
    }
}
