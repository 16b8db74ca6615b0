/*
 * Shows the account page with the current account's nickname and mobile, each labelled, or a
 * single not-signed-in line when there is no current account.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.Account;

/**
 * The user's account: who is signed in.
 */
public class MyAccountActivity extends PersonalPageActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account account = CaiboApp.getInstance().getCurrentAccount();
        if (account == null) {
            showPage("我的账户", "未登录");
        } else {
            // A null field gives an empty line rather than a label followed by "null".
            showPage("我的账户", account.nickName == null ? "" : "昵称：" + account.nickName,
                    account.userMobile == null ? "" : "手机号：" + account.userMobile);
        }
    }
}
