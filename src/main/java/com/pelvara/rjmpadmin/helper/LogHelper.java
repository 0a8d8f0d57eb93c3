/*
 * Error logging to Logcat under a fixed tag or a given one; String.valueOf lets a null message
 * through as text.
 */
package com.pelvara.rjmpadmin.helper;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "RJMPAdmin";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
