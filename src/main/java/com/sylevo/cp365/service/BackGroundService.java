package com.sylevo.cp365.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sylevo.cp365.network.AppClient;

/**
 * Started once a user is signed in: refreshes the server configuration that the screens read
 * from the settings, then stops.
 */
public class BackGroundService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppClient.getInstance().getServerConfig();
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
