/*
 * Wraps android Log: LOGD prints only in debug builds or when the tag is loggable at DEBUG, while
 * LOGE always prints.
 */
package com.sylevo.cp365.util;

import android.util.Log;

import com.sylevo.cp365.BuildConfig;

public class LogUtils {
    public static String makeLogTag(Class<?> cls) {
        return "cp365_" + cls.getSimpleName();
    }

    public static void LOGD(String tag, String message) {
        if (BuildConfig.DEBUG || Log.isLoggable(tag, Log.DEBUG)) {
            // String.valueOf turns a null message into "null".
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void LOGE(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
