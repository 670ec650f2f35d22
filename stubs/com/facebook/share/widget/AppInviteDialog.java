// Stand-in for the Facebook SDK's app-invite dialog (a social service that is not rebuilt): it
// takes the call; nothing is shown or sent.
package com.facebook.share.widget;

import android.app.Activity;

public final class AppInviteDialog {
    private AppInviteDialog() {
    }

    /** Invites friends to the app behind the link, with a preview image. */
    public static void show(final Activity activity, final String appLinkUrl, final String previewImageUrl) {
    }
}
