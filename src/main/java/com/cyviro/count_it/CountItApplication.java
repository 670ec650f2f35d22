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
import com.cyviro.count_it.ui.ChapterPage;
import com.cyviro.count_it.ui.MainPage;
import com.cyviro.count_it.ui.PlayPage;
import com.cyviro.count_it.ui.chapters.ChapterList;
import com.cyviro.count_it.chapter.LevelItem;
import com.cyviro.count_it.scene.AlertDialog;
import com.cyviro.count_it.ui.dialogs.ExitDialog;
import com.cyviro.count_it.ui.dialogs.FbLeaderboardDialog;
import com.cyviro.count_it.ui.dialogs.FbLeaderboardList;
import com.cyviro.count_it.ui.dialogs.ForceUpdateDialog;
import com.cyviro.count_it.ui.dialogs.GameOverDialog;
import com.cyviro.count_it.ui.dialogs.GeneralIntroDialog;
import com.cyviro.count_it.ui.dialogs.InventoryDialog;
import com.cyviro.count_it.ui.dialogs.LevelClearDialog;
import com.cyviro.count_it.ui.dialogs.LevelIntroDialog;
import com.cyviro.count_it.ui.dialogs.ModeButton;
import com.cyviro.count_it.ui.dialogs.PageDots;
import com.cyviro.count_it.scene.RemoveAdsDialog;
import com.cyviro.count_it.ui.dialogs.ReviewDialog;
import com.cyviro.count_it.scene.TutorialDialog;
import com.cyviro.count_it.scene.UnlockChapterDialog;
import com.cyviro.count_it.ui.dialogs.UnlockModeDialog;
import com.cyviro.count_it.scene.UnlockedChapterDialog;
import com.cyviro.count_it.scene.UnlockedModeDialog;
import com.cyviro.count_it.board.DummyGrid;
import com.cyviro.count_it.ui.grid.Grid;
import com.cyviro.count_it.ui.items.EquipItem;
import com.cyviro.count_it.ui.items.InventoryItem;
import com.cyviro.count_it.ui.items.RewardCoin;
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
		instance = this;

		gameTuning = new GameTuning();

		// game modes
		GameMode mode = new ArcadeMode();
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
		o.a("MainPage", MainPage.class);
		o.a("ChapterPage", ChapterPage.class);
		o.a("PlayPage", PlayPage.class);
		o.a("ChapterList", ChapterList.class);
		o.a("Grid", Grid.class);
		o.a("DummyGrid", DummyGrid.class);
		o.a("InventoryDialog", InventoryDialog.class);
		o.a("EquipItem", EquipItem.class);
		o.a("InventoryItem", InventoryItem.class);
		o.a("GameOverDialog", GameOverDialog.class);
		o.a("LevelIntroDialog", LevelIntroDialog.class);
		o.a("LevelClearDialog", LevelClearDialog.class);
		o.a("GeneralIntroDialog", GeneralIntroDialog.class);
		o.a("ExitDialog", ExitDialog.class);
		o.a("LevelItem", LevelItem.class);
		o.a("ForceUpdateDialog", ForceUpdateDialog.class);
		o.a("ReviewDialog", ReviewDialog.class);
		o.a("RewardCoin", RewardCoin.class);
		o.a("FbLeaderboardDialog", FbLeaderboardDialog.class);
		o.a("FbLeaderboardList", FbLeaderboardList.class);
		o.a("ModeButton", ModeButton.class);
		o.a("UnlockModeDialog", UnlockModeDialog.class);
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

		if (preferences.prefs.getBoolean("FIRST_LAUNCH", true)) {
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
	protected final AppPreferences createPreferences() {
		final SharedPreferences oldPrefs = getSharedPreferences("count_it", Context.MODE_PRIVATE);
		try {
			final String encodedKey = Base64.encodeToString((udid + AppConstants.packageName).getBytes(), Base64.NO_WRAP);
			final PreferencesStore prefs = new PreferencesStore(this, encodedKey, AppConstants.encodedAppName);

			// copy the old values once
			if (oldPrefs.contains("UDID")) {

				// check for the case when there is too many coins
				try {
					if (oldPrefs.getInt("COINS", 0) > 300000) {
						int coins = oldPrefs.getInt("COINS_SPENT", 0);
						oldPrefs.edit().putInt("COINS", coins).commit();
					}
				} catch (Exception e) {
				}

				prefs.getEditor().clear().commit();
				AppPreferences.copyPreferences(oldPrefs, prefs);
				oldPrefs.edit().remove("UDID").clear().putString("hello", "world").commit();
			}

			return new GameProgress(prefs);
		} catch (Exception e) {
			Log.wtf(logTag, "Failed to create Preferences!", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * @param now
	 */
	public final void scheduleAlarm(long now) {
		Log.w(logTag, "setAlarm(): " + now);

		final AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		if (alarmIntent == null) {
			final Intent intent = new Intent(this, AlarmReceiver.class);
			alarmIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
		}

		// Remove any previous alarm
		alarmManager.cancel(alarmIntent);

		// Set recurring alarm
		alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, now, DateUtils.HOUR_IN_MILLIS, alarmIntent);
	}

	@Override
	protected final f createRenderEngine() {
		return new GameScreen(this);
	}

	@Override
	public final f getRenderEngine() {
		return (GameScreen) renderEngine;
	}

	public final void setCurrentMode(int modeId) {
		this.currentMode = modes.get(modeId);
	}
}
