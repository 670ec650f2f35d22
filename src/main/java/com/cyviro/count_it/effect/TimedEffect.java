package com.cyviro.count_it.effect;

import android.os.SystemClock;

import com.funzio.pure2D.l.s;
import com.cyviro.count_it.AppConstants;

/**
 * Stays on screen for durationMs while its sound started on GameScreen plays. It is never
 * pooled, and it only leaves once finish() runs.
 */
public class TimedEffect extends CoinEffect {

    protected final com.funzio.pure2D.i.f sparkle;
    protected final com.funzio.pure2D.k.d countdownText;
    protected int soundStream;

    protected int soundId = 8;
    protected int durationMs;
    private long startTime;
    private int lastSecond;
    protected TimedEffectListener listener;

    public TimedEffect(int duration, com.funzio.pure2D.f.a_2 color, int soundId) {
        super();

        // sparkle
        sparkle = new SparkleEffect();
        sparkle.a(color);
        a(sparkle, 0);

        // countdown
        countdownText = new com.funzio.pure2D.k.d();
        countdownText.a(com.funzio.pure2D.f.a.b.g);
        countdownText.a(s.a().e.a("font_ui_3"));
        countdownText.a(com.funzio.pure2D.f.a_2.a);
        countdownText.i();
        countdownText.e(16);
        a(countdownText);

        // Not pooled because it holds a sound stream. Callbacks stay off so that reaching the
        // tween's end does not start EffectStarter early.
        recyclable = false;
        callbackEnabled = false;

        this.durationMs = duration;
        this.soundId = soundId;
    }

    @Override
    protected final void a_(int elapsedTime) {
        super.a_(elapsedTime);

        if (s_2) {
            final long elapsedMs = SystemClock.elapsedRealtime() - startTime;

            // countdown
            final int currentSecond = (int) Math.ceil((durationMs - elapsedMs) / 1000f);
            if (currentSecond != lastSecond && currentSecond >= 0) {
                lastSecond = currentSecond;
                countdownText.a(String.valueOf(currentSecond));
            }

            // The listener is notified only here, on natural expiry, never by a direct finish()
            // call.
            if (elapsedMs >= durationMs && !tween.e()) {
                // finished
                finish();
                if (listener != null) {
                    listener.onFinished();
                }

            }
        }
    }

    // force to finish
    public final void finish() {
        // Zeroing soundStream after the stop keeps B() from stopping the same stream
        // twice.
        if (s_2) {
            tween.b();
            tween.g(100);
            tween.a(AppConstants.accelerateInterpolator);
            callbackEnabled = true;
            b(e_3.x, AppConstants.scaledHeight + image.m());

            if (soundStream != 0) {
                app.getSoundEngine().stopSound(soundStream);
                soundStream = 0;
                app.getSoundEngine().playSound(7);
            }
        }
    }

    @Override
    public final void setBounds(float fromX, float fromY, float toX, float toY) {
        super.setBounds(fromX, fromY, toX, toY);
        // The countdown clock starts here, not in the constructor.
        startTime = SystemClock.elapsedRealtime();

        // start the sound later on the app handler
        app.getHandler().post(new TimedEffectUpdater(this));
    }

    /**
     * Returns the sound stream id. 0 means nothing plays.
     */
    protected int startSound() {
        return app.getSoundEngine().playSoundFor(soundId, 1, durationMs);
    }

    @Override
    public final void B() {
        super.B();

        // stop the sound if needed
        if (soundStream != 0) {
            app.getSoundEngine().stopSound(soundStream);
            soundStream = 0;
        }
    }

    public final void setListener(TimedEffectListener listener) {
        this.listener = listener;
    }
}
