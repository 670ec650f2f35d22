package com.cyviro.pure2d.game.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.funzio.pure2D.j.c;
import com.funzio.pure2D.j.f;
import com.cyviro.pure2d.game.app.AppPreferences;
import com.cyviro.pure2d.game.app.GameApplication;

/**
 * The app's sound engine. Sounds play only while sound is on, and the music only while both sound
 * and music are on; both start from the stored options.
 */
public class GameView extends f {

    private boolean soundEnabled;
    private boolean musicEnabled;

    /** The music last given to playMusic, kept so that it can start once music is turned on. */
    private c currentMusic;

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context's application must be a GameApplication whose preferences already exist.
     */
    public GameView(Context context) {
        super(context);
        final AppPreferences preferences = ((GameApplication) context.getApplicationContext()).getPreferences();
        soundEnabled = preferences.isSoundEnabled();
        musicEnabled = preferences.isMusicEnabled();
    }

    /**
     * Plays a loaded sound once; nothing while sound is off.
     */
    public final void playSound(int soundId) {
        if (soundEnabled) {
            a(soundId, 0);
        }
    }

    /**
     * Plays a sound, repeated loop more times, for at most durationMs.
     *
     * @return the stream to hand to stopSound, or 0 when nothing plays.
     */
    public final int playSoundFor(int soundId, int loop, int durationMs) {
        if (!soundEnabled) {
            return 0;
        }
        final int streamId = a(soundId, loop);
        if (streamId != 0) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopSound(streamId);
                }
            }, durationMs);
        }
        return streamId;
    }

    /**
     * Stops a stream from playSoundFor; a stream that already ended is ignored.
     */
    public final void stopSound(int streamId) {
        b(streamId);
    }

    public final boolean isSoundOn() {
        return soundEnabled;
    }

    /**
     * Turning sound off also pauses the music; turning it on resumes the music if music is on.
     */
    public final void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        resumeMusic(enabled);
    }

    public final void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
        resumeMusic(enabled);
    }

    /**
     * Starts the music looping now if sound and music are on, otherwise once they are turned on.
     */
    public final void playMusic(c music) {
        currentMusic = music;
        if (soundEnabled && musicEnabled) {
            a(music);
        }
    }

    /**
     * With resume true the music goes on where it stopped (or starts) if sound and music are on;
     * otherwise it is paused.
     */
    public final void resumeMusic(boolean resume) {
        if (resume && soundEnabled && musicEnabled) {
            if (musicPlayer != null) {
                c();
            } else if (currentMusic != null) {
                a(currentMusic);
            }
        } else {
            b();
        }
    }

    /**
     * Releases the sounds and the music; they are loaded and given again before the next use.
     */
    public final void release() {
        currentMusic = null;
        d();
    }
}
