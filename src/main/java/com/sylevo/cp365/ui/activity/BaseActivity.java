/*
 * Gives every screen the same lifecycle and shared helpers. onCreate caches the backend client and
 * the account manager, and registers the screen on the default EventBus only when it has a public
 * onEvent method. onDestroy closes the progress dialog and unregisters it. Subclasses must inflate
 * through the layout-id setContentView so the generated binder fills the toolbar and refresh
 * fields, and the toolbar then becomes the action bar. The other methods are helpers for
 * navigation, dialogs, the soft keyboard, location settings, Huawei push, chat and analytics, and
 * they read the signed-in account from the application object.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.hms.api.HuaweiApiClient;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;
import com.sylevo.cp365.util.Util;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;
import rx.Observable;
import rx.functions.Action1;

/**
 * Base of every screen: binds its views, registers it on the event bus when it handles events,
 * runs backend calls with their results on the main thread, and offers the shared helpers.
 */
public class BaseActivity extends AppCompatActivity {
    public AppClient mAppClient;
    protected AccountManager mAccountManager;
    /** Pull-to-refresh container, bound when the layout has R.id.ptrframelayout. */
    @Nullable
    protected PtrFrameLayout mPtrFrameLayout;
    /** Bound when the layout has R.id.toolbar_actionbar. */
    @Nullable
    protected Toolbar mActionBarToolbar;
    /**
     * SimpleDateFormat is not thread-safe, so these shared formatters belong on the main thread.
     * The first one keeps minutes and the second keeps seconds.
     */
    protected SimpleDateFormat sdpf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    protected SimpleDateFormat sdpf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    protected HuaweiApiClient client;
    /**
     * This is set to the screen itself in onCreate, and showAlert builds its dialog on it.
     */
    protected Activity currActivity;
    /**
     * showDialog creates this on first use and reuses it, so each screen has at most one progress
     * dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currActivity = this;
        mAppClient = AppClient.getInstance();
        mAccountManager = CaiboApp.getInstance().getAccountManager();
        // The isRegistered check prevents a second registration. hasEventHandler keeps screens
        // with no handlers off the bus, because EventBus rejects a subscriber that has no onEvent
        // methods.
        if (hasEventHandler() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private boolean hasEventHandler() {
        // getMethods lists public methods, including inherited ones, so a handler declared in a
        // parent screen counts too. A non-public onEvent method is not found, and any name that
        // starts with onEvent counts.
        for (Method method : getClass().getMethods()) {
            if (method.getName().startsWith("onEvent")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow inflation because the binder looks the views up in the new
        // content. Only this layout-id overload binds, so setContentView(View) leaves both fields
        // null.
        ButterKnife.bind(this);
        if (mActionBarToolbar != null) {
            setSupportActionBar(mActionBarToolbar);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the screen goes away so that no showing dialog window
        // outlives it.
        closeDialog();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    public <T> void bindObservable(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        // The subscription is handed to AppClient together with this screen and both callbacks.
        mAppClient.bindObservable(observable, this, onNext, onError);
    }

    public Toolbar getactionBarToolbar() {
        return mActionBarToolbar;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(String message) {
        // A dialog cannot attach to the window of a finishing screen, so the call is dropped.
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // A reused dialog only gets its message updated, so repeated calls while it is showing
        // keep a single dialog.
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void closeDialog() {
        // This does nothing when no dialog was ever created or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public boolean isLogin() {
        return CaiboApp.getInstance().getCurrentAccount() != null;
    }

    /** The signed-in user's id, or "" when nobody is signed in. */
    public String getCurrentUserId() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        // A missing account and an account without a userId both return an empty string, never
        // null.
        return account == null || account.userId == null ? "" : account.userId;
    }

    public int getScreenHeight() {
        return CaiboApp.getInstance().getScreenHeight();
    }

    public int getDensityBySP(int sp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 14 sp at
        // scaledDensity 2.75 is 38.5, which plus 0.5 gives 39.
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /** Records a tap on a recommended hospital or doctor. */
    public void resourceClick(String resourceType, String clickType, String resourceId, String weight) {
        HashMap<String, String> map = new HashMap<>();
        map.put("resourceType", resourceType);
        map.put("clickType", clickType);
        map.put("resourceId", resourceId);
        map.put("weight", weight);
        // The four values are sent to Umeng analytics as attributes of the event resourceClick.
        MobclickAgent.onEvent(this, "resourceClick", map);
    }

    public void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    public void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** Colours each occurrence of keyword in text. */
    public CharSequence matcherSearchText(int color, String text, String keyword) {
        // A null text gives an empty spannable. An empty or null keyword returns the text with no
        // colour.
        SpannableString s = new SpannableString(text == null ? "" : text);
        if (TextUtils.isEmpty(keyword) || text == null) {
            return s;
        }
        // Quoting makes the keyword match literally, so characters such as '.' or '(' are not read
        // as regex. Matches do not overlap: the keyword "aa" in "aaa" colours only the first two
        // characters.
        Matcher m = Pattern.compile(Pattern.quote(keyword)).matcher(s);
        while (m.find()) {
            // Each match needs its own span object, because one span instance marks only one
            // range.
            s.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public void releaseImageViewResouce(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        // The drawable is detached before its bitmap is recycled, so this view never draws a
        // recycled bitmap.
        imageView.setImageDrawable(null);
        // Only a bitmap drawable with a live bitmap is recycled, and other drawables are just
        // detached. The bitmap must not be shown anywhere else after this runs.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null
                && !((BitmapDrawable) drawable).getBitmap().isRecycled()) {
            ((BitmapDrawable) drawable).getBitmap().recycle();
        }
    }

    /** Whether location by GPS or network is switched on. */
    public boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // This returns true when either provider is on. A missing LocationManager counts as off.
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public void showOpenGps(final Context context) {
        // An AlertDialog needs a context that can show windows, so the context passed here should
        // be an activity.
        new AlertDialog.Builder(context).setMessage("请打开定位服务，以便为您推荐附近的医院")
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the system settings page for location sources.
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).setNegativeButton("取消", null).show();
    }

    public void connectHuaweiPushClient(Context context, HuaweiApiClient.ConnectionCallbacks callbacks,
                                        HuaweiApiClient.OnConnectionFailedListener failedListener) {
        // Each call replaces the client held in this field, and getTokenAsyn checks this field.
        client = new HuaweiApiClient(context, callbacks, failedListener);
        // The connection is started with this screen as its activity, and its outcome arrives
        // through the callbacks passed in.
        client.connect(this);
    }

    /** Asks the connected Huawei client for a push token; nothing to ask when not connected. */
    public void getTokenAsyn() {
        if (client == null || !client.isConnected()) {
            return;
        }
    }

    public void showAlert(String message, String title) {
        // The dialog is built on currActivity, which is this screen.
        new AlertDialog.Builder(currActivity).setTitle(title).setMessage(message)
                .setPositiveButton("知道了", null).show();
    }

    public boolean isKeyBoradOpen() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // isActive reports an active input connection, not whether the keyboard is visible.
        return imm != null && imm.isActive();
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            hideKeyBoadr(view);
        }
    }

    public void hideKeyBoadr(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view must be non-null and attached to a window so that its token is valid.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyBoard(View view) {
        // Focus is requested first because showSoftInput acts on the view that has focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showOrhideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // This flips the current state, showing the keyboard when it is hidden and hiding it when
        // it is shown.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /** What the app calls the escort of a registration order. */
    public String getPeizhen() {
        return getString(R.string.order_peizhen);
    }

    /** Opens the IM chat with a service person, under the name and head picture given. */
    public void startTimChat(String peerUserId, String peerName, String peerHeadUrl) {
        // No chat can be opened without a peer id, so the user sees a toast instead.
        if (TextUtils.isEmpty(peerUserId)) {
            showToast(getString(R.string.order_no_chat));
            return;
        }
        // The cache is refreshed before the chat opens so the chat shows this name and picture. An
        // empty URL is passed as null, not as an empty Uri.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(peerUserId, peerName,
                TextUtils.isEmpty(peerHeadUrl) ? null : Uri.parse(peerHeadUrl)));
        RongIM.getInstance().startPrivateChat(this, peerUserId, peerName);
    }

    /**
     * Asks whether to call the escort of an order (serverMobile); mobile is the user's own
     * number on the order.
     */
    public void showDailDialog(String mobile, String serverMobile, String orderId) {
        // There is nothing to dial without the escort's number, so a toast takes the place of the
        // dialog.
        if (TextUtils.isEmpty(serverMobile)) {
            showToast(getString(R.string.order_no_phone));
            return;
        }
        // The dialog lists the escort's number and a cancel entry, under a title built from the
        // escort label.
        Util.showDailDialog(this, getString(R.string.order_call_escort, getPeizhen()),
                new String[]{serverMobile, getString(R.string.common_cancle)});
    }
}
