package com.sylevo.cp365.service.apn;

import android.content.Intent;

/**
 * A message that the push client received, posted on the event bus for the main screen. Its
 * intent holds the extras message, title, packetId, from, createTime and uri (the message's
 * routing, as JSON text).
 */
public class ShowAlertEvnet {
    private final Intent intent;

    public ShowAlertEvnet(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
