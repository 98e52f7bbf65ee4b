/*
 * Sends error and warning messages to the Android log under the single tag YDH.
 */
package com.elnora.ydh.agents.utils.simple;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "YDH";

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
