/*
 * Shared base of the result popups. The caller sets the PlayScene, and setup looks up the level
 * and rank texts, the button bar and the buttons, and wires a listener to each. refreshRank shows
 * the current mode's rank and starts a leaderboard load, and updateNextButton adds the next button
 * to the bar or removes it. L unregisters the PlayScene from the GameScene's page manager.
 */
package com.cyviro.count_it.scene;

import com.funzio.pure2D.f_2;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.R;
import com.cyviro.count_it.game.PlayScene;
import com.cyviro.count_it.game.GameScene;
import com.cyviro.count_it.modes.GameMode;

public abstract class ResultScreen extends BaseScreen {
    /**
     * Must be set before the restart task or L runs, because both reach through it.
     */
    protected PlayScene playScene;
    protected com.funzio.pure2D.c.c buttonBar;
    protected com.funzio.pure2D.l.b menuButton;
    protected com.funzio.pure2D.l.b nextButton;
    /**
     * Created when the field is initialised; scheduleMenu hands this same instance to a(...) each
     * time.
     */
    protected Runnable menuTask = new RestartRunnable(this);
    protected Runnable nextTask;
    protected com.funzio.pure2D.a.b rankAnimation;
    protected com.funzio.pure2D.k.d levelText;
    protected com.funzio.pure2D.k.d rankText;

    public ResultScreen() {
        super();
        this.nextTask = new ContinueRunnable(this);
        this.enableImmersive();
    }

    public final void setPlayScene(PlayScene playScene) {
        this.playScene = playScene;
    }

    @Override
    public void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        this.levelText = (com.funzio.pure2D.k.d)this.a("txtLevel");
        this.rankText = (com.funzio.pure2D.k.d)this.a("txtRank");
        this.rankAnimation = (com.funzio.pure2D.a.b)this.rankText.r();
        this.rankAnimation.c();
        this.buttonBar = (com.funzio.pure2D.c.c)this.a("buttonBar");
        ((com.funzio.pure2D.l.b)this.a("btnRestart")).a(new RestartButtonListener(this));
        this.menuButton = (com.funzio.pure2D.l.b)this.a("btnMenu");
        // The menu and next buttons are optional in the layout; a null lookup only skips wiring
        // their listeners.
        if(this.menuButton != null) {
            this.menuButton.a(new ShowPanelListener(this));
        }

        this.nextButton = (com.funzio.pure2D.l.b)this.a("btnNext");
        if(this.nextButton != null) {
            this.nextButton.a(new ShowOverlayListener(this));
        }

        com.funzio.pure2D.l.b leaderboardsButton = (com.funzio.pure2D.l.b)this.a("btnLeaderboards");
        leaderboardsButton.b(AppConstants.gameServiceAvailable);
        leaderboardsButton.a(new HintListener(this));
        com.funzio.pure2D.l.b achievementsButton = (com.funzio.pure2D.l.b)this.a("btnAchievements");
        achievementsButton.b(AppConstants.gameServiceAvailable);
        achievementsButton.a(new DismissListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnFriends")).a(new QuitListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnShare")).a(new ScreenshotListener(this));
        ((com.funzio.pure2D.l.b)this.a("btnOptions")).a(new MainMenuListener(this));
    }

    protected final void refreshRank() {
        GameMode mode = this.app.currentMode;
        int rank = mode.getRank();
        // The text is always set, but only rank > 0 passes true to b(...); for example, rank 0
        // passes false and rank 3 passes true.
        this.rankText.a(AppConstants.resources.getString(R.string.you_rank, rank));
        boolean hasRank = rank > 0;
        this.rankText.b(hasRank);
        com.google.android.gms.common.api.n<com.google.android.gms.games.a.g> pendingResult = this.app.getGamesClient().loadLeaderboard(mode.getLeaderboardId());
        // When the games client returns null, no callback is attached and only the local rank from
        // above remains.
        if(pendingResult != null) {
            // The callback receives the rank and mode captured here, so a later change of
            // currentMode does not affect what it gets.
            pendingResult.a(new LeaderboardCallback(this, rank, mode));
        }
    }

    // Adds the next button to the button bar or removes it from there.
    protected final void updateNextButton(boolean visible) {
        if(this.nextButton == null) {
            return;
        }

        if(visible) {
            // Checking t() before adding or removing keeps repeated calls with the same flag from
            // adding or removing the button twice.
            if(this.nextButton.t() == null) {
                this.buttonBar.a(this.nextButton);
            }
        }
        else if(this.nextButton.t() != null) {
            this.buttonBar.b(this.nextButton);
        }
    }

    @Override
    public final void L() {
        // After the superclass work, the PlayScene is unregistered from the page manager of its
        // stage, and that stage must be a GameScene for the cast.
        super.L();
        ((GameScene)this.playScene.stage).pageManager.unregister(this.playScene);
    }

    protected final void scheduleMenu() {
        this.a(this.menuTask);
    }
}
