package com.cyviro.pure2d.game.service.billing.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * In-app billing (version 3) helper. The billing service drives it field by field: the setup
 * binds {@link #serviceConnection}, a purchase stores its request code, listener and item type
 * here, and {@link #handleActivityResult} verifies the returned purchase against the app's public
 * key before anyone is told of a success.
 */
public class BillingHelper {

    private static final String TAG = BillingHelper.class.getSimpleName();

    /** True once the service is bound and supports in-app billing. */
    public boolean setupDone;
    /**
     * Once true, checkNotDisposed throws and BillingServiceConnection ignores a later binding.
     */
    public boolean disposed;
    public boolean subscriptionsSupported;

    public Context context;
    public ServiceConnection serviceConnection;
    public IInAppBillingService service;

    /** Set when a purchase flow starts; told the purchase's result. */
    public PurchaseFinishedListener purchaseListener;
    /**
     * handleActivityResult ignores any activity result whose code differs from this one.
     */
    public int requestCode;
    /**
     * Passed to each Purchase built from the result. consume accepts only the type "inapp".
     */
    public String purchasingItemType;

    /** The app's public key, base-64 encoded X.509. */
    private final String base64PublicKey;

    private boolean asyncInProgress;
    /**
     * Empty while idle. It is read only for the error message in flagStartAsync.
     */
    private String asyncOperation = "";

    public BillingHelper(Activity activity, String base64PublicKey) {
        this.context = activity.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("Billing helper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): billing helper is not set up.");
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * Only one purchase or consumption runs at a time.
     */
    public synchronized void flagStartAsync(String operation) {
        // A second start without flagEndAsync throws. handleActivityResult clears the flag for a
        // purchase flow.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
    }

    public synchronized void flagEndAsync() {
        asyncOperation = "";
        asyncInProgress = false;
    }

    public void logError(String message) {
        Log.e(TAG, "In-app billing error: " + message);
    }

    /**
     * Codes 0 to 8 index the first table. Codes -1000 to -1010 index the second at -1000 - code,
     * so -1003 gives "Purchase signature verification failed". Anything else, such as 9 or -999,
     * gives "Unknown".
     */
    public static String getResponseDesc(int code) {
        final String[] billingDesc = {"OK", "User Canceled", "Service Unavailable", "Billing Unavailable",
                "Item unavailable", "Developer Error", "Error", "Item Already Owned", "Item not owned"};
        final String[] helperDesc = {"OK", "Remote exception during initialization", "Bad response received",
                "Purchase signature verification failed", "Send intent failed", "User cancelled",
                "Unknown purchase response", "Missing token", "Unknown error", "Subscriptions not available",
                "Invalid consumption attempt"};
        if (code >= 0 && code < billingDesc.length) {
            return code + ":" + billingDesc[code];
        }
        if (code <= -1000 && -1000 - code < helperDesc.length) {
            return code + ":" + helperDesc[-1000 - code];
        }
        return code + ":Unknown";
    }

    /**
     * Handles the result of the purchase activity started with {@link #requestCode}: the purchase
     * listener gets a success only for a purchase whose signature verifies against the app's key.
     *
     * @return false if the result is not the purchase's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This is checked before the disposed and setup checks, so results for other request codes
        // always return false quietly.
        if (requestCode != this.requestCode) {
            return false;
        }
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The flag is cleared before the listener runs, so the listener may start another purchase
        // or consumption.
        flagEndAsync();

        BillingResult result;
        Purchase purchase = null;
        if (data == null) {
            logError("Null data in purchase activity result.");
            result = new BillingResult(-1002, "Null data in purchase result");
        } else {
            final Bundle extras = data.getExtras();
            final Object responseObject = extras == null ? null : extras.get("RESPONSE_CODE");
            final String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            final String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // a missing code means OK
            final int response = responseObject == null ? 0
                    : responseObject instanceof Integer ? (Integer) responseObject
                    : responseObject instanceof Long ? (int) ((Long) responseObject).longValue() : -1002;
            if (resultCode == Activity.RESULT_OK && response == 0) {
                if (purchaseData == null || dataSignature == null) {
                    logError("Purchase data or signature missing.");
                    result = new BillingResult(-1008, "Purchase data or signature missing");
                } else {
                    try {
                        // The data is parsed before verification so a failure can name the sku.
                        // Unparseable data gives -1002 whatever the signature.
                        final Purchase returned = new Purchase(purchasingItemType, purchaseData);
                        if (verifyPurchase(purchaseData, dataSignature)) {
                            purchase = returned;
                            result = new BillingResult(0, "Success");
                        } else {
                            logError("Purchase signature verification FAILED for sku " + returned.getSku());
                            result = new BillingResult(-1003, "Signature verification failed for sku " + returned.getSku());
                        }
                    } catch (JSONException e) {
                        logError("Failed to parse purchase data.");
                        result = new BillingResult(-1002, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                logError("Result code was OK but in-app billing response was not OK: " + getResponseDesc(response));
                // A non-zero billing response is passed on unchanged, with resultCode OK.
                result = new BillingResult(response, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result = new BillingResult(-1005, "User canceled.");
            } else {
                logError("Purchase failed. Result code: " + resultCode + ". Response: " + getResponseDesc(response));
                result = new BillingResult(-1006, "Unknown purchase response.");
            }
        }
        // The listener hears every outcome, failures included. purchase is non-null only after a
        // verified success. With no listener the result is dropped, but true is still returned.
        if (purchaseListener != null) {
            purchaseListener.onPurchaseFinished(result, purchase);
        }
        return true;
    }

    /**
     * True only if the signature is the app key's SHA1withRSA signature of the purchase data; a
     * key or signature that does not parse refuses the purchase.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        // An empty or null key refuses every purchase.
        if (TextUtils.isEmpty(base64PublicKey)) {
            logError("No public key to verify the purchase with.");
            return false;
        }
        try {
            final PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            final Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the exact string received. Parsing and
            // re-serialising it would break verification.
            sig.update(signedData.getBytes(StandardCharsets.UTF_8));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            logError("Purchase signature check failed: " + e);
            return false;
        }
    }

    /**
     * Consumes a purchase through the service; called on a worker thread (ConsumeTask).
     */
    public BillingResult consume(Purchase purchase) {
        checkNotDisposed();
        checkSetupDone("consume");
        // Any other type, such as "subs", gets -1010 without calling the service.
        if (!"inapp".equals(purchase.getItemType())) {
            return new BillingResult(-1010, "Items of type '" + purchase.getItemType() + "' can't be consumed.");
        }
        final String token = purchase.getToken();
        if (TextUtils.isEmpty(token)) {
            logError("Can't consume " + purchase.getSku() + ". No token.");
            return new BillingResult(-1007, "PurchaseInfo is missing token for sku: " + purchase.getSku());
        }
        try {
            // Uses API version 3, the same version the setup checks.
            final int response = service.consumePurchase(3, context.getPackageName(), token);
            if (response != 0) {
                logError("Error consuming sku " + purchase.getSku() + ". " + getResponseDesc(response));
                return new BillingResult(response, "Error consuming sku " + purchase.getSku());
            }
            return new BillingResult(0, "Successful consume of sku " + purchase.getSku());
        } catch (RemoteException e) {
            return new BillingResult(-1001, "Remote exception while consuming. PurchaseInfo: " + purchase);
        }
    }
}
