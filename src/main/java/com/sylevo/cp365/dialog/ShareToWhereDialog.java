/*
 * Shows a full-screen share sheet with two WeChat tiles, a QQ tile and a Qzone tile, and sends the
 * share through the WeChat and Tencent SDKs. Each constructor inflates the root view, then runs
 * init to bind and animate the tiles, then one of the data setup methods to pick the title,
 * summary, link and icon, then initWeiXinshare to build the WeChat wrapper; onClick reads all of
 * these fields. A tap starts the share, slides the tiles away through upToDownAnimation and
 * dismisses the dialog 500 ms later. Picture shares download the image at jumpUrl on a worker
 * thread, and the QQ variant first writes it to a JPEG through saveBitmap.
 */
package com.sylevo.cp365.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BannarData;
import com.sylevo.cp365.callback.BaseUiListener;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.o2o.guahaowang.demander.wxapi.wxutil.Util;
import com.sylevo.o2o.guahaowang.demander.wxapi.wxutil.WeixinUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.UUID;

/**
 * Dialog that owns the cancel button and four share tiles and is their click listener; the bitmap
 * field is overwritten by each WeChat share and by the QQ picture share, each from the thread it
 * runs on.
 */
public class ShareToWhereDialog extends BaseDialog implements View.OnClickListener {

    public static final String RECEIVER_ACTION = "com.sylevo.caibo.weixinshare.RECEIVER_ACTION";
    /**
     * Consulted only on cancel; its boolean result decides whether the dialog closes.
     */
    private IRespCallBack mCallBack;

    Context mContext;

    Activity mActivity;

    Tencent mTencent;

    private Button btnCancel;

    BaseUiListener mListener;

    FrameLayout dialog_top_ll;

    TextView mdialogtip;

    String qqOpenId;

    private String shareIconUrl = "http://m.carehome.example/images/fx200.png";

    /**
     * 微信 执行帮助对象
     */
    WeixinUtil mWXUtil;

    private IWXAPI api;

    LinearLayout wxfriendll;
    LinearLayout wxpenyll;
    LinearLayout qqll;
    LinearLayout qzll;
    /**
     * Set true only in initDataOrderDetail, for banner jump type "13"; it turns the WeChat and QQ
     * taps into image shares of whatever jumpUrl points to.
     */
    boolean sharePic = false;
    String mimgurl = "";
    String mfilepath = "";
    /**
     * Stays true only for the constructor that takes filepath and serviceName without a banner; in
     * that mode QQ uses the app name as title and shareTitle as summary.
     */
    boolean isOrderDetail = true;

    /**
     * Reads the public JumpUrl, not the private jumpUrl the constructors set. A relative value
     * such as "share/a.html" gets the fixed host prefix and is stored back, so a second call sees
     * a value starting with "http" and does not prefix it again; "https" values also pass
     * unchanged.
     */
    public String getJumpUrl() {
        if (!StringUtil.checkNull(JumpUrl) && !JumpUrl.startsWith("http"))
            JumpUrl = "http://file.sportsdata.example/" + JumpUrl;
        return JumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        JumpUrl = jumpUrl;
    }

    public String JumpUrl = "";

    /**
     * Link-share constructor: the caller supplies link, title, summary and icon URL. initData
     * reads the account here but keeps these values, since bannarContent is still null when it
     * runs.
     */
    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, BaseUiListener listener, Tencent tencent, String jumpUrl, String shareTitle, String shareContent,String shareIco) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.control_sharetowhere_dialog);
        setContentView(getRootView());
        mCallBack = callBack;
        mContext = context;
        mActivity = activity;
        mTencent = tencent;
        mListener = listener;
        this.jumpUrl = jumpUrl;
        this.shareTitle = shareTitle;
        this.shareContent = shareContent;
        this.shareIconUrl = shareIco;
        this.isOrderDetail = false;
        CaiboSetting.setBooleanAttr(mContext,"iscreatesharedialog",false);

        init();
        initData();
        initWeiXinshare();
    }

    /**
     * Constructor without a banner: initDataOrderDetail builds the H5 link from the account and
     * serviceName, and isOrderDetail keeps its true default.
     */
    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, String filepath, BaseUiListener listener, Tencent tencent,String serviceName) {
        super(context, R.style.Dialog_Fullscreen);

        setRootView(R.layout.control_sharetowhere_dialog);
        setContentView(getRootView());
        mCallBack = callBack;
        mContext = context;
        mActivity = activity;
        mfilepath = filepath;
        mTencent = tencent;
        mListener = listener;
        this.serviceName = serviceName;
        CaiboSetting.setBooleanAttr(mContext,"iscreatesharedialog",false);


        init();
        initDataOrderDetail();
        initWeiXinshare();
    }

    /**
     * bannarContent is stored before initDataOrderDetail runs, so the banner's share URL, remark,
     * title and icon replace the defaults, and jump type "13" switches on picture sharing.
     */
    public ShareToWhereDialog(Context context, Activity activity, IRespCallBack callBack, String filepath, BaseUiListener listener, Tencent tencent,String serviceName, BannarData.BannarContent bannarContent ) {
        super(context, R.style.Dialog_Fullscreen);

        setRootView(R.layout.control_sharetowhere_dialog);
        setContentView(getRootView());
        mCallBack = callBack;
        mContext = context;
        mActivity = activity;
        mfilepath = filepath;
        mTencent = tencent;
        mListener = listener;
        this.serviceName = serviceName;
        this.bannarContent =bannarContent;
        this.isOrderDetail =false;
        CaiboSetting.setBooleanAttr(mContext,"iscreatesharedialog",false);


        init();
        initDataOrderDetail();
        initWeiXinshare();
    }

    /**
     * Must run before any WeChat tap, because sharWx, sharWxNew and startShareWxPic all go through
     * mWXUtil.
     */
    public void initWeiXinshare() {
        this.api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");

        mWXUtil = new WeixinUtil(mContext, api);
    }


    /**
     * Slides the view from one parent height below up to 10% of its own height above its layout
     * position over 400 ms. The set does not keep its end state, so the view then snaps back: a
     * 100 px tile in an 800 px parent travels from +800 px to −10 px, then shows at 0.
     */
    public void downToUpAndBackAnimation(View mView) {
        mView.clearAnimation();
        TranslateAnimation tlaOne;
        AnimationSet anim = new AnimationSet(true);
        tlaOne = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, -0.1f);

        tlaOne.setDuration(400);
        anim.addAnimation(tlaOne);
        mView.setVisibility(View.VISIBLE);
        mView.startAnimation(anim);
    }

    /**
     * Slides the view up from one own height below to its layout position over 400 ms; init uses
     * it for the top panel.
     */
    public void downToUpAndBackAnimationAll(View mView) {
        mView.clearAnimation();
        TranslateAnimation tlaOne;
        AnimationSet anim = new AnimationSet(true);
        tlaOne = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.00f);

        tlaOne.setDuration(400);
        anim.addAnimation(tlaOne);
        mView.setVisibility(View.VISIBLE);
        mView.startAnimation(anim);
    }


    /**
     * Hides the view (GONE) and starts a slide from its position to one own height below, lasting
     * the given number of milliseconds.
     */
    public void UptoDownAnimationAll(View mView, long times) {
        mView.clearAnimation();
        TranslateAnimation tlaOne;
        AnimationSet anim = new AnimationSet(true);
        tlaOne = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 0.00f, Animation.RELATIVE_TO_SELF, 1.0f);

        tlaOne.setDuration(times);
        anim.addAnimation(tlaOne);
        mView.setVisibility(View.GONE);
        mView.startAnimation(anim);
    }


    private void init() {
        dialog_top_ll = (FrameLayout) findViewById(R.id.dialog_top_ll);
        btnCancel = (Button) findViewById(R.id.control_alarmdialog_cancle);
        btnCancel.setOnClickListener(this);
        wxfriendll = (LinearLayout) findViewById(R.id.wxfriend_share_tv);
        wxfriendll.setOnClickListener(this);
        wxpenyll = (LinearLayout) findViewById(R.id.wxpeny_share_tv);
        wxpenyll.setOnClickListener(this);
        qqll = (LinearLayout) findViewById(R.id.qq_share_tv);
        qqll.setOnClickListener(this);
        qzll = (LinearLayout) findViewById(R.id.qz_share_tv);
        qzll.setOnClickListener(this);

        // Posting through a Handler starts the entry animations after the constructor has
        // returned. The panel starts first and the tiles follow at 100, 200 and 300 ms, giving a
        // staggered rise.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                downToUpAndBackAnimationAll(dialog_top_ll);
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                downToUpAndBackAnimation(wxfriendll);

            }
        }, 100);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                downToUpAndBackAnimation(wxpenyll);
            }
        }, 200);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                downToUpAndBackAnimation(qqll);
            }
        }, 300);
    }

    @Override
    public void show() {

        super.show();

    }

    /**
     * Relative folder for saved share images, used under both the external root and the app's
     * internal files directory.
     */
    private static final String IN_PATH = "/tzqqshare/pic/";
    private static final String SD_PATH = "/sdcard" + IN_PATH;

    @Override
    public void onClick(View v) {

        // Cancel closes only when the callback returns true; otherwise the dialog stays open with
        // no exit animation.
        if (v.equals(btnCancel)) {
            if (mCallBack.callback(-1)) {
                upToDownAnimation();
                // The 500 ms wait outlasts the exit animation, whose last step (the top panel)
                // ends at 440 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
            }
        } else if (v.equals(wxfriendll)) {
            // The scene value (0 here, 1 for the other WeChat tile) is passed unchanged to
            // WeixinUtil. The dialog closes without waiting, because the share itself may still be
            // running on a worker thread.
            sharWxNew(0);
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(wxpenyll)) {
            sharWxNew(1);
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(qqll)) {
			/*
			 *QQ分享
			 */
            final Bundle params = new Bundle();

            // In picture mode the download and the QQ image share run on a worker thread;
            // otherwise a link share is sent from here.
            if (sharePic) {
                startShareQqPic();
            } else {

                params.putInt("req_type", 1);
                // Example: with the no-banner constructor, isOrderDetail is true, so the title is
                // the app name and the summary is the generated promo title.
                if (!isOrderDetail) {
                    params.putString("title", shareTitle);
                    params.putString("summary", shareContent);
                }else {
                    params.putString("title", mContext.getString(R.string.app_name));
                    params.putString("summary", shareTitle);
                }

                // QQ uses the private jumpUrl and shareIconUrl directly, while the Qzone branch
                // uses getJumpUrl() and mfilepath.
                params.putString("targetUrl", jumpUrl);
                params.putString("imageUrl", shareIconUrl);
                params.putString("appName", mContext.getString(R.string.app_name));
                mTencent.shareToQQ(mActivity, params, mListener);
            }
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        } else if (v.equals(qzll)) {
			/*
			 * QQ空间分享
			 */

            final Bundle params = new Bundle();
            if (!sharePic) {
                params.putInt("req_type", 1);
                if (!isOrderDetail) {
                    params.putString("title", shareTitle);
                    params.putString("summary", shareContent);
                }else {
                    params.putString("title", mContext.getString(R.string.app_name));
                }
                // Qzone takes its link from the public JumpUrl through getJumpUrl and its image
                // from the caller's filepath; in order-detail mode it sets no summary.
                params.putString("targetUrl", getJumpUrl());

                params.putString("imageUrl", mfilepath);
                params.putString("appName", mContext.getString(R.string.app_name) + "YOUR_QQ_APP_ID");
            }
            mTencent.shareToQQ(mActivity, params, mListener);
            upToDownAnimation();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 500);
        }

    }



    /**
     * Share text and link start empty and are filled by a constructor or by the data setup
     * methods.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String jumpUrl = "";
    private String muserid = "";
    String mobile = "";
    private String serviceName = "";
    private String SHARE_H5_URL = "http://h5.carehome.example/page/payShare.jsp?";
    private BannarData.BannarContent bannarContent;

    /**
     * User id and mobile fall back to "" when no account is signed in. The banner fields are
     * copied only when bannarContent is non-null.
     */
    private void initData() {


        muserid = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        mobile = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile;
        // The two literals differ, so the else branch runs and SHARE_H5_URL keeps the h5 address.
        if ("http://app2.carehome.example".equals("http://tapp.carehome.example:81")) {
            SHARE_H5_URL = "http://th5.carehome.example/page/payShare.jsp?";
        }else {
            SHARE_H5_URL = "http://h5.carehome.example/page/payShare.jsp?";
        }


        if (bannarContent != null) {
            jumpUrl = bannarContent.getSHARE_URL() ;
            shareContent = bannarContent.getREMARK() ;
            shareTitle = bannarContent.getSHARE_TITLE();
            shareIconUrl = bannarContent.getSHARE_ICON();

        }

    }



    /**
     * Same account and URL setup as initData, plus a fallback that builds a payShare link and
     * fixed promo text when no banner is given.
     */
    private void initDataOrderDetail() {


        muserid = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userId;
        mobile = CaiboApp.getInstance().getCurrentAccount() == null ? "" : CaiboApp.getInstance().getCurrentAccount().userMobile;
        if ("http://app2.carehome.example".equals("http://tapp.carehome.example:81")) {
            SHARE_H5_URL = "http://th5.carehome.example/page/payShare.jsp?";
        }else {
            SHARE_H5_URL = "http://h5.carehome.example/page/payShare.jsp?";
        }


        if (bannarContent != null) {
            jumpUrl = bannarContent.getSHARE_URL() ;
            shareContent = bannarContent.getREMARK() ;
            shareTitle = bannarContent.getSHARE_TITLE();
            shareIconUrl = bannarContent.getSHARE_ICON();

            // The isEmpty check guards against a null jump type before equals; only the exact
            // value "13" enables picture mode.
            if (!TextUtils.isEmpty(bannarContent.getJUMP_TYPE())&&bannarContent.getJUMP_TYPE().equals("13")) {
                sharePic = true;
            }

        }else {
            // Example: with no signed-in account and serviceName "X", this yields the payShare
            // address followed by "userid=&mobile=&serviceName=X".
            jumpUrl = SHARE_H5_URL + "userid=" + muserid + "&mobile=" + mobile + "&serviceName=" + serviceName;
            shareTitle = "【医护到家】医护上门服务，超值红包限时领";
            shareContent = "执业护士上门服务，打针、输液、换药，随叫随到，安全高效，免费投保";
            shareIconUrl = "http://m.carehome.example/images/shareapp.png";
        }


    }

    /**
     * Last decoded image, shared by the WeChat paths and the QQ picture path.
     */
    Bitmap bitmap = null;


    /**
     * Shows a toast and does nothing else when WeChat is not installed. In picture mode sceneType
     * is stored in the field first, because the worker thread in startShareWxPic reads it from
     * there. Otherwise the launcher icon is sent as the thumbnail from the calling thread.
     */
    void sharWx(int sceneType) {
        if (WeixinUtil.checkExists(mContext)) {

            if (sharePic) {
                this.sceneType = sceneType;
                startShareWxPic();
            } else {
                bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                mWXUtil.shareWeb(bitmap, TextUtils.isEmpty(shareTitle) ? mContext.getString(R.string.app_name) : shareTitle, shareContent, jumpUrl, sceneType);
            }

        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Like sharWx, but the link thumbnail is fetched from shareIconUrl on a new thread; sceneType
     * is final so the anonymous thread can capture it.
     */
    void sharWxNew(final int sceneType) {
        if (WeixinUtil.checkExists(mContext)) {

            if (sharePic) {
                this.sceneType = sceneType;
                startShareWxPic();
            } else {

                new Thread() {
                    public void run() {
                        try {

            /* 指定URL构建URL对象 */
                            URL url = new URL(shareIconUrl);

            /* 打开URL连接 */
                            InputStream inStream = new BufferedInputStream(url.openStream(), 1024);
                            // The BufferedOutputStream can still hold up to 1024 bytes, so the
                            // flush before toByteArray matters: a 1500-byte icon arrives as a
                            // direct 1024-byte write plus 476 buffered bytes that would otherwise
                            // be lost.
                            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                            BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                            copy(inStream, out);
                            out.flush();
                            byte[] data = dataStream.toByteArray();
                            // decodeByteArray returns null for data it cannot decode, and a
                            // malformed address throws an IOException; both end in the launcher
                            // icon fallback below.
                            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        } catch (IOException e) {
                            e.printStackTrace();
                            bitmap = null;
                        }
                        // No icon to be had: the app's icon goes with the link, as in sharWx.
                        if (bitmap == null) {
                            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                        }
                        mWXUtil.shareWeb(bitmap, TextUtils.isEmpty(shareTitle) ? mContext.getString(R.string.app_name) : shareTitle, shareContent, jumpUrl, sceneType);

                    }
                }.start();

            }

        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Treats jumpUrl as an image address. It sends the full bitmap as a WXImageObject plus a 60×60
     * thumbnail, using the sceneType field. On an IOException only the stack trace is printed and
     * nothing is shared.
     */
    private void startShareWxPic() {
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(jumpUrl);

            /* 打开URL连接 */
                    InputStream inStream = new BufferedInputStream(url.openStream(), 1024);
                    ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                    copy(inStream, out);
                    out.flush();
                    byte[] data = dataStream.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    //生成wxobj
                    WXImageObject imgObj = new WXImageObject(bitmap);
                    //设置缩略图
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
                    WXMediaMessage msg = new WXMediaMessage();
                    msg.mediaObject = imgObj;
                    msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
                    mWXUtil.sharePic(msg, sceneType);
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        }.start();
    }

    /**
     * Written by sharWx or sharWxNew before startShareWxPic starts its thread, which reads it.
     */
    int sceneType = 0;

    /**
     * Downloads the image at jumpUrl, writes it to a JPEG through saveBitmap, and hands QQ the
     * local path under imageLocalUrl with req_type 5 instead of link fields.
     */
    private void startShareQqPic() {
        new Thread() {
            public void run() {
                try {
                    URL url = new URL(jumpUrl);
                    InputStream inStream = new BufferedInputStream(url.openStream(), 1024);
                    ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
                    BufferedOutputStream out = new BufferedOutputStream(dataStream, 1024);
                    copy(inStream, out);
                    out.flush();
                    byte[] data = dataStream.toByteArray();
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    // saveBitmap returns null when the file cannot be written.
                    String filepath = saveBitmap(mContext, bitmap);

                    Bundle params = new Bundle();
                    params.putInt("req_type", 5);
                    params.putString("imageLocalUrl", filepath);
                    params.putString("appName", mContext.getString(R.string.app_name));
                    mTencent.shareToQQ(mActivity, params, mListener);
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }.start();

    }

    /**
     * Tiles leave in reverse order of entry, over 130, 180 and 240 ms. The top panel starts after
     * 240 ms and runs 200 ms, ending at 440 ms, before the 500 ms dismiss in onClick.
     */
    public void upToDownAnimation() {
        UptoDownAnimationAll(qqll, 130);
        UptoDownAnimationAll(wxpenyll, 180);
        UptoDownAnimationAll(wxfriendll, 240);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UptoDownAnimationAll(dialog_top_ll, 200);
            }
        }, 240);

    }


    /**
     * Copies in 1024-byte chunks until read returns -1. It closes neither stream; the callers
     * flush the output.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] b = new byte[1024];
        int read;
        while ((read = in.read(b)) != -1) {
            out.write(b, 0, read);
        }
    }

    /**
     * A random UUID gives every saved image a new name, so earlier files are never overwritten.
     */
    private static String generateFileName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Writes the bitmap as a JPEG under tzqqshare/pic in external storage when it is mounted, or
     * in the app's files directory otherwise, and returns the absolute path, or null on an
     * IOException.
     */
    public static String saveBitmap(Context context, Bitmap mBitmap) {
        String savePath;
        File filePic;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            savePath = SD_PATH;
        } else {
            savePath = context.getApplicationContext().getFilesDir().getAbsolutePath() + IN_PATH;
        }
        try {
            filePic = new File(savePath + generateFileName() + ".jpg");
            // With UUID names the file normally does not exist yet, so mkdirs creates the folder
            // on first use.
            if (!filePic.exists()) {
                filePic.getParentFile().mkdirs();
                filePic.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(filePic);
            try {
                // Quality 100 keeps the most detail. The finally block closes the stream even if
                // compress or flush throws.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        return filePic.getAbsolutePath();
    }


}
