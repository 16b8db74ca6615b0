package com.tencent.mm.sdk.modelmsg;

/**
 * Stand-in for the WeChat SDK's message (WeChat share): what is shared, with its title, text and
 * thumbnail.
 */
public class WXMediaMessage {
    public IMediaObject mediaObject;
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** Something a message can carry: a picture or a web page. */
    public interface IMediaObject {
    }
}
