/*
 * Gates Android logging behind a static switch that starts off and can only be turned on. Each
 * message goes out under the single tag YDHLog as "tag-->msg", so tag "Pay" with msg "ok" logs
 * "Pay-->ok".
 */
package com.elnora.ydh.hybrid.bridge;

import android.util.Log;

public class YdhLog {
    private static final String TAG="YDHLog";
    private static boolean enabled=false;

    public static void enableLogging(){
        enabled=true;
    }


    public static void debug(String tag,String msg){
        if (enabled) {
            Log.d(TAG, tag+"-->" + msg);
        }

    }

    public static void info(String tag,String msg){
        if (enabled) {
            Log.i(TAG, tag+"-->" + msg);
        }

    }

    public static void warn(String tag,String msg){
        if (enabled) {
            Log.w(TAG, tag+"-->" + msg);
        }

    }

    public static void error(String tag,String msg){
        if (enabled) {
            Log.e(TAG, tag+"-->" + msg);
        }

    }

    public static void verbose(String tag,String method,String msg){
        if (enabled) {
            Log.v(TAG, tag+"-->"+ msg);
        }

    }



}
