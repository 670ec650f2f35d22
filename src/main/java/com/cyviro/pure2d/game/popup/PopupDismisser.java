package com.cyviro.pure2d.game.popup;

/**
 * requestDismiss passes one of these to a(...) instead of calling dismiss directly.
 */
final class PopupDismisser implements Runnable {
    final PopupScene popup;

    PopupDismisser(final PopupScene popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.dismiss();
    }

}
