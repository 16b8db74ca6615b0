/*
 * Shows one appointment order's details and its actions. getDetailInfo fetches the order by id on
 * resume, on a repeating timer, on pull-to-refresh and on some message events; it stores the
 * response in fields and redraws the views, with init() picking the status text, visible sections
 * and action-button label. The click handlers then act on those stored fields: the confirm button
 * dispatches on its label, while the call, chat and share handlers reuse the phone numbers, server
 * user and order id last loaded. A share broadcast sets a saved flag, which onResume checks before
 * requesting a voucher.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CreateVoucherData;
import com.sylevo.cp365.caibodata.MakeAppointmentDetailData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.caibodata.UnReadMsgNumData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShareSuccessDialog;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.events.UpdateMessageEvent;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

public class MGRegistrationOrderGreenActivity extends BaseActivity {

    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;

    @Bind(R.id.doctor_details_img_head)
    CircleImageView doctorDetailsImgHead;
    @Bind(R.id.doctor_details_ll_left)
    LinearLayout doctorDetailsLlLeft;
    @Bind(R.id.doctor_details_tv_name)
    TextView doctorDetailsTvName;
    @Bind(R.id.doctor_details_tv_type)
    TextView doctorDetailsTvType;
    @Bind(R.id.doctor_details_tv_price)
    TextView doctorDetailsTvPrice;
    @Bind(R.id.doctor_details_ll_middle_top)
    LinearLayout doctorDetailsLlMiddleTop;
    @Bind(R.id.doctor_details_tv_greed)
    TextView doctorDetailsTvGreed;
    @Bind(R.id.doctor_details_middle)
    LinearLayout doctorDetailsMiddle;
    @Bind(R.id.doctor_details_tv_introduction)
    TextView doctorDetailsTvIntroduction;
    @Bind(R.id.doctor_tv_greed_two)
    TextView doctorTvGreedTwo;
    @Bind(R.id.doctor_details_tv_distance)
    TextView doctorDetailsTvDistance;
    @Bind(R.id.doctor_details_ll_middle_bottom)
    LinearLayout doctorDetailsLlMiddleBottom;
    @Bind(R.id.order_detail_doctor_info_ll)
    LinearLayout orderDetailDoctorInfoLl;
    @Bind(R.id.order_detail_status)
    TextView orderDetailStatus;
    @Bind(R.id.order_detail_statusinfo_ll)
    LinearLayout orderDetailStatusinfoLl;
    @Bind(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_user_sex_age)
    TextView tvUserSexAge;
    @Bind(R.id.tv_make_appointment_content)
    TextView tvMakeAppointmentContent;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.tv_user_pzhospital)
    TextView tvUserPzhospital;
    @Bind(R.id.tv_user_pzdepartment)
    TextView tvUserPzdepartment;
    @Bind(R.id.tv_user_pzdoctorname)
    TextView tvUserPzdoctorname;
    @Bind(R.id.tv_user_address)
    TextView tvUserAddress;
    @Bind(R.id.tv_user_date)
    TextView tvUserDate;
    @Bind(R.id.tv_user_time)
    TextView tvUserTime;
    @Bind(R.id.tv_user_pzidcard)
    TextView tvUserPzidcard;
    @Bind(R.id.tv_user_orderforwho)
    TextView tvUserOrderforwho;
    @Bind(R.id.tv_user_remarks)
    TextView tvUserRemarks;
    @Bind(R.id.order_user_info_ll)
    LinearLayout orderUserInfoLl;

    @Bind(R.id.doctor_tv_distance_two)
    TextView doctorTvDistanceTwo;
    /**
     * init hides img_dail when a prize status is set and never shows it again; the separate
     * img_dails is the icon that opens the call dialog.
     */
    @Bind(R.id.img_dail)
    ImageView img_dail;
    @Bind(R.id.tv_create_time)
    TextView tvCreateTime;
    @Bind(R.id.tv_order_id)
    TextView tvOrderId;
    @Bind(R.id.charge_success)
    LinearLayout charge_success;

    @Bind(R.id.rl_doctor_info)
    RelativeLayout rl_doctor_info;

    @Bind(R.id.tv_zhuyuan)
    TextView tv_zhuyuan;

    @Bind(R.id.tv_dianhua)
    TextView tv_dianhua;

    @Bind(R.id.img_dails)
    ImageView img_dails;

    @Bind(R.id.pic_one)
    ImageView imPicOne;

    @Bind(R.id.order_detail_sixin_ll)
    LinearLayout sixinLl;

    @Bind(R.id.order_detail_sixin_fl)
    FrameLayout sixinFl;

    @Bind(R.id.order_detail_sixin_num_tv)
    TextView sixinNumTv;

    @Bind(R.id.tv_patient_name)
    TextView tvPatientName;

    @Bind(R.id.tv_user_pzdisease)
    TextView tv_disease;


    @Bind(R.id.order_detail_confirm_btn)
    Button orderDetailConfirmBtn;


    /**
     * Declared as a LinearLayout even though its name suggests text; tapping it starts the share
     * flow through clickShare.
     */
    @Bind(R.id.tv_share)
    LinearLayout tv_share;

    @Bind(R.id.share_top_ll)
    LinearLayout share_title_ll;

    @Bind(R.id.toolbar_actionbar)
    Toolbar sharetoolbar;

    @Bind(R.id.share_bottom_ll)
    RelativeLayout share_bottom_ll;

    @Bind(R.id.share_patient_ll)
    LinearLayout shsre_patient_ll;

    @Bind(R.id.share_qrcode_ll)
    LinearLayout share_qrcode_ll;

    AlertDialog dialog;
    long cloneTime = 0L;


    /**
     * Passes the user phone, server phone and order id from the last detail load to the base
     * class's dial dialog; before any load has succeeded the two phone values are still null.
     */
    @OnClick(R.id.img_dails)
    void clickHotLine() {
        showDailDialog(mobile, mservermobile, orderid);
    }

    /**
     * Saves a Nurse record for this order's server user, with order type "4", through
     * CaiboSetting, then opens the chat with that user's id, name and picture. m_userid, pzName
     * and headUrl are set only by loads whose status was 1 to 4, so for other statuses they keep
     * earlier or default values.
     */
    @OnClick(R.id.order_detail_sixin_fl)
    void jumpToSiXin() {
        Nurse nurse = new Nurse();
        nurse.setUserId(m_userid);
        nurse.setUserRealName(pzName);
        nurse.setHeadPicUrl(headUrl);
        nurse.setMsgStatus("");
        nurse.setOrderType("4");
        nurse.setOrderId(orderid);
        CaiboSetting.setObject(MGRegistrationOrderGreenActivity.this, nurse);

        startTimChat(m_userid, userName, headUrl);

    }


    //拨打客服电话
    @OnClick(R.id.service_dail_iv)
    void clickServiceLine() {
        // Uses the registration hotline from the app instance when one is set and falls back to
        // the fixed number otherwise; the second array entry is the cancel choice.
        if(!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble())){
            Util.showDailDialog(MGRegistrationOrderGreenActivity.this
                    , "是否拨打挂号陪诊客服专线？", new String[]{CaiboApp.getInstance().getRegisterMoble(), "取消"});
        }else{
            Util.showDailDialog(MGRegistrationOrderGreenActivity.this
                    , "是否拨打客服电话？", new String[]{"4000-000-000", "取消"});
        }
    }

    /**
     * These order, user and contact values are rewritten by each detail load and read by the click
     * handlers; orderid alone comes from the launching intent.
     */
    private String orderid;
    private String userid;
    private String mservermobile;
    private String mobile;
    private String m_userid;
    /**
     * mshareid stays empty until clickShare copies the order id into it, and onResume requests a
     * voucher only once it is non-empty.
     */
    private String mshareid = "";
    private String mprizeStatus;


    /**
     * Prices start at "0.0" and are replaced only by non-empty server values, so a load that omits
     * a price keeps the previous one.
     */
    private String onlyPrice = "0.0";
    private String serviceCode;
    private String pzName = "";
    /**
     * Filled from the "formappoint" extra; the value "1" makes back navigation open
     * MainActivityOld instead of only finishing.
     */
    private String mfrom = "";
    private String aPrice = "0.0";
    private String shareServiceName = "";

    private String headUrl;
    private String userName;
    private String title;
    private String hospitalName;
    private String departmentName;
    private String scope;

    /**
     * Reads the order id and origin from the intent, registers the share receiver, creates the
     * Tencent instance and wires toolbar back. No data is loaded here; onResume, which runs after
     * onCreate, calls getDetailInfo.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_order_detail_green);
        ButterKnife.bind(this);
        // The intent must carry "orderid": the ".0" check below dereferences orderid even when the
        // extra is absent.
        if (getIntent().hasExtra("orderid")) {
            orderid = getIntent().getStringExtra("orderid");
        }
        if (getIntent().hasExtra("formappoint")) {
            mfrom = getIntent().getStringExtra("formappoint");
        }
        // Removes every ".0" in the id, for example "1024.0" becomes "1024", before the id is
        // shown or sent in any request.
        if (orderid.contains(".0")) {
            orderid = orderid.replace(".0", "");
        }
        // userid is the logged-in account's id and is used only for the voucher request.
        userid = CaiboApp.getInstance().getCurrentAccount().userId;
        initBroadcast();
        initListener();

        // Toolbar back and the hardware back key both go through jumoToHomeGreen, so the two exits
        // behave the same.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumoToHomeGreen();
            }
        });
    }

    /**
     * With mfrom equal to "1" it starts MainActivityOld with FLAG_ACTIVITY_CLEAR_TOP, which clears
     * the activities above it when it is already in the task, and then finishes; any other origin,
     * including the empty default, only finishes.
     */
    private void jumoToHomeGreen() {
        if (!StringUtil.checkNull(mfrom) && mfrom.equals("1")) {
            Intent intent = new Intent(this, MainActivityOld.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            finish();
        }

    }


    /**
     * Back is routed through jumoToHomeGreen; super is never called, and false is returned for
     * every key, back included.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            jumoToHomeGreen();
        }
        return false;
    }

    /**
     * Acts on the label that init() put on the button: "评价" opens EvaluationActivity and finishes
     * this screen, "去支付" opens payment with onlyPrice and serviceCode, and "重新预约" opens a new
     * registration. Any other label, such as "确认已完成", does nothing.
     */
    @OnClick(R.id.order_detail_confirm_btn)
    void clickConfirmBtn() {
        String tip = orderDetailConfirmBtn.getText().toString();
        if (tip.equals("评价")) {
            // The evaluation screen gets the server user's id, picture, name, hospital, title and
            // department inside a "friendInfo" bundle; the evaluation label only appears for
            // status 2, whose load also sets these fields.
            Intent intent = new Intent(MGRegistrationOrderGreenActivity.this, EvaluationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("userId", m_userid);
            bundle.putString("orderId", orderid);
            bundle.putString("headUrl", headUrl);
            bundle.putString("userName", userName);
            bundle.putString("hospitalName", hospitalName);
            bundle.putString("title", title);
            bundle.putString("departmentName", departmentName);
            bundle.putString("type", "1");
            bundle.putString("wenzhen", "1");
            intent.putExtra("friendInfo", bundle);
            startActivity(intent);
            finish();
        } else if (tip.equals("去支付")) {
            Intent intent = OrderPaymentActivity.getOrderPayment(MGRegistrationOrderGreenActivity.this,
                    orderid, onlyPrice, "003", serviceCode, "", "1");
            startActivity(intent);
        } else if (tip.equals("重新预约")) {
            Intent intent = new Intent();
            intent.setClass(MGRegistrationOrderGreenActivity.this, AppointmentRegistrationActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Status, role and order type from the last successful load; init() and getDetailInfo call
     * equals on morderstatus and mroletype, so the response must supply both.
     */
    private String morderstatus;
    private String mroletype;
    private String mordertype;

    /**
     * Installs the pull-to-refresh handler and restarts the polling timer. onResume calls it right
     * after getDetailInfo, so a resumed screen loads once at once and again two seconds later on
     * the timer's first tick.
     */
    private void doRefresh() {
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the content is scrolled to its top, using the library's
                // default check.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getDetailInfo();

            }
        });

        // This daemon timer ticks first after 2 s and then every 60 s. Each onResume replaces the
        // previous one and onStop cancels it, so polling runs only while the screen is visible.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer("refreshTimer", true);
        refreshTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread must not touch views, so each tick only posts message 1 to
                // handler, which runs getDetailInfo on the main thread.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        }, 2000, 60000);
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * uses the main looper and its messages run on the UI thread; only what == 1 triggers
     * anything.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                getDetailInfo();
            }
        }
    };
    private Timer refreshTimer;

    /**
     * Redraws the status-dependent parts from the fields getDetailInfo has just set; it is called
     * only from there, right after the confirm button was hidden. A status code with no branch
     * below leaves the status text and sections as the previous load left them.
     */
    public void init() {
        // orderDateTime needs at least ten characters; for a "yyyy-MM-dd HH:mm:ss" value it keeps
        // just the "yyyy-MM-dd" part.
        String time = orderDateTime.substring(0, 10);

        tvCreateTime.setText("发布时间 " + time);
        tvOrderId.setText("预约号 " + orderid);
        doctorTvDistanceTwo.setVisibility(View.GONE);

        LinearInterpolator lin = new LinearInterpolator();
        // The rotate animation is loaded again with a linear interpolator on every call and kept
        // in the animation field.
        animation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        animation.setInterpolator(lin);
        if (mservermobile != null) {
            // The server phone goes through StringUtil.getReplaceString with 2 and 4 before
            // display; the user phone uses the same call, and the ID card uses 3 and 3.
            String secretMobile = StringUtil.getReplaceString(mservermobile, 2, 4);
            tv_dianhua.setText("联系电话  " + secretMobile);
        }
        // A non-empty prize status other than "0" hides the confirm button here, but the branches
        // below can show it again: -1 and 4 make it visible regardless, while 2 checks the prize
        // status itself.
        if (!TextUtils.isEmpty(mprizeStatus) && !mprizeStatus.equals("0")) {
            orderDetailConfirmBtn.setVisibility(View.GONE);
            img_dail.setVisibility(View.GONE);
        }
        //待审核
        if (morderstatus.equals("0")) {
            // Every branch except status 7 hides the doctor info block; status 7 leaves it as it
            // was.
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            orderDetailStatus.setText("待审核");
            tvOrderTip.setVisibility(View.GONE);
        }
        //已取消
        else if (morderstatus.equals("3")) {
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            orderDetailStatus.setText("已取消");
            orderDetailStatus.setTextColor(getResources().getColor(R.color.red));
            orderDetailConfirmBtn.setVisibility(View.GONE);

        }//已服务
        else if (morderstatus.equals("2")) {
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            img_dails.setVisibility(View.GONE);
            sixinLl.setVisibility(View.GONE);
            orderDetailStatus.setText("已服务");
            // A served order shows the evaluation button only when no prize status is set.
            if (TextUtils.isEmpty(mprizeStatus) || mprizeStatus.equals("0")) {
                orderDetailConfirmBtn.setText("评价");
                orderDetailConfirmBtn.setVisibility(View.VISIBLE);
            }else{
                orderDetailConfirmBtn.setVisibility(View.GONE);
            }
            tvOrderTip.setVisibility(View.GONE);
        }//待服务
        else if (morderstatus.equals("1")) {
            // Status 1 shows the call icon, chat row and tip, and labels the button "确认已完成" while
            // keeping it hidden.
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            img_dails.setVisibility(View.VISIBLE);
            sixinLl.setVisibility(View.VISIBLE);
            orderDetailStatus.setText("待服务");
            tvOrderTip.setText(getResources().getString(R.string.order_with_tip));
            tvOrderTip.setVisibility(View.VISIBLE);
            orderDetailConfirmBtn.setText("确认已完成");
            orderDetailConfirmBtn.setVisibility(View.GONE);
        }//已过期
        else if (morderstatus.equals("-1")) {
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            orderDetailStatus.setText("已过期");
            orderDetailConfirmBtn.setText("重新预约");
            orderDetailConfirmBtn.setVisibility(View.VISIBLE);
            tvOrderTip.setVisibility(View.GONE);
        }//待付款
        else if (morderstatus.equals("4")) {
            tvOrderTip.setVisibility(View.GONE);
            orderDetailDoctorInfoLl.setVisibility(View.GONE);
            img_dails.setVisibility(View.GONE);
            sixinLl.setVisibility(View.GONE);
            tvOrderTip.setVisibility(View.GONE);
            orderDetailConfirmBtn.setText("去支付");
            orderDetailConfirmBtn.setVisibility(View.VISIBLE);
            orderDetailStatus.setText("待付款");
        }//审核未通过
        else if (morderstatus.equals("7")) {
            tvOrderTip.setVisibility(View.GONE);
            orderDetailStatus.setText("审核未通过");
            orderDetailStatus.setTextColor(getResources().getColor(R.color.text_all_green));
            orderDetailConfirmBtn.setVisibility(View.GONE);

        }

        // For role "003" the tip text becomes the getPeizhen() prefix plus the standard tip,
        // replacing what the status branch set; the visibility set by the branch stays.
        if (mroletype.equals("003")) {
            tvOrderTip.setText(getPeizhen() + getResources().getString(R.string.order_with_tip));
        }
    }

    private String orderDateTime;
    private String orderPayDateTime;
    private String service;
    private String subService;

    /**
     * Requests the order with orderid and "0"; on code "0000" it refreshes every field and view,
     * and other codes only toast the server message and leave the screen as it was. Errors are
     * handed to ErrorAction. Each trigger (resume, timer, pull, event) sends its own request, so
     * overlapping requests each redraw the screen.
     */
    private void getDetailInfo() {
        bindObservable(mAppClient.getMakeAppointmentDetailData(orderid, "0"),
                new Action1<MakeAppointmentDetailData>() {
                    @Override
                    public void call(MakeAppointmentDetailData makeAppointmentDetailData) {
                        // Ends the pull-to-refresh animation before any checks, so it stops even
                        // when the code is not "0000".
                        mPtrFrameLayout.refreshComplete();

                        if (makeAppointmentDetailData.getCode().equals("0000")) {
                            morderstatus = makeAppointmentDetailData.getData().getOrderStatus();
                            mroletype = makeAppointmentDetailData.getData().getRoleType();
                            mordertype = makeAppointmentDetailData.getData().getOrderType();
                            mprizeStatus = makeAppointmentDetailData.getData().getPrizeStatus();
                            mservermobile = makeAppointmentDetailData.getData().getServerUserMobile();
                            mobile = makeAppointmentDetailData.getData().getMobile();
                            orderDateTime = makeAppointmentDetailData.getData().getCreateTime();
                            service = makeAppointmentDetailData.getData().getService();
                            serviceCode = makeAppointmentDetailData.getData().getServiceCode();
                            subService = makeAppointmentDetailData.getData().getSubService();
                            orderPayDateTime = makeAppointmentDetailData.getData().getScrambleDate();
                            shareServiceName = makeAppointmentDetailData.getData().getService();
                            // Scope and the two prices are overwritten only with non-empty values;
                            // the other fields take whatever the response holds, null included.
                            if (!StringUtil.checkNull(makeAppointmentDetailData.getData().getScope())) {
                                scope = makeAppointmentDetailData.getData().getScope();
                            }
                            if (!StringUtil.checkNull(makeAppointmentDetailData.getData().getOnlyPrice())) {
                                onlyPrice = makeAppointmentDetailData.getData().getOnlyPrice();
                            }
                            if (!StringUtil.checkNull(makeAppointmentDetailData.getData().getaPrice())) {
                                aPrice = makeAppointmentDetailData.getData().getaPrice();
                            }
                            // The button is hidden before init() so one shown earlier does not
                            // linger; init() shows it for the statuses that have an action.
                            orderDetailConfirmBtn.setVisibility(View.GONE);
                            init();
                            //服务人员信息
                            if (morderstatus.equals("1") || morderstatus.equals("2") || morderstatus.equals("3") ||
                                    morderstatus.equals("4")) {


                                // Server-user details are filled only for statuses 1 to 4; for
                                // other statuses the old texts and the fields headUrl, userName,
                                // title, hospitalName, departmentName and m_userid are kept.
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserHeadPicUrl())) {
                                    headUrl = makeAppointmentDetailData.getData().getServerUserHeadPicUrl();
                                    GlideUtil.setHeadImage(MGRegistrationOrderGreenActivity.this
                                            , makeAppointmentDetailData.getData().getServerUserHeadPicUrl()
                                            , doctorDetailsImgHead
                                            , R.drawable.icon_intell_doctor_default
                                            , -1);
                                }
                                doctorDetailsTvName.setText(!TextUtils.isEmpty
                                        (makeAppointmentDetailData.getData().getServerUserName())
                                        ? makeAppointmentDetailData.getData().getServerUserName() : "");
                                userName = makeAppointmentDetailData.getData().getServerUserName();
                                doctorDetailsTvType.setText(!TextUtils.isEmpty
                                        (makeAppointmentDetailData.getData().getServerUserProfessionName())
                                        ? makeAppointmentDetailData.getData().getServerUserProfessionName() : "");
                                title = makeAppointmentDetailData.getData().getServerUserProfessionName();
                                // Joins hospital and department as "hospital/department"; with
                                // only a department the text starts with "/", and with neither it
                                // is empty. hospitalName and departmentName keep old values when
                                // their part is empty.
                                StringBuffer hospitaldetail = new StringBuffer();
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserHospital())) {
                                    hospitaldetail.append(makeAppointmentDetailData.getData().getServerUserHospital());
                                    hospitalName = makeAppointmentDetailData.getData().getServerUserHospital();
                                }
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServerUserDepartment())) {
                                    hospitaldetail.append("/" + makeAppointmentDetailData.getData().getServerUserDepartment());
                                    departmentName = makeAppointmentDetailData.getData().getServerUserDepartment();
                                }
                                doctorDetailsTvGreed.setText(hospitaldetail.toString());
                                doctorDetailsTvIntroduction.setText(!TextUtils.isEmpty
                                        (makeAppointmentDetailData.getData().getServerUserIntroduction())
                                        ? makeAppointmentDetailData.getData().getServerUserIntroduction() : "");
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDistance())) {
                                    doctorTvDistanceTwo.setText(makeAppointmentDetailData.getData().getDistance() + "米");
                                    doctorTvDistanceTwo.setVisibility(View.VISIBLE);
                                } else {
                                    doctorTvDistanceTwo.setVisibility(View.GONE);
                                }

                                // m_userid must be set before getUnReadSixinNum runs, because that
                                // request sends it.
                                m_userid = makeAppointmentDetailData.getData().getServerUserId();
                                getUnReadSixinNum();

                                pzName = makeAppointmentDetailData.getData().getServerUserName();
                                // tv_zhuyuan shows getPeizhen() followed by the server user's name
                                // and is made visible only when the name is non-empty; it is not
                                // hidden again here.
                                if (!StringUtil.checkNull(pzName)) {
                                    tv_zhuyuan.setText(getPeizhen() + "  " + pzName);
                                    tv_zhuyuan.setVisibility(View.VISIBLE);
                                }

                            }
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getUserHeadPicUrl())) {
                                GlideUtil.setHeadImage(MGRegistrationOrderGreenActivity.this
                                        , makeAppointmentDetailData.getData().getUserHeadPicUrl()
                                        , ivUserHead
                                        , R.drawable.icon_intell_doctor_default
                                        , -1);
                            }
                            tvUserName.setText(!TextUtils.isEmpty(makeAppointmentDetailData.getData().getUserName())
                                    ? makeAppointmentDetailData.getData().getUserName() : "");
                            // Builds, for example, "女  X  30岁" from sex "1", patient X and age
                            // "30"; sex "0" gives "男", any other code adds nothing, and each
                            // missing part is skipped with its two-space separator.
                            StringBuffer usersex = new StringBuffer();
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getUserSex())) {
                                if (makeAppointmentDetailData.getData().getUserSex().equals("0")) {
                                    usersex.append("男");
                                } else if (makeAppointmentDetailData.getData().getUserSex().equals("1")) {
                                    usersex.append("女");
                                }
                            }
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPatientName())) {
                                usersex.append("  " + makeAppointmentDetailData.getData().getPatientName());
                            }
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getUserAge())) {
                                usersex.append("  " + makeAppointmentDetailData.getData().getUserAge() + "岁");
                            }
                            tvUserSexAge.setText(usersex);
                            // Service and sub-service are joined with no separator; role "003"
                            // with service code "001" then appends the type after two spaces, so
                            // serviceCode must be non-null for role "003".
                            StringBuffer conctent = new StringBuffer();
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getService())) {
                                conctent.append(makeAppointmentDetailData.getData().getService());
                            }
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getSubService())) {
                                conctent.append(makeAppointmentDetailData.getData().getSubService());
                            }
                            if (mroletype.equals("003") && serviceCode.equals("001")) {
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhType())) {
                                    conctent.append("  " + makeAppointmentDetailData.getData().getPzGhType());
                                }
                            }
                            tvMakeAppointmentContent.setText(conctent);
                            tvMakeAppointmentContent.setVisibility(View.VISIBLE);



                            // Name, phone and address, like the role "003" lines and date lines
                            // below, are shown only when their value is non-empty and are never
                            // hidden here, so a value that later turns empty keeps its old text.
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhUserName())) {
                                tvPatientName.setText("姓名 " + makeAppointmentDetailData.getData().getPzGhUserName());
                                tvPatientName.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getMobile())) {
                                String sphone = StringUtil.getReplaceString(makeAppointmentDetailData.getData().getMobile(), 2, 4);
                                tvUserPhone.setText("电话 " + sphone);
                                tvUserPhone.setVisibility(View.VISIBLE);
                            }

                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getAddress())) {
                                tvUserAddress.setText("地址 " + makeAppointmentDetailData.getData().getAddress());
                                tvUserAddress.setVisibility(View.VISIBLE);
                            }

                            //陪诊信息
                            if (mroletype.equals("003")) {
                                // Hospital, doctor, department, disease and ID-card lines apply
                                // only to role "003".
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzGhHospital())) {
                                    tvUserPzhospital.setText("医院 " + makeAppointmentDetailData.getData().getPzGhHospital());
                                    tvUserPzhospital.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzDoctorName())) {
                                    tvUserPzdoctorname.setText("医生 " + makeAppointmentDetailData.getData().getPzDoctorName());
                                    tvUserPzdoctorname.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDepartName())) {
                                    tvUserPzdepartment.setText("科室 " + makeAppointmentDetailData.getData().getDepartName());
                                    tvUserPzdepartment.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getDiseaseName())) {
                                    tv_disease.setText("疾病 " + makeAppointmentDetailData.getData().getDiseaseName());
                                    tv_disease.setVisibility(View.VISIBLE);
                                }
                                if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getPzUserIdcard())) {
                                    tvUserPzidcard.setText("身份证 " + StringUtil.getReplaceString(makeAppointmentDetailData.getData().getPzUserIdcard(), 3, 3));
                                    tvUserPzidcard.setVisibility(View.VISIBLE);
                                }
                            }
                            // Both service times must be non-empty; each is split at the space
                            // into date and time, and the last three characters of a time are
                            // dropped, so "08:30:00" shows as "08:30".
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeStart()) &&
                                    !TextUtils.isEmpty(makeAppointmentDetailData.getData().getServiceTimeEnd())) {
                                String date_start = makeAppointmentDetailData.getData().getServiceTimeStart();
                                String date_end = makeAppointmentDetailData.getData().getServiceTimeEnd();
                                // Equal start and end give one date and one time; a value with no
                                // space shows neither.
                                if (date_start.equals(date_end)) {
                                    if (date_start.contains(" ")) {
                                        String[] strings = date_start.split(" ");
                                        tvUserDate.setText("日期 " + strings[0]);
                                        tvUserTime.setText("时间 " + strings[1].substring(0, strings[1].length() - 3));
                                        tvUserDate.setVisibility(View.VISIBLE);
                                        tvUserTime.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    // Here the two values differ: on the same day the time reads
                                    // "08:30--10:00", and on different days the date reads
                                    // "start--end" while the time line is left unchanged.
                                    if (!date_start.equals(date_end)) {
                                        String[] starttime = date_start.split(" ");
                                        String[] endtime = date_end.split(" ");
                                        //开始与结束为同一天
                                        if (starttime.length > 1 && endtime.length > 1 && starttime[0].equals(endtime[0])) {
                                            tvUserDate.setText("日期 " + starttime[0]);
                                            tvUserDate.setVisibility(View.VISIBLE);
                                            tvUserTime.setText("时间 " + starttime[1].substring(0, starttime[1].length() - 3) + "--" +
                                                    endtime[1].substring(0, endtime[1].length() - 3));
                                            tvUserTime.setVisibility(View.VISIBLE);
                                        } else if (starttime.length > 1 && endtime.length > 1 && !starttime[0].equals(endtime[0])) {
                                            tvUserDate.setText("日期 " + starttime[0] + "--" + endtime[0]);
                                            tvUserDate.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                            // When a relationship is present the line reads relationship, patient
                            // name, sex and age; sex "0" gives "男" and any other value gives "女",
                            // so getPatientSex() must be non-null.
                            if (!TextUtils.isEmpty(makeAppointmentDetailData.getData().getRelationship())) {
                                tvUserOrderforwho.setText(makeAppointmentDetailData.getData().getRelationship() + " "
                                        + makeAppointmentDetailData.getData().getPatientName() + " "
                                        + (makeAppointmentDetailData.getData().getPatientSex().equals("0") ? "男" : "女") + " "
                                        + makeAppointmentDetailData.getData().getPatientAge() + "岁");

                                tvUserOrderforwho.setVisibility(View.VISIBLE);
                            } else {
                                tvUserOrderforwho.setVisibility(View.GONE);
                            }

                            // Only a null picture URL is skipped; an empty string is still passed
                            // to GlideUtil.
                            if (makeAppointmentDetailData.getData().getPicture1() != null) {
                                GlideUtil.setNormalImage(MGRegistrationOrderGreenActivity.this
                                        , makeAppointmentDetailData.getData().getPicture1(), imPicOne, -1, -1);
                            }


                            // Asks the framework to rebuild the options menu so that menu items
                            // depending on the new data are recreated.
                            invalidateOptionsMenu();

                        } else {
                            showToast(makeAppointmentDetailData.getMessage());
                        }
                    }
                }, new ErrorAction(MGRegistrationOrderGreenActivity.this));
    }

    MediaPlayer mediaPlayer;

    /**
     * Plays one URI through a single reused MediaPlayer: reset returns it to the idle state that
     * setDataSource requires, and prepare blocks the calling thread until the source is ready. Any
     * failure is only printed, and the player is not started.
     */
    private void play(String url) {
        Uri uri = Uri.parse(url);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Releases the player only when it is playing, and cancels the polling timer so no ticks
     * arrive while the screen is hidden; onResume builds a new timer.
     */
    @Override
    protected void onStop() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        refreshTimer.cancel();
        super.onStop();
    }

    /**
     * Repeats the stop-time cleanup and unregisters the share receiver that onCreate registered,
     * so it gets no further broadcasts.
     */
    @Override
    protected void onDestroy() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        refreshTimer.cancel();
        //注销分享广播
        if (mWeixinShareBroadcast != null) {
            unregisterReceiver(mWeixinShareBroadcast);
        }
        super.onDestroy();
    }

    /**
     * Runs on every return to the screen: one immediate load, then a restart of the pull handler
     * and timer.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDetailInfo();
        doRefresh();
        //释放播放器
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        // The flag is set by the share broadcast receiver and read through CaiboSetting with false
        // as the default; the voucher is requested only when this instance has started a share, so
        // mshareid is non-empty.
        boolean createdialog = CaiboSetting.getBooleanAttr(MGRegistrationOrderGreenActivity.this, "iscreatesharedialog", false);
        if (createdialog && !StringUtil.checkNull(mshareid)) {
            getCreateVoucher();
        }
    }

    /**
     * Records the order id as the share id, then opens the share-target dialog; its callback
     * dismisses the dialog on code -1 and returns false for every code.
     */
    @OnClick(R.id.tv_share)
    void clickShare() {
        mshareid = orderid;
        ShowShareToWhereDialog(new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                if (callCode == -1) {
                    sharetodialog.dismiss();
                }
                return false;
            }
        }, MGRegistrationOrderGreenActivity.this);
    }

    /**
     * Only delegates to getShareContent.
     */
    public void ShowShareToWhereDialog(IRespCallBack callback, Activity activity) {
        getShareContent(callback, activity);
    }

    /**
     * Resets heights and opens the share dialog 100 ms later on the main thread through
     * share_title_ll.postDelayed; the dialog gets mListener, mTencent, the empty mfilepath and the
     * service name from the last load.
     */
    public void getShareContent(final IRespCallBack callback, final Activity activity) {
        heights = 0;
        //延迟弹出框
        share_title_ll.postDelayed(new Runnable() {
            @Override
            public void run() {
                sharetodialog = new ShareToWhereDialog(MGRegistrationOrderGreenActivity.this, activity, callback, mfilepath, mListener, mTencent, shareServiceName);
                WindowManager windowManager = getWindowManager();
                Display display = windowManager.getDefaultDisplay();  //为获取屏幕宽、高
                WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
                // Stretches the dialog window to the display width before show().
                lp.width = display.getWidth(); //宽度设置为屏幕
                sharetodialog.getWindow().setAttributes(lp);
                sharetodialog.show();
            }
        }, 100);
    }

    private Animation animation;

    /**
     * Shows a progress dialog, then requests a voucher for this user with the share id and order
     * id. On "0000" a ShareSuccessDialog opens with true when data is non-empty and false
     * otherwise; other codes only close the progress dialog, and errors close it after
     * ErrorAction's own handling.
     */
    private void getCreateVoucher() {
        showDialog("请稍后");
        bindObservable(mAppClient.getCreateVoucher(userid, "", "", "0",
                "0", "", "10", mshareid, orderid), new Action1<CreateVoucherData>() {
            @Override
            public void call(CreateVoucherData createVoucherData) {
                closeDialog();
                if (createVoucherData.getCode().equals("0000")) {
                    if (!StringUtil.checkNull(createVoucherData.getData())) {
                        shareSuccessdialog = new ShareSuccessDialog(MGRegistrationOrderGreenActivity.this, true);
                        shareSuccessdialog.show();
                    } else {
                        shareSuccessdialog = new ShareSuccessDialog(MGRegistrationOrderGreenActivity.this, false);
                        shareSuccessdialog.show();
                    }
                }
            }
        }, new ErrorAction(MGRegistrationOrderGreenActivity.this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
            }
        });
    }

    BroadcastReceiver mWeixinShareBroadcast;

    /**
     * Listens for ShareToWhereDialog.RECEIVER_ACTION; a broadcast with key_weixinshare true stores
     * the "iscreatesharedialog" flag that onResume checks later. It is registered once in onCreate
     * and unregistered in onDestroy.
     */
    public void initBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ShareToWhereDialog.RECEIVER_ACTION);

        mWeixinShareBroadcast = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    boolean isShare = intent.getBooleanExtra("key_weixinshare", false);
                    if (isShare) {
                        CaiboSetting.setBooleanAttr(MGRegistrationOrderGreenActivity.this, "iscreatesharedialog", true);
                    }
                }
            }
        };
        registerReceiver(mWeixinShareBroadcast, filter);
    }

    Tencent mTencent;
    BaseUiListener mListener;

    /**
     * Creates the Tencent instance and the UI listener that the share dialog and onActivityResult
     * use; it must run before getShareContent.
     */
    public void initListener() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        mListener = new BaseUiListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only for request code 10103 and only once mTencent exists; other
        // codes are ignored, and super is not called.
        if (null != mTencent && requestCode == 10103) {
            Tencent.handleResultData(data, mListener);
        }
    }


    ShareToWhereDialog sharetodialog;
    ShareSuccessDialog shareSuccessdialog;

    int heights;


    /**
     * mfilepath is never changed in this class and is handed to the share dialog as it is.
     */
    String mfilepath = "";

    //获取未读私聊总数
    public void getUnReadSixinNum() {
        // Requests the unread count between the current user and m_userid for this order;
        // non-empty data above zero is shown as sent, for example "3", while "0" or empty hides
        // the badge. Non-empty data must parse as a number, since Float.parseFloat throws
        // otherwise.
        bindObservable(mAppClient.selectOrderResource(getCurrentUserId(), m_userid, orderid),
                new Action1<UnReadMsgNumData>() {
                    @Override
                    public void call(UnReadMsgNumData unReadMsgNumData) {
                        if (!TextUtils.isEmpty(unReadMsgNumData.getData()) && Float.parseFloat(unReadMsgNumData.getData()) > 0) {
                            sixinNumTv.setText(unReadMsgNumData.getData());
                            sixinNumTv.setVisibility(View.VISIBLE);
                        } else {
                            sixinNumTv.setVisibility(View.GONE);
                        }
                    }
                }, new ErrorAction(MGRegistrationOrderGreenActivity.this));
    }

    /**
     * 消息变化时刷新未读私信数或订单详情
     */
    public void onEventMainThread(UpdateMessageEvent event) {
        // Counts 999 and 666 trigger a full reload of the order; any other count refreshes only
        // the unread badge. The onEventMainThread name follows EventBus's convention for delivery
        // on the main thread.
        int msgNum = event.getMsgsNum();
        if (msgNum != 999 && msgNum != 666) {
            getUnReadSixinNum();
        } else {
            getDetailInfo();
        }
    }
}
