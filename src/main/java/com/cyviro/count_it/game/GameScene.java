package com.cyviro.count_it.game;

import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.funzio.pure2D.k_2;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.api.n;
import com.google.android.gms.games.a.g;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.R;
import com.cyviro.count_it.activities.MainActivity;
import com.cyviro.count_it.model.Level;
import com.cyviro.count_it.scene.AlertDialog;
import com.cyviro.count_it.scene.FriendsDialog;
import com.cyviro.count_it.scene.LevelButton;
import com.cyviro.count_it.scene.LockedGameScreen;
import com.cyviro.count_it.scene.MessagePanel;
import com.cyviro.count_it.scene.RemoveAdsDialog;
import com.cyviro.count_it.scene.UnlockedChapterDialog;
import com.cyviro.count_it.scene.UnlockedModeDialog;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.pure2d.game.scene.StageScene;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;
import com.cyviro.pure2d.game.playgames.SignInListener;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Root stage scene. It owns the pages and dialogs, creates each dialog on first use and reuses it
 * after that, and reacts to game-service sign-in.
 */
public final class GameScene extends StageScene implements SignInListener {
    protected static final String TAG = GameScene.class.getSimpleName();
    public final CountItApplication app = CountItApplication.getInstance();
    protected HomeScene mainPage;
    protected PlayScene playPage;
    protected ArcadeScene chaptersPage;
    protected FriendsDialog leaderboardDialog;
    public AlertDialog alertDialog;
    public MessagePanel messagePanel;
    public UnlockedChapterDialog chapterUnlockedDialog;
    /**
     * Cleared the first time e() receives the main page, so automatic sign-in is tried at most
     * once per scene.
     */
    private boolean firstMainPageShow = true;
    /**
     * Shared runnable. Each run picks either a video ad or the interstitial (see AdShowTask).
     */
    public Runnable adShowTask = new AdShowTask(this);
    private RemoveAdsDialog removeAdsDialog;
    private LockedGameScreen unlockDialog;
    private UnlockedModeDialog modeUnlockDialog;

    // the ad view
    private AdView adView;

    /**
     * Static so the runnable tasks can call it with their owner. The dialog is inflated once. It
     * is not added again while pageManager.a() already returns it, so repeated requests don't
     * stack copies.
     */
    static void showLeaderboard(final GameScene scene) {
        // inflate the dialog
        if (scene.leaderboardDialog == null) {
            scene.leaderboardDialog = (FriendsDialog) com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_fb_leaderboard);
        }

        if (scene.pageManager.a() != scene.leaderboardDialog) {
            scene.addScene(scene.leaderboardDialog);
        }
    }

    public GameScene(final MainActivity activity) {
        super(activity);

        // create a crash reporter
        this.sceneManager.g = new CrashReporter(this);
    }

    @Override
    protected final com.funzio.pure2D.f.a.a.s d() {
        return new GameAssetLoader(this, this.context.getResources());
    }

    @Override
    public final void initScene() {
        // inflate pages
        this.mainPage = (HomeScene) this.sceneManager.a(R.xml.pui_page_main);
        this.addScene(this.mainPage);

        this.playPage = (PlayScene) this.sceneManager.a(R.xml.pui_page_play);
        this.chaptersPage = (ArcadeScene) this.sceneManager.a(R.xml.pui_chapters);

        // setAdView may have run before the play page existed. Applying the stored view again here
        // gives the new play page the ad offset it missed.
        if (this.adView != null) {
            setAdView(adView);
        }

        // preload the config
        MainActivity main = (MainActivity) this.activity;
        main.configLoader = new com.funzio.pure2D.loaders.a.j(AppConstants.configUrl, (byte) 0);
        com.funzio.pure2D.loaders.a.f[] loaders = {main.configLoader};
        com.funzio.pure2D.loaders.a_2 loaderRunner = new com.funzio.pure2D.loaders.a_2<>();
        loaderRunner.a = main;
        // hand the activity to the loaders that need it
        for (int i = 0; i <= 0; i++) {
            com.funzio.pure2D.loaders.a.f loader = loaders[0];
            if (loader instanceof com.funzio.pure2D.loaders.a.h) {
                ((com.funzio.pure2D.loaders.a.h) loader).a(main);
                ((com.funzio.pure2D.loaders.a.h) loader).d().size();
            }
        }
        loaderRunner.a(loaders);
    }

    /**
     * Does nothing while the play page is already current. The main page goes through
     * pageManager.d unless the chapters page is current, and then the play page is added.
     */
    public final void showLevel(final Level level) {
        if (this.pageManager.a() == this.playPage) {
            return;
        }

        // go to chapteres page
        if (this.pageManager.a() != this.chaptersPage) {
            this.pageManager.d(this.mainPage);
        }

        // go to play scene
        this.addScene(this.playPage);

        // start the game!
        GameMode mode = this.app.currentMode;

        // set the theme
        ((GameAssetLoader) this.textureManager).setTheme(mode.getStyle());
        PlayScene page = this.playPage;
        page.gameMode = mode;
        // skipNextAction is set so that the round started behind the mode info panel skips the
        // remove-ads dialog. Arcade goes straight to the level and clears it.
        page.skipNextAction = true;
        if (mode.isArcade()) {
            page.showLevel(level);
            page.skipNextAction = false;
        } else {
            // show the mode info first
            page.currentLevel = null;
            MessagePanel panel = page.generalIntroDialog;
            panel.gameMode = mode;
            panel.iconGameMode.f(mode.getModeId());
            panel.labelText.a(mode.getName());
            int best = ((GameProgress) CountItApplication.getInstance().preferences).getModeHighScore(mode.getModeId());
            // The best-score line is visible only for a positive high score. At 0 it is hidden,
            // but its text is still set.
            panel.hintText.b(best > 0);
            panel.hintText.a(String.format(AppConstants.resources.getString(R.string.try_to_beat), Integer.valueOf(best)));
            page.az.a(page.generalIntroDialog);
            panel.descText.a(mode.getDescription());
            page.startGame(mode.getSeed());
            page.inventoryDialog.b(page.gameMode.supportsContinue());
        }

        this.app.getSoundEngine().playSound(1);
    }

    /**
     * The current mode is reset to 0 before the early return, so this happens even when the
     * chapters page is already showing.
     */
    public final void showChapters(final int selectedPage) {
        // set the current mode null
        this.app.setCurrentMode(0);

        if (this.pageManager.a() == this.chaptersPage) {
            return;
        }

        // go to chapteres page
        this.pageManager.d(this.mainPage);

        // shot the proper page
        this.chaptersPage.selectedPage = selectedPage;

        // add the page
        this.addScene(this.chaptersPage);
    }

    /**
     * The dialog is reused. Mode and button are replaced on every call, but the labels are
     * refreshed only when messageText is non-null.
     */
    public final void showUnlockDialog(final GameMode mode, final LevelButton button) {
        // inflate the dialog
        if (this.unlockDialog == null) {
            this.unlockDialog = (LockedGameScreen) com.funzio.pure2D.l.s.a().a(R.xml.pui_dialog_unlock_mode);
        }

        LockedGameScreen dialog = this.unlockDialog;
        dialog.mode = mode;
        dialog.modeButton = button;
        if (dialog.messageText != null) {
            dialog.gameModeIcon.f(mode.getModeId());
            dialog.messageText.a(AppConstants.resources.getString(R.string.unlock_mode, dialog.mode.getName()));
            ((com.funzio.pure2D.k.d) dialog.completeButton.a("label"))
                    .a(AppConstants.resources.getString(R.string.complete_chapter, Integer.valueOf(dialog.mode.getId())));
        }

        // show the dialog
        ((GameScene) this.mainPage.az).pageManager.a(this.unlockDialog);

    }

    public final void showModeUnlocked(final GameMode mode) {
        // inflate the dialog
        if (this.modeUnlockDialog == null) this.modeUnlockDialog = UnlockedModeDialog.create();

        UnlockedModeDialog dialog = this.modeUnlockDialog;
        dialog.mode = mode;
        // Same reuse rule: the mode is always updated, the title only when messageText exists.
        if (dialog.messageText != null) {
            dialog.messageText.a(AppConstants.resources.getString(R.string.congrats_mode_unlocked, dialog.mode.getName()));
        }

        // show the dialog
        this.addScene(this.modeUnlockDialog);
    }

    /**
     * With user_friends already granted, the leaderboard is shown directly. Otherwise a login runs
     * first, and FacebookLoginListener shows it on success.
     */
    public final void requestFacebookLogin() {
        this.app.getLeaderboard();

        // check
        if (!Leaderboard.hasPermissions(new String[]{"user_friends"})) {
            this.app.getLeaderboard()
                    .login(new FacebookLoginListener(this));
        } else {
            this.a(new ShowLeaderboardTask(this));
        }
    }

    public final void showRemoveAdsDialog() {
        // Skipped silently when ads are disabled for debugging, no interstitial exists or its
        // interval has not passed since the last ad (never for buyers of ad removal).
        if (AppConstants.debugRemoveAds || this.app.getInterstitial() == null || !this.app.getInterstitial().isIntervalElapsed()) {
            return;
        }

        if (this.removeAdsDialog == null) {
            this.removeAdsDialog = RemoveAdsDialog.instance();
        }

        // add it
        this.addScene(this.removeAdsDialog);
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);

        // GL capabilities are reported only after super.onSurfaceCreated has run.
        com.a.a.h.a("GL_EXTENSIONS", k_2.b);
        com.a.a.h.a("GL_MAX_TEXTURE_SIZE", k_2.h);
        com.a.a.h.a("GL_NPOT_TEXTURE_SUPPORTED", k_2.c);
    }

    @Override
    public final void e(com.funzio.pure2D.l.k root) {
        super.e(root);

        // the first time the main page is shown
        if (root == this.mainPage && this.firstMainPageShow) {
            this.firstMainPageShow = false;

            // Sign-in is attempted only when the game service is available and not already signed
            // in.
            if (AppConstants.gameServiceAvailable && !this.app.getGamesClient().isSignedIn()) {
                this.app.getGamesClient().signIn(this);
            }
        }
    }

    @Override
    public final void setAdView(AdView adView) {
        super.setAdView(adView);

        // backup
        this.adView = adView;

        // call update
        if (this.playPage != null) {
            PlayScene page = this.playPage;
            // Offset in design units. For example, a 50 px ad at scale 2.0 gives (50 + 10) * 2.0 =
            // 120. An ad that is not VISIBLE gives 0.
            page.adOffset = adView.getVisibility() == View.VISIBLE ? (adView.getHeight() + 10) * AppConstants.screenToDesignScale : 0.0F;
        }
    }

    @Override
    public final void onSignedIn() {
        // load money!
        n<g> scoreResult = this.app.getGamesClient().loadLeaderboard(4);
        // loadLeaderboard may return null. Then no callback is registered and the coins stay local.
        if (scoreResult != null) {
            scoreResult.a(new LeaderboardScoreCallback(this));
        }

        // individual chapter scores!
        final SparseArray<GameMode> list = this.app.modes;
        final int numModes = list.size();
        // One score request per mode. The loop goes by index because SparseArray keys need not be
        // contiguous.
        for (int i = 0; i < numModes; i++) {
            final GameMode mode = list.get(list.keyAt(i));

            n<g> modeScore = this.app.getGamesClient().loadLeaderboard(mode.getLeaderboardId());
            if (modeScore != null) {
                modeScore.a(new ChapterScoreCallback(this, mode));
            }
        }

    }

    @Override
    public final void onSignInFailed() {
        // Failure is only logged and sign-in is not retried here.
        Log.e(TAG, "onGSDisconnected()");
    }


}
