package com.baidu.soleagencysdk.api;

import android.app.Activity;

/**
 * Stand-in for the Baidu SoleAgency SDK, the exclusive-channel check that gates start-up for the
 * Baidu channel build. The check stays in force: no Baidu service can confirm it here, so it
 * never reports that it passed.
 */
public class SoleAgencySDK {
    public static String version() {
        return "stand-in";
    }

    public static void startToCheckShouzhu(Activity activity, CheckCompletion completion) {
        // never passes: the completion is not called
    }
}
