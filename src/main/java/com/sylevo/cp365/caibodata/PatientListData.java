/*
 * Carries a list of patient records from a response. The outer class holds a List of DataEntity,
 * and each entry keeps every attribute, including dates, age and flags, as a String with a
 * matching getter and setter. No field has @SerializedName, so if the class is read with Gson's
 * default naming, the JSON keys must match the upper-case Java names exactly.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class PatientListData extends BaseData{

    /**
     * Null when the key is missing. setData stores the given list directly, so later changes to
     * that list show through getData.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Static nested, so an entry can be created without an enclosing PatientListData instance.
     */
    public static class DataEntity {
        private String ID;
        private String CREATE_TIME;
        private String USER_ID;
        private String ARCHIVES_NUMBER;
        private String SEX;
        /**
         * AGE is text rather than a number, so any arithmetic or sorting by age needs parsing
         * first.
         */
        private String AGE;
        private String RELATIONSHIP;
        private String REAL_NAME;

        private String MOBILE;
        /**
         * BIRTH_DATE_SHOW and BIRTH_DATE are separate fields. Nothing here formats one from the
         * other, so setting one leaves the other unchanged.
         */
        private String BIRTH_DATE_SHOW;
        private String DISTRICT;

        private String BIRTH_DATE;
        /**
         * Stored as text, so callers compare it as a string rather than testing a boolean.
         */
        private String ISDEFAULT;

        private String IDCARD_NO;

        public String getMOBILE() {
            return MOBILE;
        }

        public void setMOBILE(String MOBILE) {
            this.MOBILE = MOBILE;
        }

        public String getBIRTH_DATE_SHOW() {
            return BIRTH_DATE_SHOW;
        }

        public void setBIRTH_DATE_SHOW(String BIRTH_DATE_SHOW) {
            this.BIRTH_DATE_SHOW = BIRTH_DATE_SHOW;
        }

        public String getDISTRICT() {
            return DISTRICT;
        }

        public void setDISTRICT(String DISTRICT) {
            this.DISTRICT = DISTRICT;
        }

        public String getBIRTH_DATE() {
            return BIRTH_DATE;
        }

        public void setBIRTH_DATE(String BIRTH_DATE) {
            this.BIRTH_DATE = BIRTH_DATE;
        }

        public String getISDEFAULT() {
            return ISDEFAULT;
        }

        public void setISDEFAULT(String ISDEFAULT) {
            this.ISDEFAULT = ISDEFAULT;
        }

        public String getIDCARD_NO() {
            return IDCARD_NO;
        }

        public void setIDCARD_NO(String IDCARD_NO) {
            this.IDCARD_NO = IDCARD_NO;
        }

        public void setID(String ID) {
            this.ID = ID;
        }
        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }
        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }
        public void setARCHIVES_NUMBER(String ARCHIVES_NUMBER) {
            this.ARCHIVES_NUMBER = ARCHIVES_NUMBER;
        }
        public void setSEX(String SEX) {
            this.SEX = SEX;
        }
        public void setAGE(String AGE) {
            this.AGE = AGE;
        }
        public void setRELATIONSHIP(String RELATIONSHIP) {
            this.RELATIONSHIP = RELATIONSHIP;
        }
        public void setREAL_NAME(String REAL_NAME) {
            this.REAL_NAME = REAL_NAME;
        }
        public String getID() {
            return ID;
        }
        public String getCREATE_TIME() {
            return CREATE_TIME;
        }
        public String getUSER_ID() {
            return USER_ID;
        }
        public String getARCHIVES_NUMBER() {
            return ARCHIVES_NUMBER;
        }
        public String getSEX() {
            return SEX;
        }
        public String getAGE() {
            return AGE;
        }
        public String getRELATIONSHIP() {
            return RELATIONSHIP;
        }
        public String getREAL_NAME() {
            return REAL_NAME;
        }
    }
}
