// Stand-in for Google Play's in-app billing service interface (billing is a service that is not
// rebuilt). Nothing on the device serves it, so the game's billing setup finds no service and
// answers unpaid; only a test's own call may bind a service of its own (a Stub subclass).
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
    /** 0 when billing of that type ("inapp", "subs") is supported for the package at that API version. */
    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    /** A bundle with RESPONSE_CODE and, on 0, BUY_INTENT (a PendingIntent to the purchase screen). */
    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    /** 0 when the purchase with that token was consumed. */
    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** Base of a service implementation, living in this process. */
    abstract class Stub extends Binder implements IInAppBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service behind a bound binder: the Stub itself when it lives in this process, else
         * null (nothing here speaks to a service in another process).
         */
        public static IInAppBillingService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            final IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A binder from another process gives null here; the AIDL-generated Stub wraps it in a
            // Proxy.
            return local instanceof IInAppBillingService ? (IInAppBillingService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
