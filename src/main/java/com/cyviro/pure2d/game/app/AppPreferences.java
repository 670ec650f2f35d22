package com.cyviro.pure2d.game.app;

import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Wraps one SharedPreferences store with a single editor that lives as long as this object and is
 * shared by every caller.
 */
public class AppPreferences {

    protected static final String LOG_TAG = AppPreferences.class.getSimpleName();

    /**
     * Sound on / off
     */
    public static final String KEY_SOUND_ENABLED = "SOUND_ENABLED";

    /**
     * Background music on / off
     */
    public static final String KEY_MUSIC_ENABLED = "MUSIC_ENABLED";

    /**
     * Vibration on / off
     */
    public static final String KEY_VIBRATOR_ENABLED = "VIBRATOR_ENABLED";

    /**
     * Notifications on / off
     */
    public static final String KEY_NOTIFICATION_ENABLED = "NOTIFICATION_ENABLED";

    /**
     * Number of times the application was launched
     */
    public static final String KEY_NUM_LAUNCHED = "NUM_LAUNCHED";

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    /**
     * When true, changes are committed right away; otherwise they stay pending
     */
    protected boolean applyImmediately = true;

    private boolean pending = false;

    public AppPreferences(SharedPreferences sp) {
        this.preferences = sp;
        this.editor = this.preferences.edit();
    }


    /**
     * Returns true while changes are still uncommitted, and false after an immediate commit.
     */
    public final boolean save() {
        // immediate commit, or explicitly apply later
        if (applyImmediately) {
            editor.commit();
            pending = false;
        } else {
            pending = true;
        }
        return pending;
    }

    /**
     * Copies all entries from one preferences store to another.
     *
     * @param from - source preferences
     * @param to   - target preferences
     * @return number of preferences that have been copied from 'from' to 'to'.
     */
    public static int copyPreferences(SharedPreferences from, SharedPreferences to) {

        final Map<String, ?> entries = from.getAll();
        final SharedPreferences.Editor editor = to.edit();
        // apply each setting to the
        // new preferences
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            final String key = entry.getKey();
            final Object v = entry.getValue();
            if (v instanceof Boolean) {
                editor.putBoolean(key, ((Boolean) v).booleanValue());

            } else if (v instanceof String) {
                editor.putString(key, ((String) v));

            } else if (v instanceof Integer) {
                editor.putInt(key, ((Integer) v).intValue());

            } else if (v instanceof Long) {
                editor.putLong(key, ((Long) v).longValue());

            } else if (v instanceof Float) {
                editor.putFloat(key, ((Float) v).floatValue());

            } else if (v instanceof Set<?>) {
                // String sets need API 11; on older versions the key is logged and left out.
                if (Build.VERSION.SDK_INT >= 11) {
                    editor.putStringSet(key, (Set<String>) v);
                } else {
                    Log.e(LOG_TAG, String.format("Key %s requires SDK 11", key));
                }

            } else {
                Log.e(LOG_TAG, String.format("Unknown Key's Type: %s = %s", key, v.toString()));
            }
        }

        // block write
        editor.commit();

        // Counts every entry that was read, including any that were logged and skipped.
        return entries.size();
    }

    /**
     * Is 0 when the key was never written.
     */
    public final long getNumLaunched() {
        return preferences.getLong(KEY_NUM_LAUNCHED, 0);
    }

    /**
     * This toggle and the ones below default to on when the key is absent.
     */
    public final boolean isSoundEnabled() {
        return preferences.getBoolean(KEY_SOUND_ENABLED, true);
    }

    public final boolean isMusicEnabled() {
        return preferences.getBoolean(KEY_MUSIC_ENABLED, true);
    }

    public final boolean isVibratorEnabled() {
        return preferences.getBoolean(KEY_VIBRATOR_ENABLED, true);
    }

    public final boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    /**
     * Returns 0 for a missing key.
     */
    public final float getFloat(String name) {
        return preferences.getFloat(name, 0);
    }

}
