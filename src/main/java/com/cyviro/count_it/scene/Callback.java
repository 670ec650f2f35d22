/*
 * Hands a CoinItemView to an implementer through onResult.
 */
package com.cyviro.count_it.scene;

import com.cyviro.count_it.effect.CoinItemView;

public interface Callback {

    public void onResult(CoinItemView itemView);
}
