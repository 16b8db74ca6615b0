/*
 * Polls the backend for the push messages of the user id saved under ServiceManager.KEY_USER_ID
 * and posts each one on the default EventBus as a ShowAlertEvnet. A single Runnable on a
 * main-thread Handler drives the loop. Each start removes any queued poll and posts a new one, and
 * each response, good or failed, queues the next poll POLL_MILLIS later. So a poll is only queued
 * once the previous response has arrived. onDestroy removes whatever poll is still queued.
 */
package com.sylevo.cp365.service.apn;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.sylevo.cp365.caibodata.PushMessageData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * The push client's connection: while it runs it asks the backend, now and then every
 * POLL_MILLIS, for the messages pushed to the user that ServiceManager started it for, and posts
 * each one as a ShowAlertEvnet.
 */
public class NotificationService extends Service {
    /**
     * 30 seconds, counted from the arrival of the previous response, not from when it was sent.
     */
    static final long POLL_MILLIS = 30000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps repeated starts from queueing a second poll beside the one already
        // waiting.
        handler.removeCallbacks(poll);
        handler.post(poll);
        // START_STICKY lets the system recreate the service after killing it, and onStartCommand
        // then restarts the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(poll);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void poll() {
        // Read on every poll, so a user saved later by ServiceManager.startService is used from
        // the next poll on; "" when none is saved.
        String userId = CaiboSetting.getStringAttr(this, ServiceManager.KEY_USER_ID, "");
        AppClient client = AppClient.getInstance();
        client.bindObservable(client.getPushMessages(userId), this, new Action1<PushMessageData>() {
            @Override
            public void call(PushMessageData data) {
                // Messages are posted only when the code is "0000" and the list is not null.
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    for (PushMessageData.Message m : data.getData()) {
                        Intent intent = new Intent();
                        intent.putExtra("message", m.getMessage());
                        intent.putExtra("title", m.getTitle());
                        intent.putExtra("packetId", m.getPacketId());
                        intent.putExtra("from", m.getFrom());
                        intent.putExtra("createTime", m.getCreateTime());
                        intent.putExtra("uri", m.getUri());
                        EventBus.getDefault().post(new ShowAlertEvnet(intent));
                    }
                }
                // The next poll is queued only here and in the error handler, so the loop ends if
                // neither runs.
                handler.postDelayed(poll, POLL_MILLIS);
            }
        }, new ErrorAction(null) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                handler.postDelayed(poll, POLL_MILLIS);
            }
        });
    }
}
