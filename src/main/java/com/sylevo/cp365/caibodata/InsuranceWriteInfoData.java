/*
 * Holds one product's form data under data. DataBean keeps each shown value as a String plus a
 * list of InsuranceAmountDetailBean items, each a name with its sum as text. The order detail
 * reply reuses that item type for its own list. All fields have getters and setters and start
 * null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * What the application form shows of one product: its name, provider, cover, term, beneficiary,
 * default start date and the sums insured item by item.
 */
public class InsuranceWriteInfoData extends BaseData {
    /**
     * getData returns null until this is set, so the form has nothing to read before then.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String provider_desc;
        private String insurance_amount_desc;
        private String insurance_duration;
        private String insurance_beneficiary;
        /**
         * The default start date is text with no format fixed here, so reading it as a date needs
         * parsing that copes with null or empty values.
         */
        private String effective_date_default;
        /**
         * The element type is shared with InsuranceOrderdetailData, so a field added to
         * InsuranceAmountDetailBean shows up in the items of both replies.
         */
        private List<InsuranceAmountDetailBean> insurance_amount_detail;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvider_desc() {
            return provider_desc;
        }

        public void setProvider_desc(String provider_desc) {
            this.provider_desc = provider_desc;
        }

        public String getInsurance_amount_desc() {
            return insurance_amount_desc;
        }

        public void setInsurance_amount_desc(String insurance_amount_desc) {
            this.insurance_amount_desc = insurance_amount_desc;
        }

        public String getInsurance_duration() {
            return insurance_duration;
        }

        public void setInsurance_duration(String insurance_duration) {
            this.insurance_duration = insurance_duration;
        }

        public String getInsurance_beneficiary() {
            return insurance_beneficiary;
        }

        public void setInsurance_beneficiary(String insurance_beneficiary) {
            this.insurance_beneficiary = insurance_beneficiary;
        }

        public String getEffective_date_default() {
            return effective_date_default;
        }

        public void setEffective_date_default(String effective_date_default) {
            this.effective_date_default = effective_date_default;
        }

        public List<InsuranceAmountDetailBean> getInsurance_amount_detail() {
            return insurance_amount_detail;
        }

        public void setInsurance_amount_detail(List<InsuranceAmountDetailBean> insurance_amount_detail) {
            this.insurance_amount_detail = insurance_amount_detail;
        }

        /** One item of cover and its sum insured. */
        public static class InsuranceAmountDetailBean {
            private String name;
            /**
             * Display text rather than a number, so items can't be summed or compared without
             * parsing.
             */
            private String amount_desc;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount_desc() {
                return amount_desc;
            }

            public void setAmount_desc(String amount_desc) {
                this.amount_desc = amount_desc;
            }
        }
    }
}
