// Stand-in for the share SDK's statistics, which no registry serves: it only logs the figure.
package com.umeng.socialize.utils;

import android.content.Context;
import android.util.Log;

public class ShareStatUtils {
    private static final String TAG = "ShareStatUtils";

    public static void sendShareBoardStat(Context context, String figure) {
        Log.i(TAG, "share board: " + figure);
    }
}
