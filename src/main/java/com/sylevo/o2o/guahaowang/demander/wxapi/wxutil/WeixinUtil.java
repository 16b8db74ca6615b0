/*
 * Builds WeChat share requests and sends them through the IWXAPI given to the constructor.
 * shareWeb wraps a URL with its title, description and optional thumbnail, and sharePic takes a
 * message the caller has already built. Both go through send, which tags the request and picks the
 * scene.
 */
package com.sylevo.o2o.guahaowang.demander.wxapi.wxutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Shares a web page or a picture to a WeChat chat (scene 0) or to the moments (scene 1).
 */
public class WeixinUtil {
    private static final int THUMB_SIZE = 100;
    private final IWXAPI api;

    public WeixinUtil(Context context, IWXAPI api) {
        this.api = api;
    }

    /** Whether the WeChat app is installed. */
    public static boolean checkExists(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is
            // installed, which gives the false case.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean shareWeb(Bitmap icon, String title, String content, String url, int scene) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = content;
        if (icon != null) {
            // The icon is scaled to a THUMB_SIZE square (100x100 px) and turned into PNG bytes,
            // and then the scaled bitmap is recycled.
            msg.thumbData = Util.bmpToByteArray(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true), true);
        }
        return send("webpage", msg, scene);
    }

    public boolean sharePic(WXMediaMessage msg, int scene) {
        return send("img", msg, scene);
    }

    private boolean send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The kind of share plus the millisecond clock makes the transaction id, so requests made
        // at different times get different ids.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Scene 1 goes to the moments; any other value, not only 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }
}
