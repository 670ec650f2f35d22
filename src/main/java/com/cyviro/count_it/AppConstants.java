/*
 * Holds app-wide values computed once when the class is first loaded: package and resource
 * handles, resource-driven debug flags and URLs, version data, screen-to-design scaling, layout
 * sizes, shared animation helpers and the chapter and level lists read from assets. Static fields
 * and static blocks run in textual order, so anything derived from screenScale or scaledWidth must
 * stay below the block that computes them. Every value starts from
 * CountItApplication.getInstance(), so this class must not be loaded before the application object
 * is constructed.
 */
package com.cyviro.count_it;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import com.funzio.pure2D.f.a.a.p;
import com.funzio.pure2D.loaders.a.m;
import com.cyviro.count_it.model.Chapter;
import com.cyviro.count_it.model.Level;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppConstants {

	public static final String className = AppConstants.class.getSimpleName();

	// Package
	public static final String packageName = CountItApplication.getInstance().getPackageName();
	public static final Resources resources = CountItApplication.getInstance().getResources();
	public static final PackageManager packageManager = CountItApplication.getInstance().getPackageManager();

	/**
	 * The APP_URL resource is a format string that receives the package name.
	 */
	public static final String appUrl = resources.getString(R.string.APP_URL, packageName);
	public static final String marketName = resources.getString(R.string.MARKET);

	/** PackageInfo is necessary for creating version */
	private static PackageInfo packageInfo = null;
	static {
		try {
			// On failure packageInfo stays null and versionCode falls back to 1.
			packageInfo = packageManager.getPackageInfo(packageName, 0);
		} catch (Exception e) {
			Log.e(className, "Pakage Error:", e);
		}
	}

	// Server
	public static final String encodedAppName = Base64.encodeToString("count_it".getBytes(), Base64.NO_WRAP);
	public static final String serverUrl = resources.getString(R.string.SERVER_URL);

	// Debug Flags
	public static final boolean debugFps = resources.getBoolean(R.bool.DEBUG_FPS);
	public static final boolean debugCheckGlError = resources.getBoolean(R.bool.DEBUG_CHECK_GL_ERROR);
	public static final boolean debugTasks = resources.getBoolean(R.bool.DEBUG_TASKS);
	public static final boolean debugTextures = resources.getBoolean(R.bool.DEBUG_TEXTURES);
	public static final boolean debugStrictMode = resources.getBoolean(R.bool.DEBUG_STRICT_MODE);
	public static final boolean debugCheats = resources.getBoolean(R.bool.DEBUG_CHEATS);
	public static final boolean debugUnlockLevels = resources.getBoolean(R.bool.DEBUG_UNLOCK_LEVELS);
	public static final boolean debugUnlockModes = resources.getBoolean(R.bool.DEBUG_UNLOCK_MODES);
	public static final boolean debugLevelDesign = resources.getBoolean(R.bool.DEBUG_LEVEL_DESIGN);
	public static final boolean debugRemoveAds = resources.getBoolean(R.bool.DEBUG_REMOVE_ADS);
	public static final boolean debugRemoveVideoAds = resources.getBoolean(R.bool.DEBUG_REMOVE_VIDEO_ADS);

	/**
	 * Points under Android/data/ plus the package name on external storage; noMediaPath is a
	 * .nomedia marker inside that folder.
	 */
	public static final String dataDirectory = Environment.getExternalStorageDirectory() + "/Android/data/" + packageName + "/";
	public static final String noMediaPath = dataDirectory + ".nomedia";

	// client name
	public static final String clientName = resources.getString(R.string.CLIENT_NAME);

	// Versioning
	public static final int versionCode = (packageInfo != null ? packageInfo.versionCode : 1);
	public static final String versionName = packageInfo.versionName;
	public static final String versionQuery = "?v=" + versionName;

	// prepare the config URL
	public static final String configUrl = serverUrl + "Service.cfc/?method=getConfig&returnFormat=json&os=android&" + "appID=" + packageName + "&appBuild=" + versionCode + "&appVersion=" + versionName + "&market=" + marketName;

	// Google
	public static final String googleLicenseKey = resources.getString(R.string.google_license_key);

	// initiate variables
	public static final DisplayMetrics displayMetrics = new DisplayMetrics();
	public static final Point screenSize = new Point();
	public static final Point designSize = new Point();
	public static final float widthScale;
	public static final float heightScale;
	public static final float screenScale;
	public static final float designToScreenScale;
	public static final float scaledWidth;
	public static final float scaledHeight;
	public static final float halfScaledWidth;
	public static final float halfScaledHeight;
	public static final float screenToDesignScale;

	static {
		// get the real metrics for API 17+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			((WindowManager) CountItApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(displayMetrics);
		} else {
			((WindowManager) CountItApplication.getInstance().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		}

		// always portrait
		if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
			// Width is always the shorter side, so a device reporting 1920x1080 is stored as
			// 1080x1920.
			screenSize.x = displayMetrics.heightPixels;
			screenSize.y = displayMetrics.widthPixels;
		} else {
			screenSize.x = displayMetrics.widthPixels;
			screenSize.y = displayMetrics.heightPixels;
		}

		// explicitly set the design size
		designSize.x = 640;
		designSize.y = 1136;

		m.j = com.funzio.pure2D.loaders.a.a_2.a = debugTasks;
		p.b_3 = debugTextures;

		// calculate
		widthScale = Math.min(1, (float) screenSize.x / designSize.x);
		heightScale = Math.min(1, (float) screenSize.y / designSize.y);
		// screenScale follows width only, so the screen's aspect ratio does not change it.
		screenScale = widthScale;

		// Maps screen pixels to a width of at most 640 units: 1080 wide gives 640/1080 ≈ 0.593, so
		// scaledWidth is 640 and scaledHeight about 1138; 480 wide caps at 1, leaving 480x800
		// unchanged.
		designToScreenScale = Math.min(1, (float) designSize.x / screenSize.x);
		scaledWidth = screenSize.x * designToScreenScale;
		scaledHeight = screenSize.y * designToScreenScale;
		halfScaledWidth = scaledWidth * .5f;
		halfScaledHeight = scaledHeight * .5f;
		// Unlike designToScreenScale this ratio is not capped, so it exceeds 1 on screens narrower
		// than 640, e.g. 640/480 ≈ 1.333.
		screenToDesignScale = (float) designSize.x / screenSize.x;

		Log.i("AppConstants", "Screen Scale: " + screenScale + ": " + scaledWidth + " x " + scaledHeight);
	}

	// a static instance for convenience
	public static final Random random = new Random();

	/**
	 * Splits scaledWidth into four items separated by three small gaps: at 640 units the gap is
	 * 3.2 and each item is (640 - 9.6) / 4 = 157.6.
	 */
	public static final float smallGap = scaledWidth * 0.005f;
	public static final float itemWidth = (scaledWidth - 3 * smallGap) / 4;
	public static final float itemSize = itemWidth;
	public static final float quarterWidth = scaledWidth / 4;
	/**
	 * Offsets scale with screenScale, so on a 480-wide screen offsetSmall is -0.2 × 0.75 = -0.15;
	 * defaultOffset is the same value.
	 */
	public static final float offsetSmall = -0.2f * AppConstants.screenScale;
	public static final float offsetLarge = -0.5f * AppConstants.screenScale;
	public static final float scaleLarge = 0.75f * screenScale;
	public static final float halfScale = screenScale * .5f;
	// most children with tiny offset to prevent z-fight
	public static final float tinyOffset = -0.000005f * screenScale;
	public static final float defaultOffset = offsetSmall;

	// Common Colors
	public static final com.funzio.pure2D.f.a_2 colorRed = new com.funzio.pure2D.f.a_2(Color.RED);
	public static final com.funzio.pure2D.f.a_2 colorAmber = new com.funzio.pure2D.f.a_2(0xFFFFCC00);
	public static final com.funzio.pure2D.f.a_2 colorOrange = new com.funzio.pure2D.f.a_2(0xFFFF8800);
	public static final com.funzio.pure2D.f.a_2 colorGreen = new com.funzio.pure2D.f.a_2(0xFF99CC00);
	public static final com.funzio.pure2D.f.a_2 colorGray = new com.funzio.pure2D.f.a_2(Color.GRAY);

	// Animation Interpolators, init once only
	public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
	public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	public static final AccelerateDecelerateInterpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
	public static final OvershootInterpolator overshootInterpolator = new OvershootInterpolator();
	public static final AnticipateInterpolator anticipateInterpolator = new AnticipateInterpolator();
	public static final BounceInterpolator bounceInterpolator = new BounceInterpolator();

	// Google Game Services
	public static final boolean gameServiceAvailable = resources.getBoolean(R.bool.game_service_available);
	public static final String[] leaderboardIds = resources.getStringArray(R.array.gg_leaderboards);
	public static final String[] achievementIds = resources.getStringArray(R.array.gg_achievements);

	// chapters
	public static final List<Chapter> chapters = new ArrayList<Chapter>();
	public static final List<Level> levels = new ArrayList<Level>();
	// load chapters
	static {
		final AssetManager assetManager = resources.getAssets();
		try {
			// default resouces
			String[] chapters = assetManager.list("chapters");
			// Each subfolder of assets/chapters becomes one Chapter built from its file names, and
			// empty folders are skipped. An IOException stops the scan and keeps whatever was
			// added so far.
			for (final String chapter : chapters) {
				final String[] files = assetManager.list(String.format("chapters/%s", chapter));
				if (files.length > 0) {
					Chapter c = new Chapter(chapter, files);
					AppConstants.chapters.add(c);
					AppConstants.levels.addAll(c.levels);
				}
			}

		} catch (IOException e) {
			Log.e(className, "Listing Chapters Error!", e);
		}
	}

	/**
	 * Linear search returning the first chapter whose number matches, or null when none does.
	 */
	public static Chapter findChapterById(int id) {
		for (final Chapter chapter : chapters) {
			if (chapter.number == id) {
				return chapter;
			}
		}

		return null;
	}

	/**
	 * Returns the highest chapter in list order whose canBePurchased() is false; returns null when
	 * the list is empty or every chapter is purchasable.
	 */
	public static Chapter getCurrentChapter() {
		// search from the last chapter backwards
		for (int i = chapters.size() - 1; i >= 0; i--) {
			if (!chapters.get(i).canBePurchased()) {
				return chapters.get(i);
			}
		}
		return null;
	}

	/**
	 * Lookup goes through indexOf and therefore Level.equals; the result is null for the last
	 * level or for one not in the list, e.g. with three levels the one at index 2 has no
	 * successor.
	 */
	public static Level getNextLevel(Level level) {
		final Level nextLevel;
		final int levelIndex = levels.indexOf(level);
		if (levelIndex >= 0 && levelIndex < levels.size() - 1) {
			nextLevel = levels.get(levelIndex + 1);
		} else {
			nextLevel = null;
		}
		return nextLevel;
	}

	/**
	 * Adds value to the level's destination, e.g. destination 20 with value -3 gives 17.
	 */
	public static int offsetLevelValue(Level level, int value) {
		return level.destination + value;

	}

	/**
	 * getIdentifier yields 0 for an unknown key and getString(0) then throws NotFoundException,
	 * which is caught so the method returns an empty string instead of failing.
	 */
	public static String getStringByName(String key) {
		String text = "";
		try {
			int resId = resources.getIdentifier(key, "string", packageName);
			text = resources.getString(resId);
		} catch (Resources.NotFoundException e) {
		}

		return text;
	}
}
