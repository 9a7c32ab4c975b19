package com.vellalia.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The user id put in each ad slot: made once for this install and kept in its SharedPreferences.
 */
public class IDUtil {
    private static final String PREFS = "vellalia_sdk";
    private static final String KEY_USER_ID = "user_id";

    public static String getUserId(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String userId = prefs.getString(KEY_USER_ID, null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_USER_ID, userId).apply();
        }
        return userId;
    }
}
