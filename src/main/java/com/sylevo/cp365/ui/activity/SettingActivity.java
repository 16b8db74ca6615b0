/*
 * Shows the version line through the shared page. For a signed-in user only, it reveals the action
 * button as a sign-out that logs out through the app object, shows a toast and closes the screen.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.sylevo.cp365.CaiboApp;

/**
 * Settings: the app's version and, when signed in, signing out.
 */
public class SettingActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showPage("设置", "当前版本：" + CaiboApp.getInstance().getVersionName());
        if (isLogin()) {
            mActionBtn.setText("退出登录");
            mActionBtn.setVisibility(View.VISIBLE);
            mActionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CaiboApp.getInstance().doMGLogout();
                    showToast("已退出登录");
                    finish();
                }
            });
        }
    }
}
