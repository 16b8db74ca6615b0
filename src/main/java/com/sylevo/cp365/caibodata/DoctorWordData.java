/*
 * Reply model of a list of doctors' messages. Each entry holds the doctor's name and phone, the
 * message text and its creation time, all as strings with getters only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A page of the messages that home-care doctors left for one patient and monitor.
 */
public class DoctorWordData extends BaseData {
    /**
     * Null unless the reply carries data or setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String doctorName;
        private String message;
        private String createTime;
        private String doctorMobile;

        public String getDoctorName() {
            return doctorName;
        }

        public String getMessage() {
            return message;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDoctorMobile() {
            return doctorMobile;
        }
    }
}
