/*
 * Calls owner.e(owner.Q - 1) -count times. Count -3 makes three calls; zero or positive makes
 * none.
 */
package com.cyviro.count_it.scene;

public final class ProgressBarShrink implements Runnable {
    final PageDots owner;
    final int count;

    public ProgressBarShrink(PageDots progressBar, int countValue) {
        owner = progressBar;
        count = countValue;
    }

    @Override
    public final void run() {
        for (int i = 0; i < -count; i++) {
            // remove progress
            owner.e(owner.Q - 1);
        }
    }
}
