package com.cyviro.count_it.scene;

final class RemoveAdsDismiss implements Runnable {
    final RemoveAdsContinue owner;

    RemoveAdsDismiss(RemoveAdsContinue continueClick) {
        owner = continueClick;
    }

    @Override
    public final void run() {
        // Calls closePopup(), not dismiss(), on the RemoveAdsDialog.
        owner.owner.closePopup();
    }
}
