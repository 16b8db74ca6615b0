/*
 * Runs the personal-center screen: it shows the signed-in user's avatar, order-count badges and
 * unread-message count, and routes taps to other activities, most of them gated on login. onResume
 * and pull-to-refresh both call getUserInfo and getMessageNoticeNo. getUserInfo paints the avatar
 * from the JSON cached in ACache, then fetches fresh data, re-caches it and chains into
 * getPushServiceData for the order counts. A new avatar goes through showPicDialog, onClick,
 * onActivityResult, uploadPic, updateUserInfo, then getUserInfo again. The shared userid is set in
 * onResume, and mContext must be set in onViewCreated before any handler runs.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.MessageNoticeNo;
import com.sylevo.cp365.caibodata.OrderRecommendationData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.shortcutbadger.util.ShortcutBadger;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.MessageCenterActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
import com.sylevo.cp365.ui.activity.TzInsuranceListActivity;
import com.sylevo.cp365.ui.activity.WebviewCanGoBackActivity;
import com.sylevo.cp365.util.ACache;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.util.Util;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;

import rx.functions.Action1;

public class TzPcNewFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.personal_dfk_num_tv)
    TextView wdDfkNumTv;
    @Bind(R.id.personal_dfw_num_tv)
    TextView wdDfwNumTv;
    @Bind(R.id.personal_dpj_num_tv)
    TextView wdDpjNumTv;

    @Bind(R.id.gototruename_tv)
    TextView gotoTrueNameTv;

    @Bind(R.id.myheader_civ)
    CircleImageView headerIv;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.no_login_tip)
    TextView nologintv;
    @Bind(R.id.noloin_ll)
    RelativeLayout nologin_rl;

    /**
     * Host activity, captured in onViewCreated. Intents, ACache, dialogs and the Activity cast in
     * showServeDialog all rely on it being set first.
     */
    private Context mContext;

    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;

    private LinearLayout ll_servebtn;
    private TextView phone_serve;
    private TextView online_serve;
    private TextView photodialog_cancle_btn, servedialog_cancle_btn;
    /**
     * Created by showPicDialog. onClick dismisses it, and only that dialog's buttons reach
     * onClick, so it is non-null by then.
     */
    AlertDialog photoDialog;
    AlertDialog serveDialog;

    /**
     * Request codes that onActivityResult routes on. They must differ, and because
     * startActivityForResult is called on the fragment they must stay within the lower 16 bits
     * (0x100 is 256, 0x99 is 153).
     */
    public static final int REQEST_CODE_CAMERA = 0x100;
    public static final int REQEST_CODE_ALBUM = 0x99;
    /**
     * Last non-empty avatar URL seen in the cached or fetched user data; it is left unchanged when
     * the user has none.
     */
    String headPicUrl = "";
    private TextView mTakePicButton;
    private TextView mGalleryButton;

    /**
     * Server URL returned by uploadPic and handed straight to updateUserInfo.
     */
    String imgUrl;

    @Bind(R.id.dialog_tv)
    TextView tv_dialog;
    @Bind(R.id.dialog_tv1)
    TextView tv_dialog1;
    @Bind(R.id.dialog_tv2)
    TextView tv_dialog2;


    /**
     * Display name taken from the nickname or, failing that, the real name, but only when the user
     * status is "2"; otherwise it keeps its previous value.
     */
    String userName;
    String userSex;
    /**
     * Local path of the picture to upload. Both onActivityResult branches set it before calling
     * uploadPic, which reads it.
     */
    String imgPath;
    /**
     * Id of the current account, or "" when there is none. It is assigned only in onResume and is
     * passed to the profile, notice and update requests.
     */
    String userid;
    /**
     * These three are filled from each successful user-info response.
     */
    String qrH5Url = "";
    String recommedCount = "";
    String myBonus = "";
    /**
     * Raw unread-message count string from the last successful notice response.
     */
    String number = "";
    @Bind(R.id.message_num_tv)
    TextView tv_message_num;
    /**
     * Prefixes for the mall order-list address assembled in jumpToGoodList.
     */
    private String h5_urlheadTest = "http://192.168.21.160:8082";
    private String h5_urlhead = "https://h5.example";

    /**
     * The only entry on this page that opens without a login check.
     */
    @OnClick(R.id.setting_rl)
    void clickSettings() {
        Intent intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Pattern shared by most handlers below: open the target when isLogin() holds, else open the
     * login screen. onResume reloads the page when the user comes back.
     */
    @OnClick(R.id.insurance_rl)
    void clickInsurance() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), TzInsuranceListActivity.class);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.myaccount_rl)
    void clickMyAccount() {
        if (isLogin()) {
            readyGo(MyAccountActivity.class);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.mycoupons_rl)
    void clickMyCoupons() {
        if (isLogin()) {
            Intent intent = MyCouponsActivity.getMyCouponsInfoIntent(mContext, "0", "", "", "", "", "", "", "");
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * clickTrueName, clickHeaderIv and goToTrueName are three login-gated entry points to the same
     * personal-info screen.
     */
    @OnClick(R.id.gototruename_tv)
    void clickTrueName() {
        if (isLogin() ) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.myheader_civ)
    void clickHeaderIv() {
        if (isLogin() ) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }


    @OnClick(R.id.personal_feedback_info)
    void clickFeedBack() {
        if (isLogin() ) {
            readyGo(PersonalFeedBackActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * Offers to dial the registered service number, with a two-entry choice of the number and a
     * cancel label. When the user is logged in but the number is empty, the tap does nothing and
     * shows no message.
     */
    @OnClick(R.id.dialog_tv)
    void clickHotLine() {
        if (isLogin()) {
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble()))
                Util.showDailDialog(mContext, "是否拨打挂号陪诊客服专线？", new String[]{
                        CaiboApp.getInstance().getRegisterMoble(),
                        "取消"});
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.dialog_tv1)
    void clickHotLine1() {
        if (isLogin()) {
            // Works like clickHotLine, but the number comes from the stored setting "guahaotousu",
            // read once for the check and again for the dialog.
            if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu"))) {
                Util.showDailDialog(mContext, "是否拨打挂号陪诊服务投诉专线？", new String[]{
                        CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu"),
                        "取消"});
            }
        } else {
            gotoLogin();
        }
    }


    @OnClick(R.id.username_tv)
    public void goToTrueName() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * The no-login banner reacts only when the user is logged out; a tap while logged in is
     * ignored.
     */
    @OnClick(R.id.noloin_ll)
    void whennologin() {
        if (!isLogin()) {
            gotoLogin();
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tz_personalcenter_layout, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mContext = getActivity();
        showOrGoneView();

        // checkContentCanBePulledDown lets a pull start only when the content is scrolled to its
        // top, so the gesture does not fight normal scrolling.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Starts both loads. Only getUserInfo's callbacks call refreshComplete, so the
                // header closes when the user-info request answers, whatever the notice request
                // does.
                getUserInfo();
                getMessageNoticeNo(userid);
            }
        });
    }

    /**
     * Fetches the unread-message count for userId and mirrors it on the in-page badge and, except
     * on Xiaomi devices, on the launcher icon through ShortcutBadger. Code "0000" marks success;
     * any other code shows the server's message as a toast and leaves the badges as they were.
     */
    public void getMessageNoticeNo(String userId) {
        bindObservable(mAppClient.getMessageNoticeNo(userId),
                new Action1<MessageNoticeNo>() {
                    @Override
                    public void call(MessageNoticeNo messageNoticeNo) {
                        if (messageNoticeNo.getCode().equals("0000")) {
                            number = messageNoticeNo.getData();
                            // Empty or "0" hides the badge and resets the launcher count to 0.
                            if (TextUtils.isEmpty(number) || number.equals("0")) {
                                tv_message_num.setVisibility(View.GONE);
                                // The manufacturer is compared case-insensitively, so "xiaomi" and
                                // "XIAOMI" are both skipped.
                                if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                    ShortcutBadger.applyCount(getContext(), 0);
                                }
                            } else {
                                // Counts of up to two characters are shown as sent, and longer
                                // ones are capped in the text. For example, "7" shows 7 and "120"
                                // shows 99+, though the launcher still gets 120.
                                if (number.length() <= 2) {

                                    tv_message_num.setText(number);
                                } else {
                                    tv_message_num.setText("99+");
                                }
                                // The badge is made visible only after the string parses. A
                                // non-numeric value such as "5a" gets its text set but keeps its
                                // previous visibility and causes no launcher update.
                                try {
                                    int number_int = Integer.parseInt(number);
                                    tv_message_num.setVisibility(View.VISIBLE);
                                    if (!Build.MANUFACTURER.equalsIgnoreCase("Xiaomi")) {
                                        boolean success = ShortcutBadger.applyCount(getContext(), number_int);
                                        Log.i("PresonalCenter", "********" + success + "*********" + number_int);
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast(messageNoticeNo.getMessage());
                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    // Failure handling is left entirely to ErrorAction; the badge is not touched.
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                    }
                }
        );
    }

    private void showOrGoneView() {


    }

    /**
     * Opens the customer-service chooser. When the "onlineKfUrl" setting is non-empty it
     * overwrites the static ONLINE_SERVER, so the new value also holds for later dialogs and other
     * instances. Callback code 100 opens that page in a web activity, gated on login; every other
     * code is ignored, and true is returned in all cases.
     */
    @OnClick(R.id.customerservice_rl)
    void showServeSelect() {
        if (!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl"))) {
            ONLINE_SERVER = CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl");
        }
        ShowServerDialog showServerDialog = new ShowServerDialog(getActivity(), new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 100:

                        if (isLogin()) {
                            Intent servicetools_intent = new Intent(getActivity(), WebviewCanGoBackActivity.class);
                            servicetools_intent.putExtra("h5_url", ONLINE_SERVER);
                            servicetools_intent.putExtra("servetitle", "在线客服");
                            startActivity(servicetools_intent);
                        } else {
                            gotoLogin();
                        }
                        break;
                }
                return true;
            }
        });
        showServerDialog.show();
        // Stretches the dialog window to the display's full width in pixels once it is showing.
        WindowManager windowManager = getActivity().getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showServerDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        showServerDialog.getWindow().setAttributes(lp);
    }

    /**
     * Started without a request code; the page refreshes through onResume when the user returns.
     */
    private void gotoLogin() {
        Intent intent = new Intent(mContext, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Reloads on every resume. When an account is present, the profile and notices are fetched for
     * its userId; when none is, userid is cleared and all four count badges are hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            getUserInfo();
            getMessageNoticeNo(userid);
        } else {
            userid = "";
            wdDfkNumTv.setVisibility(View.GONE);
            wdDfwNumTv.setVisibility(View.GONE);
            wdDpjNumTv.setVisibility(View.GONE);
            tv_message_num.setVisibility(View.GONE);
        }

        // Header visibility follows isLogin() rather than the account check above. When logged
        // out, it shows the no-login tip, hides the name views, and resets the avatar to the
        // default before hiding it.
        if (!isLogin()) {
            nologintv.setVisibility(View.VISIBLE);
            gotoTrueNameTv.setVisibility(View.GONE);

            usernameTv.setVisibility(View.GONE);
            headerIv.setImageDrawable(getResources().getDrawable(R.drawable.tz_personal_head_default));
            headerIv.setVisibility(View.GONE);
        } else {
            nologintv.setVisibility(View.GONE);
            headerIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paints the avatar at once from the cached JSON under "userData", if any, then asks the
     * server for fresh data.
     */
    private void getUserInfo() {
        String userData = ACache.get(mContext).getAsString("userData");
        if (userData != null) {
            Gson gson = new Gson();
            UserData userData_ac = gson.fromJson(userData, UserData.class);

            // Only the avatar is taken from the cache; the name views and status wait for the
            // server response.
            UserData.UserEntity user = userData_ac.getUser();
            if (!StringUtil.checkNull(user.getUserHeadPicUrl())) {
                headPicUrl = user.getUserHeadPicUrl();
                GlideUtil.setHeadImage(mContext, user.getUserHeadPicUrl(), headerIv, R.drawable.tz_personal_head_default, R.drawable.tz_personal_head_default);
            } else {
                headerIv.setImageDrawable(getResources().getDrawable(R.drawable.tz_personal_head_default));
            }
        }

        bindObservable(mAppClient.getUserInfo(userid),
                new Action1<UserData>() {
                    @Override
                    public void call(UserData userData_ac) {
                        // refreshComplete runs first, on every response and on error, so a
                        // pull-to-refresh always ends even when the code is not "0000".
                        mPtrFrameLayout.refreshComplete();

                        if (userData_ac.getCode().equals("0000")) {
                            Gson gson = new Gson();
                            // The fresh response replaces the cache that the next call reads at
                            // its start.
                            ACache.get(mContext).put("userData", gson.toJson(userData_ac));

                            UserData.UserEntity user = userData_ac.getUser();
                            if (!StringUtil.checkNull(user.getUserHeadPicUrl())) {
                                headPicUrl = user.getUserHeadPicUrl();
                                GlideUtil.setHeadImage(mContext, user.getUserHeadPicUrl(), headerIv, R.drawable.tz_personal_head_default, R.drawable.tz_personal_head_default);
                            } else {
                                headerIv.setImageDrawable(getResources().getDrawable(R.drawable.tz_personal_head_default));
                            }

                            // User status "0" shows the go-to-real-name prompt instead of the
                            // name. Status "2" hides the prompt and shows the nickname, else the
                            // real name, else the placeholder. Any other status leaves both views
                            // as they were.
                            if (!StringUtil.checkNull(user.getUserStatus()) && user.getUserStatus().equals("0")) {
                                gotoTrueNameTv.setVisibility(View.VISIBLE);
                                usernameTv.setVisibility(View.GONE);
                            } else if ("2".equals(user.getUserStatus())) {
                                gotoTrueNameTv.setVisibility(View.GONE);
                                if (!StringUtil.checkNull(user.getNickName())) {
                                    usernameTv.setText(user.getNickName());
                                    userName = user.getNickName();
                                } else if (!StringUtil.checkNull(user.getUserRealName())) {
                                    usernameTv.setText(user.getUserRealName());
                                    userName = user.getUserRealName();
                                } else {
                                    usernameTv.setText("[昵称]");
                                }
                                usernameTv.setVisibility(View.VISIBLE);
                            }
                            // Copies the real name, ID card number and status into the stored
                            // account keyed by the current account's userId.
                            ContentValues values = new ContentValues();
                            values.put("true_name", user.getUserRealName());
                            values.put("userIdCardNo", user.getUserIdCardNo());
                            values.put("userStatus", user.getUserStatus());
                            mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);

                            qrH5Url = userData_ac.getBonusUrl();
                            recommedCount = userData_ac.getRecommedCount();
                            myBonus = userData_ac.getMyBonus();
                            // Order counts are refreshed only after a successful user-info
                            // response, so a failed fetch leaves the old badges.
                            getPushServiceData();

                        }
                    }
                },
                new ErrorAction(mContext) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                }
        );
    }

    /**
     * AlertDialog.Builder.show() creates and shows a plain dialog, whose content is then replaced
     * by the photo layout. The buttons can only be looked up after setContentView, and each one
     * routes to this fragment's onClick. Touching outside the dialog does not dismiss it.
     */
    public void showPicDialog() {
        photoDialog = new AlertDialog.Builder(mContext).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(layoutParams);
        photoDialog.setCanceledOnTouchOutside(false);

        mTakePicButton = (TextView) photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView) photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView) photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mTakePicButton.setOnClickListener(this);
        mGalleryButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);

    }


    /**
     * Shows the same chooser as showServeSelect, built from mContext cast to Activity. It does not
     * reload ONLINE_SERVER from settings and uses whatever value is currently held.
     */
    public void showServeDialog() {
        ShowServerDialog showServerDialog = new ShowServerDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                switch (callCode) {
                    case 100:

                        if (isLogin()) {
                            Intent servicetools_intent = new Intent(mContext, WebviewCanGoBackActivity.class);
                            servicetools_intent.putExtra("h5_url", ONLINE_SERVER);
                            servicetools_intent.putExtra("servetitle", "在线客服");
                            startActivity(servicetools_intent);
                        } else {
                            gotoLogin();
                        }
                        break;
                }
                return true;
            }
        });
        showServerDialog.show();
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showServerDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        showServerDialog.getWindow().setAttributes(lp);

    }

    /**
     * Sends userid and the new avatar URL, with empty strings in the other ten parameters. The
     * server's message is toasted whatever the result, and getUserInfo then reloads the profile so
     * the avatar and cache match the server.
     */
    private void updateUserInfo(String imgUrl) {
        bindObservable(mAppClient.updateUserInfo(
                userid,
                "",
                "",
                "",
                "",
                imgUrl,
                "",
                "",
                "",
                "",
                "",
                ""),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData baseData) {
                        showToast(baseData.getMessage());
                        getUserInfo();
                    }
                },
                new ErrorAction(mContext));
    }


    /**
     * Uploads the file at imgPath under the UPLOADPIC service name and id. The returned URL goes
     * to updateUserInfo, which makes the chain upload, update, reload.
     */
    private void uploadPic() {
        bindObservable(mAppClient.uploadPicNew(
                imgPath,
                UpLoadServiceEnmu.UPLOADPIC.getName(),
                UpLoadServiceEnmu.UPLOADPIC.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        imgUrl = uploadPicData.getUrl();
                        updateUserInfo(imgUrl);
                    }
                },
                new ErrorAction(mContext));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled camera or gallery leaves the avatar unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQEST_CODE_CAMERA:// 拍照返回
                    // The camera writes to the path CameraUtil supplied when building its intent;
                    // nothing happens if that file does not exist.
                    String pathRealPath = CameraUtil.getRealFilePath();
                    File f = new File(pathRealPath);
                    if (f.exists()) {
                        imgPath = pathRealPath;
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(pathRealPath, opts);
                        // The first decode reads only the size, and the sample ratio aims for
                        // about 300 px of width. A 1200 px wide image gives 4 and decodes at 300.
                        // A 1000 px wide image gives 3, which the decoder rounds down to 2, giving
                        // 500. Widths under 300, or -1 when the size can't be read, truncate to 0
                        // and are clamped to 1.
                        int ratio = (int) (opts.outWidth / 300f);
                        if (ratio <= 0) {
                            ratio = 1;
                        }
                        opts.inSampleSize = ratio;
                        opts.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(pathRealPath, opts);
                        // The preview is set before the upload starts, so it appears even if the
                        // upload later fails.
                        headerIv.setImageBitmap(bitmap);
                        uploadPic();
                    }
                    break;
                case REQEST_CODE_ALBUM:
                    String savePath = null;
                    if (data != null) {
                        Uri originalUri = data.getData(); // 获得图片的uri

                        ContentResolver cr = mContext.getContentResolver();

                        String[] proj = {MediaStore.Images.Media.DATA};
                        Cursor cursor = cr.query(originalUri, proj, null, null, null);
                        // The path column must exist in the result. When it does, the loop keeps
                        // the last row's value; a pick without that column leaves savePath null,
                        // so nothing is shown or uploaded.
                        if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                            do {
                                //获得用户选择的图片的路径
                                savePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            } while (cursor.moveToNext());
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        if (!StringUtil.checkNull(savePath)) {
                            imgPath = savePath;
                            //将保存在本地的图片取出并缩小后显示在界面上
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            opts.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(savePath, opts);
                            // Uses the same bounds-then-sample downscale as the camera branch.
                            int ratio = (int) (opts.outWidth / 300f);
                            if (ratio <= 0) {
                                ratio = 1;
                            }
                            opts.inSampleSize = ratio;
                            opts.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(savePath, opts);
                            headerIv.setImageBitmap(bitmap);
                            uploadPic();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Each photo-dialog button dismisses the dialog after launching its picker. The result comes
     * back to onActivityResult under the matching request code.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        Uri uri;
        switch (v.getId()) {
            case R.id.takephoto:
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
                break;
            case R.id.gallery:
                uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                intent = new Intent(Intent.ACTION_PICK, uri);
                startActivityForResult(intent, REQEST_CODE_ALBUM);
                photoDialog.dismiss();
                break;
            case R.id.photodialog_cancle_btn:
                photoDialog.dismiss();
                break;
        }

    }


    /**
     * Static and mutable: showServeSelect overwrites it from settings, and both service dialogs
     * read it when code 100 arrives.
     */
    public static String ONLINE_SERVER = "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID";

    /**
     * Fetches the counts behind the three order badges. Each badge shows its count only when the
     * value is non-empty and not "0". Null data or a request error hides all three, while a code
     * other than "0000" leaves them as they were.
     */
    public void getPushServiceData() {
        bindObservable(mAppClient.getOrderRecommendation(),
                new Action1<OrderRecommendationData>() {
                    @Override
                    public void call(OrderRecommendationData orderRecommendationData) {
                        if (orderRecommendationData.getCode().equals("0000")) {
                            if (orderRecommendationData.getData()!=null) {
                                if ((!TextUtils.isEmpty(orderRecommendationData.getData().getPaymentNum())) && !orderRecommendationData.getData().getPaymentNum().equals("0")) {
                                    wdDfkNumTv.setText(orderRecommendationData.getData().getPaymentNum());
                                    wdDfkNumTv.setVisibility(View.VISIBLE);
                                } else {
                                    wdDfkNumTv.setVisibility(View.GONE);
                                }
                                if ((!TextUtils.isEmpty(orderRecommendationData.getData().getServiceNum())) &&  !orderRecommendationData.getData().getServiceNum().equals("0")) {
                                    wdDfwNumTv.setText(orderRecommendationData.getData().getServiceNum());
                                    wdDfwNumTv.setVisibility(View.VISIBLE);
                                } else {
                                    wdDfwNumTv.setVisibility(View.GONE);
                                }
                                if ((!TextUtils.isEmpty(orderRecommendationData.getData().getEvaluateNum())) &&   !orderRecommendationData.getData().getEvaluateNum().equals("0")) {
                                    wdDpjNumTv.setText(orderRecommendationData.getData().getEvaluateNum());
                                    wdDpjNumTv.setVisibility(View.VISIBLE);
                                } else {
                                    wdDpjNumTv.setVisibility(View.GONE);
                                }
                            } else {
                                wdDfkNumTv.setVisibility(View.GONE);
                                wdDfwNumTv.setVisibility(View.GONE);
                                wdDpjNumTv.setVisibility(View.GONE);
                            }

                        }
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        wdDfkNumTv.setVisibility(View.GONE);
                        wdDfwNumTv.setVisibility(View.GONE);
                        wdDpjNumTv.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Every order handler passes 1 to getOrderListIntent. The extra nowIndex differs per handler:
     * 1 here, 2 and 3 in the next two, and none in jumpToMoreOrder.
     */
    @OnClick(R.id.personal_dfk_rl)
    void jumpToDfkOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.personal_dfw_rl)
    void jumpToDfwOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.personal_dpj_rl)
    void jumpToDpjOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            intent.putExtra("nowIndex", 3);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.personal_qb_rl)
    void jumpToMoreOrder() {
        if (isLogin()) {
            Intent intent = MyOrderListActivity.getOrderListIntent(getActivity(), 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.goods_rl)
    void jumpToGoodList() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MallWebActivity.class);
            // The mall page address is a prefix plus query parameters: the app's sid, userid, the
            // access token (empty when none) and the screen height in dp from getScreenHeight.
            // closeSelf is passed as false.
            String accessToken = "";
            if (CaiboApp.getInstance().getAccesstoken()!=null) {
                accessToken = CaiboApp.getInstance().getAccesstoken();
            }
            if ("http://app.example".contains("http://test.example:81")) {
                intent.putExtra("h5_url", h5_urlheadTest + "/page/mall/orderList.jsp?source=" + CaiboApp.getInstance().getSid() + "&userId=" + userid
                        + "&token=" + accessToken + "&screenheight=" + getScreenHeight());
            } else {
                intent.putExtra("h5_url", h5_urlhead + "/page/mall/orderList.jsp?source=" + CaiboApp.getInstance().getSid() + "&userId=" + userid
                        + "&token=" + accessToken + "&screenheight=" + getScreenHeight());
            }
            intent.putExtra("closeSelf", false);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.message_rl)
    void jumpToMessage() {
        if (isLogin()) {
            Intent intent = new Intent(getActivity(), MessageCenterActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MGNewLoginActivity.class);
            startActivity(intent);
        }
    }


    /**
     * Converts the screen height from pixels to dp and truncates; for example, 1920 px at density
     * 3.0 gives 640.
     */
    public int getScreenHeight() {
        //获取屏幕信息
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);//屏幕高度（dp）
    }

}
