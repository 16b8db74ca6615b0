package com.sylevo.cp365.service.apn;

import android.content.Context;
import android.content.Intent;

import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import rx.functions.Action1;

/**
 * The app's own push client, used on devices without Xiaomi or Huawei push: starts and stops
 * NotificationService, which fetches the messages the backend holds for the signed-in user,
 * and acknowledges each message that arrived.
 */
public class ServiceManager {
    static final String KEY_USER_ID = "apn_userId";
    static final String KEY_NICK_NAME = "apn_nickName";
    private final Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    public void startService(String userId, String nickName) {
        CaiboSetting.setStringAttr(context, KEY_USER_ID, userId);
        CaiboSetting.setStringAttr(context, KEY_NICK_NAME, nickName);
        context.startService(new Intent(context, NotificationService.class));
    }

    public void stopService() {
        context.stopService(new Intent(context, NotificationService.class));
    }

    /** Tells the backend that the message packetId, sent by from, has arrived. */
    public void feedBack(String packetId, String from) {
        AppClient client = AppClient.getInstance();
        client.bindObservable(client.pushFeedBack(packetId, from), context, new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
            }
        }, new ErrorAction(null));
    }
}
