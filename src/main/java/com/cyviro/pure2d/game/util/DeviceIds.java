package com.cyviro.pure2d.game.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * The device id, the same from launch to launch.
 */
public final class DeviceIds {

    private static final String KEY_UDID = "UDID";

    private DeviceIds() {
    }

    /**
     * The platform's ANDROID_ID; where the platform has none, a random id made on the first call
     * and kept in the app's own "device_ids" preferences.
     */
    public static String getUdid(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId != null && !androidId.isEmpty()) {
            return androidId;
        }
        final SharedPreferences ids = context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
        String udid = ids.getString(KEY_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            ids.edit().putString(KEY_UDID, udid).commit();
        }
        return udid;
    }
}
