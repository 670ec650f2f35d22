/*
 * Application subclass that owns process-wide game state: the singleton reference, the game modes
 * keyed by id, the current mode, tuning values and the GameProgress preferences it creates.
 * onCreate registers screen classes, scales the shared UI config to the screen and handles
 * first-launch setup. createPreferences moves values from an older SharedPreferences file named
 * count_it into the keyed PreferencesStore once. scheduleAlarm arms the repeating broadcast that
 * AlarmReceiver turns into at most one reminder a day.
 */
package com.cyviro.count_it;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;

import com.a.a.h;
import com.appjolt.winback.Winback;
import com.funzio.pure2D.j.f;
import com.funzio.pure2D.l.o;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.modes.ArcadeMode;
import com.cyviro.count_it.modes.EndlessMode;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.count_it.modes.InfernoMode;
import com.cyviro.count_it.modes.TimeAttackMode;
import com.cyviro.count_it.screen.GameScreen;
import com.cyviro.count_it.game.ArcadeScene;
import com.cyviro.count_it.game.HomeScene;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.chapter.ChapterPager;
import com.cyviro.count_it.chapter.LevelItem;
import com.cyviro.count_it.scene.AlertDialog;
import com.cyviro.count_it.scene.ConfirmDialog;
import com.cyviro.count_it.scene.FriendsDialog;
import com.cyviro.count_it.scene.FriendListView;
import com.cyviro.count_it.scene.UpdateDialog;
import com.cyviro.count_it.scene.GameHud;
import com.cyviro.count_it.scene.MessagePanel;
import com.cyviro.count_it.scene.ShopScreen;
import com.cyviro.count_it.scene.LevelClearedDialog;
import com.cyviro.count_it.scene.ChapterInfoDialog;
import com.cyviro.count_it.scene.LevelButton;
import com.cyviro.count_it.scene.PageDots;
import com.cyviro.count_it.scene.RemoveAdsDialog;
import com.cyviro.count_it.scene.RateDialog;
import com.cyviro.count_it.scene.TutorialDialog;
import com.cyviro.count_it.scene.UnlockChapterDialog;
import com.cyviro.count_it.scene.LockedGameScreen;
import com.cyviro.count_it.scene.UnlockedChapterDialog;
import com.cyviro.count_it.scene.UnlockedModeDialog;
import com.cyviro.count_it.board.DummyGrid;
import com.cyviro.count_it.board.LevelBoard;
import com.cyviro.count_it.effect.CoinItemView;
import com.cyviro.count_it.effect.CoinToggleView;
import com.cyviro.count_it.effect.CoinMiniView;
import com.cyviro.pure2d.game.app.AppPreferences;
import com.cyviro.pure2d.game.app.GameApplication;
import com.cyviro.pure2d.game.storage.PreferencesStore;

import java.util.Locale;

public final class CountItApplication extends GameApplication {

	final public static String logTag = CountItApplication.class.getSimpleName();

	private static CountItApplication instance;

	public GameMode currentMode;
	private PendingIntent alarmIntent;

	public final GameTuning gameTuning;

	public final SparseArray<GameMode> modes = new SparseArray<GameMode>();

	public CountItApplication() {
		super();
		// instance is set first because GameTuning, and later AppConstants, read getInstance()
		// while initializing; moving this line down would hand them null.
		instance = this;

		gameTuning = new GameTuning();

		// game modes
		GameMode mode = new ArcadeMode();
		// Each mode is stored under its own id; two modes reporting the same id would leave only
		// the later one.
		modes.put(mode.getModeId(), mode);
		mode = new EndlessMode();
		modes.put(mode.getModeId(), mode);
		mode = new TimeAttackMode();
		modes.put(mode.getModeId(), mode);
		mode = new InfernoMode();
		modes.put(mode.getModeId(), mode);

	}

	/**
	 * @return The application singleton instance
	 */
	public static CountItApplication getInstance() {
		return instance;
	}

	@Override
	public final AppPreferences getPreferences() {
		// The cast holds because createPreferences returns only a GameProgress or throws.
		return (GameProgress) preferences;
	}

	@Override
	public final void onCreate() {
		a.a.a.a.f.a(this, new h());
		// set country and language
		final Locale locale = getResources().getConfiguration().locale;
		h.a("Country", locale.getCountry());
		h.a("Language", locale.getLanguage());

		super.onCreate();

		// initialize winback
		Winback.init(this);

		// register page classes
		o.a("MainPage", HomeScene.class);
		o.a("ChapterPage", ArcadeScene.class);
		o.a("PlayPage", PlayScene.class);
		o.a("ChapterList", ChapterPager.class);
		o.a("Grid", LevelBoard.class);
		o.a("DummyGrid", DummyGrid.class);
		o.a("InventoryDialog", ShopScreen.class);
		o.a("EquipItem", CoinItemView.class);
		o.a("InventoryItem", CoinToggleView.class);
		o.a("GameOverDialog", GameHud.class);
		o.a("LevelIntroDialog", ChapterInfoDialog.class);
		o.a("LevelClearDialog", LevelClearedDialog.class);
		o.a("GeneralIntroDialog", MessagePanel.class);
		o.a("ExitDialog", ConfirmDialog.class);
		o.a("LevelItem", LevelItem.class);
		o.a("ForceUpdateDialog", UpdateDialog.class);
		o.a("ReviewDialog", RateDialog.class);
		o.a("RewardCoin", CoinMiniView.class);
		o.a("FbLeaderboardDialog", FriendsDialog.class);
		o.a("FbLeaderboardList", FriendListView.class);
		o.a("ModeButton", LevelButton.class);
		o.a("UnlockModeDialog", LockedGameScreen.class);
		o.a("UnlockedModeDialog", UnlockedModeDialog.class);
		o.a("UnlockChapterDialog", UnlockChapterDialog.class);
		o.a("UnlockedChapterDialog", UnlockedChapterDialog.class);
		o.a("AlertDialog", AlertDialog.class);
		o.a("RemoveAdsDialog", RemoveAdsDialog.class);
		o.a("TutorialDialog", TutorialDialog.class);
		o.a("PageDots", PageDots.class);

		// scale the UI config to the screen
		final com.funzio.pure2D.l.a.d config = UiSetup.config;
		final float scale = AppConstants.screenScale;
		config.a *= scale;
		if (config.c != null) {
			for (com.funzio.pure2D.l.a.a_2 option : config.c) {
				if (option != null) {
					option.r = scale;
				}
			}
		}
		if (config.d != null) {
			for (com.funzio.pure2D.h.a.a.b entry : config.d) {
				if (entry != null) {
					entry.a(scale);
				}
			}
		}

		// FIRST_LAUNCH defaults to true, so a fresh install enters this block once and the flag is
		// cleared at its end.
		if (preferences.preferences.getBoolean("FIRST_LAUNCH", true)) {
			// create a home screen shortcut
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
				final String appName = getResources().getString(R.string.app_name);

				final Intent shortcutIntent = new Intent(getApplicationContext(), MainActivity.class);
				shortcutIntent.setAction(Intent.ACTION_MAIN);

				final Intent addIntent = new Intent();
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
				addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.drawable.ic_launcher));

				addIntent.putExtra("duplicate", false);
				addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
				getApplicationContext().sendBroadcast(addIntent);
			}

			// save state
			preferences.editor.putBoolean("FIRST_LAUNCH", false);
			preferences.save();
		}
	}

	@Override
	public final AppPreferences createPreferences() {
		final SharedPreferences oldPrefs = getSharedPreferences("count_it", Context.MODE_PRIVATE);
		try {
			// The new store's key is the Base64 of udid followed by the package name, so it
			// differs per device and per app.
			final String encodedKey = Base64.encodeToString((udid + AppConstants.packageName).getBytes(), Base64.NO_WRAP);
			final PreferencesStore prefs = new PreferencesStore(this, encodedKey, AppConstants.encodedAppName);

			// copy the old values once
			if (oldPrefs.contains("UDID")) {

				// check for the case when there is too many coins
				try {
					// Totals above 300000 are reset to the spent count, leaving no available
					// coins: COINS 400000 with COINS_SPENT 1200 becomes 1200, and
					// getAvailableCoins gives 1200 - 1200 = 0. Errors here are ignored so
					// migration still proceeds.
					if (oldPrefs.getInt("COINS", 0) > 300000) {
						int coins = oldPrefs.getInt("COINS_SPENT", 0);
						oldPrefs.edit().putInt("COINS", coins).commit();
					}
				} catch (Exception e) {
				}

				// The new store is wiped before copying so stale values cannot mix with the
				// migrated ones.
				prefs.getEditor().clear().commit();
				AppPreferences.copyPreferences(oldPrefs, prefs);
				oldPrefs.edit().remove("UDID").clear().putString("hello", "world").commit();
			}

			return new GameProgress(prefs);
		} catch (Exception e) {
			Log.wtf(logTag, "Failed to create Preferences!", e);
			// The app cannot run without preferences, so the failure is rethrown after logging.
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param now
	 */
	public final void scheduleAlarm(long triggerAt) {
		// triggerAt is on the elapsed-realtime clock since boot, not wall time, and the alarm then
		// repeats about hourly.
		Log.w(logTag, "setAlarm(): " + triggerAt);

		final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// The pending intent is built once and reused; because it is the same instance, the cancel
		// below removes the earlier alarm, so repeated calls leave only one alarm set.
		if (alarmIntent == null) {
			final Intent intent = new Intent(this, AlarmReceiver.class);
			alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		}

		// Remove any previous alarm
		alarmManager.cancel(alarmIntent);

		// Set recurring alarm
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, triggerAt, DateUtils.HOUR_IN_MILLIS, alarmIntent);
	}

	@Override
	protected final f createSoundEngine() {
		// The sound engine is a GameScreen, which getSoundEngine casts back to.
		return new GameScreen(this);
	}

	@Override
	public final GameScreen getSoundEngine() {
		return (GameScreen) soundEngine;
	}

	public final void setCurrentMode(int modeId) {
		// SparseArray.get returns null for an unknown id, so currentMode becomes null in that
		// case.
		this.currentMode = modes.get(modeId);
	}
}
