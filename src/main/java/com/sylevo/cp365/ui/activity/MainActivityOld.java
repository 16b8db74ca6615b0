/*
 * Runs the main tabbed screen: a radio group picks one of four fragments, which are created on
 * first use and shown in one container by hiding whichever was shown before. On create it selects
 * the home tab, asks the server about updates, prompts when location is off and picks one push
 * channel from the device system. Push alerts arrive as EventBus events, and their JSON payload
 * drives badge counts, logout, an optional dialog with jump targets, and a read report. Each
 * resume refreshes a badge dot from order counts or unread notices. The reward dialog is requested
 * once, either after an update check that shows no dialog or when the update dialog is dismissed.
 */
package com.sylevo.cp365.ui.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.eguan.monitor.EguanMonitorAgent;
import com.google.gson.Gson;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.FeedBackData;
import com.sylevo.cp365.caibodata.HomeScreenAdData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.UpdateData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.IntegralRewardDialog;
import com.sylevo.cp365.dialog.VersionUpdateDialog;
import com.sylevo.cp365.events.ConnectHuaweiPushEvent;
import com.sylevo.cp365.events.JumpLoginEvent;
import com.sylevo.cp365.events.MessageNotifyEvent;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.apn.ServiceManager;
import com.sylevo.cp365.service.apn.ShowAlertEvnet;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.fragment.DiagnosisFragment;
import com.sylevo.cp365.ui.fragment.TzMessageCenterFragment;
import com.sylevo.cp365.ui.fragment.TzMyOrderListFragment;
import com.sylevo.cp365.ui.fragment.TzPcNewFragment;
import com.sylevo.cp365.ui.fragment.TzServiceFragment;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import rx.functions.Action1;

/**
 * Implements the home banner callback so a banner can switch to the diagnosis tab, and the Huawei
 * client callbacks so a finished connection can request a push token.
 */
public class MainActivityOld extends BaseActivity implements TzHomeFragment.OnBannarSelectListener,
        HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    public static final String TAG = LogUtils.makeLogTag(MainActivityOld.class);

    /**
     * Each tab fragment starts null, is created the first time its tab is picked and is then
     * reused, so its state survives tab switches.
     */
    TzPcNewFragment personalCenterFragment;
    TzHomeFragment tzHomefragment;
    TzServiceFragment tzServiceFragment;
    TzMyOrderListFragment tzMyOrderListFragment;
    TzMessageCenterFragment tzMessageCenterFragment;
    DiagnosisFragment tzDiagnosisFragment;
    /**
     * The fragment now shown; addFragmentToStack hides it before showing another and compares
     * against it to ignore reselection.
     */
    Fragment lastshowFragment;

    /**
     * Filled by the generated view binder; updateImg is the badge dot whose visibility the order
     * and notice requests set.
     */
    @Bind(R.id.update_img)
    ImageView updateImg;
    @Bind(R.id.maintab_rgroup)
    RadioGroup mGroup;
    @Bind(R.id.maintab_rbtn_home)
    public RadioButton rbtn_home;
    @Bind(R.id.maintab_rbtn_message)
    RadioButton rbtn_message;
    @Bind(R.id.maintab_rbtn_order)
    RadioButton btn_order;
    @Bind(R.id.maintab_rbtn_mine)
    RadioButton rbtn_mine;

    /**
     * Updated by MessageNotifyEvent; while false, pushed alerts whose jumpId is "12" get no
     * dialog.
     */
    boolean isShowNotifyDialog = true;
    /**
     * Static, so the last back press time is shared by all instances; its start value of 0 makes
     * the first press always show the exit toast.
     */
    private static long DOUBLE_CLICK_TIME = 0;
    private IntegralRewardDialog integralRewardDialog;
    /**
     * Set before the reward request is made, so showIntegralReward requests at most once per
     * instance even though both the update result and the dialog dismissal call it.
     */
    private boolean hasGetIntegralRewardDialog = false;
    /**
     * Reset at the start of doUpdate, set for a forced update and cleared again when that forced
     * update is confirmed.
     */
    boolean isNeedForceUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_old);

        // Each tab invalidates the options menu, creates its fragment if needed and shows it; the
        // message button shows the diagnosis fragment and the order button shows the service
        // fragment.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.maintab_rbtn_home:
                        MainActivityOld.this.invalidateOptionsMenu();
                        if (tzHomefragment == null) tzHomefragment = new TzHomeFragment();
                        addFragmentToStack(tzHomefragment);
                        break;
                    case R.id.maintab_rbtn_mine:
                        MainActivityOld.this.invalidateOptionsMenu();
                        if (personalCenterFragment == null)
                            personalCenterFragment = new TzPcNewFragment();
                        addFragmentToStack(personalCenterFragment);
                        break;
                    case R.id.maintab_rbtn_message:
                        MainActivityOld.this.invalidateOptionsMenu();
                        if (tzDiagnosisFragment == null)
                            tzDiagnosisFragment = new DiagnosisFragment();
                        addFragmentToStack(tzDiagnosisFragment);
                        break;
                    case R.id.maintab_rbtn_order:
                        MainActivityOld.this.invalidateOptionsMenu();
                        if (tzServiceFragment == null)
                            tzServiceFragment = new TzServiceFragment();
                        addFragmentToStack(tzServiceFragment);
                        break;
                }
            }
        });

        // Checking home after the listener is attached fires it, which creates and adds the home
        // fragment on first start.
        rbtn_home.setChecked(true);
        // The update check, location prompt and push setup run on every create; an update dialog,
        // when shown, later triggers the reward request on dismissal.
        doUpdate();
        if (!isOPen(this)) {
            showOpenGps(this);
        }
        updatePushConnect();
    }

    /**
     * Shows the badge dot when any pending order count is non-empty and not "0"; otherwise it
     * defers to the unread notice count. A code other than "0000" changes nothing, and a request
     * failure hides the dot.
     */
    public void getPushServiceData() {
        bindObservable(mAppClient.getOrderRecommendation(), new Action1<OrderRecommendationData>() {
            @Override
            public void call(OrderRecommendationData orderRecommendationData) {
                if (orderRecommendationData.getCode().equals("0000")) {
                    if (orderRecommendationData.getData() != null) {
                        // && binds tighter than ||, so each count is tested as its own pair of
                        // non-empty and not "0". Example: paymentNum "0", serviceNum "" and
                        // evaluateNum "3" make only the last pair true, so the dot shows.
                        if (!TextUtils.isEmpty(orderRecommendationData.getData().getPaymentNum())
                                && !orderRecommendationData.getData().getPaymentNum().equals("0") ||
                                !TextUtils.isEmpty(orderRecommendationData.getData().getServiceNum())
                                        && !orderRecommendationData.getData().getServiceNum().equals("0") ||
                                !TextUtils.isEmpty(orderRecommendationData.getData().getEvaluateNum())
                                        && !orderRecommendationData.getData().getEvaluateNum().equals("0")) {
                            updateImg.setVisibility(View.VISIBLE);
                        } else {
                            getMessageNoticeNo(getCurrentUserId());
                        }
                    } else {
                        getMessageNoticeNo(getCurrentUserId());
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                updateImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The notice count arrives as a string: an empty value or "0" hides the dot and any other
     * value shows it. A code other than "0000" or a failed request also hides it.
     */
    public void getMessageNoticeNo(String userid) {

        bindObservable(mAppClient.getMessageNoticeNo(userid), new Action1<MessageNoticeNo>() {
            @Override
            public void call(MessageNoticeNo messageNoticeNo) {
                if (messageNoticeNo.getCode().equals("0000")) {
                    String number = messageNoticeNo.getData();
                    if (TextUtils.isEmpty(number) || number.equals("0")) {
                        updateImg.setVisibility(View.GONE);
                    } else {
                        updateImg.setVisibility(View.VISIBLE);
                    }
                } else {
                    updateImg.setVisibility(View.GONE);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                updateImg.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 更新push服务
     */
    private void updatePushConnect() {
        // Each branch shuts down the other channels before using its own. On xiaomi it stops the
        // in-house service and disconnects the Huawei client. It then registers MiPush only when
        // no registration id exists yet and the user has an access token.
        if (CaiboApp.getSystemSys().equals("xiaomi")) {//小米更新
            ServiceManager manager = new ServiceManager(this);
            manager.stopService();
            if (client != null && client.isConnected())
                client.disconnect();
            if (TextUtils.isEmpty(MiPushClient.getRegId(getApplicationContext())) && !TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken()))
                CaiboApp.getInstance().miPushInit();
        } else if (CaiboApp.getSystemSys().equals("huawei") && CaiboApp.getInstance().getEmuiApiLevel() >= 9 && CaiboApp.getInstance().getHwid() >= 20401300) {//接入华为推送
            // Huawei push is used only on huawei systems whose getEmuiApiLevel() and getHwid()
            // meet the fixed thresholds; other huawei devices fall through to the in-house
            // service.
            ServiceManager manager = new ServiceManager(this);
            manager.stopService();
            MiPushClient.unregisterPush(this);
            connectHuawei();

        } else {//非小米和华为，使用自家推送
            // Every other system unregisters MiPush and disconnects the Huawei client. It starts
            // the in-house service with the user id and nickname only while an access token
            // exists.
            MiPushClient.unregisterPush(this);
            if (client != null && client.isConnected())
                client.disconnect();
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getAccesstoken())) {
                ServiceManager manager = new ServiceManager(CaiboApp.getContext());
                manager.startService(getCurrentUserId(), CaiboApp.getInstance().getCurrentAccount().nickName);
            }
        }
    }

    private void connectHuawei() {
        // client and connectHuaweiPushClient come from the base class. Passing this activity as
        // context and as both listeners routes the outcome to onConnected or onConnectionFailed
        // below.
        connectHuaweiPushClient(this, this, this);
    }

    //返回登录界面
    public void JumpToLogin() {
        // Opens login on top of this activity without logging out or finishing, unlike the
        // JumpLoginEvent handler.
        Intent intent = new Intent(this, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * 接收刷新推荐event
     *
     * @param event
     */
    public void onEventMainThread(FreshHomeListEvent event) {
        // Ignored until the home fragment exists; after that it reloads the fragment's list and
        // banner.
        if (tzHomefragment != null) {
            tzHomefragment.initRecyclerView();
            tzHomefragment.getBannerData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onEventMainThread(ShowAlertEvnet event) {
        // The event carries the push intent; the handler runs on the main thread, where it can
        // play a sound and build dialogs.
        handleApnMessage(event.getIntent());
    }

    private void handleApnMessage(Intent i) {
        // All extras are optional; nothing happens unless message is present.
        String message = i.getStringExtra("message");
        String title = i.getStringExtra("title");
        String packetId = i.getStringExtra("packetId");
        String from = i.getStringExtra("from");

        String time = i.getStringExtra("createTime");
        String urlstr = i.getStringExtra("uri");

        if (message != null) {//收取消息、反馈、提示声音
            ServiceManager manager = new ServiceManager(this);
            // Acknowledges the packet by id and sender, then plays the raw notification sound; the
            // completion listener releases each player so repeated alerts free their players.
            manager.feedBack(packetId, from);
            MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.s));
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
            // A non-empty uri extra holds a JSON object that drives the full handling below;
            // without it the message goes to the plain showAlert.
            if (urlstr != null && urlstr.length() != 0) {

                Gson json = new Gson();
                ArrayList<BaseData> mlist = new ArrayList<BaseData>();
                json.toJson(mlist);
                HashMap<String, Object> gsonValue = null;
                // Parsing into a raw HashMap makes Gson return strings, Doubles, booleans or
                // nested maps. A numeric JSON field therefore prints as "1.0", which is why
                // orderType is later compared with both "1" and "1.0".
                gsonValue = json.fromJson(urlstr, HashMap.class);

                String nobutton = getResources().getString(R.string.common_cancle);
                String yesbutton = getResources().getString(R.string.common_confirm);
                // Matches only when jumpId is the JSON string "1"; a numeric 1 parses to 1.0 and
                // keeps the default button labels.
                if ("1".equals(gsonValue.get("jumpId"))) {
                    yesbutton = "查看详情";
                    nobutton = "知道了";
                }

                // Badge and logout handling depend only on msg_type being present, and they run
                // whether or not a dialog follows.
                if (gsonValue.get("msg_type") != null) {
                    try {
                        if (gsonValue.get("unreadMessages") != null) {
                            // unreadMessages must print as a whole number. A numeric JSON value
                            // prints as "5.0", so parseInt fails and the exception is caught,
                            // which leaves the badge unchanged while the msg_type checks below
                            // still run.
                            int number = Integer.parseInt(gsonValue.get("unreadMessages").toString());
                            boolean issuccess = ShortcutBadger.applyCount(this, number);
                            EventBus.getDefault().post(new UpdateMessageEvent(number));
                            Log.i(TAG, "###############" + issuccess + "+++++++++++" + number);
                        }

                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }


                    String type = gsonValue.get("msg_type").toString();
                    // system002 and system003 log the user out at once; system005 posts an
                    // UpdateMessageEvent with no count.
                    if (type.equals("system002") ||
                            type.equals("system003")) {
                        CaiboApp.getInstance().doMGLogout();
                    }
                    if (type.equals("system005")) {
                        EventBus.getDefault().post(new UpdateMessageEvent());
                    }
                }
                // A dialog is built only when popupId is present, non-empty and not "0".
                if (gsonValue.get("popupId") != null && !TextUtils.isEmpty(gsonValue.get("popupId").toString()) && !gsonValue.get("popupId").toString().equals("0")) {

                    // The dialog shows when jumpId is missing or is anything other than "12"; for
                    // "12" it shows only while isShowNotifyDialog is true.
                    if (gsonValue.get("jumpId") == null || (!gsonValue.get("jumpId").equals("12") || isShowNotifyDialog)) {
                        // The dialog is hosted by currActivity from the base class, not
                        // necessarily by this activity.
                        AlertDialog.Builder dialog = new AlertDialog.Builder(currActivity);
                        if (TextUtils.isEmpty(title))
                            title = "";
                        AlertDialog.Builder builder = dialog.setTitle(title)
                                .setMessage(message)
                                .setPositiveButton(yesbutton, new DialogInterface.OnClickListener() {

                                    // The confirm handler parses urlstr again and reads each
                                    // routing field as a string, defaulting to an empty string
                                    // when the field is missing.
                                    @Override
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        arg0.dismiss();
                                        Gson json = new Gson();
                                        HashMap<String, Object> gsonValue = null;

                                        gsonValue = json.fromJson(urlstr, HashMap.class);

                                        String orderType = "";
                                        String url = "";
                                        if (gsonValue.get("orderType") != null) {
                                            orderType = gsonValue.get("orderType").toString();
                                        }
                                        String jumpId = "";
                                        if (gsonValue.get("jumpId") != null) {
                                            jumpId = gsonValue.get("jumpId").toString();
                                        }

                                        String msg_id = "";
                                        if (gsonValue.get("msg_id") != null) {
                                            msg_id = gsonValue.get("msg_id").toString();
                                        }

                                        String msg_type = "";
                                        if (gsonValue.get("msg_type") != null) {
                                            msg_type = gsonValue.get("msg_type").toString();
                                        }

                                        String orderid = "";
                                        if (gsonValue.get("orderId") != null) {
                                            orderid = gsonValue.get("orderId").toString();
                                        }

                                        String title = "";

                                        if (gsonValue.get("url") != null) {
                                            url = gsonValue.get("url").toString();
                                        }
                                        if (gsonValue.get("title") != null) {
                                            title = gsonValue.get("title").toString();
                                        }

                                        // A non-empty jumpId picks the target directly, and ids 0,
                                        // 5, 9 and 10 do nothing. Because the values are
                                        // stringified from the parsed map, a numeric jumpId
                                        // arrives as "1.0" and matches no case.
                                        if (!jumpId.equals("")) {
                                            // Both 1 and 12 open order details through
                                            // getDetailInfo, which acts only when orderType is "1"
                                            // or "1.0".
                                            if (jumpId.equals("1")) {//进入详情页面
                                                if (orderid.length() > 0)
                                                    getDetailInfo(orderid, orderType);
                                            } else if (jumpId.equals("0")) {//没有任何行为

                                            } else if (jumpId.equals("2")) {//进入在线问诊列表
                                                // 2 opens the online ask list and finishes this
                                                // activity; no other branch closes it.
                                                Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                                                startActivity(intent);
                                                finish();
                                            } else if (jumpId.equals("3")) {//用于公共跳转用户消息中心的消息详情
                                                // 3 reuses orderId as the message id for the detail
                                                // screen.
                                                Intent intent = new Intent(MainActivityOld.this, MessageDetailActivity.class);
                                                intent.putExtra("title", "在线问诊");
                                                intent.putExtra("msgId", orderid);
                                                startActivity(intent);
                                            } else if (jumpId.equals("4")) {//H5
                                                // 4 opens the H5 page only when
                                                // StringUtil.checkNull(url) is false, and it passes
                                                // the title only when the payload has one.
                                                if (!StringUtil.checkNull(url)) {
                                                    Intent intent = new Intent(MainActivityOld.this, ServiceProductionActivity.class);
                                                    intent.putExtra("h5_url", url);
                                                    if (gsonValue.get("title") != null)
                                                        intent.putExtra("title", title);
                                                    startActivity(intent);
                                                }
                                            } else if (jumpId.equals("5")) {

                                            } else if (jumpId.equals("6")) {
                                                JumpToLogin();
                                            } else if (jumpId.equals("7")) {//H5有返回按钮
                                                // 7 opens the back-capable web view with whatever
                                                // url was read, even an empty one.
                                                Intent intent = new Intent(MainActivityOld.this, WebviewCanGoBackActivity.class);
                                                intent.putExtra("h5_url", url);
                                                intent.putExtra("title", "在线问诊");
                                                startActivity(intent);
                                            } else if (jumpId.equals("8")) {//跳我的账户
                                                Intent intent = new Intent(MainActivityOld.this, MyAccountActivity.class);
                                                startActivity(intent);
                                            } else if (jumpId.equals("9")) {

                                            } else if (jumpId.equals("10")) {

                                            } else if (jumpId.equals("11")) {
                                                // 11 passes the current account's head picture url
                                                // and nickname to the QR code screen.
                                                Intent intent = new Intent(MainActivityOld.this, QrCodeActivity.class);
                                                intent.putExtra("personal_imgurl", CaiboApp.getInstance().getCurrentAccount().userHeadPicUrl);
                                                intent.putExtra("personal_name", CaiboApp.getInstance().getCurrentAccount().nickName);
                                                startActivity(intent);
                                            } else if (jumpId.equals("12")) {
                                                if (orderid.length() > 0)
                                                    getDetailInfo(orderid, orderType);
                                            } else if (jumpId.equals("13")) {//忘记密码修改
                                                Intent intent = new Intent(MainActivityOld.this, ChangePassWordActivity.class);
                                                startActivity(intent);
                                            } else if (jumpId.equals("14")) {//忘记密码短信验证
                                                Intent intent = new Intent(MainActivityOld.this, FindPasswordConfirmActivity.class);
                                                startActivity(intent);
                                            } else if (jumpId.equals("15")) {//跳登录
                                                JumpToLogin();
                                            }

                                        } else {//没有差到分类标识处理业务

                                            // Without a jumpId, msg_type and orderType are tried
                                            // in this fixed order and the first match wins.
                                            // Example: msg_type "system004" with orderType "1.0"
                                            // opens order details and never reaches the ask list
                                            // branch.
                                            if (msg_type.equals("patient010") || msg_type.equals("patient011")) {
                                                Intent i = new Intent(MainActivityOld.this, MedicineDeliverDetailActivity.class);
                                                i.putExtra("orderid", orderid);
                                                startActivity(i);
                                            } else if (msg_type.equals("patient017")) {
                                                // patient017 also posts UpdateMessageEvent(999)
                                                // before opening details with type "1.0".
                                                EventBus.getDefault().post(new UpdateMessageEvent(999));
                                                if (orderid.length() > 0)
                                                    getDetailInfo(orderid, "1.0");
                                            } else if (msg_type.equals("patient016")) {//跳订单详情页
                                                if (orderid.length() > 0)
                                                    getDetailInfo(orderid, "1.0");
                                            } else if (orderType.equals("1.0")) {
                                                if (orderid.length() > 0)
                                                    getDetailInfo(orderid, orderType);
                                            } else if (orderType.equals("0.0")) {
                                                Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                                                startActivity(intent);

                                            } else if (orderType.equals("9.0") || orderType.equals("9")) {
                                                // 9.0 or 9 stores "0" under key_isnewanswer before
                                                // opening the ask list; doUpdate reads that key.
                                                CaiboSetting.setStringAttr(MainActivityOld.this, "key_isnewanswer", "0");
                                                Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                                                startActivity(intent);
                                            } else if (msg_type.equals("system002") || msg_type.equals("system003")) {
                                                JumpToLogin();
                                            } else if (msg_type.equals("system004")) {
                                                Intent intent = MyOnlineAskListActivity.getAskListIntent(MainActivityOld.this);
                                                startActivity(intent);
                                            } else if (msg_type.equals("patient012")) {
                                                // patient012 opens the pedometer only for a
                                                // logged-in user and otherwise does nothing.
                                                if (isLogin()) {
                                                    Intent intent = new Intent(MainActivityOld.this, PedometerActivity.class);
                                                    startActivity(intent);
                                                }
                                            } else if (orderType.equals("7") || orderType.equals("7.0")) {
                                                Intent intent = new Intent(MainActivityOld.this, WebviewCanGoBackActivity.class);
                                                intent.putExtra("h5_url", url);
                                                intent.putExtra("title", "在线问诊");
                                                startActivity(intent);
                                            }
                                        }
                                    }
                                });
                        // The cancel handler still routes logout-type messages to login: jumpId 6
                        // or 15, or, when jumpId is missing, msg_type system002 or system003.
                        builder.setNegativeButton(nobutton, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                Gson json = new Gson();
                                HashMap<String, Object> gsonValue = null;

                                gsonValue = json.fromJson(urlstr, HashMap.class);

                                if (gsonValue.get("jumpId") != null) {
                                    String jumpId = gsonValue.get("jumpId").toString();
                                    if (jumpId.equals("6") || jumpId.equals("15")) {
                                        JumpToLogin();
                                    }
                                } else {
                                    if (gsonValue.get("msg_type") != null) {
                                        String msg_type = gsonValue.get("msg_type").toString();
                                        if (msg_type.equals("system002") || msg_type.equals("system003")) {
                                            JumpToLogin();
                                        }
                                    }
                                }
                            }
                        });
                        builder.show();
                    }

                }

                // The read report is skipped for the same logout-type messages; every other alert
                // that has a uri payload reports msg_id, which String.valueOf turns into "null"
                // when missing.
                if ((gsonValue.get("jumpId") != null && (gsonValue.get("jumpId").toString().equals("6") || gsonValue.get("jumpId").toString().equals("15"))) ||
                        (gsonValue.get("msg_type") != null && (gsonValue.get("msg_type").toString().equals("system002") || gsonValue.get("msg_type").toString().equals("system003")))) {
                } else {
                    //消息及时上报
                    AppClient.getInstance().bindObservable(AppClient.getInstance().getUpdateMessageForNotify(String.valueOf(gsonValue.get("msg_id"))), this, new Action1<FeedBackData>() {
                        @Override
                        public void call(FeedBackData feedBackData) {

                        }
                    }, new ErrorAction(this) {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
                }
            } else
                showAlert(message, title);
        }
    }

    /**
     * Shows a progress dialog and fetches appointment details only for type "1" or "1.0"; any
     * other type just closes the dialog. On a "0000" response it opens the registration order
     * screen only for roleType "003", and any other code shows the server message.
     */
    private void getDetailInfo(String orderid, final String type) {
        showDialog("获取订单详情");
        if (type.equals("1.0") || type.equals("1")) {
            bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "0"), new Action1<MakeAppointmentDetailData>() {
                @Override
                public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                    closeDialog();
                    if (makeAppointmentDetailData.getCode().equals("0000")) {

                        if (makeAppointmentDetailData.getData().getRoleType().equals("003")) {
                            Intent intent = new Intent(getApplicationContext(), MGRegistrationOrderActivity.class);
                            intent.putExtra("orderid", orderid);
                            startActivity(intent);
                        }
                    } else {
                        showToast(makeAppointmentDetailData.getMessage());
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    // super.call runs ErrorAction's own error handling before the progress dialog
                    // is closed.
                    super.call(throwable);
                    closeDialog();
                }
            });
        } else {
            closeDialog();
        }
    }

    /**
     * Ignores a request for the fragment already shown. Otherwise one transaction hides the
     * current fragment and either adds the target into home_main_content on first use or shows it
     * again, so each fragment is added once and then toggled by hide and show.
     */
    private void addFragmentToStack(Fragment fragment) {
        if (lastshowFragment == null || lastshowFragment != fragment) {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();

            if (lastshowFragment != null) {
                mTransaction.hide(lastshowFragment);
            }

            if (!fragment.isAdded()) {
                LogUtils.LOGD(TAG, "add fragment " + fragment);
                mTransaction.add(R.id.home_main_content, fragment);
            } else {
                LogUtils.LOGD(TAG, "show fragment " + fragment);
                mTransaction.show(fragment);
            }
            // Recorded before commit so the next call hides this fragment and treats it as the
            // current one.
            lastshowFragment = fragment;
            mTransaction.commit();
        }
    }

    /**
     * Switches to the diagnosis fragment first and then checks the message button. The tab
     * listener then repeats the switch, and addFragmentToStack ignores it because that fragment is
     * already the last shown.
     */
    @Override
    public void onBannarSelect() {
        MainActivityOld.this.invalidateOptionsMenu();
        if (tzDiagnosisFragment == null) tzDiagnosisFragment = new DiagnosisFragment();
        addFragmentToStack(tzDiagnosisFragment);
        rbtn_message.setChecked(true);
    }

    /**
     * Every resume fetches the server config again and, for a logged-in user, refreshes the badge
     * dot, so counts update when the user returns from other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AppClient.getInstance().getServerConfig();
        if (isLogin())
            getPushServiceData();
    }

    /**
     * Keeps the user on mine when the personal center is shown and otherwise returns to home; does
     * nothing before any fragment has been shown.
     */
    private void noLoginShowView() {
        if (lastshowFragment != null) {
            if (lastshowFragment instanceof TzPcNewFragment) {
                rbtn_mine.setChecked(true);
            } else {
                rbtn_home.setChecked(true);
            }
        }
    }

    /**
     * Back has to be pressed twice within 2000 ms to exit. Example: presses at 10000 and 11500 ms
     * report the process end to both analytics agents, finish and exit the process; presses at
     * 10000 and 12500 ms only show the toast again. Back is always consumed, and other keys go to
     * the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;

        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                showToast(getString(R.string.double_click_exit));
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                //程序真正要退出了
                EguanMonitorAgent.getInstance().onKillProcess(this);
                MobclickAgent.onKillProcess(getApplicationContext());
                finish();
                System.exit(0);
            }
            isConsumed = true;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * Reads the stored flag, default "1", which doUpdate writes from each successful update
     * response, and caches it in verifyFlag.
     */
    public String getVerifyFlag() {
        verifyFlag = CaiboSetting.getStringAttr(this, "key_verifyflag", "1");
        return verifyFlag;
    }


    /**
     * isUpdate "0" stores hasupdate as true. "2" opens a forced dialog and returns. Any other
     * value stores hasupdate as false and opens a cancellable dialog unless that version was
     * ignored. Only paths that open no dialog reach showIntegralReward here; the dialog paths
     * reach it on dismissal. A code other than "0000", or a failed request, does nothing.
     */
    void doUpdate() {
        isNeedForceUpdate = false;
        String versionname = "2.03";
        bindObservable(mAppClient.getUpdate(versionname), new Action1<UpdateData>() {
            @Override
            public void call(final UpdateData updateData) {
                if (updateData.getCode().equals("0000")) {
                    // The verify flag is stored for every "0000" response, before isUpdate is
                    // examined.
                    CaiboSetting.setStringAttr(getApplicationContext(), "key_verifyflag", updateData.getVerifyFlag());
                    if (updateData != null) {
                        if (updateData.getIsUpdate().equals("0")) {//不用更新
                            if (!CaiboSetting.getStringAttr(MainActivityOld.this, "key_isnewanswer", "1").equals("0")) {
                            }

                            CaiboSetting.setBooleanAttr(MainActivityOld.this, "hasupdate", true);
                        } else {


                            if (updateData.getIsUpdate().equals("2")) {//强制更新
                                isNeedForceUpdate = true;
                                // Release notes are numbered from 1, one per line: entries "a" and
                                // "b" produce "1.a\n2.b\n".
                                StringBuilder sb = new StringBuilder("");
                                if (updateData.getInfo() != null) {
                                    int count = 0;
                                    for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                        count++;
                                        sb.append(count).append(".");
                                        sb.append(info.getLine()).append("\n");
                                    }
                                }
                                showVersionUpdateDialog(updateData, sb, false);
                                return;
                            } else {//提示更新
                                CaiboSetting.setBooleanAttr(MainActivityOld.this, "hasupdate", false);
                                StringBuilder sb = new StringBuilder("");
                                if (updateData.getInfo() != null) {
                                    int count = 0;
                                    for (UpdateData.UpdateInfo info : updateData.getInfo()) {
                                        count++;
                                        sb.append(count).append(".");
                                        sb.append(info.getLine()).append("\n");
                                    }
                                }

                                // isignoreversion is written when the user cancels an update whose
                                // isUpdate is "1", so that version is not offered again; a
                                // different version shows the dialog.
                                if (!CaiboSetting.getStringAttr(MainActivityOld.this, "isignoreversion", "").equals(updateData.getVersion())) {
                                    MainActivityOld.this.showVersionUpdateDialog(updateData, sb, true);
                                    return;
                                }

                            }
                        }

                    } else {
                        showToast("检测失败");
                    }
                    // Reached only when no dialog was opened, that is, no update was needed or the
                    // optional version was ignored.
                    showIntegralReward();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
            }


        });
    }

    /**
     * Kept in a field so the dialog's own callback can dismiss it.
     */
    VersionUpdateDialog versionUpdateDialog;
    String verifyFlag = "1";
    /**
     * Once true, further confirms only show a toast instead of enqueuing another download; nothing
     * here resets it, so each instance makes at most one download.
     */
    public boolean ISUPDATEDOWN = false;

    /**
     * isCancleShow is false for forced updates: a touch outside then cannot cancel the dialog, and
     * confirming leaves it open. callCode 0 confirms and -1 cancels.
     */
    private void showVersionUpdateDialog(final UpdateData updateData, StringBuilder sb, boolean isCancleShow) {

        versionUpdateDialog = new VersionUpdateDialog(MainActivityOld.this,
                new IRespCallBack() {

                    @Override
                    public boolean callback(int callCode, Object... param) {
                        if (callCode == 0) {//确定
                            if (updateData.getIsUpdate().equals("2")) {
                                isNeedForceUpdate = false;
                            }
                            if (isCancleShow)
                                versionUpdateDialog.dismiss();
                            if (!ISUPDATEDOWN) {//尚未开始下载，用系统下载管理器下载安装包
                                ISUPDATEDOWN = true;

                                // The file name is the download url after its last slash; a url
                                // ending in "/app-2.apk" gives "app-2.apk", saved under the public
                                // "sylevo" directory.
                                String filename = updateData.getAdd().substring(updateData.getAdd().lastIndexOf("/") + 1);
                                File filedir = Environment.getExternalStoragePublicDirectory("sylevo");
                                File file = new File(filedir, filename);
                                // An existing file of that name is deleted, otherwise an empty one
                                // is created; an IOException here is only printed.
                                if (file.exists()) {   //判断文件是否存在，
                                    file.delete();
                                } else {
                                    try {
                                        file.createNewFile();      //创建文件
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(updateData.getAdd()));
                                request.setDestinationInExternalPublicDir("sylevo", filename);
                                MimeTypeMap mime = MimeTypeMap.getSingleton();
                                // The MIME type comes from the url's extension; an extension
                                // MimeTypeMap does not know yields null.
                                String extension = MimeTypeMap.getFileExtensionFromUrl(updateData.getAdd());
                                String type = mime.getMimeTypeFromExtension(extension);

                                request.setMimeType(type);
                                // The notification stays visible while downloading and after
                                // completion.
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                downloadManager.enqueue(request);
                            } else {
                                showToast("正在下载更新包，请等待...");
                            }
                        } else if (callCode == -1) {//取消
                            // Only isUpdate "1" remembers the cancelled version; any other value
                            // just dismisses.
                            if (updateData.getIsUpdate().equals("1")) {
                                CaiboSetting.setStringAttr(MainActivityOld.this, "isignoreversion", updateData.getVersion());
                            }
                            versionUpdateDialog.dismiss();
                        }
                        return true;
                    }
                }, updateData.getTitle(), sb.toString(), isCancleShow);
        if (isCancleShow) {
            versionUpdateDialog.setCanceledOnTouchOutside(true);
        } else {
            versionUpdateDialog.setCanceledOnTouchOutside(false);
        }
        versionUpdateDialog.show();

        // Set after show, but it still fires on any later dismissal and leads to the one-time
        // reward dialog.
        versionUpdateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //显示积分奖励
                showIntegralReward();
            }
        });


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest one when this activity is
        // brought back.
        setIntent(intent);


    }


    /**
     * 接收跳登录event
     *
     * @param event
     */
    public void onEventMainThread(JumpLoginEvent event) {
        // Unlike JumpToLogin, this shows the event's message and logs out before opening login.
        showToast(event.getMessage());
        CaiboApp.getInstance().doMGLogout();
        Intent intent = new Intent(MainActivityOld.this, MGNewLoginActivity.class);
        MainActivityOld.this.startActivity(intent);
    }


    /**
     * 连接华为推送
     *
     * @param event
     */
    public void onEventMainThread(ConnectHuaweiPushEvent event) {
        // Lets other components ask for a Huawei connection, handled on the main thread.
        connectHuawei();
    }

    /**
     * A successful connection starts the asynchronous token request from the base class;
     * suspension and failure are only logged.
     */
    @Override
    public void onConnected() {

        Log.d(TAG, "onConnected:");
        //异步获取token
        getTokenAsyn();
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "cause:" + cause);
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        Log.d(TAG, "result:" + result.getErrorCode());
    }

    public void onEventMainThread(MessageNotifyEvent event) {
        // Controls whether later jumpId "12" alerts may show their dialog.
        isShowNotifyDialog = event.isNeedShowDialog();
    }

    /**
     * 积分打赏对话框
     */
    public void showIntegralReward() {
        // The flag is set before the request, so a failed or empty response is not retried. The
        // dialog appears only for a "0000" code with a non-empty data list, and errors are
        // ignored.
        if (hasGetIntegralRewardDialog) return;
        hasGetIntegralRewardDialog = true;
        bindObservable(mAppClient.getADSInterstitial("3", "0", "3"),
                new Action1<HomeScreenAdData>() {
                    @Override
                    public void call(HomeScreenAdData resultData) {
                        if ("0000".equals(resultData.getCode()) && resultData.getData() != null && !resultData.getData().isEmpty()) {
                            integralRewardDialog = new IntegralRewardDialog(MainActivityOld.this, resultData.getData());
                            integralRewardDialog.show();
                        }
                    }
                }, new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });


    }
}
