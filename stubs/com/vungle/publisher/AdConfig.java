// Stand-in for the Vungle video-ad SDK's ad settings (not rebuilt).
package com.vungle.publisher;

public final class AdConfig {
    private boolean incentivized;
    private boolean soundEnabled = true;

    public void setIncentivized(final boolean incentivized) {
        this.incentivized = incentivized;
    }

    public void setSoundEnabled(final boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
