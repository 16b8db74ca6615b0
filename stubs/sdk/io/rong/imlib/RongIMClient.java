package io.rong.imlib;

/**
 * Stand-in for the IM SDK's client (io.rong.imlib.RongIMClient): only the connect callback and
 * its error code, which the app's code names.
 */
public class RongIMClient {
    /** Why a connection failed. */
    public enum ErrorCode {
        /** No IM server is reachable from this build. */
        NOT_AVAILABLE
    }

    /** What a connect attempt reports back. */
    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }
}
