package com.sylevo.cp365.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Buried points: each user action of interest is logged as a umeng event with its parameters.
 */
public class StatisticsUtils {
    static final String EVENT_GH_REMAIN = "gh_remain";
    static final String EVENT_GH_SERVICES = "gh_services";

    /**
     * Stay on a registration page. type "1" is the hospital page and "2" the doctor page; state
     * "0" is arriving on it and "1" leaving it.
     */
    public static void gHRemain(Context context, String type, String state) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("state", state);
        MobclickAgent.onEvent(context, EVENT_GH_REMAIN, params);
    }

    /** A tap on a service of the service tab, with its record id and an optional extra value. */
    public static void buriedPointForGHServices(Context context, String recordId, String extra) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", recordId == null ? "" : recordId);
        params.put("extra", extra == null ? "" : extra);
        MobclickAgent.onEvent(context, EVENT_GH_SERVICES, params);
    }
}
