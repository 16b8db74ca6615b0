/*
 * Holds a list of order summaries under data. Each element carries the product name and logo,
 * order time, cpic_order_no, applicant, premium, the order status as both code and description,
 * and order_id. Every value is a String with a getter and setter.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A page of the user's insurance orders.
 */
public class InsuranceListData extends BaseData {
    /**
     * Starts null, so getData returns null rather than an empty list until the field is set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String insure_name;
        private String order_time;
        private String cpic_order_no;
        private String applicant;
        /**
         * The premium is text, so adding up orders needs parsing that copes with null or
         * non-numeric values.
         */
        private String insurance_premium;
        private String logo;
        /**
         * order_status is the code and order_status_desc the text shown for it. Both arrive
         * separately and nothing here derives one from the other.
         */
        private String order_status;
        private String order_status_desc;
        private String order_id;

        public String getInsure_name() {
            return insure_name;
        }

        public void setInsure_name(String insure_name) {
            this.insure_name = insure_name;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getCpic_order_no() {
            return cpic_order_no;
        }

        public void setCpic_order_no(String cpic_order_no) {
            this.cpic_order_no = cpic_order_no;
        }

        public String getApplicant() {
            return applicant;
        }

        public void setApplicant(String applicant) {
            this.applicant = applicant;
        }

        public String getInsurance_premium() {
            return insurance_premium;
        }

        public void setInsurance_premium(String insurance_premium) {
            this.insurance_premium = insurance_premium;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }
    }
}
