/*
 * Writes info-level log lines under the given tag, or under "LogUtil" when none is given.
 */
package com.piao.renyong.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void sendLog(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void sendLog(String msg) {
        Log.i(TAG, msg);
    }
}
