/*
 * Holds a server configuration response. The outer object maps the JSON keys "signTime" and "time"
 * to an int and a long through Gson's @SerializedName, and carries one nested DataEntity of text
 * settings. Every DataEntity value is kept as a String. Every accessor in both classes only reads
 * or assigns a field, with no checks, parsing or defaults, so a missing object value stays null
 * and the two primitives stay 0. Callers can read the values through the getters or straight from
 * the public fields.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

public class MGServerConfig extends BaseData {

    /**
     * The Java name differs from the JSON key, so renaming this field keeps reading "signTime",
     * but editing the annotation changes which key is read. As an int it stays 0 when the key is
     * missing.
     */
    @SerializedName("signTime")
    private int timeSpan;

    /**
     * Stored as a long with no unit conversion in this class, so callers decide how to interpret
     * it. A missing key leaves it at 0.
     */
    @SerializedName("time")
    private long serverTime;

    public void setServerTime(long time) {
        serverTime = time;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setTimeSpan(int timeSpan) {
        this.timeSpan = timeSpan;
    }

    public int getTimeSpan() {
        return timeSpan;
    }

    /**
     * Public as well as exposed through getData and setData, so other code may bypass the
     * accessors. With no annotation, Gson's default naming looks for a key spelled exactly "data",
     * and the field stays null when the response has none.
     */
    public DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each instance built with new is tied to an enclosing
     * MGServerConfig. Code outside this class must therefore create one as outerInstance.new
     * DataEntity().
     */
    public class DataEntity {
        /**
         * ServiceMobile ：服务电话  ；
         *
         * RegisterMoble：在线客服电话
         */
        public String onlineKfUrl ;
        public String onlineKfType ;


        public String ghHomeService ;
        public String ghHomeZxwz ;
        public String ghHomeJxbx ; //检验报告
        public String ghHomeHwsz ; //护卫扫周
        public String changeServiceTypeMessage ;
        public String ghPayTip ;
        public String ghAdviseMobile ;
        public String ghAdviseMail ;

        public String flagComplainPhone ;
        public String flagComplain400 ;
        public String flagComplainEmail ;
        /**
         * These capitalized names differ from the flagComplain fields above. Without an
         * annotation, Gson's default naming needs the JSON key to use this exact capitalization.
         */
        public String ComplainPhone ;
        public String ComplainEmail ;
        public String gmgjpzTip ;
        public String changeServiceDateMessage ;
        /**
         * Both bounds are Strings, so any range check needs the caller to parse them and handle a
         * null or non-numeric value first.
         */
        public String added_pay_price_min; // 最小金额
        public String added_pay_price_max; // 最大金额

        public String ghCancel_message;
        public String h5_flowcharge_url;

        public String subscribeCancel_message;
        /**
         * Unlike most fields in this class, these two are private and can be reached only through
         * their getters and setters. Both are kept as text, so a flag or an interval must be
         * parsed by the caller.
         */
        private String sync_stepinfo_timespan;
        private String isSync_stepinfo;

        public String getOnlineConsultation() {
            return onlineConsultation;
        }

        public void setOnlineConsultation(String onlineConsultation) {
            this.onlineConsultation = onlineConsultation;
        }

        /**
         * Declared after its accessors, which Java allows because the position of a field in the
         * class does not limit the methods that use it.
         */
        public String onlineConsultation ;

        public String getGhHomeService() {
            return ghHomeService;
        }

        public void setGhHomeService(String ghHomeService) {
            this.ghHomeService = ghHomeService;
        }

        public String getGhHomeZxwz() {
            return ghHomeZxwz;
        }

        public void setGhHomeZxwz(String ghHomeZxwz) {
            this.ghHomeZxwz = ghHomeZxwz;
        }

        public String getGhHomeJxbx() {
            return ghHomeJxbx;
        }

        public void setGhHomeJxbx(String ghHomeJxbx) {
            this.ghHomeJxbx = ghHomeJxbx;
        }

        public String getGhHomeHwsz() {
            return ghHomeHwsz;
        }

        public void setGhHomeHwsz(String ghHomeHwsz) {
            this.ghHomeHwsz = ghHomeHwsz;
        }

        public String getChangeServiceTypeMessage() {
            return changeServiceTypeMessage;
        }

        public void setChangeServiceTypeMessage(String changeServiceTypeMessage) {
            this.changeServiceTypeMessage = changeServiceTypeMessage;
        }


        public String getGhPayTip() {
            return ghPayTip;
        }

        public void setGhPayTip(String ghPayTip) {
            this.ghPayTip = ghPayTip;
        }


        public String getGhAdviseMobile() {
            return ghAdviseMobile;
        }

        public void setGhAdviseMobile(String gh_advise_mobile) {
            this.ghAdviseMobile = gh_advise_mobile;
        }

        public String getGhAdviseMail() {
            return ghAdviseMail;
        }

        public void setGhAdviseMail(String ghAdviseMail) {
            this.ghAdviseMail = ghAdviseMail;
        }

        public String getFlagComplainPhone() {
            return flagComplainPhone;
        }

        public void setFlagComplainPhone(String flagComplainPhone) {
            this.flagComplainPhone = flagComplainPhone;
        }

        public String getFlagComplain400() {
            return flagComplain400;
        }

        public void setFlagComplain400(String flagComplain400) {
            this.flagComplain400 = flagComplain400;
        }

        public String getFlagComplainEmail() {
            return flagComplainEmail;
        }

        public void setFlagComplainEmail(String flagComplainEmail) {
            this.flagComplainEmail = flagComplainEmail;
        }

        public String getComplainPhone() {
            return ComplainPhone;
        }

        /**
         * The parameter is the lower-case complainPhone and the field is the capitalized
         * ComplainPhone, so the names do not clash and no this. prefix is needed.
         */
        public void setComplainPhone(String complainPhone) {
            ComplainPhone = complainPhone;
        }

        public String getComplainEmail() {
            return ComplainEmail;
        }

        public void setComplainEmail(String complainEmail) {
            ComplainEmail = complainEmail;
        }

        public String getGmgjpzTip() {
            return gmgjpzTip;
        }

        public void setGmgjpzTip(String gmgjpzTip) {
            this.gmgjpzTip = gmgjpzTip;
        }

        public String getChangeServiceDateMessage() {
            return changeServiceDateMessage;
        }

        public void setChangeServiceDateMessage(String changeServiceDateMessage) {
            this.changeServiceDateMessage = changeServiceDateMessage;
        }

        public String getAdded_pay_price_max() {
            return added_pay_price_max;
        }

        public void setAdded_pay_price_max(String added_pay_price_max) {
            this.added_pay_price_max = added_pay_price_max;
        }

        public String getAdded_pay_price_min() {
            return added_pay_price_min;
        }

        public void setAdded_pay_price_min(String added_pay_price_min) {
            this.added_pay_price_min = added_pay_price_min;
        }

        public String getOnlineKfUrl() {
            return onlineKfUrl;
        }

        public void setOnlineKfUrl(String onlineKfUrl) {
            this.onlineKfUrl = onlineKfUrl;
        }

        public String getOnlineKfType() {
            return onlineKfType;
        }

        public void setOnlineKfType(String onlineKfType) {
            this.onlineKfType = onlineKfType;
        }

        public String getServiceMobile() {
            return serviceMobile;
        }

        public void setServiceMobile(String serviceMobile) {
            this.serviceMobile = serviceMobile;
        }

        public String getRegisterMoble() {
            return registerMoble;
        }

        public void setRegisterMoble(String registerMoble) {
            this.registerMoble = registerMoble;
        }

        /**
         * Declared after the accessors that use them. Like the other public fields here, they can
         * be assigned directly, bypassing setServiceMobile and setRegisterMoble.
         */
        public String serviceMobile;
        public String registerMoble;

        public String getGhCancel_message() {
            return ghCancel_message;
        }

        public void setGhCancel_message(String ghCancel_message) {
            this.ghCancel_message = ghCancel_message;
        }

        public String getSubscribeCancel_message() {
            return subscribeCancel_message;
        }

        public void setSubscribeCancel_message(String subscribeCancel_message) {
            this.subscribeCancel_message = subscribeCancel_message;
        }

        public String getSync_stepinfo_timespan() {
            return sync_stepinfo_timespan;
        }

        public void setSync_stepinfo_timespan(String sync_stepinfo_timespan) {
            this.sync_stepinfo_timespan = sync_stepinfo_timespan;
        }

        public String getIsSync_stepinfo() {
            return isSync_stepinfo;
        }

        public void setIsSync_stepinfo(String isSync_stepinfo) {
            this.isSync_stepinfo = isSync_stepinfo;
        }


        /**
         * Like the other underscore names, this one must match the JSON key exactly, underscores
         * included, under Gson's default naming.
         */
        public String role_code_accompany_name;
        public String getRole_code_accompany_name() {
            return role_code_accompany_name;
        }

        public void setRole_code_accompany_name(String role_code_accompany_name) {
            this.role_code_accompany_name = role_code_accompany_name;
        }


    }
}
