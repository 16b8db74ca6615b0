package com.sylevo.cp365.caibodata;

/**
 * Reply to a voucher request: the id of the voucher given, empty when none was given.
 */
public class CreateVoucherData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
