/*
 * Receives the in-app billing setup result from MainActivity.onCreate. A non-null successful
 * result is logged as a warning. Anything else, including null or the code-3 "unavailable" result,
 * is logged as an error together with the result.
 */
package com.cyviro.count_it.activities;

import android.util.Log;

import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.ResultListener;

final class BillingListener implements ResultListener {
   final MainActivity activity;

   BillingListener(MainActivity mainActivity) {
      this.activity = mainActivity;
   }

   @Override
   public final void onResult(BillingResult billingResult) {
      if(billingResult != null && billingResult.isSuccess()) {
         Log.w(MainActivity.TAG, "onServiceConnected!!! ");
      } else {
         Log.e(MainActivity.TAG, "Problem setting up In-app Billing: " + billingResult);
      }
   }
}
