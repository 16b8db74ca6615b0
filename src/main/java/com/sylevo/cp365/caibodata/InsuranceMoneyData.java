package com.sylevo.cp365.caibodata;

/**
 * The premium quoted for the insured persons sent, in yuan.
 */
public class InsuranceMoneyData extends BaseData {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
