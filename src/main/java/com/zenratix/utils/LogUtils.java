/*
 * Logs under one fixed tag; String.valueOf makes a null message print as "null".
 */
package com.zenratix.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "kankan";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
