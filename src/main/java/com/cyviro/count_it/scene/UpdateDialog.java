/*
 * Popup with a single update button; it is constructed with d(true) and wires btnUpdate to
 * UpdateButtonListener.
 */
package com.cyviro.count_it.scene;

public class UpdateDialog extends BaseScreen {

    public UpdateDialog() {
        super();
        this.d(true);
    }

    @Override
    public final void a(com.funzio.pure2D.l.s manager) {
        super.a(manager);
        ((com.funzio.pure2D.l.b)this.a("btnUpdate")).a(new UpdateButtonListener(this));
    }
}
