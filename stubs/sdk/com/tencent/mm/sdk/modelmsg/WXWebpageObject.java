package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's web page content (WeChat share).
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;

    public WXWebpageObject(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }
}
