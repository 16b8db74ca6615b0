/*
 * Holds a list of hospital entries under data. The element DataBean is Serializable and has a
 * getter and setter for every String field. This lets it be passed on as one extra and edited
 * after it arrives. Its four fields ending in Client are meant for values set on the client, not
 * for the list itself.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * A page of hospitals (ranked or recommended). A DataBean travels as the "hospData" extra, with
 * the departments picked on the client set on it.
 */
public class HospitalRankListData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * All fields are Strings, so the whole element, the client fields included, serializes in one
     * piece. A field added here of a type that is not Serializable would make that write throw.
     */
    public static class DataBean implements Serializable {
        private String hospitalId;
        private String hospitalName;
        private String grade;
        private String subscribeSize;
        private String pic;
        /**
         * enableSubscribe and weight stay as text; nothing here turns them into a flag or a
         * number, so callers must parse them and handle null.
         */
        private String enableSubscribe;
        private String weight;
        /**
         * depart1Client with departName1Client, and depart2Client with departName2Client, form id
         * and name pairs for the first and second level. Each pair has to be set together, since
         * the setters change one field at a time.
         */
        private String depart1Client;
        private String departName1Client;
        private String depart2Client;
        private String departName2Client;

        public String getHospitalId() {
            return hospitalId;
        }

        public void setHospitalId(String hospitalId) {
            this.hospitalId = hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getSubscribeSize() {
            return subscribeSize;
        }

        public void setSubscribeSize(String subscribeSize) {
            this.subscribeSize = subscribeSize;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getEnableSubscribe() {
            return enableSubscribe;
        }

        public void setEnableSubscribe(String enableSubscribe) {
            this.enableSubscribe = enableSubscribe;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getDepart1Client() {
            return depart1Client;
        }

        public void setDepart1Client(String depart1Client) {
            this.depart1Client = depart1Client;
        }

        public String getDepartName1Client() {
            return departName1Client;
        }

        public void setDepartName1Client(String departName1Client) {
            this.departName1Client = departName1Client;
        }

        public String getDepart2Client() {
            return depart2Client;
        }

        public void setDepart2Client(String depart2Client) {
            this.depart2Client = depart2Client;
        }

        public String getDepartName2Client() {
            return departName2Client;
        }

        public void setDepartName2Client(String departName2Client) {
            this.departName2Client = departName2Client;
        }
    }
}
