/*
 * Hosts a mall web page in a WebView built at runtime. For a logged-in user on its own site it
 * adds the user id, token and screen height to the URL, and it opens most link clicks in new
 * instances of the same screen. onCreate reads the intent extras, registers the screen with the
 * app's activity list, builds and loads the WebView, then clears firstOpenThis so that onResume
 * may reload the page. After each page finishes, injected JavaScript reads a goodId meta tag and
 * calls back through the getShareData bridge, which fetches goods details and fills the share
 * fields that jumpToShare hands to the share dialog. File uploads from the page go through an
 * album/camera chooser whose result returns in onActivityResult to the pending upload callback.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.ActivityInfoData;
import com.sylevo.cp365.caibodata.MallGoodDetailData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.AlarmDialog;
import com.sylevo.cp365.dialog.ShareToWhereDialog;
import com.sylevo.cp365.network.AppClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MallWebActivity extends BaseActivity {

  /**
   * Created in initView with the application context and added to mallWebviewLl; onDestroy
   * destroys it and sets it to null.
   */
  WebView mallWebview;
  /**
   * URL of the page this screen shows, taken from the h5_url extra; getLoadUrl builds the loaded
   * URL from it, and a wxH5Pay link replaces it.
   */
  private String h5_url = "";
  @Bind(R.id.mall_title_tv)
  TextView mallTitleTv;
  @Bind(R.id.mall_webview_ll)
  LinearLayout mallWebviewLl;
  @Bind(R.id.mall_share_img)
  ImageView shareImg;
  /**
   * The share fields start empty and are filled by the JavaScript bridge and getMallDetails;
   * jumpToShare passes whatever they hold at click time.
   */
  private String shareH5Url = "";
  private String shareName = "";
  private String sharePic = "";
  private String shareContent = "";
  /**
   * Error panel shown over the page when a load fails or the title looks like a not-found page,
   * and hidden again whenever a page starts.
   */
  @Nullable
  @Bind(R.id.include_ll_network_error_webview)
  LinearLayout ll_network_error;
  /**
   * Tapping it hides the error panel and reloads the page; the listener is set in onCreate.
   */
  @Nullable
  @Bind(R.id.network_error_refresh)
  TextView tvRefresh;
  Tencent mTencent;
  BroadcastReceiver mWeixinShareBroadcast;
  BaseUiListener mListener;
  ShareToWhereDialog sharetodialog;
  /**
   * Pending upload callback from onShowFileChooser; each answer to it is followed by setting it to
   * null.
   */
  ValueCallback<Uri[]> mUploadMessageForAndroid5;

  /**
   * Entry registered with the application in addActivitys; onBackPressed asks the application
   * whether it may clear activities based on it.
   */
  ActivityInfoData mActivityInfo = new ActivityInfoData();
  private ProgressBar progressbar;
  /**
   * Base delay for dismissing the share dialog after its exit animation: the dismiss runs 200 +
   * 300 = 500 ms after the close code arrives.
   */
  private static final long ANIMATION_DURATION = 200;//动画时间
  /**
   * Stays true unless the intent carries a closeSelf extra; the value is recorded in
   * mActivityInfo.
   */
  boolean closeSelf = true;

  /**
   * Cleared at the end of onCreate; onResume reloads the page only when it is false.
   */
  boolean firstOpenThis = true;
  // False for a page reached by a link to another site: it gets no user id or token.
  boolean ownSite = true;

  private Map<String, String> titles = new HashMap<>();

  /**
   * The back image goes through the same payment-page checks as the system back key.
   */
  @OnClick(R.id.mall_title_img) void jumpToBack() {
    onBackPressed();
  }

  /**
   * Picks its branch from the URL that would be loaded. On the pay page it asks for confirmation
   * first. On the pay-success or order-details page it may clear the app's stacked activities
   * before closing. Anywhere else it just closes.
   */
  @Override
  public void onBackPressed() {
    if (getLoadUrl().contains("/page/mall/pay.jsp")) {
      AlarmDialog dialog = new AlarmDialog(this, 1, new IRespCallBack() {
        @Override
        public boolean callback(int callCode, Object... param) {
          // Only callCode -1 finishes the screen; any other code leaves the user on the pay page.
          if (callCode == -1) {
            finish();
          }
          return true;
        }
      }, "", "请在30分钟内付款，否则订单将自动取消");
      // Only the main message is shown; the small message line is hidden.
      dialog.tvSmallMessage.setVisibility(View.GONE);
      dialog.setStr_okbtn("我再想想");
      dialog.setStr_cancelbtn("去意已决");
      dialog.show();
    } else if ((getLoadUrl().contains("/page/mall/paySuccess.jsp") || getLoadUrl().contains("/page/mall/orderDetails.jsp"))) {
      // getCACanClear decides from this screen's entry whether clearActivity may run; the screen
      // closes either way.
      if(CaiboApp.getInstance().getCACanClear(mActivityInfo)) {
        CaiboApp.getInstance().clearActivity();
      }
      super.onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Builds a new share dialog on each tap with the current share fields, widens it to the display
   * width and shows it.
   */
  @OnClick(R.id.mall_share_img) void jumpToShare() {
    sharetodialog = new ShareToWhereDialog(this, this, new IRespCallBack() {
      @Override
      public boolean callback(int callCode, Object... param) {
        // On callCode -1 the dialog first plays its slide-down animation, then is dismissed 500 ms
        // later (200 + 300), after the animation's 200 ms. The callback always returns false.
        if (callCode == -1) {
          sharetodialog.upToDownAnimation();
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              sharetodialog.dismiss();
            }
          }, ANIMATION_DURATION + 300);
        }
        return false;
      }
    }, mListener, mTencent, shareH5Url, shareName, shareContent, sharePic);
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams lp = sharetodialog.getWindow().getAttributes();
    // Display.getWidth gives the full screen width in pixels, so the dialog spans the screen.
    lp.width = display.getWidth();
    sharetodialog.getWindow().setAttributes(lp);
    sharetodialog.show();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mall_layout);
    // h5_url has to be read before addActivitys and initView, which record it and load it.
    h5_url = getIntent().getStringExtra("h5_url");
    // When the extra is absent, ownSite defaults to true, so the screen adds the user id and
    // token.
    ownSite = getIntent().getBooleanExtra("ownSite", true);
    if (getIntent().hasExtra("closeSelf")) {
      closeSelf = getIntent().getBooleanExtra("closeSelf", false);
    }

    addActivitys();
    initView();
    initProgressBar();
    // ll_network_error and tvRefresh are used directly here, so the layout must contain both
    // optional views.
    tvRefresh.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        ll_network_error.setVisibility(View.GONE);
        mallWebview.reload();
      }
    });
    initListener();
    initBroadcast();
    // Cleared last, so onResume calls after this point may reload the page.
    firstOpenThis = false;
  }

  private void addActivitys() {
    // Records this screen, its creation time in milliseconds as text, its URL and its closeSelf
    // flag, then hands the entry to the application's list.
    mActivityInfo.setActivity(this);
    mActivityInfo.setNeedDoClease(true);
    mActivityInfo.setCurrentActivityMillions(System.currentTimeMillis() + "");
    mActivityInfo.setCurH5_url(h5_url);
    mActivityInfo.setCloseSelf(closeSelf);
    CaiboApp.getInstance().addActivity(mActivityInfo);
  }

  @Override public void onResume() {
    // Reloads with a freshly built getLoadUrl, so the current login state is applied. It skips the
    // reload while the WebView has no URL, before onCreate has finished, or on the comment page.
    // The reload runs before super.onResume.
    if(!TextUtils.isEmpty(mallWebview.getUrl()) && !firstOpenThis && !h5_url.contains("/page/mall/comment.jsp")) {
      mallWebview.loadUrl(getLoadUrl());
    }
    super.onResume();
  }

  private String getLoadUrl() {
    String s = h5_url;
    if (ownSite && isLogin() && !h5_url.contains("mclient.alipay.com")) {
      String token = "";
      // A null access token becomes an empty token= value rather than the text null.
      if (CaiboApp.getInstance().getAccesstoken() != null) {
        token = CaiboApp.getInstance().getAccesstoken();
      }
      if (h5_url.contains("userId=") && h5_url.contains("token=")) {
        s = h5_url;
      } else {
        if (h5_url.contains("?")) {
          s = h5_url + "&userId=" + getCurrentUserId() + "&token=" + token + "&screenheight=" + getScreenHeight();
        } else {
          s = h5_url + "?userId=" + getCurrentUserId() + "&token=" + token + "&screenheight=" + getScreenHeight();
        }
      }
    }
    return s;
  }

  @SuppressLint({ "SetJavaScriptEnabled" }) private void initView() {
    // The container is emptied, then a WebView is built with the application context and sized to
    // fill the container.
    mallWebviewLl.removeAllViews();
    mallWebview = new WebView(this.getApplicationContext());
    mallWebview.removeAllViews();
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    mallWebview.setLayoutParams(params);
    mallWebviewLl.addView(mallWebview);
    WebSettings settings = mallWebview.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setLoadsImagesAutomatically(true);
    settings.setPluginState(WebSettings.PluginState.ON);
    settings.setUseWideViewPort(true);
    settings.setAllowFileAccess(true);
    settings.setSupportZoom(true);
    settings.setSavePassword(true);
    settings.setSaveFormData(true);
    // Geolocation data is kept in the app's private database directory.
    String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
    settings.setGeolocationDatabasePath(dir);
    settings.setJavaScriptCanOpenWindowsAutomatically(true);
    settings.setGeolocationEnabled(true);
    settings.setDomStorageEnabled(true);
    settings.setDatabaseEnabled(true);
    settings.setBuiltInZoomControls(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    settings.setLoadWithOverviewMode(true);
    // No cache is used, so every load, including the onResume reload, fetches the page again.
    settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    // Exposed to page scripts as window.getShareData; onPageFinished calls both of its methods.
    mallWebview.addJavascriptInterface(new GetShareDataInterface(), "getShareData");
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // From Lollipop on, http content inside https pages is allowed to load.
      mallWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    // Downloads are not fetched by the WebView; they go to an outside app through a VIEW intent.
    mallWebview.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setData(Uri.parse(url));
        startActivity(intent);
      }
    });
    mallWebview.setWebChromeClient(new WebChromeClient() {
      // A title containing 404 or the not-found text stops the load and shows the error panel.
      // Otherwise the title replaces the header when the header is empty, or when the title
      // differs from it and does not contain http.
      @Override public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        String notFoundCode = "404";
        String notFoundText = "找不到";
        if (title.contains(notFoundCode)
            || title.contains(notFoundText)) {//javascript加载网页找不到时，上报404界面，进行处理。
          view.stopLoading();
          ll_network_error.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(mallTitleTv.getText().toString().trim()) || (!mallTitleTv.getText()
            .toString()
            .trim()
            .equals(title)) && !title.contains("http")) {

          mallTitleTv.setText(title);
        }
      }

      // On Android M and later, a missing coarse location permission starts two requests, coarse
      // and then fine, both with request code 1. The origin is then allowed only when ownSite is
      // true, and the answer is not retained.
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          int checkPermission = ContextCompat.checkSelfPermission(MallWebActivity.this, android.Manifest.permission.ACCESS_COARSE_LOCATION);
          //判断是否开启了权限
          if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MallWebActivity.this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            ActivityCompat.requestPermissions(MallWebActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1);
          }
        }
        callback.invoke(origin, ownSite, false);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
      }

      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the bar hides after 300 ms; any other value shows the bar again if it was hidden
        // and sets its progress.
        if (newProgress == 100) {
          new Handler().postDelayed(new Runnable() {
            @Override public void run() {
              progressbar.setVisibility(View.GONE);
            }
          }, 300);
        } else {
          if (progressbar.getVisibility() == View.GONE) {
            progressbar.setVisibility(View.VISIBLE);
          }
          progressbar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
      }

      // These methods carry no @Override. Each form goes to openFileChooserImpl, and the accept
      // type and capture arguments are ignored.
      public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooserImpl(uploadMsg);
      }

      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        openFileChooserImpl(uploadMsg);
      }

      public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooserImpl(uploadMsg);
      }

      public void showFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooserImpl(uploadMsg);
      }

      // Returning true tells the WebView that the callback will be answered, which the dialog and
      // onActivityResult then do.
      @TargetApi(Build.VERSION_CODES.LOLLIPOP) @Override public boolean onShowFileChooser(
          WebView mWebView,
          ValueCallback<Uri[]> filePathCallback,
          WebChromeClient.FileChooserParams fileChooserParams) {
        openFileChooserImplForAndroid5(filePathCallback);
        return true;
      }
    });
    mallWebview.setWebViewClient(new WebViewClient() {
      // Returns true, so this WebView does not load the URL itself, in every branch except the
      // home, order-list and index pages, where the default decision applies. The public.shtml
      // pages of the two listed hosts close this screen and map links are dropped. The payment
      // scheme opens an outside app, the payment page and wxH5Pay links load in this view, and any
      // other page opens in a new MallWebActivity.
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        boolean isJump = true;
        if (url.contains("m.mallsite.example/public.shtml") || url.contains("m.mallsite2.example/public.shtml")) {
          finish();
        } else if (url.contains("api.map.baidu.com")) {
          // map links are swallowed and not loaded
        } else if (url.startsWith("weixin://wap/pay?")) {
          Intent intent = new Intent();
          intent.setAction(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          startActivity(intent);
        } else if (url.startsWith("https://wx.tenpay.com")) {
          // The payment page is loaded in this view with a fixed Referer header added.
          Map<String, String> extraHeaders = new HashMap<String, String>();
          extraHeaders.put("Referer", "http://h5.mallsite2.example");
          view.loadUrl(url, extraHeaders);
        } else if (url.contains("wxH5Pay=true")) {
          // Replacing h5_url makes getLoadUrl, onResume and onBackPressed work from the payment
          // URL from now on.
          h5_url = url;
          mallWebview.loadUrl(url);
        } else if (!url.contains("/page/mall/myHome.jsp") && !url.contains("/page/mall/orderList.jsp") && !url.contains("/page/mall/index.jsp")) {
          Intent intent = new Intent(MallWebActivity.this, MallWebActivity.class);
          intent.putExtra("h5_url", url);
          // The new screen keeps own-site status only when this one has it and the link's host
          // equals the host of h5_url. For example, a link to other.host from a page on host gives
          // false, so that page gets no user id or token.
          intent.putExtra("ownSite", ownSite && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(h5_url).getHost()));
          startActivity(intent);
        } else {
          isJump = super.shouldOverrideUrlLoading(view, url);
        }
        return isJump;
      }

      @SuppressLint("NewApi") @Override public WebResourceResponse shouldInterceptRequest(
          final WebView view,
          final String request) {
        return super.shouldInterceptRequest(view, request);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Any error reported here stops the load and shows the error panel.
        view.stopLoading();
        ll_network_error.setVisibility(View.VISIBLE);
      }

      @TargetApi(Build.VERSION_CODES.M) @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Only main-frame failures reach the panel; a failed image or script inside the page does
        // not.
        if (request.isForMainFrame()) {
          onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        // Each finished page is asked for the content and url attributes of its goodId meta tag.
        // On a page without that tag the script throws before calling the bridge, so the share
        // fields keep their earlier values.
        view.loadUrl("javascript:window.getShareData.OnGetShareData(document.querySelector('meta[name=\"goodId\"]').getAttribute('content'));");
        view.loadUrl("javascript:window.getShareData.getShareUrl(document.querySelector('meta[name=\"goodId\"]').getAttribute('url'));");
        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Hides the error panel at every page start, so a reload after an error starts with the
        // page visible.
        ll_network_error.setVisibility(View.GONE);
        super.onPageStarted(view, url, favicon);
      }
    });
    mallWebview.loadUrl(getLoadUrl());
  }

  public class GetShareDataInterface {
    @JavascriptInterface public void OnGetShareData(String str) {
      if (!TextUtils.isEmpty(str)) {
        // Empty ids are ignored; any other value starts a goods-detail request.
        getMallDetails(str);
      }
    }

    @JavascriptInterface public void getShareUrl(String str) {
      if (!TextUtils.isEmpty(str)) {
        if (isLogin()) {
          shareH5Url = str + "&userId=" + getCurrentUserId();
        } else {
          shareH5Url = str;
        }
      }
    }
  }

  private void getMallDetails(String str) {
    // The request runs on a new thread and its result is handled on the main thread. Only code
    // 0000 fills the share picture, name and content and shows the share image, and errors are
    // dropped without a message.
    AppClient.getInstance().mallGoodDetail(str).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<MallGoodDetailData>() {
      @Override public void call(MallGoodDetailData baseData) {
        if (baseData.getCode().equals("0000")) {
          sharePic = baseData.getData().getGoodsDetail().getIcon();
          shareName = baseData.getData().getGoodsDetail().getName();
          shareContent = baseData.getData().getShareTitle();
          shareImg.setVisibility(View.VISIBLE);
        }
      }
    }, new Action1<Throwable>() {
      @Override public void call(Throwable throwable) {

      }
    });
  }

  private void initProgressBar() {
    // Builds a horizontal bar 10 pixels high at the top-left of the WebView. It uses
    // AbsoluteLayout parameters because it is added as a child of the WebView itself, which is an
    // AbsoluteLayout; onProgressChanged drives it.
    progressbar =
        new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
    progressbar.setLayoutParams(
        new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0));
    Drawable drawable = getResources().getDrawable(R.drawable.progress_bar_states);
    progressbar.setProgressDrawable(drawable);
    mallWebview.addView(progressbar);
  }

  public void initBroadcast() {
    // Registers a receiver for the share dialog's action. Its onReceive does nothing, and
    // onDestroy unregisters it.
    IntentFilter filter = new IntentFilter();
    filter.addAction(ShareToWhereDialog.RECEIVER_ACTION);
    mWeixinShareBroadcast = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
      }
    };
    registerReceiver(mWeixinShareBroadcast, filter);
  }

  public void initListener() {
    // Creates mTencent and mListener, which the share dialog and the fallback branch of
    // onActivityResult both use.
    mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
    mListener = new BaseUiListener();
  }

  //选择照片
  private ValueCallback<Uri> mUploadMessage;
  /**
   * Request code 1 is for the single-Uri chooser and 2 is for the array chooser; the camera uses
   * REQUEST_GET_THE_THUMBNAIL (4000).
   */
  public final static int FILECHOOSER_RESULTCODE = 1;
  public final static int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 2;

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Each pending upload callback is answered once and then cleared. A cancel or missing data
    // gives null for the single-Uri form and an empty array for the array form.
    if (requestCode == FILECHOOSER_RESULTCODE) {
      if (null != this.mUploadMessage) {
        Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
        mUploadMessage.onReceiveValue(result);
        mUploadMessage = null;
      }
    } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
      if (null != mUploadMessageForAndroid5) {
        Uri result =
            intent == null || resultCode != RESULT_OK ? null : intent.getData();
        if (result != null) {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
        } else {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
        }
        mUploadMessageForAndroid5 = null;
      }
    } else if (requestCode == REQUEST_GET_THE_THUMBNAIL) {

      // A taken photo is announced to the media scanner, and its file Uri goes to whichever
      // callback is pending, the array form first.
      if (resultCode == RESULT_OK) {
        File f = new File(mCurrentPhotoPath);
        Uri localUri = Uri.fromFile(f);
        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
        sendBroadcast(localIntent);
        Uri result = Uri.fromFile(f);

        if (null != mUploadMessageForAndroid5) {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] { result });
          mUploadMessageForAndroid5 = null;
        } else if (null != mUploadMessage) {
          mUploadMessage.onReceiveValue(result);
          mUploadMessage = null;
        }
      } else {
        // On cancel, the file prepared for the camera is deleted if it exists, and the pending
        // callback gets an empty answer.
        File f = new File(mCurrentPhotoPath);
        if (f.exists()) {
          f.delete();
        }
        if (null != mUploadMessageForAndroid5) {
          mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
          mUploadMessageForAndroid5 = null;
        } else if (null != mUploadMessage) {
          mUploadMessage.onReceiveValue(null);
          mUploadMessage = null;
        }
      }
    } else {
      // Request codes not handled above go to the share SDK, so mListener receives share results.
      Tencent.onActivityResultData(requestCode, resultCode, intent, mListener);

    }
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  @Override
  protected void onDestroy() {
    // The WebView is detached from its container, stopped and destroyed before the references are
    // dropped, and the receiver is unregistered before super.onDestroy.
    mallWebviewLl.removeAllViews();
    mallWebview.stopLoading();
    mallWebview.removeAllViews();
    mallWebview.destroy();
    mallWebview = null;
    mallWebviewLl = null;
    if (mWeixinShareBroadcast != null) {
      unregisterReceiver(mWeixinShareBroadcast);
    }
    super.onDestroy();
  }

  private void openFileChooserImpl(ValueCallback<Uri> uploadMsg) {
    // Answers any callback still pending from an earlier request with null first, so at most one
    // waits at a time. Of the three dialog items, album starts a picker for any type with code 1,
    // camera goes to dispatchTakePictureIntent, and cancel answers null.
    if (null != mUploadMessage) {
      mUploadMessage.onReceiveValue(null);
      mUploadMessage = null;
    }
    mUploadMessage = uploadMsg;

    final String[] items = { "相册", "拍照", "取消" };

    AlertDialog dialog = new AlertDialog.Builder(this).setItems(items,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (items[which].equals(items[0])) {
              Intent i = new Intent(Intent.ACTION_GET_CONTENT);
              i.addCategory(Intent.CATEGORY_OPENABLE);
              i.setType("*/*");
              startActivityForResult(Intent.createChooser(i, "选择照片"),
                  FILECHOOSER_RESULTCODE);
            } else if (items[which].equals(items[1])) {
              dispatchTakePictureIntent();
            } else if (items[which].equals(items[2])) {
              mUploadMessage.onReceiveValue(null);
              mUploadMessage = null;
            }

            dialog.dismiss();
          }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        mUploadMessage.onReceiveValue(null);
        mUploadMessage = null;
        dialog.dismiss();
      }
    }).create();
    // Back presses and outside taps do not dismiss the dialog, so one of the three items has to be
    // chosen.
    dialog.setCancelable(false);
    dialog.show();
  }

  // For Android 5.0+
  private void openFileChooserImplForAndroid5(ValueCallback<Uri[]> uploadMsg) {
    // Same flow for the array callback: a pending one gets an empty array first, and the album
    // picker is limited to images and uses code 2.
    if (null != mUploadMessageForAndroid5) {
      mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
      mUploadMessageForAndroid5 = null;
    }
    mUploadMessageForAndroid5 = uploadMsg;
    final String[] items = { "相册", "拍照", "取消" };

    AlertDialog dialog = new AlertDialog.Builder(this).setItems(items,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (items[which].equals(items[0])) {
              Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
              intent.addCategory(Intent.CATEGORY_OPENABLE);
              intent.setType("image/*");
              Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
              chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
              chooserIntent.putExtra(Intent.EXTRA_TITLE, "选择照片");
              startActivityForResult(chooserIntent,
                  FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } else if (items[which].equals(items[1])) {
              dispatchTakePictureIntent();
            } else if (items[which].equals(items[2])) {
              mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
              mUploadMessageForAndroid5 = null;
            }

            dialog.dismiss();
          }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        mUploadMessageForAndroid5.onReceiveValue(new Uri[] {});
        mUploadMessageForAndroid5 = null;
        dialog.dismiss();
      }
    }).create();
    dialog.setCancelable(false);
    dialog.show();
  }

  // Create an image file
  private File createImageFile() throws IOException {
    // Names the file JPEG_ plus the time in yyyyMMdd_HHmmss form, followed by the random part that
    // createTempFile adds and .jpg. It creates the folder under external storage if it is missing
    // and keeps the path in mCurrentPhotoPath for onActivityResult.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir =
        new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/don_test/");
    if (!storageDir.exists()) {
      storageDir.mkdirs();
    }
    File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
    mCurrentPhotoPath = imageFile.getAbsolutePath();
    return imageFile;
  }

  /**
   * Path of the file prepared for the camera; onActivityResult reads it in both the taken and the
   * cancelled case.
   */
  private String mCurrentPhotoPath = "";
  private static final int REQUEST_GET_THE_THUMBNAIL = 4000;

  private void dispatchTakePictureIntent() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(getBaseContext().getPackageManager()) != null) {
      // Create the File where the photo should go
      File photoFile = null;
      // The camera writes its photo into the file from createImageFile through EXTRA_OUTPUT. If
      // the file cannot be made, the path is cleared and onActivityResult is called directly with
      // a cancel, so the page's callback still gets an empty answer.
      Uri imageUri = null;
      try {
        photoFile = createImageFile();
        imageUri = Uri.fromFile(photoFile);

      } catch (IOException ex) {
        // Error occurred while creating the File: the page gets no photo
        ex.printStackTrace();
        mCurrentPhotoPath = "";
        onActivityResult(REQUEST_GET_THE_THUMBNAIL, RESULT_CANCELED, null);
        return;
      }
      takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

      startActivityForResult(takePictureIntent,
          REQUEST_GET_THE_THUMBNAIL);
    }
  }
}
