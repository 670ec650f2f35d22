package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;
import com.cyviro.count_it.CountItApplication;
import com.cyviro.count_it.assets.Paths;
import com.cyviro.count_it.game.GameAssetLoader;

/**
 * Forty-five-second timed effect. It plays soundId 13 with loop 10 instead of the base soundId
 * and 1.
 */
public final class TimerEffect extends TimedEffect {

    public TimerEffect() {
        super(45000, com.funzio.pure2D.f.a_2.e, 8);

        final GameAssetLoader assets = (GameAssetLoader) s.a().e;
        image.a(assets.getSprite(Paths.miniPngName("timer")));
    }

    /**
     * setBounds also starts the clock and posts the sound start. The path runs from top centre to
     * 200 scaled pixels above the bottom.
     */
    public final void layout() {
        callbackEnabled = false;
        a();
        setBounds(AppConstants.halfScaledWidth, 0, AppConstants.halfScaledWidth, AppConstants.scaledHeight - 200f * AppConstants.screenScale);
    }

    @Override
    protected final int startSound() {
        // Overwrites the constructor's soundId 8, so later reads of soundId see 13.
        soundId = 13;
        return CountItApplication.getInstance().getSoundEngine().playSoundFor(13, 10, durationMs);
    }

    /**
     * Once finish() enables callbacks, the end of the tween calls b(false) instead of starting
     * EffectStarter.
     */
    @Override
    public final void a(com.funzio.pure2D.a.b source) {
        if (callbackEnabled) {
            b(false);
        }
    }
}
