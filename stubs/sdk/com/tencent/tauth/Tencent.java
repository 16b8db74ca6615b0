package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the QQ Open SDK's entry point (QQ sign-in and share). A share is handed to the
 * QQ app when it is installed, its answer coming back through the screen's onActivityResult;
 * without QQ the listener hears an error at once.
 */
public class Tencent {
    public static final int REQUEST_QQ_SHARE = 10103;
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(QQ_PACKAGE);
        if (intent == null) {
            listener.onError("未安装QQ");
            return;
        }
        intent.putExtras(params);
        intent.putExtra("appId", appId);
        activity.startActivityForResult(intent, REQUEST_QQ_SHARE);
    }

    /** Passes the answer of a QQ request on to the listener; false when it was no QQ request. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_QQ_SHARE) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
            return true;
        }
        return handleResultData(data, listener);
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        if (data == null) {
            listener.onCancel();
        } else {
            listener.onComplete(data.getExtras());
        }
        return true;
    }
}
