package com.sylevo.cp365.caibodata;

/**
 * The reply to a booking: the id of the order made.
 */
public class AppointmentOrderData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
