/*
 * Binds a phone number to an account by requesting an SMS or voice verification code, then
 * submitting the phone, password and code together with the login source and third-party login id
 * from the launching intent. Input flows from the fields through confirmInfo into the bind
 * request; its success starts a login with the same phone and password, and the login result fills
 * an Account, shared settings and push setup. A Handler message then runs doAfterLogin to pick the
 * next screen. The code id saved by a successful send is shared state the submit step requires,
 * and isNickNameEmpty and errmsg are written by the login callback before doAfterLogin reads them.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.caibodata.RegisterData;
import com.sylevo.cp365.caibodata.RongTokenData;
import com.sylevo.cp365.caibodata.UserInfo;
import com.sylevo.cp365.customview.MyAutoCompleteTextView;
import com.sylevo.cp365.dialog.RegisterYuyinDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import io.rong.app.DemoContext;
import io.rong.app.RongCloudEvent;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import retrofit.mime.TypedString;

import rx.functions.Action1;

public class BoundPhoneActivity extends BaseActivity {
    @Bind(R.id.register_et_username)
    MyAutoCompleteTextView et_phone;
    @Bind(R.id.register_et_password)
    MyAutoCompleteTextView et_Password;
    @Bind(R.id.register_et_inputconfirmcode)
    EditText et_Inputconfirmcode;
    @Bind(R.id.register_tv_getconfirmcode)
    Button registerGetconfirmcode;
    @Bind(R.id.register_btn_register)
    Button register_btn;
    @Bind(R.id.register_et_reference)
    MyAutoCompleteTextView registerEtReference;
    @Bind(R.id.register_cb_protocal)
    CheckBox cbProtocal;
    @Bind(R.id.register_reference_rl)
    RelativeLayout register_reference_rl;
    @Bind(R.id.register_callphone_ll)
    LinearLayout register_callphone_ll;
    @Bind(R.id.register_lockmobile_ll)
    LinearLayout register_lockmobile_ll;
    /**
     * A new timer is created on each successful SMS send; only the latest one is kept here and
     * cancelled in onDestroy.
     */
    CountDownTimer timer;

    /**
     * Sent as the type argument of both send-code requests; the SMS and voice paths differ only in
     * sendtype.
     */
    String registerType = "3";
    String findPwdType = "1";
    String doctorType = "1";
    String patientType = "2";
    /**
     * Filled only by a successful send-code response; doBoundPhone refuses to submit while it is
     * still empty, so a code must be requested in this screen before binding.
     */
    String verifyCodeId = "";
    String codeState;

    String verifyCode = "";
    String userPhone = "";
    String password = "";
    String reference = "";
    String sendtype = "0";

    /**
     * Bundle keys shared by getBoundPhone, which writes them, and onCreate, which reads them back.
     */
    public static final String KEY_FROMTHIRD = "key_formthird";
    public static final String KEY_LOGINSOURCE = "key_loginsource";
    public static final String KEY_THIRDLOGINID = "key_thirdLoginId";
    /**
     * Created lazily on the first successful voice-code request and reused for later ones.
     */
    RegisterYuyinDialog mDialog;
    private String AccountProtocalUrl = "http://m.healthapp.example/yhb/project-yhxy.shtml";

    /**
     * Each stays an empty string when its extra is absent from the launching intent.
     */
    String mformthird = "";
    String mloginsource = "";
    String mthirdLoginId = "";

    /**
     * Packs the three values under the KEY_ constants so onCreate can recover them; a caller
     * passing "0" as loginType opens the screen in bind-phone mode.
     */
    public static Intent getBoundPhone(Context context, String loginType, String loginSource, String thirdLoginId) {
        Intent intent = new Intent(context, BoundPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_FROMTHIRD, loginType);
        bundle.putString(KEY_LOGINSOURCE, loginSource);
        bundle.putString(KEY_THIRDLOGINID, thirdLoginId);
        intent.putExtras(bundle);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boundphone);
        // The code button starts disabled and is enabled by the text watcher below only once the
        // phone field holds exactly 11 characters.
        registerGetconfirmcode.setEnabled(false);
        if (getIntent().hasExtra(KEY_FROMTHIRD)) {
            mformthird = getIntent().getExtras().getString(KEY_FROMTHIRD);
        }

        if (getIntent().hasExtra(KEY_LOGINSOURCE)) {
            mloginsource = getIntent().getExtras().getString(KEY_LOGINSOURCE);
        }

        if (getIntent().hasExtra(KEY_THIRDLOGINID)) {
            mthirdLoginId = getIntent().getExtras().getString(KEY_THIRDLOGINID);
        }
        // In bind mode the submit button is relabelled, the reference and call-phone rows are
        // hidden and the lock-mobile row is shown; any other value keeps the default layout.
        if (!StringUtil.checkNull(mformthird) && mformthird.equals("0")) {
            register_btn.setText("绑定手机号");
            register_reference_rl.setVisibility(View.GONE);
            register_callphone_ll.setVisibility(View.GONE);
            register_lockmobile_ll.setVisibility(View.VISIBLE);
        }

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked here, so 11 letters would also enable the button;
                // getVetifycode runs the real format check through StringUtil.verifyPhone.
                if (s.length() == 11) {
                    registerGetconfirmcode.setEnabled(true);
                } else {
                    registerGetconfirmcode.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @OnClick(R.id.register_tv_getconfirmcode)
    public void getVetifycode() {
        userPhone = et_phone.getText().toString();
        sendtype = "0";
        // The progress dialog appears before validation, which is why the invalid-phone branch
        // below must close it as well.
        showDialog("正在发送验证码，请稍后...");
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            closeDialog();
                            codeState = verifyCodeSendData.getCode();
                            // The code treats "0000" as success; any other code shows the server
                            // message and re-enables the button so the user can retry.
                            if ("0000".equals(codeState)) {
                                // The button stays disabled while the 60-second countdown runs;
                                // onFinish re-enables it.
                                registerGetconfirmcode.setEnabled(false);
                                startCountDown();
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                            } else {
                                showToast(verifyCodeSendData.getMessage());
                                registerGetconfirmcode.setEnabled(true);
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                            // On a network or parse failure the button is re-enabled and the
                            // dialog closed so the screen is not left blocked.
                            registerGetconfirmcode.setEnabled(true);
                            closeDialog();
                        }
                    }
            );
        } else {
            closeDialog();
            showToast("请输入正确的手机号");
            registerGetconfirmcode.setEnabled(true);
        }

    }

    /**
     * Same request as getVetifycode but with sendtype "1"; it shows no progress dialog and does
     * not start the countdown, and on success it shows the RegisterYuyinDialog instead.
     */
    @OnClick(R.id.register_tv_register_yuyin)
    public void getYuyinCode(View v) {

        userPhone = et_phone.getText().toString();
        sendtype = "1";
        if (!StringUtil.checkNull(userPhone) && StringUtil.verifyPhone(userPhone)) {
            bindObservable(mAppClient.getAuthCodeSend(userPhone, registerType, sendtype),
                    new Action1<AuthCodeData>() {
                        @Override
                        public void call(AuthCodeData verifyCodeSendData) {
                            codeState = verifyCodeSendData.getCode();
                            if ("0000".equals(codeState)) {
                                verifyCode = verifyCodeSendData.getAuth_code();
                                verifyCodeId = verifyCodeSendData.getCodeid();
                                // Reusing one dialog instance avoids building a new dialog on
                                // every successful voice request.
                                if (mDialog == null) {
                                    mDialog = new RegisterYuyinDialog(BoundPhoneActivity.this);
                                }
                                mDialog.show();
                            } else {
                                showToast(verifyCodeSendData.getMessage());
                            }
                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                            super.call(throwable);
                        }
                    }
            );
        } else {
            showToast("请输入正确的手机号");
        }

    }

    /**
     * Runs when the agreement checkbox is clicked, so each click opens the agreement page in
     * ServiceProductionActivity as well as toggling the box.
     */
    @OnClick(R.id.register_cb_protocal)
    public void getProtocal(View v) {
        Intent intent = new Intent(BoundPhoneActivity.this, ServiceProductionActivity.class);
        intent.putExtra("h5_url", "http://m.healthapp.example/hzb/project-yhxy1.shtml");
        startActivity(intent);
    }

    @OnClick(R.id.register_btn_register)
    public void doBoundPhone(View view) {

        // The fields are copied into members first because confirmInfo validates the members, not
        // the views.
        userPhone = et_phone.getText().toString();
        password = et_Password.getText().toString();
        reference = registerEtReference.getText().toString();
        // Checks run in order: phone and password rules in confirmInfo, then a non-empty typed
        // code, then a code id from an earlier successful send; only the first failure is
        // reported.
        if (confirmInfo()) {
            if (TextUtils.isEmpty(et_Inputconfirmcode.getText().toString())) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(verifyCodeId)) {
                showToast("验证码验证失败，请重新请求验证码");
            } else {
                showDialog("正在注册，请稍后...");
                // Submits with patientType as the user type, plus mloginsource and mthirdLoginId
                // from the launching intent, which are empty strings when no extras were given.
                bindObservable(mAppClient.doBoundPhone(userPhone, password,
                        et_Inputconfirmcode.getText().toString() == null ? "" : et_Inputconfirmcode.getText().toString(),
                        verifyCodeId == null ? "" : verifyCodeId,
                        reference == null ? "" : reference, patientType,mloginsource,mthirdLoginId),
                        new Action1<RegisterData>() {
                            @Override
                            public void call(RegisterData registerData) {
                                closeDialog();
                                // Binding alone does not sign the user in; on "0000" a second
                                // request logs in with the same phone and password.
                                if ("0000".equals(registerData.getCode())) {
                                    // An empty or missing CITYCODE setting leaves city_code as an
                                    // empty string, so the login request always gets a non-null
                                    // value.
                                    String city_code = "";
                                    if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(BoundPhoneActivity.this, "CITYCODE", ""))) {
                                        city_code = CaiboSetting.getStringAttr(BoundPhoneActivity.this, "CITYCODE", "");
                                    }
                                    bindObservable(
                                            mAppClient.getLogin(userPhone, password, city_code),
                                            new Action1<LoginData>() {
                                                @Override
                                                public void call(LoginData loginData) {
                                                    closeDialog();
                                                    if ("0000".equals(loginData.getCode())) {

                                                        UserInfo userInfo = loginData.getUser();
                                                        mAppClient.setSessionId(loginData.getSessionId());
                                                        // The Account is built and stored only when the user
                                                        // type is "2", the same value as patientType; for
                                                        // other types the handler message is still sent, so
                                                        // doAfterLogin runs with isNickNameEmpty and errmsg
                                                        // left at their earlier values.
                                                        if (loginData.getUser().getUserType().equals("2")) {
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
                                                            CaiboApp.getInstance().setAccesstoken(loginData.getToken());
                                                            mAppClient.setSessionId(loginData.getSessionId());

                                                            mAccountManager.addAccount(account);
                                                            CaiboSetting.setStringAttr(BoundPhoneActivity.this,
                                                                    "userid", account.userId);
                                                            // An empty age is stored as -1; any other value must
                                                            // be a parsable integer, since Integer.parseInt is
                                                            // applied to it directly.
                                                            CaiboSetting.setIntAttr(BoundPhoneActivity.this,
                                                                    "userAge",
                                                                    Integer.parseInt(TextUtils.isEmpty(userInfo.getUserAge()) ? "-1" : userInfo.getUserAge()));
                                                            CaiboSetting.setStringAttr(BoundPhoneActivity.this,
                                                                    "lastAccout_loginname", account.userMobile);

                                                            // Read later by doAfterLogin: an empty nickname
                                                            // routes to CompleteUserInfoActivity instead of the
                                                            // main screen.
                                                            isNickNameEmpty = StringUtil.checkNull(userInfo.getNickName());
                                                            errmsg = loginData.getMessage();
                                                            LogUtils.LOGD("TAG", "-------userInfo.getUserName()------" + userInfo.getUserRealName());
                                                            //通信通道打开
                                                            if(CaiboApp.getSystemSys().equals("xiaomi")){
                                                                if(TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && !TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())){
                                                                    CaiboApp.getInstance().miPushInit();
                                                                }
                                                            } else if(CaiboApp.getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {
                                                                EventBus.getDefault().post(new ConnectHuaweiPushEvent());
                                                            }else{
                                                                ServiceManager mManager = new ServiceManager(CaiboApp.getContext());
                                                                mManager.startService(account.userId, account.nickName);
                                                                CaiboApp.getInstance().savePushDeviceRegId("");
                                                            }

                                                            //启动后台服务
                                                            Intent intentBG = new Intent(CaiboApp.getInstance(),
                                                                    BackGroundService.class);
                                                            startService(intentBG);

                                                            // Lets subscribers of the home list reload for the
                                                            // newly logged-in user id.
                                                            EventBus.getDefault().post(new FreshHomeListEvent(userInfo.getUserId()));
                                                        }
                                                        // Sending a message rather than calling doAfterLogin
                                                        // directly defers navigation until this callback has
                                                        // returned.
                                                        myhandler.sendEmptyMessage(0);

                                                    } else {
                                                        showToast(loginData.getMessage());
                                                    }
                                                }
                                            }, new ErrorAction(BoundPhoneActivity.this) {
                                                @Override
                                                public void call(Throwable throwable) {
                                                    super.call(throwable);
                                                    closeDialog();
                                                }
                                            }
                                    );
                                } else {
                                    showToast(registerData.getMessage());
                                }
                            }
                        }, new ErrorAction(this) {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                closeDialog();
                            }
                        }
                );

            }
        }

    }

    /**
     * Created with the no-argument constructor on the activity's thread, so every handleMessage,
     * including those sent from RongIM callbacks, runs doAfterLogin on that thread's looper.
     */
    Handler myhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            doAfterLogin();
        }
    };

    /**
     * With an empty nickname the user is sent to fill in details, and only if isLogin() holds;
     * otherwise the main screen opens, this screen finishes and the login message is shown.
     */
    private void doAfterLogin() {
        if (isNickNameEmpty) {
            if (isLogin()) {
                Intent intent = new Intent(BoundPhoneActivity.this, CompleteUserInfoActivity.class);
                // Request code 1 is matched in onActivityResult so that a completed profile also
                // closes this screen.
                startActivityForResult(intent, 1);
            }
        } else {
            Intent intents = new Intent(this, MainActivityOld.class);
            startActivity(intents);
            finish();
            showToast(errmsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is passed back to this screen's own caller before finishing, so the launcher
        // sees the bind as done; other results go to the base class.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //获取融云Token并连接融云
    protected void getRongTokenMethod(final String userId, final String name, final String portraitUri) {

        // The response is taken as a raw TypedString and parsed with Gson into RongTokenData;
        // token, portrait and name go into DemoContext's shared preferences before the connect
        // attempt.
        bindObservable(mAppClient.getRongToken(userId,name,portraitUri),
                new Action1<TypedString>() {
                    @Override
                    public void call(TypedString typedString) {
                        String responseStr = new String(typedString.getBytes());
                        Gson gson = new Gson();
                        RongTokenData rongTokenData = gson.fromJson(responseStr, RongTokenData.class);
                        Log.i("RongIM RongTokenData :", "token received");
                        String token = rongTokenData.getToken();
                        SharedPreferences.Editor editor =DemoContext.getInstance().getSharedPreferences().edit();
                        editor.putString("DEMO_TOKEN", rongTokenData.getToken());
                        editor.putString("DEMO_USER_PORTRAIT", portraitUri);
                        editor.putString("DEMO_USER_NAME", name);
                        editor.apply();
                        // Every outcome, an incorrect token, success, a connect error or a failed
                        // token request, sends the handler message, so doAfterLogin runs whether
                        // or not RongIM connects.
                        RongIM.connect(token, new RongIMClient.ConnectCallback() {
                            @Override
                            public void onTokenIncorrect() {
                                Log.i("RongIM onToken :", "111");
                                myhandler.sendEmptyMessage(0);
                            }
                            @Override
                            public void onSuccess(String s) {
                                Log.i("RongIM onSuccess :", s);
                                // On success the cached user infos are cleared and reloaded, the
                                // user id is saved, and the current user info is set so outgoing
                                // messages carry it.
                                DemoContext.getInstance().deleteUserInfos();
                                DemoContext.getInstance().loadAllUserInfos();
                                SharedPreferences.Editor editor =DemoContext.getInstance().getSharedPreferences().edit();
                                editor.putString("DEMO_USERID", userId);
                                editor.apply();
                                // Uri.parse is given portraitUri as passed in, which becomes the
                                // avatar of the RongIM current user.
                                Uri poUri = Uri.parse(portraitUri);
                                io.rong.imlib.model.UserInfo userinfo = (new io.rong.imlib.model.UserInfo(userId, name, poUri));
                                RongIM.getInstance().setCurrentUserInfo(userinfo);
                                RongIM.getInstance().setMessageAttachedUserInfo(true);
                                RongCloudEvent.init(getApplicationContext());
                                RongCloudEvent.getInstance().setOtherListener();
                                myhandler.sendEmptyMessage(0);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                Log.i("RongIM onError :", errorCode + "");
                                myhandler.sendEmptyMessage(0);
                            }
                        });
                    }
                },new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        myhandler.sendEmptyMessage(0);
                    }
                }
        );
    }

    private void startCountDown() {
        // Counts down 60000 ms in 1000 ms steps; for example millisUntilFinished of 45300 shows 45
        // through the countdown format string.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabling again on each tick keeps the button off even if the phone text watcher
                // re-enabled it during the countdown.
                registerGetconfirmcode.setEnabled(false);
                registerGetconfirmcode.setText(String.format(getString(R.string.completeprofile_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Restores the button label and enabled state once the 60 seconds have passed.
                registerGetconfirmcode.setEnabled(true);
                registerGetconfirmcode.setText("获取验证码");
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from touching the views of a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.register_callphone_ll)
    public void callPhone(View view) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:400-555-0100");
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shared with doAfterLogin; both are set in the login callback only when the user type is "2".
     */
    String errmsg = "";
    boolean isNickNameEmpty = false;

    /**
     * Returns true only when the phone is non-empty and well formed, the password is non-empty,
     * differs from the phone and gets 0 from Util.doValidPassword; otherwise it shows the toast
     * for the first failed check and returns false.
     */
    public boolean confirmInfo() {

        if (StringUtil.checkNull(userPhone)) {
            showToast("请输入手机号");

        } else if (!StringUtil.verifyPhone(userPhone)) {
            showToast("请输入正确的手机号");

        } else if (StringUtil.checkNull(password)) {
            showToast("请输入密码");

        } else if (Util.isSameToUsername(userPhone, password)) {
            showToast("密码不能和手机号相同");

        } else if (0 != Util.doValidPassword(password)) {
            showToast("密码不符合规则");

        } else {
            return true;

        }
        return false;
    }
}
