/*
 * Wraps android.util.Log behind one static switch, sEnabled, which init sets. While the switch is
 * false, each method returns without logging.
 */
package com.mivotec.common.network.weather.utils;

import android.content.Context;
import android.util.Log;

/**
 * Log helper: writes to the Android log while logging is on (init(context, true) turns it on).
 */
public class LogUtils {

    /**
     * Starts true, so logging runs even before init is called.
     */
    private static boolean sEnabled = true;

    /**
     * context is not used; only enabled is stored.
     */
    public static void init(Context context, boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is passed to Log.
        if (sEnabled) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (sEnabled) Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        if (sEnabled) Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr, String msg) {
        if (sEnabled) Log.e(tag, String.valueOf(msg), tr);
    }

    public static void wtf(String tag, String msg) {
        if (sEnabled) Log.w(tag, String.valueOf(msg));
    }
}
