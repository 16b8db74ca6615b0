package com.sylevo.cp365.callback;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.sylevo.cp365.CaiboApp;
import com.tencent.tauth.IUiListener;

/**
 * Listener of QQ share results: tells the user how the share ended.
 */
public class BaseUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
        toast("分享成功");
    }

    @Override
    public void onError(String message) {
        toast(message);
    }

    @Override
    public void onCancel() {
        toast("分享已取消");
    }

    private void toast(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(CaiboApp.getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
