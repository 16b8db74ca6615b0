/*
 * Runs the app's launch screen. After setting the layout, it starts the ad library init and the
 * runtime permission request, then queues a message that begins the main loading step; for one sid
 * value, that step first waits for a SoleAgencySDK check. The loading step fetches the start-up ad
 * description. By the ad's type and state it hands off to MosSplashActivityNew, shows a cached
 * picture with a five-second countdown, or downloads the picture for a later launch and leaves
 * after two seconds. Alongside, it sends the mac code on first use or after a version change, and
 * refreshes a logged-in user's account. The button, the countdown, the ad tap and the delayed exit
 * all route home by one rule kept in the isDummy setting.
 */
package com.sylevo.cp365.ui.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.soleagencysdk.api.CheckCompletion;
import com.baidu.soleagencysdk.api.SoleAgencySDK;
import com.mosads.adslib.MosAdsListener;
import com.mosads.adslib.MosAdsTool;
import com.mosads.adslib.MosError;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.caibodata.StartADPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.service.BackGroundService;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.cp365.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StartActivity extends BaseActivity {
    @Bind(R.id.start_img)
    ImageView start_img;
    @Bind(R.id.gif_imgview)
    ImageView gifImg;
    @Bind(R.id.start_time)
    TextView start_time;
    @Bind(R.id.rl_start_ad_mian)
    RelativeLayout RlstartAdMain;

    private Context mContext = StartActivity.this;

    private String city_code = "";
    private String version = "";
    /**
     * Message code the cached-picture path sends to handler; handler sets the start image only for
     * this value.
     */
    private int GETPIC_OK = 291;

    private String picName = "startadpic.png";
    private List<String> permissionsList = new ArrayList<String>();
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private final int REQUEST_PHONE_PERMISSIONS = 0;

    /**
     * Computed once when the class loads. The downloaded ad picture is saved here under picName
     * and read back on later launches, which needs the storage permission asked for at start-up.
     */
    private static final String ALBUM_PATH = Environment
            .getExternalStorageDirectory() + "/ghpic_data/";
    /**
     * Set from the ad response in loadingNext and null until that response arrives.
     */
    private StartADPicData.DataBean adData;
    /**
     * Created in loadingNext and used by goneHome for its delayed exit; onDestroy clears its
     * pending callbacks.
     */
    Handler mHandler;
    /**
     * Written by the download thread or by the cached-file read; only the cached read passes it to
     * start_img, through handler.
     */
    private Bitmap bitmap;
    /**
     * Created only by startCountDown, on the cached-picture path.
     */
    private CountDownTimer timer;

    /**
     * Routes home by the isDummy setting. While it is false, DummyActivity opens and the flag is
     * set true, so later launches go to MainActivityOld; loadingNext sets it back to false when
     * the stored version differs from the running one.
     */
    @OnClick(R.id.start_useimmediately)
    void goHome() {
        if (CaiboSetting.getBooleanAttr(this, "isDummy", false)) {
            Intent intent = new Intent(this, MainActivityOld.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, DummyActivity.class);
            startActivity(intent);
            CaiboSetting.setBooleanAttr(this, "isDummy", true);
        }
        finish();
    }

    /**
     * Acts only when the ad has a non-empty jump link, reporting the click before opening it; any
     * exception is printed, and the tap then has no effect.
     */
    @OnClick(R.id.start_img)
    void goAdvertDetial() {
        try {
            if (!StringUtil.checkNull(adData.getAdpositionPageJumpUrl())) {
                // Click report; its result is ignored and errors go to ErrorAction.
                bindObservable(mAppClient.countStartADPic(adData.getAdvertisementPageId(), "0"), new Action1<CountADPicData>() {
                    @Override
                    public void call(CountADPicData countADPicData) {

                    }
                }, new ErrorAction(this));

                Intent intent;
                if (CaiboSetting.getBooleanAttr(this, "isDummy", false)) {
                    intent = new Intent(this, MainActivityOld.class);
                } else {
                    intent = new Intent(this, DummyActivity.class);
                    CaiboSetting.setBooleanAttr(this, "isDummy", true);
                }

                Intent intentAdvertisement = new Intent(this, AdWebViewActivity.class);
                intentAdvertisement.putExtra("h5_url", adData.getAdpositionPageJumpUrl());
                // startActivities stacks these in order, so the ad page opens on top and going
                // back from it leads to the home screen.
                Intent[] intents = {intent, intentAdvertisement};
                startActivities(intents);
                finish();
                // Cancelling keeps the countdown's onFinish from opening the home screen a second
                // time.
                timer.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除状态栏

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_start);

        // Starts the ad library init and, from inside it, the runtime permission request, before
        // any loading begins.
        initMosSDK();
        mCurAct = this;
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(this, "CITYCODE", ""))) {
            city_code = CaiboSetting.getStringAttr(this, "CITYCODE", "");
        }

        // Posting a message defers loadingNext until onCreate has returned and the layout is in
        // place.
        loadinHandler.sendEmptyMessage(0);
    }

    /**
     * Built as a field of the activity, so it handles messages on the main thread. For the one
     * matching sid it calls loadingNext only when the SoleAgencySDK check completes; otherwise it
     * calls it at once.
     */
    Handler loadinHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (CaiboApp.getInstance().getSid().equals("80001100000")) {
                SoleAgencySDK.version();
                SoleAgencySDK.startToCheckShouzhu(StartActivity.this, new CheckCompletion() {
                    @Override
                    public void checkDidComplete() {
                        loadingNext();
                    }
                });
            } else {
                loadingNext();
            }
        }
    };
    /**
     * Set by the init listener's callbacks; adsShow runs only if this is already true when the
     * permission check or its result comes in.
     */
    boolean isInitMosSDKSuccess = false;

    private void initMosSDK() {
        MosAdsTool.setMosKey("YOUR_MOS_APP_ID", "YOUR_MOS_APP_KEY", "1");
        Log.d("AdsLog", "MosAdsTool init call");
        // Init reports back through the listener; the permission check right after it runs without
        // waiting for that report.
        MosAdsTool.init(this, new MosAdsListener() {
            @Override
            public void onFail(MosError err) {
                Log.d("AdsLog", "MosAdsTool init onFail code:" + err.getErrorCode() + err.getErrorMsg());
                isInitMosSDKSuccess = false;
            }

            @Override
            public void onSuccess() {
                Log.d("AdsLog", "MosAdsTool onSuccess:");
                isInitMosSDKSuccess = true;

            }
        });
        checkAndRequestPermission();
    }

    private void adsShow() {
        Log.d("AdsLog", "MosAdsTool adsShow:");
    }

    private Activity mCurAct = null;

    /**
     * Collects each of the three permissions not yet granted and asks for all of them in one
     * request. Example: if only storage is missing, the list holds one entry and the dialog asks
     * for that alone. Below API 23 permissions come with the install, so only the ad step runs.
     */
    @TargetApi(23)
    private void checkAndRequestPermission() {
        if (Build.VERSION.SDK_INT >= 23) {   //6.0才用动态权限
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_PHONE_STATE);
            }
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (permissionsList.size() == 0) {  //表示当前没有need里面任意的权限运行时，不用申请权限，直接运行
                if (isInitMosSDKSuccess) {
                    adsShow();
                }
            } else {
                //申请权限
                requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), REQUEST_PHONE_PERMISSIONS);
            }
        } else {
            if (isInitMosSDKSuccess) {
                adsShow();
            }

        }
    }

    /**
     * For the start-up request, a granted first result leads to the ad step. Anything else,
     * including the empty result of a cancelled dialog, leads to permissionFail.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PHONE_PERMISSIONS:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (isInitMosSDKSuccess) {
                        adsShow();
                    }
                } else {
                    permissionFail();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * Tells the user to open the permission screen, sends them to this app's system settings page,
     * and closes the launch screen.
     */
    private void permissionFail() {
        Log.d("AdsLog", "MosAdsTool permissionFail:");
        Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
        finish();
    }

    /**
     * Creates the folder if needed and writes the bitmap as PNG, replacing any earlier file of
     * that name; PNG is lossless, so the quality argument has no effect. I/O errors reach the
     * caller.
     */
    public void saveFile(Bitmap bm, String fileName) throws IOException {
        File dirFile = new File(ALBUM_PATH);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File myCaptureFile = new File(ALBUM_PATH + fileName);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Main loading step, run once from loadinHandler. It creates mHandler before any path can call
     * goneHome, then starts the ad, mac-code and user requests, which complete independently of
     * each other.
     */
    private void loadingNext() {
        mHandler = new Handler();
        // 如果没插入过mac码
        if (!CaiboSetting.getBooleanAttr(this, "isFirstUse", false)) {
            LogUtils.LOGD("TAG", "--doInsertMacCode-oncreate---");
            doInsertMacCode();
        }
        version = CaiboSetting.getStringAttr(this, "isVersionUpdate", "");

        // A new version sends the user through DummyActivity once more.
        if (!version.equals(CaiboApp.getInstance().getVersionName())) {
            CaiboSetting.setBooleanAttr(this, "isDummy", false);
        }

// 获取启动图
        String adID;
        // With no stored id the request gets an empty one.
        if (CaiboSetting.getStringAttr(this, "advertisementPageId") == null) {
            adID = "";
        } else {
            adID = CaiboSetting.getStringAttr(this, "advertisementPageId");
        }
        // Captured before the response overwrites the stored id, so the check below compares the
        // previous launch's id with the new one. A cached picture is reused only when the two
        // match.
        final String cachedAdId = adID;
        bindObservable(mAppClient.getStartADPic(adID, "0000"), new Action1<StartADPicData>() {
            @Override
            public void call(StartADPicData startADPicData) {
                // Any code other than 0000, or an empty data field, leads straight to the delayed
                // exit.
                if (startADPicData.getCode().equals("0000")) {
                    adData = startADPicData.getData();
                    if (StringUtil.checkNull(startADPicData.getData())) {
                        goneHome();
                    } else {
                        CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageId", adData.getAdvertisementPageId());
                        CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageType", adData.getAdvertisementPageType());
                        CaiboSetting.setStringAttr(StartActivity.this, "advertisementPageState", TextUtils.isEmpty(adData.getState()) ? "" : adData.getState());

                        Log.i("ALBUM_PATH", ALBUM_PATH + picName);
                        // Only types 0 and 1 are handled here; other types leave after the delay.
                        // Within them, state 1 hands off to MosSplashActivityNew with the ad id,
                        // and any other state uses the picture flow.
                        if (adData.getAdvertisementPageType().equals("0") || adData.getAdvertisementPageType().equals("1")) {

                            /**************************************闪屏广告处理***********************************/
                            if (!TextUtils.isEmpty(adData.getState()) && adData.getState().equals("1")) {

                                Bundle bundle = new Bundle();
                                bundle.putString("advertisementPageId", startADPicData.getData().getAdvertisementPageId());
                                readyGo(MosSplashActivityNew.class, bundle);
                                finish();

                            }
                            /**************************************传统闪屏*************************************************************/
                            else {
                                if (filesExits(ALBUM_PATH + picName) &&cachedAdId.equals(startADPicData.getData().getAdvertisementPageId())) {
                                    // The end time must follow this pattern. An unparsable value
                                    // leaves endTimes at 0, which is always in the past, so the
                                    // screen leaves without showing the picture.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    long endTimes = 0;
                                    try {
                                        endTimes = sdf.parse(startADPicData.getData().getEndTime()).getTime();
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    // The cached picture is shown and the countdown started only
                                    // while the ad's end time has not passed.
                                    if (endTimes >= System.currentTimeMillis()) {
                                        InputStream fs;
                                        try {
                                            fs = new FileInputStream(ALBUM_PATH + picName);
                                            bitmap = BitmapFactory.decodeStream(fs);
                                            // start_img is set by handler when it processes this
                                            // message, not here.
                                            handler.sendEmptyMessage(GETPIC_OK);
                                            fs.close();
                                        } catch (FileNotFoundException e) {
                                            e.printStackTrace();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // Runs even when reading the file failed, so the countdown
                                        // still leads home.
                                        startCountDown();
                                    } else {
                                        goneHome();
                                    }
                                } else {
                                    // No matching cached picture: the new one is downloaded on a
                                    // background thread for the next launch, while this launch
                                    // leaves after the usual two-second delay.
                                    final String picURL = adData.getAdpositionPagePictureUrl();
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                URL url = new URL(picURL);
                                                InputStream is = url.openStream();
                                                try {
                                                    bitmap = BitmapFactory.decodeStream(is);
                                                    // Content that does not decode gives no picture to save.
                                                    if (bitmap != null)
                                                        saveFile(bitmap, picName);
                                                } finally {
                                                    is.close();
                                                }
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                    goneHome();
                                }
                            }
                        } else {
                            goneHome();
                        }
                    }
                } else {
                    goneHome();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                goneHome();
            }
        });

        // After a version change the mac code is sent again. Only success stores the new version;
        // failure keeps the old one, so this repeats on the next launch.
        if (!version.equals(CaiboApp.getInstance().getVersionName())) {
            bindObservable(mAppClient.getInsertUcMacCode(), new Action1<BaseData>() {
                @Override
                public void call(BaseData baseData) {
                    if (baseData.getCode().equals("0000")) {
                        CaiboSetting.setStringAttr(StartActivity.this, "isVersionUpdate", CaiboApp.getInstance().getVersionName());
                    } else {
                        CaiboSetting.setStringAttr(StartActivity.this, "isVersionUpdate", version);
                    }
                }
            }, new ErrorAction(this) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    // Routes like the button, once: the mac-code insert above may have failed
                    // and gone on already.
                    if (!isFinishing())
                        goHome();
                }
            });
        }
        // Runs only when an access token is present.
        if (CaiboApp.getInstance().getAccesstoken() != null) { // 判断是否登陆

            try {
                // On a 0000 answer that carries a user, the user's fields are copied into a new
                // Account, stored through mAccountManager, and the background service is started.
                bindObservable(mAppClient.getUserInfo(getCurrentUserId()), new Action1<UserData>() {
                    @Override
                    public void call(UserData userData) {
                        if (userData.getCode().equals("0000") && userData.getUser() != null) {
                            UserData.UserEntity userInfo = userData.getUser();

                            Account account = new Account();
                            account.userId = "" + userInfo.getUserId();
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
                            mAccountManager.addAccount(account);

                            Intent intentBG = new Intent(StartActivity.this, BackGroundService.class);
                            startService(intentBG);

                        }
                    }
                }, new ErrorAction(this) {
                    // Errors are swallowed without the base handling, so a failed user refresh
                    // never changes where start-up goes.
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Intent intents = new Intent(this, MainActivityOld.class);
                startActivity(intents);
                finish();
            }
            // Started whether or not the user request succeeds; calling startService on a running
            // service only delivers another start command.
            Intent intentBG = new Intent(StartActivity.this, BackGroundService.class);
            startService(intentBG);
        }
    }

    /**
     * Shows the countdown label and routes home when it ends. Example: 5050 ms with 1000 ms ticks
     * gives remaining times near 5050, 4050, 3050, 2050 and 1050, so integer division shows 5, 4,
     * 3, 2, 1. The extra 50 ms keeps the first tick at 5 if it fires slightly late.
     */
    private void startCountDown() {
        start_time.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(5050, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                start_time.setText(String.format(getString(R.string.start_countdown), millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (CaiboSetting.getBooleanAttr(StartActivity.this, "isDummy", false)) {
                    Intent intent = new Intent(StartActivity.this, MainActivityOld.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(StartActivity.this, DummyActivity.class);
                    startActivity(intent);
                    CaiboSetting.setBooleanAttr(StartActivity.this, "isDummy", true);
                }
                finish();
            }
        };
        timer.start();
    }

    /**
     * Runs on the main thread, where the view may be changed; any message other than GETPIC_OK is
     * ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == GETPIC_OK) {
                start_img.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * Waits 2000 ms, then routes home by the isDummy rule. It needs mHandler from loadingNext, and
     * onDestroy removes the pending runnable so nothing opens once the screen is gone.
     */
    private void goneHome() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (CaiboSetting.getBooleanAttr(StartActivity.this, "isDummy", false)) {
                    Intent intent = new Intent(StartActivity.this, MainActivityOld.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(StartActivity.this, DummyActivity.class);
                    startActivity(intent);
                    CaiboSetting.setBooleanAttr(StartActivity.this, "isDummy", true);
                }
                finish();
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        releaseImageViewResouce(gifImg);
        releaseImageViewResouce(start_img);
        if (timer != null)
            timer.cancel();
    }

    /**
     * Sends the device mac code to the server. Success marks isFirstUse so the code is not sent on
     * later launches.
     */
    public void doInsertMacCode() {
        LogUtils.LOGD("TAG", "--doInsertMacCode----");
        bindObservable(mAppClient.getInsertUcMacCode(), new Action1<BaseData>() {
            @Override
            public void call(BaseData baseData) {
                if (baseData.getCode().equals("0000")) {
                    LogUtils.LOGD("TAG", "--doInsertMacCode-call---");
                    CaiboSetting.setBooleanAttr(StartActivity.this, "isFirstUse", true);
                } else {
                    LogUtils.LOGD("TAG", "--doInsertMacCode-else---");
                    CaiboSetting.setBooleanAttr(StartActivity.this, "isFirstUse", false);
                }
            }
        }, new ErrorAction(this) {
            // If the insert request fails, the app goes on at once, routed like the button, and
            // this screen closes.
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                if (!isFinishing())
                    goHome();
            }
        });
    }

    /**
     * The drawable must be an animation list, as the cast requires; starting it plays its frames.
     */
    private void showLoadingImg() {
        gifImg.setImageResource(R.drawable.loadingani);
        AnimationDrawable drawables = (AnimationDrawable) gifImg.getDrawable();
        drawables.start();
    }

    /**
     * Any exception during the check is printed and counts as a missing file, which makes the
     * picture download again.
     */
    private boolean filesExits(String str) {
        boolean isExits = false;
        try {
            File file = new File(str);
            if (file.exists()) {
                isExits = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isExits;
    }
}
