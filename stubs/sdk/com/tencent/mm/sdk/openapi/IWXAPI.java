package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Stand-in for the WeChat SDK's API object (WeChat sign-in and share): takes a request for the
 * WeChat app and says whether it could be handed on.
 */
public interface IWXAPI {
    boolean sendReq(SendMessageToWX.Req req);
}
