/*
 * Wraps one order_status String inside data; a paid check compares it as text with "5" and must
 * first handle a null data or status.
 */
package com.sylevo.cp365.caibodata;

/**
 * The current state of an insurance order ("5" once paid).
 */
public class InsuranceOrderStateData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_status;

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }
    }
}
