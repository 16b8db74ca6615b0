package com.sylevo.cp365.caibodata;

/**
 * Envelope of every backend reply: code "0000" means success, message says why otherwise.
 */
public class BaseData {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
