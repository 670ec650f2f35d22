// Stand-in for Google Mobile Ads' ad request (not rebuilt).
package com.google.android.gms.ads;

public final class AdRequest {
    /** Whether the request is tagged for child-directed treatment. */
    public final boolean childDirected;

    AdRequest(final boolean childDirected) {
        this.childDirected = childDirected;
    }

    public static final class Builder {
        private boolean childDirected;

        public Builder tagForChildDirectedTreatment(final boolean tag) {
            childDirected = tag;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(childDirected);
        }
    }
}
