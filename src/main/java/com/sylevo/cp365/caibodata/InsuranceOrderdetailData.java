/*
 * Holds the full reply for one insurance order under data. DataBean keeps every order value as a
 * String and adds two lists: PersonInfoListBean entries for the people on the order and cover
 * items. The cover item type is reused from InsuranceWriteInfoData, so the order and the
 * application form share one item class. Every class here has a getter and setter for each field,
 * and every field and list starts null.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One insurance order in full: the product, dates, premium, the persons (the policyholder is the
 * one with is_insured "false") and the sums insured item by item.
 */
public class InsuranceOrderdetailData extends BaseData {
    /**
     * Null until setData is called, so callers must check it before reading any order value.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String insure_code;
        /**
         * Holds the status code, compared with "5" for a paid order as in InsuranceOrderStateData.
         * order_status_desc further down is its display text, and nothing here keeps the two
         * consistent.
         */
        private String order_status;
        private String insure_name;
        private String hint;
        private String accountability;
        private String cpic_order_no;
        private String order_time;
        private String order_status_desc;
        private String cpic_policy_no;
        /**
         * One overall text for the cover, while insurance_amount_detail breaks the cover into
         * named items; the two are filled separately and can disagree.
         */
        private String insurance_amount_desc;
        /**
         * Duration, waiting period and hesitation period are Strings with no unit or format fixed
         * here, so any date arithmetic must parse them first.
         */
        private String insurance_duration;
        private String waiting_period;
        private String hesitate_period;
        /**
         * Start and end dates are text. Comparing or ordering them as dates needs parsing, since
         * this class fixes no format.
         */
        private String insurance_date_start;
        private String insurance_date_end;
        /**
         * The premium is text here, unlike the int money each row of the form keeps.
         */
        private String insurance_premium;
        private String person_profits;
        /**
         * One list holds the policyholder and the insured persons alike, in the order the reply
         * gives. Telling them apart means scanning each entry's is_insured text.
         */
        private List<PersonInfoListBean> person_info_list;
        /**
         * Shares InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean as its element type, so
         * changing that class changes these items too.
         */
        private List<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> insurance_amount_detail;

        public String getInsure_code() {
            return insure_code;
        }

        public void setInsure_code(String insure_code) {
            this.insure_code = insure_code;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getInsure_name() {
            return insure_name;
        }

        public void setInsure_name(String insure_name) {
            this.insure_name = insure_name;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getAccountability() {
            return accountability;
        }

        public void setAccountability(String accountability) {
            this.accountability = accountability;
        }

        public String getCpic_order_no() {
            return cpic_order_no;
        }

        public void setCpic_order_no(String cpic_order_no) {
            this.cpic_order_no = cpic_order_no;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_status_desc() {
            return order_status_desc;
        }

        public void setOrder_status_desc(String order_status_desc) {
            this.order_status_desc = order_status_desc;
        }

        public String getCpic_policy_no() {
            return cpic_policy_no;
        }

        public void setCpic_policy_no(String cpic_policy_no) {
            this.cpic_policy_no = cpic_policy_no;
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

        public String getWaiting_period() {
            return waiting_period;
        }

        public void setWaiting_period(String waiting_period) {
            this.waiting_period = waiting_period;
        }

        public String getHesitate_period() {
            return hesitate_period;
        }

        public void setHesitate_period(String hesitate_period) {
            this.hesitate_period = hesitate_period;
        }

        public String getInsurance_date_start() {
            return insurance_date_start;
        }

        public void setInsurance_date_start(String insurance_date_start) {
            this.insurance_date_start = insurance_date_start;
        }

        public String getInsurance_date_end() {
            return insurance_date_end;
        }

        public void setInsurance_date_end(String insurance_date_end) {
            this.insurance_date_end = insurance_date_end;
        }

        public String getInsurance_premium() {
            return insurance_premium;
        }

        public void setInsurance_premium(String insurance_premium) {
            this.insurance_premium = insurance_premium;
        }

        public String getPerson_profits() {
            return person_profits;
        }

        public void setPerson_profits(String person_profits) {
            this.person_profits = person_profits;
        }

        public List<PersonInfoListBean> getPerson_info_list() {
            return person_info_list;
        }

        public void setPerson_info_list(List<PersonInfoListBean> person_info_list) {
            this.person_info_list = person_info_list;
        }

        public List<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> getInsurance_amount_detail() {
            return insurance_amount_detail;
        }

        public void setInsurance_amount_detail(List<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> insurance_amount_detail) {
            this.insurance_amount_detail = insurance_amount_detail;
        }

        /** A person of the order, every value as the screen shows it. */
        public static class PersonInfoListBean {
            /**
             * Kept as text, so a test must compare strings such as "false" rather than read a
             * boolean; a null value equals neither "true" nor "false".
             */
            private String is_insured;
            private String name;
            private String sex;
            private String card_type;
            private String card_no;
            private String birthday;
            private String phone;
            private String email;
            private String relation;
            /**
             * Text, not a number, so arithmetic on it needs parsing that handles null.
             */
            private String gestational_weeks;
            /**
             * These two are the boolean flags of InsuranceBeibaoData kept as Strings. Code that
             * copies values between the two classes must convert them in both directions.
             */
            private String has_social_insurance;
            private String healthy_notify;
            private String profession_type;

            public String getIs_insured() {
                return is_insured;
            }

            public void setIs_insured(String is_insured) {
                this.is_insured = is_insured;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getCard_type() {
                return card_type;
            }

            public void setCard_type(String card_type) {
                this.card_type = card_type;
            }

            public String getCard_no() {
                return card_no;
            }

            public void setCard_no(String card_no) {
                this.card_no = card_no;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getRelation() {
                return relation;
            }

            public void setRelation(String relation) {
                this.relation = relation;
            }

            public String getGestational_weeks() {
                return gestational_weeks;
            }

            public void setGestational_weeks(String gestational_weeks) {
                this.gestational_weeks = gestational_weeks;
            }

            public String getHas_social_insurance() {
                return has_social_insurance;
            }

            public void setHas_social_insurance(String has_social_insurance) {
                this.has_social_insurance = has_social_insurance;
            }

            public String getHealthy_notify() {
                return healthy_notify;
            }

            public void setHealthy_notify(String healthy_notify) {
                this.healthy_notify = healthy_notify;
            }

            public String getProfession_type() {
                return profession_type;
            }

            public void setProfession_type(String profession_type) {
                this.profession_type = profession_type;
            }
        }
    }
}
