package com.eguan.monitor;

import android.content.Context;

/** Stand-in for the Eguan analytics agent: nothing is collected or sent. */
public class EguanMonitorAgent {
    private static final EguanMonitorAgent INSTANCE = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return INSTANCE;
    }

    public void onKillProcess(Context context) {
    }
}
