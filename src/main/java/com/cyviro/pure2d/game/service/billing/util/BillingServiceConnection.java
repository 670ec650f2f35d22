package com.cyviro.pure2d.game.service.billing.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;

/**
 * The billing setup's connection: once the service is bound it checks in-app billing (version 3)
 * support, marks the helper set up only if it is supported, and tells the listener.
 */
public final class BillingServiceConnection implements ServiceConnection {

    final BillingHelper helper;
    final ResultListener listener;

    public BillingServiceConnection(BillingHelper helper, ResultListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binding that arrives after disposal is ignored, and the listener is never told.
        if (helper.disposed) {
            return;
        }
        helper.service = IInAppBillingService.Stub.asInterface(binder);
        if (helper.service == null) {
            // Reported with code 3, which getResponseDesc names "Billing Unavailable".
            listener.onResult(new BillingResult(3, "Billing service unavailable on device."));
            return;
        }
        final String packageName = helper.context.getPackageName();
        try {
            final int response = helper.service.isBillingSupported(3, packageName, "inapp");
            if (response != 0) {
                listener.onResult(new BillingResult(response, "Error checking for billing v3 support."));
                return;
            }
            // Subscription support is optional. A non-zero answer only leaves
            // subscriptionsSupported false, and setup still succeeds.
            helper.subscriptionsSupported = helper.service.isBillingSupported(3, packageName, "subs") == 0;
            helper.setupDone = true;
        } catch (RemoteException e) {
            listener.onResult(new BillingResult(-1001, "RemoteException while setting up in-app billing."));
            return;
        }
        listener.onResult(new BillingResult(0, "Setup successful."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service reference is cleared. setupDone and subscriptionsSupported keep their
        // values.
        helper.service = null;
    }
}
