/*
 * Robolectric tests of in-app purchases and ads. Billing works only when a test binds Store before
 * launch; the app's GoogleBillingService then sets up against it, launches buy intents under
 * request code 9999 and consumes tokens into Store.consumed. A successful unlock is handed
 * straight to the helper's purchase listener after the open flow is ended by hand, while the
 * refusal test sends a result signed by a foreign key through the activity. The ad tests use the
 * clock and InterstitialAd's test hooks to check the three-minute offer interval, retried loads
 * and a paid removal.
 */
package com.cyviro.count_it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.scene.AlertDialog;
import com.cyviro.count_it.scene.RemoveAdsDialog;
import com.cyviro.count_it.scene.UnlockedChapterDialog;
import com.cyviro.pure2d.game.billing.impl.GoogleBillingService;
import com.cyviro.pure2d.game.service.billing.util.BillingResult;
import com.cyviro.pure2d.game.service.billing.util.Purchase;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.f_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Purchases (remove ads, unlock a chapter, unlock a mode) and ads. Nothing serves billing unless a
 * test binds its own store; the signature check against google_license_key stays in force, so a
 * paid unlock begins behind it with the test's own call.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    /**
     * The toast text the tests expect whenever a purchase cannot go ahead.
     */
    private static final String FAILED = "Transaction failed";

    /** A billing service of the test's own: supports in-app items, answers buys with buyResponse. */
    static final class Store extends IInAppBillingService.Stub {
        /**
         * RESPONSE_CODE put in each buy intent; it starts at 0, so the purchase screen opens until
         * a test sets another code.
         */
        int buyResponse;
        /**
         * Tokens given to consumePurchase, in call order; the tests compare its toString.
         */
        final List<String> consumed = new ArrayList<>();

        @Override
        public int isBillingSupported(int api, String pkg, String type) {
            // 0 reports in-app items as supported, which lets the app's billing setup finish.
            return 0;
        }

        @Override
        public Bundle getBuyIntent(int api, String pkg, String sku, String type, String payload) {
            final Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", buyResponse);
            // The PendingIntent wraps an intent whose action is the sku; newer platform levels
            // require a mutability flag when one is made.
            b.putParcelable("BUY_INTENT", PendingIntent.getActivity(CountItApplication.getInstance(), 0,
                    new Intent(sku), PendingIntent.FLAG_IMMUTABLE));
            return b;
        }

        @Override
        public int consumePurchase(int api, String pkg, String token) {
            // Records the token and answers 0, so the app treats the item as consumed.
            consumed.add(token);
            return 0;
        }
    }

    private static Store bindStore() {
        final CountItApplication app = CountItApplication.getInstance();
        // Registers a service answering the billing bind action and ties binds to it to the Store,
        // so the app's bindService reaches the test's object.
        final ComponentName name = new ComponentName("com.android.vending", "Billing");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(name);
        shadowOf(app.getPackageManager()).addIntentFilterForService(name,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        final Store store = new Store();
        shadowOf(app).setComponentNameAndServiceForBindService(name, store);
        return store;
    }

    private static GoogleBillingService billing() {
        // The cast holds only while the application's billing service is a GoogleBillingService;
        // the tests read its helper fields directly.
        return (GoogleBillingService) CountItApplication.getInstance().getBillingService();
    }

    private static Purchase purchase(String sku) throws Exception {
        // The purchase carries no signature; its token, "token-" plus the sku, is what consumption
        // later records.
        return new Purchase("inapp", "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"token-" + sku + "\"}");
    }

    /** Arcade, then a swipe to chapter 2's page (locked: chapter 1 is not completed). */
    private static c openChapter2(MainActivity activity) {
        TestHost.tap(activity, activity.scene.pageManager.a().a("btnArcade"));
        TestHost.frames(1500);
        // A drag at y 300 from x 280 to 40, moving 20 at a time with 16 frames between, gives 12
        // moves and swipes the list on by one page.
        TestHost.touch(activity, MotionEvent.ACTION_DOWN, 280, 300);
        for (int x = 260; x >= 40; x -= 20) {
            TestHost.frames(16);
            TestHost.touch(activity, MotionEvent.ACTION_MOVE, x, 300);
        }
        TestHost.touch(activity, MotionEvent.ACTION_UP, 40, 300);
        TestHost.frames(1500);
        // Returns the first child of list whose I.left is 0 after the swipe, or null when none is.
        for (final f_2 page : ((c) activity.scene.pageManager.a().a("list")).N) {
            if (page.I.left == 0) {
                return (c) page;
            }
        }
        return null;
    }

    @Test
    public void unlockOnALockedChapterFailsAndTheChapterStaysLocked() throws Exception {
        final MainActivity activity = TestHost.launch();
        final c page = openChapter2(activity);
        // Chapter 2 is locked, so its page offers the unlock.
        assertEquals("Unlock chapter 2", TestHost.text(page.a("txtMessage")));
        ShadowToast.reset();

        // No Store is bound, so billing setup never finished and the tap fails with the toast.
        TestHost.tap(activity, page.a("btnUnlock"));

        assertTrue(ShadowToast.showedToast(FAILED));
        assertFalse(billing().helper.setupDone);
        assertFalse(TestHost.progress().preferences.getBoolean("CHAPTER_PURCHASED_2", false));
        // Chapters are counted from 0, so get(1) is chapter 2; its first level stays locked and
        // the unlock button stays.
        assertTrue(AppConstants.chapters.get(1).levels.get(0).isLocked());
        assertNotNull(page.a("btnUnlock"));
    }

    @Test
    public void aPaidChapterOpensWithItsDialogAndIsConsumed() throws Exception {
        final Store store = bindStore();
        final MainActivity activity = TestHost.launch();
        final c page = openChapter2(activity);
        TestHost.tap(activity, page.a("btnUnlock"));
        // The tap launched the buy intent from the activity under request code 9999.
        assertEquals(9999, shadowOf(activity).getLastIntentSenderRequest().requestCode);

        // behind the signature check: the purchase screen is over and the purchase is handed on
        billing().helper.flagEndAsync();
        // No activity result will end the flow the tap opened, so flagEndAsync ends it; response 0
        // with the chapter_2 purchase then runs the app's success path.
        billing().helper.purchaseListener.onPurchaseFinished(new BillingResult(0, null), purchase("chapter_2"));
        TestHost.waitFor(() -> activity.scene.pageManager.a() instanceof UnlockedChapterDialog, 3000);

        // Success stores CHAPTER_PURCHASED_2, unlocks the chapter's first level, removes the
        // button and shows the dialog's message.
        assertTrue(TestHost.progress().preferences.getBoolean("CHAPTER_PURCHASED_2", false));
        assertFalse(AppConstants.chapters.get(1).levels.get(0).isLocked());
        assertNull(page.a("btnUnlock"));
        assertEquals("Chapter 2 unlocked!", TestHost.text(activity.scene.pageManager.a().a("txtMessage")));
        // Consumption can come after the dialog, so the test waits for it; only chapter_2's token
        // was consumed.
        TestHost.waitFor(() -> !store.consumed.isEmpty(), 3000);
        assertEquals("[token-chapter_2]", store.consumed.toString());
    }

    @Test
    public void billingRefusesFailedAndUnverifiedPurchasesAndASecondFlow() throws Exception {
        final Store store = bindStore();
        final MainActivity activity = TestHost.launch();
        final GoogleBillingService billing = billing();
        final List<BillingResult> results = new ArrayList<>();
        // The bound Store lets setup finish during launch.
        assertTrue(billing.helper.setupDone);

        // Google Play's code (7: already owned) is passed on, and the flow ends
        store.buyResponse = 7;
        // With response 7 the flow ends at once: the listener gets 7 before the call returns, and
        // the call still answers true.
        assertTrue(billing.launchPurchaseFlow("mode_1", (r, p) -> results.add(r)));
        assertEquals(7, results.get(0).response);
        // Back to 0, so the next flow opens its purchase screen and stays open.
        store.buyResponse = 0;

        // one flow at a time: Unlock on the locked mode while the first purchase screen is open
        assertTrue(billing.launchPurchaseFlow("mode_1", (r, p) -> results.add(r)));
        TestHost.tap(activity, activity.scene.pageManager.a().a("btnEndless"));
        TestHost.frames(300);
        ShadowToast.reset();
        // The endless page's unlock meets the open flow and fails with the toast, adding no
        // result.
        TestHost.tap(activity, activity.scene.pageManager.a().a("btnUnlock"));
        assertTrue(ShadowToast.showedToast(FAILED));

        // a purchase signed by a key other than the app's is refused, and nothing opens
        final KeyPairGenerator keys = KeyPairGenerator.getInstance("RSA");
        // A fresh 1024-bit RSA key signs the data with SHA1withRSA, giving a well-formed signature
        // that cannot match google_license_key.
        keys.initialize(1024);
        final Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.generateKeyPair().getPrivate());
        final String data = "{\"productId\":\"mode_1\",\"purchaseToken\":\"t\"}";
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        final Intent signed = new Intent().putExtra("INAPP_PURCHASE_DATA", data)
                .putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
        // The foreign-signed result under 9999 ends the open flow with -1003 at results index 1,
        // and the mode stays unpaid.
        shadowOf(activity).callOnActivityResult(9999, Activity.RESULT_OK, signed);
        assertEquals(-1003, results.get(1).response);
        assertFalse(TestHost.progress().preferences.getBoolean("MODE_PURCHASED_1", false));

        // cancel, and an error code in an OK result
        billing.launchPurchaseFlow("mode_1", (r, p) -> results.add(r));
        // Each flow is ended by its own result before the next starts: a cancel gives -1005 at
        // index 2, and an OK carrying RESPONSE_CODE 6 passes 6 on at index 3.
        billing.handleActivityResult(9999, Activity.RESULT_CANCELED, new Intent());
        billing.launchPurchaseFlow("mode_1", (r, p) -> results.add(r));
        billing.handleActivityResult(9999, Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 6));
        assertEquals(-1005, results.get(2).response);
        assertEquals(6, results.get(3).response);
        // another request code is not billing's
        assertFalse(billing.handleActivityResult(1001, Activity.RESULT_OK, signed));
        // Code 1001 is answered false and reaches no listener, so four results remain; no flow
        // succeeded, so nothing was consumed.
        assertEquals(4, results.size());
        assertTrue(store.consumed.isEmpty());
    }

    @Test
    public void theRemoveAdsOfferWaitsForTheIntervalAndFailedLoadsRetryLater() throws Exception {
        final MainActivity activity = TestHost.launch();
        final GameScene scene = (GameScene) activity.scene;
        // lastCreated is the interstitial the launch made; its test hooks fail, fill and close its
        // loads.
        final InterstitialAd ad = InterstitialAd.lastCreated();

        // the launch counts as a shown ad: no offer before the interval (3 minutes) has passed
        scene.showRemoveAdsDialog();
        TestHost.frames(500);
        assertFalse(scene.pageManager.a() instanceof RemoveAdsDialog);
        // Three minutes on the clock let the interval pass, and the same call now shows the offer.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        scene.showRemoveAdsDialog();
        TestHost.frames(500);
        assertTrue(scene.pageManager.a() instanceof RemoveAdsDialog);

        // unpaid: Remove ads fails; Continue closes the offer and asks for an interstitial
        ShadowToast.reset();
        // No Store is bound, so Remove ads fails with the toast.
        TestHost.tap(activity, scene.pageManager.a().a("btnRemove"));
        assertTrue(ShadowToast.showedToast(FAILED));
        TestHost.tap(activity, scene.pageManager.a().a("btnContinue"));
        // Continue closes the offer, and pendingRequest turns non-null once a load is asked for.
        TestHost.waitFor(() -> ad.pendingRequest() != null, 2000);
        assertFalse(scene.pageManager.a() instanceof RemoveAdsDialog);

        // failed loads retry after 3 s, then after 6 s
        assertTrue(ad.failForTest(3));
        // Traced: after the first failure there is no request at 2900 frames and a new one by
        // 3100; after the second, none at 5800 and one by 6100, so the retry delay goes from 3 s
        // to 6 s.
        TestHost.frames(2900);
        assertNull(ad.pendingRequest());
        TestHost.frames(200);
        assertTrue(ad.failForTest(3));
        TestHost.frames(5800);
        assertNull(ad.pendingRequest());
        TestHost.frames(300);
        // fillForTest completes the pending load, so the next Continue can show the ad.
        assertTrue(ad.fillForTest());

        // the next offer shows the loaded ad; closing it starts the interval again
        scene.showRemoveAdsDialog();
        TestHost.frames(500);
        TestHost.tap(activity, scene.pageManager.a().a("btnContinue"));
        TestHost.waitFor(ad::isShowing, 2000);
        // Closing the shown ad restarts the interval, so an offer asked for at once is held back.
        assertTrue(ad.closeForTest());
        scene.showRemoveAdsDialog();
        TestHost.frames(500);
        assertFalse(scene.pageManager.a() instanceof RemoveAdsDialog);
    }

    @Test
    public void paidAdRemovalHidesTheBannerAndStopsInterstitials() throws Exception {
        final Store store = bindStore();
        final MainActivity activity = TestHost.launch();
        final GameScene scene = (GameScene) activity.scene;
        // Before payment the banner is visible; the clock then moves 3 minutes so the offer can
        // show.
        assertEquals(View.VISIBLE, AdView.lastCreated().getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        scene.showRemoveAdsDialog();
        TestHost.frames(500);
        TestHost.tap(activity, scene.pageManager.a().a("btnRemove"));

        // As in the chapter test, the flow opened by the Remove tap is ended by hand before the
        // listener gets a successful remove_ads purchase.
        billing().helper.flagEndAsync();
        billing().helper.purchaseListener.onPurchaseFinished(new BillingResult(0, null), purchase("remove_ads"));
        TestHost.waitFor(() -> scene.pageManager.a() instanceof AlertDialog, 3000);

        // The purchase is stored, the alert confirms it and the banner becomes GONE.
        assertTrue(TestHost.progress().hasPurchasedAds());
        assertEquals("Ads removed!", TestHost.text(scene.pageManager.a().a("txtMessage")));
        assertEquals(View.GONE, AdView.lastCreated().getVisibility());
        // Though 3 minutes have passed, the interstitial reports its interval as not elapsed and
        // canShowAd(true) as false, so no interstitial follows the purchase.
        assertFalse(CountItApplication.getInstance().getInterstitial().isIntervalElapsed());
        TestHost.waitFor(() -> !store.consumed.isEmpty(), 3000);
        // Only the remove_ads token was consumed.
        assertEquals("[token-remove_ads]", store.consumed.toString());
        assertFalse(CountItApplication.getInstance().getInterstitial().canShowAd(true));
    }
}
