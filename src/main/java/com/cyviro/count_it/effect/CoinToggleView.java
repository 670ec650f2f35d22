/*
 * Binds the "background", "sprite" and "txtCoin" children once attached to a parent. It then
 * mirrors selected onto background as 1f or 0f, and enabled onto sprite as 1f or 0.3f. A click on
 * the sprite posts a CoinToggleTask.
 */
package com.cyviro.count_it.effect;

import com.funzio.pure2D.l.s;

public class CoinToggleView extends com.funzio.pure2D.c.c implements com.funzio.pure2D.l.n {

    private com.funzio.pure2D.i.d background;
    public com.funzio.pure2D.i.f sprite;
    public com.funzio.pure2D.k.d label;
    public com.cyviro.count_it.model.Reward item;

    public CoinToggleListener listener;
    public boolean selected;
    boolean enabled;

    /**
     * setSelected and setEnabled use background and sprite, so calling either one before this runs
     * throws NullPointerException. An enabled value set earlier is reapplied at the end.
     */
    @Override
    public final void a(s newParent) {
        super.a(newParent);

        background = (com.funzio.pure2D.i.d) a("background");
        background.f(selected ? 1f : 0f);

        sprite = (com.funzio.pure2D.i.f) a("sprite");
        sprite.c(true);
        sprite.a((com.funzio.pure2D.l.n) this);
        sprite.I();

        label = (com.funzio.pure2D.k.d) a("txtCoin");

        setEnabled(enabled);
    }

    public final CoinToggleView setSelected(boolean selected) {
        this.selected = selected;
        background.f(this.selected ? 1f : 0f);

        return this;
    }

    public final CoinToggleView setEnabled(boolean enabled) {
        this.enabled = enabled;
        sprite.f(enabled ? 1f : 0.3f);

        return this;
    }

    @Override
    public final void a() {
        // on click
        a(new CoinToggleTask(this));
    }

    @Override
    public final void a(boolean inside) {

    }
}
