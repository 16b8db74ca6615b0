package com.tencent.tauth;

/**
 * Stand-in for the QQ Open SDK's result listener (QQ sign-in and share): hears how a request
 * handed to QQ ended.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(String message);

    void onCancel();
}
