/*
 * Notified by CoinMiniHideTask right after the view is hidden.
 */
package com.cyviro.count_it.effect;

public interface CoinMiniCallback {
    void onHidden();
}
