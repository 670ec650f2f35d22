/*
 * Robolectric tests of the options dialog, the back key and result sharing, all driven through
 * MainActivity. The options tests click views in the OptionsFragment layout and check stored
 * progress, the sound engine and the intents started. The back test walks the level's confirm
 * dialog both ways and then presses back on the home page, and the share test clears level one and
 * inspects the shared picture. A Facebook token set by a test is cleared after each one.
 */
package com.cyviro.count_it;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.activities.OptionsFragment;
import com.cyviro.count_it.board.SlotView;
import com.cyviro.count_it.chapter.LevelItem;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.count_it.scene.ConfirmDialog;
import com.cyviro.count_it.scene.LevelClearedDialog;
import com.cyviro.count_it.scene.TutorialDialog;
import com.facebook.AccessToken;
import com.funzio.pure2D.c.c;
import com.funzio.pure2D.f_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;


/** Issue 11: the options dialog, the back key and the exit dialog, sharing a result. */
@RunWith(RobolectricTestRunner.class)
public class OptionsBackShareTest {

    private final CountItApplication app = CountItApplication.getInstance();

    @After
    public void signOut() {
        // The current AccessToken is static; clearing it keeps the share test's publish permission
        // out of later tests.
        AccessToken.setCurrent(null);
    }

    @Test
    public void optionsStoreEachToggleAtOnceAndOpenTheLinks() throws Exception {
        final View options = openOptions(TestHost.launch());
        // The version line must read AppConstants.versionName behind the fixed label.
        assertEquals("Version: " + AppConstants.versionName, text(options, R.id.version));

        // Sound off is stored, turns the shared sound engine off and disables the music toggle.
        click(options, R.id.toggleSounds);
        assertFalse(TestHost.progress().isSoundEnabled());
        assertFalse(app.getSoundEngine().isSoundOn());
        assertFalse(options.findViewById(R.id.toggleMusic).isEnabled());
        click(options, R.id.toggleVibrate);
        assertFalse(TestHost.progress().isVibratorEnabled());
        click(options, R.id.toggleNotification);
        assertFalse(TestHost.progress().isNotificationEnabled());

        // getNextStartedActivity takes the application's started intents off in order, so each
        // read below matches the click just before it.
        final ShadowApplication started = shadowOf(app);
        click(options, R.id.btnShare);
        final Intent share = started.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConstants.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        click(options, R.id.btnFind);
        // Find and Games open the links kept in string resources, carried as the intent's data.
        assertEquals(Uri.parse(app.getString(R.string.facebook_longo_page)), started.getNextStartedActivity().getData());
        click(options, R.id.btnGames);
        assertEquals(Uri.parse(app.getString(R.string.LONGO_GAMES_URL)), started.getNextStartedActivity().getData());
    }

    @Test
    public void musicCannotChangeWhileSoundIsOff() throws Exception {
        // The option is written and saved before launch, so the dialog first appears with sound
        // off.
        TestHost.progress().editor.putBoolean("SOUND_ENABLED", false);
        TestHost.progress().save();
        final View options = openOptions(TestHost.launch());
        final View music = options.findViewById(R.id.toggleMusic);
        assertFalse(music.isEnabled());

        click(options, R.id.toggleSounds);
        // Sound back on enables the music toggle; the stored music flag, never clicked, stays true
        // all along.
        assertTrue(music.isEnabled());

        click(options, R.id.toggleSounds);
        assertFalse(music.isEnabled());
        assertTrue(TestHost.progress().isMusicEnabled());
    }

    @Test
    public void backWhilePlayingAsksBeforeLeavingAndBackOnTheMainPageFinishes() throws Exception {
        final MainActivity activity = TestHost.launch();
        final PlayScene play = startLevelOne(activity);

        // During play back asks first, and No returns to the same PlayScene, still playing.
        pressBack(activity);
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof ConfirmDialog, 1000));
        TestHost.frames(300);
        TestHost.tap(activity, ((c) current(activity)).a("btnNo"));
        assertTrue(TestHost.waitFor(() -> current(activity) == play, 1000));
        assertTrue(play.isPlaying());

        pressBack(activity);
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof ConfirmDialog, 1000));
        TestHost.frames(300);
        TestHost.tap(activity, ((c) current(activity)).a("btnYes"));
        // Yes goes to the home page without finishing the activity; only back on the home page
        // finishes it.
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof HomeScene, 2000));
        assertFalse(activity.isFinishing());

        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareOnTheLevelClearDialogSendsTheScreenshot() throws Exception {
        final MainActivity activity = TestHost.launch();
        final PlayScene play = startLevelOne(activity);
        // Level one is cleared by tapping its tiles valued 1 to 6 in rising order, each SlotView
        // found by its tile's value.
        for (int value = 1; value <= 6; value++) {
            final int wanted = value;
            TestHost.tap(activity, TestHost.find(play, o -> o instanceof SlotView && ((SlotView) o).getTile() != null
                    && ((SlotView) o).getTile().getValue() == wanted));
        }
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof LevelClearedDialog, 5000));
        // The frames let the dialog's entry finish before its share button is read and tapped.
        TestHost.frames(1000);
        final f_2 shareButton = ((c) current(activity)).a("btnShare");

        TestHost.tap(activity, shareButton);
        final Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The picture is a PNG behind a content URI; decoding only its bounds compares its size
        // with AppConstants.scaledWidth and scaledHeight without loading pixels.
        assertEquals("image/png", share.getType());
        final BitmapFactory.Options picture = new BitmapFactory.Options();
        picture.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(app.getContentResolver().openInputStream(
                (Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)), null, picture);
        assertEquals((int) AppConstants.scaledWidth, picture.outWidth);
        assertEquals((int) AppConstants.scaledHeight, picture.outHeight);

        // signed in with the permission to publish, the Facebook share takes it instead
        AccessToken.setCurrent(new AccessToken("1", "publish_actions"));
        TestHost.tap(activity, shareButton);
        // No started activity is the sign that the system share intent was not used.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static View openOptions(MainActivity activity) {
        TestHost.tap(activity, ((HomeScene) current(activity)).a("btnOptions"));
        return activity.getFragmentManager().findFragmentByTag(OptionsFragment.TAG).getView();
    }

    private static void click(View options, int id) {
        // checkedPerformClick throws unless the view is shown and enabled, and the assert needs a
        // click listener to have handled the click, so clicking a disabled toggle fails the test.
        assertTrue(shadowOf((View) options.findViewById(id)).checkedPerformClick());
    }

    private static String text(View options, int id) {
        return ((TextView) options.findViewById(id)).getText().toString();
    }

    private static void pressBack(MainActivity activity) {
        // Both key events are sent as a real press would, then frames let the page change run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestHost.frames(50);
    }

    private static Object current(MainActivity activity) {
        // pageManager.a() is read anew on each call, so waitFor conditions see the page change.
        return activity.scene.pageManager.a();
    }

    /** Arcade, level 1: its intro, the tutorial's OK, then the go tile; answers the playing page. */
    private static PlayScene startLevelOne(MainActivity activity) {
        TestHost.tap(activity, ((HomeScene) current(activity)).a("btnArcade"));
        TestHost.frames(1000);
        // The LevelItem that find answers is tapped; the tutorial dialog comes before the level,
        // and its OK opens the PlayScene.
        TestHost.tap(activity, TestHost.find((c) current(activity), o -> o instanceof LevelItem));
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof TutorialDialog, 10000));
        TestHost.frames(1000);
        TestHost.tap(activity, ((c) current(activity)).a("btnOkay"));
        assertTrue(TestHost.waitFor(() -> current(activity) instanceof PlayScene, 2000));
        final PlayScene play = (PlayScene) current(activity);
        // The level runs only after the go tile is tapped, which isPlaying confirms before the
        // page is returned.
        TestHost.tap(activity, TestHost.find(play, o -> o instanceof SlotView && ((SlotView) o).getTile() != null
                && ((SlotView) o).getTile().isGo()));
        assertTrue(play.isPlaying());
        return play;
    }
}
