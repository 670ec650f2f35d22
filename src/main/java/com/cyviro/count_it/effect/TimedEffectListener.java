/*
 * Called by TimedEffect right after finish(), once durationMs has elapsed.
 */
package com.cyviro.count_it.effect;

public interface TimedEffectListener {
    void onFinished();
}
