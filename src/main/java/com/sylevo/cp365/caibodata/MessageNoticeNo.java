package com.sylevo.cp365.caibodata;

/**
 * The number of unread messages, as text.
 */
public class MessageNoticeNo extends BaseData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
