/*
 * Called by CoinToggleTask after selected flips, before sound 6 plays.
 */
package com.cyviro.count_it.effect;

public interface CoinToggleListener {
    void onToggle(CoinToggleView view);
}
