package com.huawei.hms.api;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Huawei Mobile Services client (push). No HMS is present here: connect()
 * reports a failure to the listener and the client never becomes connected.
 */
public class HuaweiApiClient {
    public interface ConnectionCallbacks {
        void onConnected();

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final OnConnectionFailedListener failedListener;

    public HuaweiApiClient(Context context, ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        this.failedListener = failedListener;
    }

    public void connect(Activity activity) {
        if (failedListener != null) {
            failedListener.onConnectionFailed(new ConnectionResult(ConnectionResult.SERVICE_MISSING));
        }
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }
}
