package com.mosads.adslib;

import android.content.Context;

/**
 * Stand-in for the Mos ads SDK entry point. No ad network is reachable here, so init always
 * reports to its listener that the SDK is not available.
 */
public class MosAdsTool {
    private static String appId;

    public static void setMosKey(String mosAppId, String mosAppKey, String channel) {
        appId = mosAppId;
    }

    public static void init(Context context, MosAdsListener listener) {
        if (listener != null) {
            listener.onFail(new MosError(MosError.NO_AD, "no ad network for app " + appId));
        }
    }
}
