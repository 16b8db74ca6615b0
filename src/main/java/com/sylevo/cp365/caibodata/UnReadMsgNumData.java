package com.sylevo.cp365.caibodata;

/**
 * The number of unread chat messages of one order, as text.
 */
public class UnReadMsgNumData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
