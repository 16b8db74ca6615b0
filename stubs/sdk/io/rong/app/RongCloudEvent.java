package io.rong.app;

import android.content.Context;

/**
 * Stand-in for the IM SDK demo module's event hub (io.rong.app.RongCloudEvent), which listens for
 * IM connection and message events; none arrive here, since no IM server is reachable.
 */
public class RongCloudEvent {
    private static RongCloudEvent instance;
    private final Context context;

    private RongCloudEvent(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new RongCloudEvent(context.getApplicationContext());
        }
    }

    public static RongCloudEvent getInstance() {
        return instance;
    }

    /** Registers the listeners of the other IM events. */
    public void setOtherListener() {
    }
}
