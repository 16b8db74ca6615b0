/*
 * Runs the personal center screen: it shows cached and then fresh user data, sends taps on its
 * rows to other activities, and handles choosing a new avatar. Most click handlers start their
 * activity when isLogin() is true and call gotoLogin() otherwise. onResume copies the current
 * account's userId into userid and calls getUserInfo, which first paints the avatar from the
 * ACache copy. It then asks the server and, on code "0000", re-caches the data and updates the
 * views, the account store and the fields later passed as extras to the QR and bonus screens. An
 * avatar change goes from onClick to the camera or gallery, then to onActivityResult for a
 * downscaled preview, then uploadPic, then updateUserInfo, which reloads the user info.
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
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.dialog.ShowServerDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.DossiersListActviity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MyAccountActivity;
import com.sylevo.cp365.ui.activity.MyCouponsActivity;
import com.sylevo.cp365.ui.activity.MyHealthyActivity;
import com.sylevo.cp365.ui.activity.MyOrderListActivity;
import com.sylevo.cp365.ui.activity.PersonalBonusesActivity;
import com.sylevo.cp365.ui.activity.PersonalFeedBackActivity;
import com.sylevo.cp365.ui.activity.PersonalInfoActivity;
import com.sylevo.cp365.ui.activity.QrCodeActivity;
import com.sylevo.cp365.ui.activity.SettingActivity;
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

/**
 * Implements View.OnClickListener only for the three buttons inside photoDialog; the layout's own
 * views get their listeners from the ViewBinder.
 */
public class TzPersonalCenterFragment extends BaseFragment implements View.OnClickListener {
    /**
     * These fields are set by the ViewBinder and set back to null on unbind, so they can only be
     * used while the view exists.
     */
    @Bind(R.id.gototruename_tv)
    LinearLayout gotoTrueNameTv;
    @Bind(R.id.myheader_civ)
    CircleImageView headerIv;
    @Bind(R.id.true_name_tv)
    TextView tv_true_name;
    @Bind(R.id.istruename_tv)
    TextView trueNameTv;
    @Bind(R.id.username_tv)
    TextView usernameTv;
    @Bind(R.id.myaccountfee)
    TextView  myAccountFee;
    @Bind(R.id.aboutus_righttv)
    TextView aboutusRightTv;
    @Bind(R.id.no_login_tip)
    TextView  nologintv;
    @Bind(R.id.noloin_ll)
    RelativeLayout nologin_rl;
    @Bind(R.id.ptrframelayout)
    PtrFrameLayout mPtrFrameLayout;//下拉刷新
    @Bind(R.id.dialog_tv)
    TextView tv_dialog;
    @Bind(R.id.dialog_tv1)
    TextView tv_dialog1;
    @Bind(R.id.dialog_tv2)
    TextView tv_dialog2;

    /**
     * Passes headPicUrl, which stays "" until getUserInfo finds a non-empty picture URL, either in
     * the cache or from the server.
     */
    @OnClick(R.id.personal_health_records_rl)
    void jumpToDangAn(){
        if (isLogin()){
            Intent intent = new Intent(mContext, DossiersListActviity.class);
            intent.putExtra("picurl", headPicUrl);
            startActivity(intent);
        }else {
            gotoLogin();
        }
    }

    @OnClick(R.id.myhealthy_rl)
    void clickMyHealthy(){
        if (isLogin()) {
            readyGo(MyHealthyActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * The only row handler with no login check, so settings open for logged-out users too.
     */
    @OnClick(R.id.setting_rl)
    void clickSettings(){
        Intent intent = new Intent(mContext, SettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.myaccount_rl)
    void clickMyAccount(){
        if (isLogin()) {
            readyGo(MyAccountActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * Builds the coupons intent with "0" followed by seven empty strings as the remaining
     * arguments.
     */
    @OnClick(R.id.mycoupons_rl)
    void clickMyCoupons(){
        if (isLogin()){
            Intent intent = MyCouponsActivity
                    .getMyCouponsInfoIntent(mContext, "0", "", "", "", "", "", "", "");
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * clickTrueName, clickHeaderIv and goToTrueName all lead to PersonalInfoActivity, or to the
     * login screen when the user is logged out.
     */
    @OnClick(R.id.gototruename_tv)
    void clickTrueName(){
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.myheader_civ)
    void clickHeaderIv() {
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * Opens the order list with the argument 1 passed to getOrderListIntent.
     */
    @OnClick(R.id.myorder_rl)
    void clickMyOrder() {
        if (isLogin() ) {
            Intent intent = MyOrderListActivity.getOrderListIntent(mContext, 1);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    @OnClick(R.id.personal_feedback_info)
    void clickFeedBack() {
        if (isLogin()) {
            readyGo(PersonalFeedBackActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * Reads the number from CaiboApp; when it is empty, a logged-in tap does nothing. The dialog's
     * choices are the number itself and a cancel label.
     */
    @OnClick(R.id.dialog_tv)
    void clickHotLine() {
        if (isLogin()) {
            if (!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble()))
                Util.showDailDialog(mContext, "是否拨打挂号陪诊客服专线？", new String[]{CaiboApp.getInstance().getRegisterMoble(), "取消"});
        } else
            gotoLogin();
    }
    /**
     * Same pattern as clickHotLine, but the number comes from the "guahaotousu" setting, which is
     * read once for the check and again for the dialog.
     */
    @OnClick(R.id.dialog_tv1)
    void clickHotLine1() {
        if (isLogin()) {
            if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu")))
                Util.showDailDialog(mContext, "是否拨打挂号陪诊服务投诉专线？", new String[]{CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu"), "取消"});
        } else
            gotoLogin();
    }
    @OnClick(R.id.username_tv)
    public void goToTrueName(){
        if (isLogin()) {
            readyGo(PersonalInfoActivity.class);
        } else {
            gotoLogin();
        }
    }

    /**
     * Acts only for logged-out users; a tap while logged in is ignored.
     */
    @OnClick(R.id.noloin_ll)
    void whennologin(){
        if (!isLogin()){
            gotoLogin();
        }
    }

    /**
     * All four extras are fields filled by getUserInfo's success callback. Before that they are
     * "", except userName, which has no initial value and is set only when the user status is "2"
     * and a name exists.
     */
    @OnClick(R.id.personal_qrcode_rl)
    void jumpToQrActivity(){
        if (isLogin()) {
            Intent intent = new Intent(mContext, QrCodeActivity.class);
            intent.putExtra("personal_imgurl", headPicUrl);
            intent.putExtra("personal_name", userName);
            intent.putExtra("h5_url", qrH5Url);
            intent.putExtra("recommedCount", recommedCount);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * Sends the same qrH5Url as the QR screen, together with myBonus.
     */
    @OnClick(R.id.personal_bonuses_rl)
    void jumpToMyBonuses(){
        if (isLogin()) {
            Intent intent = new Intent(mContext, PersonalBonusesActivity.class);
            intent.putExtra("h5_url", qrH5Url);
            intent.putExtra("myBonus", myBonus);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    /**
     * These are the request codes onActivityResult switches on: 0x100 is 256 and 0x99 is 153, so
     * the two never collide.
     */
    public static final int REQEST_CODE_CAMERA = 0x100;
    public static final int REQEST_CODE_ALBUM = 0x99;
    /**
     * Set to getActivity() in onViewCreated; the intents, dialogs and getUserInfo all use it, so
     * none of them can run earlier.
     */
    private Context mContext;

    /**
     * Created by showPicDialog; onClick dismisses it, so the dialog buttons assume showPicDialog
     * has already run.
     */
    AlertDialog photoDialog;
    AlertDialog serveDialog;

    private TextView mTakePicButton,mGalleryButton;
    private LinearLayout ll_servebtn;
    private TextView photodialog_cancle_btn,servedialog_cancle_btn;//相册拍摄取消选择

    private TextView online_serve;//在线客服
    private TextView phone_serve;//电话客服

    /**
     * Static, so when showServeSelect replaces it with the "onlineKfUrl" setting, the new value
     * stays for every instance and is also what showServeDialog later opens.
     */
    public static String ONLINE_SERVER = "http://a1.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID";


    /**
     * Set in onResume to the current account's userId, or "" when there is no account; getUserInfo
     * and updateUserInfo send it to the server.
     */
    String userid;


    /**
     * These start as "" so the extras passed to the QR and bonus screens are never null before the
     * first successful getUserInfo.
     */
    String headPicUrl = "";
    String qrH5Url = "";
    String recommedCount = "";
    String myBonus = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent; the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.activity_personal_center, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mContext must be set before showOrGoneView and the refresh handler, because both rely on
        // it.
        this.mContext = getActivity();
        showOrGoneView();
        // A pull only starts a refresh when the content is scrolled to its top. The refresh calls
        // getUserInfo, whose success and error callbacks both call refreshComplete to stop the
        // indicator.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getUserInfo();
            }
        });

        // With "hasupdate" false, or missing, since the default is false, the label shows the
        // new-version text; when it is true the label is cleared. onResume repeats this check each
        // time the screen returns.
        if (!CaiboSetting.getBooleanAttr(mContext, "hasupdate",false)){
            aboutusRightTv.setText("有新的版本");
        }else {
            aboutusRightTv.setText("");
        }
    }

    /**
     * For the hotline, complaint phone and complaint email, the text is set when the value is
     * non-empty. The line becomes visible only when its "_status" setting is exactly "1";
     * otherwise its visibility stays as the layout defines it.
     */
    private void showOrGoneView() {
        // 挂号电话显示
        if (!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble()))
            tv_dialog.setText("联系客服： " + CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "registerMoble"));
        // For example, "registerMoble_status" = "1" shows tv_dialog, while "0" or an empty value
        // leaves it at its layout visibility. This method never hides a line.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "registerMoble_status")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "registerMoble_status").equals("1"))
            tv_dialog.setVisibility(View.VISIBLE);
        // 投诉电话显示
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu")))
            tv_dialog1.setText("投诉电话： " + CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu"));
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu_status")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaotousu_status").equals("1"))
            tv_dialog1.setVisibility(View.VISIBLE);
        // 投诉邮箱显示
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaoemail")))
            tv_dialog2.setText("投诉邮箱： " + CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaoemail"));
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaoemail_status")) && CaiboSetting.getStringAttr(getActivity().getApplicationContext(), "guahaoemail_status").equals("1"))
            tv_dialog2.setVisibility(View.VISIBLE);
    }


    /**
     * Needs no login. A non-empty "onlineKfUrl" setting overwrites ONLINE_SERVER; otherwise the
     * previous value, possibly from an earlier call, is opened.
     */
    @OnClick(R.id.customerservice_rl)
    void showServeSelect(){

        if(!StringUtil.checkNull(CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl"))){
            ONLINE_SERVER  = CaiboSetting.getStringAttr(getActivity(), "onlineKfUrl");
        }
        Intent  serverIntent = new Intent(mContext, WebviewCanGoBackActivity.class);
        serverIntent.putExtra("h5_url",ONLINE_SERVER);
        serverIntent.putExtra("servetitle","在线客服");
        startActivity(serverIntent);
    }

    /**
     * Only starts the login activity; onResume updates this screen when the user comes back.
     */
    private void gotoLogin(){
        Intent intent = new Intent(mContext, MGNewLoginActivity.class);
        startActivity(intent);
    }

    /**
     * Runs each time the screen becomes visible again, including after returning from login, so
     * the user state and version label are recomputed. getUserInfo is only called when an account
     * exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CaiboApp.getInstance().getCurrentAccount() != null) {
            userid = CaiboApp.getInstance().getCurrentAccount().userId;
            getUserInfo();
        } else {
            userid = "";
        }
        if (!CaiboSetting.getBooleanAttr(mContext, "hasupdate")){
            aboutusRightTv.setText("有新的版本");
        }else {
            aboutusRightTv.setText("");
        }

        // Logged out: shows the tip, hides the name rows and resets the avatar. Logged in: only
        // hides the tip, leaving the name rows to getUserInfo's callback.
        if (!isLogin()){
            nologintv.setVisibility(View.VISIBLE);

            trueNameTv.setVisibility(View.GONE);
            gotoTrueNameTv.setVisibility(View.GONE);
            usernameTv.setVisibility(View.GONE);

            headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
        }else {
            nologintv.setVisibility(View.GONE);
        }
    }

    /**
     * Two stages: the cached JSON updates the avatar and headPicUrl at once, then the server reply
     * updates everything. Both run on every call, including pull-to-refresh.
     */
    private void getUserInfo() {
        //本地缓存的数据
        String userCacheData = ACache.get(mContext).getAsString("userData");
        // The cache only touches the avatar, not the name rows or the QR and bonus fields.
        if (userCacheData != null){
            //缓存结果
            Gson gson = new Gson();
            UserData data = gson.fromJson(userCacheData, UserData.class);
            UserData.UserEntity userEntity = data.getUser();
            if (!StringUtil.checkNull(userEntity.getUserHeadPicUrl())) {
                headPicUrl = userEntity.getUserHeadPicUrl();
                GlideUtil.setHeadImage(mContext, userEntity.getUserHeadPicUrl(), headerIv,
                        R.drawable.icon_intell_doctor_default, -1);
            }else {
                headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
            }
        }

        // The request goes through bindObservable with a success Action1 and an ErrorAction.
        bindObservable(mAppClient.getUserInfo(userid), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                // refreshComplete is called before the code check, so the pull indicator stops
                // even when the reply is not "0000".
                mPtrFrameLayout.refreshComplete();
                // Any other code leaves the cache, views, account store and fields unchanged.
                if (userData.getCode().equals("0000")) {
                    //保存结果
                    Gson gson = new Gson();
                    ACache.get(mContext).put("userData", gson.toJson(userData));
                    UserData.UserEntity userEntity = userData.getUser();
                    if (!StringUtil.checkNull(userEntity.getUserHeadPicUrl())) {
                        headPicUrl = userEntity.getUserHeadPicUrl();
                        GlideUtil.setHeadImage(mContext, userEntity.getUserHeadPicUrl(), headerIv,
                                R.drawable.icon_intell_doctor_default, -1);
                    }else {
                        headerIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_intell_doctor_default));
                    }
                    // Status "0" shows the complete-info row and hides the name. Status "2" hides
                    // that row and shows the nickname, else the real name, else the "[昵称]"
                    // placeholder. For example, status "2" with an empty nickname and real name
                    // "A" shows "A" and sets userName to "A"; any other status changes neither
                    // row.
                    if (!StringUtil.checkNull(userEntity.getUserStatus()) && userEntity.getUserStatus().equals("0")) {
                        tv_true_name.setText("完善信息");
                        gotoTrueNameTv.setVisibility(View.VISIBLE);
                        usernameTv.setVisibility(View.GONE);
                    }
                    else if ("2".equals(userEntity.getUserStatus())) {
                        gotoTrueNameTv.setVisibility(View.GONE);
                        if (!StringUtil.checkNull(userEntity.getNickName())) {
                            usernameTv.setText(userEntity.getNickName());
                            userName = userEntity.getNickName();
                        }else if (!StringUtil.checkNull(userEntity.getUserRealName())) {
                            usernameTv.setText(userEntity.getUserRealName());
                            userName = userEntity.getUserRealName();
                        }else {
                            usernameTv.setText("[昵称]");
                        }
                        usernameTv.setVisibility(View.VISIBLE);
                    }

                    // Copies the real name, ID card number and status into the account store under
                    // the current account's userId.
                    ContentValues values = new ContentValues();
                    values.put("true_name", userEntity.getUserRealName());
                    values.put("userIdCardNo",userEntity.getUserIdCardNo());
                    values.put("userStatus", userEntity.getUserStatus());
                    mAccountManager.updateAccount(CaiboApp.getInstance().getCurrentAccount().userId, values);
                    // These are kept for the extras that jumpToQrActivity and jumpToMyBonuses
                    // send.
                    qrH5Url = userData.getBonusUrl();
                    recommedCount = userData.getRecommedCount();
                    myBonus = userData.getMyBonus();
                }
            }
        }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                // ErrorAction's default handling runs first; then the pull indicator is stopped,
                // as on success.
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
            }
        });
    }

    /**
     * The dialog is shown before its content is set because its window is ready after show(). The
     * three buttons found in the new content send their clicks to this fragment's onClick.
     */
    public void showPicDialog(){
        photoDialog = new AlertDialog.Builder(mContext).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        WindowManager.LayoutParams layoutParams = photoDialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.getWindow().setAttributes(layoutParams);
        photoDialog.setCanceledOnTouchOutside(false);
        mTakePicButton = (TextView)photoDialog.findViewById(R.id.takephoto);
        mGalleryButton = (TextView)photoDialog.findViewById(R.id.gallery);
        photodialog_cancle_btn = (TextView)photoDialog.findViewById(R.id.photodialog_cancle_btn);
        mTakePicButton.setOnClickListener(this);
        mGalleryButton.setOnClickListener(this);
        photodialog_cancle_btn.setOnClickListener(this);
    }

    /**
     * The callback acts only on code 100, opening online chat or the login screen; other codes do
     * nothing, and it always returns true.
     */
    public void showServeDialog(){

        ShowServerDialog showServerDialog = new ShowServerDialog(mContext, new IRespCallBack() {
            @Override
            public boolean callback(int callCode, Object... param) {
                //在线客服
                if (callCode == 100){
                   if (isLogin()) {
                       Intent serverIntent = new Intent(mContext, WebviewCanGoBackActivity.class);
                       serverIntent.putExtra("h5_url", ONLINE_SERVER);
                       serverIntent.putExtra("servetitle", "在线客服");
                       startActivity(serverIntent);
                   }else {
                       gotoLogin();
                   }
                }
                return true;
            }
        });
        showServerDialog.show();

        // The cast works because mContext is the hosting activity. After show(), the dialog width
        // is set to the display width.
        WindowManager windowManager = ((Activity) mContext).getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = showServerDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        showServerDialog.getWindow().setAttributes(lp);

    }

    /**
     * Sends imgUrl in one argument and "" in all the others. On success it shows the server
     * message and calls getUserInfo, so the avatar is reloaded from the server URL.
     */
    private void updateUserInfo(String imgUrl) {
        bindObservable(mAppClient.updateUserInfo(userid, "", "", "", "",imgUrl,"","","","","",""), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                showToast(baseData.getMessage());
                getUserInfo();
            }
        }, new ErrorAction(mContext));
    }

    String imgPath;
    /**
     * Uploads the file at imgPath, which onActivityResult sets just before. The returned URL is
     * kept in imgUrl and passed to updateUserInfo.
     */
    private void uploadPic() {
        bindObservable(mAppClient.uploadPicNew(imgPath, UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        imgUrl = uploadPicData.getUrl();
                        updateUserInfo(imgUrl);
                    }
                }, new ErrorAction(mContext));
    }

    String imgUrl;
    String userName;
    String userSex;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current avatar stays.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQEST_CODE_CAMERA:
                    // The camera writes to the path from CameraUtil; a missing file, for example
                    // when nothing was saved, skips the preview and the upload.
                    String path = CameraUtil.getRealFilePath();
                    File file = new File(path);
                    if(file.exists()){
                        imgPath = path;
                        BitmapFactory.Options opt = new BitmapFactory.Options();
                        // The first decode only reads the size, and inSampleSize is set to
                        // width/300. For example, a 3000 px wide image gives 10, which the decoder
                        // rounds down to 8, about 375 px wide; a width under 300 gives 0, which
                        // becomes 1.
                        opt.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, opt);
                        int scale = (int)(opt.outWidth / 300f);
                        if(scale <= 0){
                            scale = 1;
                        }
                        opt.inSampleSize = scale;
                        opt.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, opt);
                        headerIv.setImageBitmap(bitmap);
                        // The preview is shown before the upload, and it is not reverted if the
                        // upload fails.
                        uploadPic();
                    }
                    break;
                case REQEST_CODE_ALBUM:
                    Uri originalUri = null;
                    String picturePath = null;
                    // A null data intent skips everything. Otherwise the DATA column is queried,
                    // and the loop leaves picturePath holding the last row's value.
                    if (data != null) {
                        originalUri = data.getData();
                        ContentResolver resolver = mContext.getContentResolver();
                        String[] proj = { MediaStore.Images.Media.DATA };
                        Cursor cursor = resolver.query(originalUri, proj, null, null, null);
                        // The index check avoids calling getString with -1 when the provider has
                        // no DATA column; the cursor is closed in either case.
                        if (cursor != null && cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                            do {
                                picturePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                            } while (cursor.moveToNext());
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        // An empty path means no usable file, so there is no preview and no
                        // upload; otherwise this repeats the same 300 px scaling as the camera
                        // case.
                        if(!StringUtil.checkNull(picturePath)){
                            imgPath = picturePath;
                            BitmapFactory.Options opt = new BitmapFactory.Options();
                            opt.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(picturePath, opt);
                            int scale = (int)(opt.outWidth / 300f);
                            if(scale <= 0){
                                scale = 1;
                            }
                            opt.inSampleSize = scale;
                            opt.inJustDecodeBounds = false;
                            Bitmap bitmap = BitmapFactory.decodeFile(picturePath, opt);
                            headerIv.setImageBitmap(bitmap);
                            uploadPic();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Handles only the photoDialog buttons: the camera and gallery buttons start their activity
     * for a result and then dismiss the dialog, and cancel only dismisses it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.takephoto:
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
                break;
            case R.id.gallery:
                    Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    Intent innerIntent = new Intent(Intent.ACTION_PICK, uri);
                    startActivityForResult(innerIntent, REQEST_CODE_ALBUM);
                photoDialog.dismiss();
                break;
            case R.id.photodialog_cancle_btn:
                photoDialog.dismiss();
                break;
            default:
                break;
        }
    }

}
