/*
 * Keeps the three counts as strings in one DataBean, each with its own getter and setter. Showing
 * or adding them needs parsing and a null check first, since both "3" and null fit a String. data
 * starts null until setData stores a holder, and it keeps the given object itself, not a copy.
 */
package com.sylevo.cp365.caibodata;

/**
 * The user's order counts: to pay, to serve and to evaluate.
 */
public class OrderRecommendationData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String paymentNum;
        private String serviceNum;
        private String evaluateNum;

        public String getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(String paymentNum) {
            this.paymentNum = paymentNum;
        }

        public String getServiceNum() {
            return serviceNum;
        }

        public void setServiceNum(String serviceNum) {
            this.serviceNum = serviceNum;
        }

        public String getEvaluateNum() {
            return evaluateNum;
        }

        public void setEvaluateNum(String evaluateNum) {
            this.evaluateNum = evaluateNum;
        }
    }
}
