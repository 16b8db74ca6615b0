/*
 * Logs in by phone and password, stores the session and the account, and then either asks for a
 * nickname or moves on. doLogin validates the input and calls the backend, and saveLogin keeps the
 * result. goOn opens the screen named by "className" with this intent's extras and then closes
 * with RESULT_OK. Registering runs BoundPhoneActivity for a result, and onActivityResult routes
 * returns from both child screens into goOn.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * Login by phone and password, or registering a new phone. Afterwards a user without a nickname
 * completes the profile; then the screen named in the extra "className" opens with the extras
 * handed here, or this one closes.
 */
public class MGNewLoginActivity extends BaseActivity {
    /**
     * The two request codes let onActivityResult tell which child screen returned.
     */
    private static final int REQUEST_COMPLETE_INFO = 1;
    private static final int REQUEST_REGISTER = 2;
    private EditText etPhone;
    private EditText etPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_new_login);
        etPhone = (EditText) findViewById(R.id.login_phone_et);
        etPassword = (EditText) findViewById(R.id.login_password_et);
        // The phone field starts with the mobile number saved by the last successful login, which
        // saveLogin writes.
        etPhone.setText(CaiboSetting.getStringAttr(this, "lastAccout_loginname", ""));
        findViewById(R.id.login_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLogin();
            }
        });
        findViewById(R.id.login_register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MGNewLoginActivity.this, BoundPhoneActivity.class), REQUEST_REGISTER);
            }
        });
    }

    private void doLogin() {
        String phone = etPhone.getText().toString().trim();
        // The password is not trimmed, so spaces count as part of it; the phone is trimmed before
        // the format check.
        String password = etPassword.getText().toString();
        if (!StringUtil.verifyPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        showDialog("正在登录，请稍后...");
        // The saved city code, or an empty string if none is saved, is sent with the credentials.
        bindObservable(mAppClient.getLogin(phone, password, CaiboSetting.getStringAttr(this, "CITYCODE", "")),
                new Action1<LoginData>() {
                    @Override
                    public void call(LoginData loginData) {
                        closeDialog();
                        if (!"0000".equals(loginData.getCode())) {
                            showToast(loginData.getMessage());
                        } else if (!"2".equals(loginData.getUser().getUserType())) {
                            showToast("该账号不能在此登录");
                        } else {
                            saveLogin(loginData);
                        }
                    }
                }, new ErrorAction(this));
    }

    /** Keeps the session, token and account as the app's other login does, then goes on. */
    private void saveLogin(LoginData loginData) {
        // The backend user is copied field by field into an Account; userId + "" turns the id into
        // its string form.
        UserInfo userInfo = loginData.getUser();
        Account account = new Account();
        account.userId = userInfo.getUserId() + "";
        account.userMobile = userInfo.getUserMobile();
        account.nickName = userInfo.getNickName();
        account.trueName = userInfo.getUserRealName();
        account.userType = userInfo.getUserType();
        account.userName = userInfo.getUserName();
        account.userAccountStatus = userInfo.getUserAccountStatus();
        account.userHeadPicUrl = userInfo.getUserHeadPicUrl();
        account.userSex = userInfo.getUserSex();
        account.userIdCardNo = userInfo.getUserIdCardNo();
        account.userStatus = userInfo.getUserStatus();
        account.height = userInfo.getHeight();
        account.weight = userInfo.getWeight();
        account.passwordStatus = userInfo.getPasswordStatus();
        mAppClient.setSessionId(loginData.getSessionId());
        CaiboApp.getInstance().setAccesstoken(loginData.getToken());
        mAccountManager.addAccount(account);
        CaiboSetting.setStringAttr(this, "userid", account.userId);
        // An empty or missing age is stored as -1.
        CaiboSetting.setIntAttr(this, "userAge",
                Integer.parseInt(TextUtils.isEmpty(userInfo.getUserAge()) ? "-1" : userInfo.getUserAge()));
        CaiboSetting.setStringAttr(this, "lastAccout_loginname", account.userMobile);
        EventBus.getDefault().post(new FreshHomeListEvent(account.userId));
        // A user without a nickname goes to CompleteUserInfoActivity first, and goOn then runs
        // from onActivityResult.
        if (StringUtil.checkNull(account.nickName)) {
            startActivityForResult(new Intent(this, CompleteUserInfoActivity.class), REQUEST_COMPLETE_INFO);
        } else {
            goOn();
        }
    }

    private void goOn() {
        String className = getIntent().getStringExtra("className");
        if (!TextUtils.isEmpty(className)) {
            Intent intent = new Intent();
            intent.setClassName(this, className);
            // All extras of this intent are copied, then className is removed so the opened screen
            // does not receive it.
            intent.putExtras(getIntent());
            intent.removeExtra("className");
            startActivity(intent);
        }
        // RESULT_OK is set whether or not a next screen was opened.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Because && binds tighter than ||, a return from the nickname screen goes on whatever its
        // result, even after back. A return from registering goes on only with RESULT_OK; a
        // cancelled registration falls to the base handler, and the login screen stays open.
        if (requestCode == REQUEST_COMPLETE_INFO || requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            goOn();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
