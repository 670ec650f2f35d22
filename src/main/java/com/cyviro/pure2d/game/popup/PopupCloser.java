package com.cyviro.pure2d.game.popup;

/**
 * PopupScene.a() passes one of these to a(...) so that closePopup runs from there.
 */
final class PopupCloser implements Runnable {

    final PopupScene popup;

    PopupCloser(final PopupScene popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.closePopup();
    }

}
