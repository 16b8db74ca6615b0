package com.sylevo.cp365.network;

import android.content.Context;
import android.widget.Toast;

import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.util.LogUtils;

import rx.functions.Action1;

/**
 * Default handling of a failed backend call: closes the screen's progress dialog and tells the
 * user that the network failed. Screens override call() to do more.
 */
public class ErrorAction implements Action1<Throwable> {
    private static final String TAG = LogUtils.makeLogTag(ErrorAction.class);
    private final Context context;

    public ErrorAction(Context context) {
        this.context = context;
    }

    @Override
    public void call(Throwable throwable) {
        LogUtils.LOGE(TAG, "request failed: " + throwable);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).closeDialog();
        }
        if (context != null) {
            Toast.makeText(context, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
