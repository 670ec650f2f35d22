// Stand-in for the Pure2D engine (not rebuilt): the sound manager (SoundPool for sounds, MediaPlayer for music).
package com.funzio.pure2D.j;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;
import android.util.SparseIntArray;

public class f {
    private static final String TAG = "SoundManager";

    public final Context context;
    public SoundPool soundPool;
    public MediaPlayer musicPlayer;

    /** key -> pool sound id, and key -> priority, of the loaded sounds. */
    private final SparseIntArray ids = new SparseIntArray();
    private final SparseIntArray priorities = new SparseIntArray();

    public f(Context context) {
        this.context = context;
        soundPool = newPool();
    }

    private static SoundPool newPool() {
        return new SoundPool.Builder().setMaxStreams(8)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
    }

    /** Loads one sound; a later play by its key plays it. */
    public void a(j sound) {
        final SoundPool pool;
        synchronized (this) {
            if (soundPool == null) {
                soundPool = newPool();
            }
            pool = soundPool;
        }
        final int id = sound.a(pool);
        synchronized (this) {
            if (id != 0 && pool == soundPool) {
                ids.put(sound.b(), id);
                priorities.put(sound.b(), sound.c());
            }
        }
    }

    /** Plays a loaded sound by key; loop 0 = once, -1 = forever. Returns the stream id, 0 if none. */
    public synchronized int a(int key, int loop) {
        final int id = ids.get(key);
        if (id == 0 || soundPool == null) {
            return 0;
        }
        return soundPool.play(id, 1f, 1f, priorities.get(key), loop, 1f);
    }

    /** Stops a stream. */
    public synchronized void b(int streamId) {
        if (soundPool != null && streamId != 0) {
            soundPool.stop(streamId);
        }
    }

    /** Starts that music looping; a failure is logged and leaves no player. */
    public void a(c music) {
        releaseMusic();
        if (music == null) {
            return;
        }
        music.b();
        if (music.fd == null) {
            return;
        }
        final MediaPlayer player = new MediaPlayer();
        try {
            try {
                player.setDataSource(music.fd.getFileDescriptor(), music.fd.getStartOffset(), music.fd.getLength());
            } finally {
                music.fd.close();
                music.fd = null;
            }
            player.setLooping(true);
            player.prepare();
            player.start();
            musicPlayer = player;
        } catch (Exception e) {
            Log.w(TAG, "Cannot play " + music.path + ": " + e);
            player.release();
        }
    }

    /** Pauses the music. */
    public void b() {
        if (musicPlayer != null && musicPlayer.isPlaying()) {
            musicPlayer.pause();
        }
    }

    /** Resumes the music, if any. */
    public void c() {
        if (musicPlayer != null && !musicPlayer.isPlaying()) {
            musicPlayer.start();
        }
    }

    /** Releases the sounds and the music; a later a(j) loads into a new pool. */
    public void d() {
        synchronized (this) {
            if (soundPool != null) {
                soundPool.release();
                soundPool = null;
            }
            ids.clear();
            priorities.clear();
        }
        releaseMusic();
    }

    private void releaseMusic() {
        if (musicPlayer != null) {
            musicPlayer.release();
            musicPlayer = null;
        }
    }
}
