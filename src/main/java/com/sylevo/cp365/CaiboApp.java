package com.sylevo.cp365;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.target.ViewTarget;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.caibodata.ActivityInfoData;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.CaiboSetting;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: signed-in state (token and current account), the chosen city, device facts
 * and the chain of open mall pages.
 */
public class CaiboApp extends Application {
    private static CaiboApp instance;

    static {
        // The lists tag the image views that Glide fills with the picture's URL; Glide keeps its
        // own request under this id instead of the view's tag.
        ViewTarget.setTagId(R.id.glide_tag);
    }
    /** Name of the city the user picked; empty until the home tab sets it. */
    public String city = "";
    public double latitude;
    public double longitude;
    private final List<ActivityInfoData> activityList = new ArrayList<>();
    private AccountManager accountManager;

    public static CaiboApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** Maker of the device in lower case, which decides the push channel. */
    public static String getSystemSys() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public AccountManager getAccountManager() {
        if (accountManager == null) {
            accountManager = new AccountManager(this);
        }
        return accountManager;
    }

    /** The sales channel this build was made for. */
    public String getSid() {
        return BuildConfig.FLAVOR;
    }

    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            if (!TextUtils.isEmpty(info.versionName)) {
                return info.versionName;
            }
        } catch (Exception e) {
            // falls back to the build's own version
        }
        return BuildConfig.VERSION_NAME;
    }

    public String getMacCode() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getAccesstoken() {
        return CaiboSetting.getStringAttr(this, "accesstoken");
    }

    public void setAccesstoken(String token) {
        CaiboSetting.setStringAttr(this, "accesstoken", token);
    }

    /** The account of the signed-in user, or null when nobody is signed in. */
    public Account getCurrentAccount() {
        String userId = CaiboSetting.getStringAttr(this, "userid");
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(getAccesstoken())) {
            return null;
        }
        return getAccountManager().getAccount(userId);
    }

    public void doMGLogout() {
        String userId = CaiboSetting.getStringAttr(this, "userid");
        if (!TextUtils.isEmpty(userId)) {
            getAccountManager().deleteAccount(userId);
        }
        CaiboSetting.setStringAttr(this, "accesstoken", null);
        CaiboSetting.setStringAttr(this, "userid", null);
    }

    public String getCityCode() {
        return CaiboSetting.getStringAttr(this, "cityCode", "");
    }

    public void setCityCode(String cityCode) {
        CaiboSetting.setStringAttr(this, "cityCode", cityCode);
    }

    /** The screen's height in dp, as the pages that take a screenheight parameter expect. */
    public int getScreenHeight() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (dm.heightPixels / dm.density);
    }

    /** The customer-service number that the server configuration gives. */
    public String getRegisterMoble() {
        return CaiboSetting.getStringAttr(this, "registerMoble", "");
    }

    public void miPushInit() {
        MiPushClient.registerPush(this, "", "");
    }

    public int getEmuiApiLevel() {
        return 0;
    }

    public long getHwid() {
        return 0;
    }

    public void savePushDeviceRegId(String regId) {
        CaiboSetting.setStringAttr(this, "pushDeviceRegId", regId);
    }

    public void addActivity(ActivityInfoData info) {
        activityList.add(info);
    }

    /** True when the given page was opened after the first registered page of the chain. */
    public boolean getCACanClear(ActivityInfoData info) {
        return activityList.size() > 1 && activityList.contains(info);
    }

    /** Closes every registered page that asked to be closed. */
    public void clearActivity() {
        for (ActivityInfoData info : activityList) {
            if (info.isNeedDoClease() && info.getActivity() != null && info.isCloseSelf()) {
                info.getActivity().finish();
            }
        }
        activityList.clear();
    }
}
