package com.mosads.adslib;

/** Stand-in for the Mos ads SDK error: a code and a message. */
public class MosError {
    public static final int NO_AD = 5004;
    private final int errorCode;
    private final String errorMsg;

    public MosError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
