/*
 * Reads the signed-in access token from the default shared preferences under the key access_token.
 * Each getInstance call builds a new helper over the given context. Nothing here writes the token.
 */
package com.elnora.ydh.agents.utils.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The signed-in account as stored in the app's shared preferences.
 */
public class AccountShareHelper {
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private final SharedPreferences preferences;

    private AccountShareHelper(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Nothing is cached; every call creates a new helper and looks up the preferences again.
     */
    public static AccountShareHelper getInstance(Context context) {
        return new AccountShareHelper(context);
    }

    /**
     * Read on every call, so a changed token shows at once; null when none is stored.
     */
    public String getAccessToken() {
        return preferences.getString(KEY_ACCESS_TOKEN, null);
    }
}
