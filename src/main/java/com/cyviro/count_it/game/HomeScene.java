/*
 * Home menu scene. a(s) looks up the mode buttons, the coin text, the reward coin and the service
 * buttons by name, and hands each button a listener. h(firsttime) reports a newly unlocked mode,
 * refreshes the coin total and decides whether the reward coin shows. All coin changes go through
 * setCoins, which stores the total, animates or sets the text, and on a gain submits the new total
 * to the games client and the leaderboard. onHidden, the CoinMiniCallback hook, bursts coin
 * particles, grants the tuned reward and records the reward time.
 */
package com.cyviro.count_it.game;

import android.os.SystemClock;

import com.funzio.pure2D.a.p;
import com.funzio.pure2D.k.d;
import com.funzio.pure2D.l.b;
import com.funzio.pure2D.l.s;
import com.funzio.pure2D.m.c;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.GameProgress;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.effect.CoinMiniCallback;
import com.cyviro.count_it.effect.CoinMiniView;
import com.cyviro.count_it.effects.ParticleBurst;
import com.cyviro.count_it.effects.SpriteRef;
import com.cyviro.count_it.scene.LevelButton;
import com.cyviro.count_it.modes.GameMode;
import com.cyviro.pure2d.game.services.leaderboard.Leaderboard;

public final class HomeScene extends CountItScene implements CoinMiniCallback {

    private static final String TAG = HomeScene.class.getSimpleName();

    protected LevelButton arcadeButton;
    protected LevelButton endlessButton;
    protected LevelButton timeAttackButton;
    protected LevelButton infernoButton;

    protected d coinsText;
    protected c coinIcon;

    protected CoinMiniView rewardCoin;

    /**
     * Drives the animated coin count; the a(topic, progress) override matches progress against it
     * to pace the tick sound.
     */
    private p coinCounter;
    /**
     * Time of the last coin tick in SystemClock.elapsedRealtime milliseconds, used to keep ticks
     * at least 60 ms apart.
     */
    private long lastSoundTime;

    @Override
    public void h(boolean firsttime) {
        super.h(firsttime);

        // show newly unlocked levels
        GameMode newUnlock = null;
        // All three buttons are refreshed every time. If several return true, the last one checked
        // wins, so inferno beats time attack and time attack beats endless, and only one unlock is
        // shown.
        if (endlessButton.refreshState()) {
            newUnlock = endlessButton.gameMode;
        }
        if (timeAttackButton.refreshState()) {
            newUnlock = timeAttackButton.gameMode;
        }
        if (infernoButton.refreshState()) {
            newUnlock = infernoButton.gameMode;
        }

        if (newUnlock != null) {
            ((GameScene) stage).showModeUnlocked(newUnlock);
        }

        coinsText.a(String.valueOf(((GameProgress) app.preferences).getAvailableCoins()));

        // show reward coin
        rewardCoin.setShown(((GameProgress) app.preferences).canClaimDailyReward() && app.gameTuning.getRewardAmount() > 0);
    }

    @Override
    public void i(boolean firsttime) {
        af.b();
        if (firsttime) {
            af.b(0, 0, 0, 0);
        } else {
            af.b(-g.x, 0, 0, 0);
        }

        app.getAnalytics().trackScreen("Home");
    }

    @Override
    public void a(s loader) {
        super.a(loader);

        coinsText = (d) a("txtCoin");

        rewardCoin = (CoinMiniView) a("rewardCoin");
        rewardCoin.listener = this;

        arcadeButton = (LevelButton) a("btnArcade");
        arcadeButton.homeScene = this;

        endlessButton = (LevelButton) a("btnEndless");
        endlessButton.homeScene = this;

        timeAttackButton = (LevelButton) a("btnTimeAttack");
        timeAttackButton.homeScene = this;

        infernoButton = (LevelButton) a("btnInferno");
        infernoButton.homeScene = this;

        final b btnLeaderboards = (b) a("btnLeaderboards");
        // Only the leaderboard and achievements buttons receive AppConstants.gameServiceAvailable;
        // the options, friends and games buttons do not.
        btnLeaderboards.b(AppConstants.gameServiceAvailable);
        btnLeaderboards.a(new LeaderboardsButtonListener(this));

        final b btnAchievements = (b) a("btnAchievements");
        btnAchievements.b(AppConstants.gameServiceAvailable);
        btnAchievements.a(new AchievementsButtonListener(this));

        final b btnOptions = (b) a("btnOptions");
        btnOptions.a(new OptionsButtonListener(this));

        final b btnFriends = (b) a("btnFriends");
        btnFriends.a(new FriendsButtonListener(this));

        final b btnLongo = (b) a("btnLongo");
        btnLongo.a(new LongoGamesButtonListener(this));

        // coin for animating
        coinIcon = new c();
        coinIcon.a(loader.e.b(Paths.itemAsset("coin_icon")));
        // This sprite is the one wrapped in a SpriteRef by onHidden, and the reward particles are
        // passed to it.
        a(coinIcon);

        // animating coins
        coinCounter = new p(null);
        coinCounter.a((com.funzio.pure2D.a.c) this);
        coinsText.a(coinCounter);
    }

    public void setCoins(int coins, boolean animate) {
        // Both totals are read back through getAvailableCoins, so the change is measured on what
        // the preferences hold after setCoins, not on the raw argument.
        final int oldCoins = ((GameProgress) app.preferences).getAvailableCoins();
        ((GameProgress) app.preferences).setCoins(coins);
        final int newCoins = ((GameProgress) app.preferences).getAvailableCoins();

        if (animate) {
            // The value passed is 30 per coin of change, capped at 2000. A change of 20 coins
            // gives 600, and a change of 100 gives 3000, which is clamped to 2000.
            coinCounter.g(Math.min(Math.abs(newCoins - oldCoins) * 30, 2000));
            coinCounter.a(oldCoins, newCoins);
        } else {
            coinsText.a(String.valueOf(newCoins));
        }

        // update leaderboard
        if (newCoins > oldCoins) {
            // Reached only when coins grew, so spending coins submits nothing. Score 4 is sent
            // only while the games client is available.
            if (app.getGamesClient().isSignedIn()) {
                app.getGamesClient().submitScore(4, newCoins);
            }

            // share with friends
            app.getLeaderboard();
            // Publishing is posted to the app handler only when publish_actions is held, so
            // PublishScoreTask runs after this call returns.
            if (Leaderboard.hasPermissions(new String[]{"publish_actions"})) {
                app.getHandler().post(new PublishScoreTask(this, newCoins));
            }
        }
    }

    public void addCoins(int coins) {
        // Always animates. For example, 120 coins plus a reward of 30 calls setCoins(150, true).
        setCoins(((GameProgress) app.preferences).getCoins() + coins, true);
    }

    @Override
    public void a(com.funzio.pure2D.a.b topic, float progress) {
        super.a(topic, progress);

        // Only progress from coinCounter triggers the tick sound.
        if (topic == coinCounter) {
            final long curTime = SystemClock.elapsedRealtime();
            // The tick sound plays at most once per 60 ms. With progress arriving every 16 ms, a
            // tick plays on about every fourth update.
            if (curTime - lastSoundTime >= 60) {
                lastSoundTime = curTime;

                // SFX
                app.getSoundEngine().playSound(2);
            }
        }

    }

    @Override
    public void onHidden() {
        final SpriteRef coinRef = new SpriteRef(coinIcon);
        final float x = AppConstants.halfScaledWidth;
        final float y = AppConstants.halfScaledHeight;
        // Builds 50 bursts from the screen centre. emitSpeed is 100 to 149 times screenScale, and
        // the last argument is a random angle in radians from 0 up to 2π.
        final int count = 50;
        for (int i = 0; i < count; i++) {
            final ParticleBurst particles = ParticleBurst.obtain();
            coinRef.sprite.a(particles);

            particles.emitter.a(AppConstants.random.nextInt(100));
            final float emitSpeed = (AppConstants.random.nextInt(50) + 100) * AppConstants.screenScale;
            particles.emitter.b(x, y, emitSpeed, (float) (AppConstants.random.nextFloat() * Math.PI * 2));
        }

        // add coins
        addCoins(app.gameTuning.getRewardAmount());
        // start counting
        ((GameProgress) app.preferences).setRewardedTime(System.currentTimeMillis());

        // SFX
        app.getSoundEngine().playSound(15);
        app.getSoundEngine().playSound(9);
    }
}
