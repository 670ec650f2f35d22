// Stand-in for the support library's notification builder (the support-v4 jar on the class path
// has none under this name): the alarm fills its fields, and a() builds a real
// android.app.Notification through android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public class bc {
    /** Longest text kept. */
    private static final int MAX_TEXT_LENGTH = 5 * 1024;

    /** Title. */
    public CharSequence b;
    /** Text. */
    public CharSequence c;
    /** What a tap opens. */
    public PendingIntent d;
    /** Large icon. */
    public Bitmap g;
    /** The notification's own settings (flags, small icon, time). */
    public Notification B = new Notification();

    private final Context context;

    public bc(final Context context) {
        this.context = context;
    }

    /** The text, cut to the longest kept. */
    public static CharSequence a(final CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /** Builds the notification. */
    public Notification a() {
        // Only B's when, icon and flags are used; the support builder also keeps sound and
        // vibration.
        final Notification notification = new Notification.Builder(context)
                .setWhen(B.when)
                .setSmallIcon(B.icon)
                .setContentTitle(b)
                .setContentText(c)
                .setContentIntent(d)
                .setLargeIcon(g)
                .build();
        notification.flags |= B.flags;
        return notification;
    }
}
