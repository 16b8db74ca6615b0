/*
 * Wraps a reply whose data holds a single order_id string. data starts null, so check it before
 * asking for the id; setData replaces the holder outright.
 */
package com.sylevo.cp365.caibodata;

/**
 * The order made from the application form.
 */
public class MakeInsuranceOrderData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
