/*
 * Returns the system ANDROID_ID when it is non-empty. Otherwise it returns a random 32-character
 * UUID without dashes, created once and kept in private SharedPreferences, so the fallback stays
 * the same on later calls.
 */
package com.cydetec.foreman.infrastructure.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识：ANDROID_ID；取不到时生成一个 UUID 存起来，以后都用它。
 */
public class DeviceIdUtil {

    private static final String PREFS = "device";
    private static final String KEY_ID = "device_id";

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            // apply() writes to disk in the background, but the in-memory preferences already hold
            // the value for later calls.
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
