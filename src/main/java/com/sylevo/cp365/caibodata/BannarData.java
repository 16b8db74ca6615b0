/*
 * Holds a banner response made of a code, a message, an update time and a list of banner items.
 * Each item carries jump, share, platform URL, picture, date, role and service values as strings,
 * plus a nested list of page items. The item type is Serializable, so a whole item can be written
 * out as one object, for example as a Bundle or Intent extra. Both classes are plain holders with
 * getters and setters, plus readable toString output.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannarData {
    private String code;
    private String message;
    /**
     * Declared as ArrayList rather than List, so callers get an ArrayList and anything that fills
     * this field from JSON must create one.
     */
    private ArrayList<BannarContent> data;
    private  String updateTime; //时间


    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<BannarContent> getData() {
        return data;
    }

    public void setData(ArrayList<BannarContent> data) {
        this.data = data;
    }

    /**
     * updateTime is left out, and data is printed through each item's own toString.
     */
    @Override
    public String toString() {
        return "BannarData{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Java serialization writes homeSerList along with the rest of the item, so the list and its
     * PageItem entries must be serializable too, or writing the item fails.
     */
    public static class BannarContent  implements Serializable{
        /**
         * Field names in upper case are the JSON keys themselves, matched exactly, so they must
         * not be renamed to Java style without adding key annotations.
         */
        private String JUMP_TYPE;
        private String ROTATION;
        private String ACTIVITY_TITLE;
        private String SHARE_URL; //分享连接
        private String REMARK;
        private List<HomePageListData.PageItem> homeSerList;
        private String SHARE_ICON; //分享图片
        private String SHARE_TITLE; //分享标题

        private String ANDROID_URL;
        private String IOS_URL;
        private String H5_URL;
        private String WEIGHT;
        private String PIC_URL;
        private String USER_ID;
        private String BEGIN_DATE_STR;
        private String END_DATE_STR;
        private  String ROLECODE;
        private String DISTANCE;
        private String ROLENAME;
        private String SERVICE_CODE;

        private String STATE;


        private String GOTO_SECOND_TYPE;


        /**
         * Unlike the other fields it starts as an empty string, not null, so an item built through
         * the no-argument constructor with no such key still returns a non-null id.
         */
        private String BANNER_ID = "";


        public String getSTATE() {
            return STATE;
        }

        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public String getBANNER_ID() {
            return BANNER_ID;
        }

        public void setBANNER_ID(String BANNER_ID) {
            this.BANNER_ID = BANNER_ID;
        }

        public String getSHARE_ICON() {
            return SHARE_ICON;
        }

        public void setSHARE_ICON(String SHARE_ICON) {
            this.SHARE_ICON = SHARE_ICON;
        }

        public String getSHARE_TITLE() {
            return SHARE_TITLE;
        }

        public void setSHARE_TITLE(String SHARE_TITLE) {
            this.SHARE_TITLE = SHARE_TITLE;
        }


        public String getSHARE_URL() {
            return SHARE_URL;
        }

        public void setSHARE_URL(String SHARE_URL) {
            this.SHARE_URL = SHARE_URL;
        }

        public String getREMARK() {
            return REMARK;
        }

        public void setREMARK(String REMARK) {
            this.REMARK = REMARK;
        }

        public List<HomePageListData.PageItem> getHomeSerList() {
            return homeSerList;
        }

        public void setHomeSerList(List<HomePageListData.PageItem> homeSerList) {
            this.homeSerList = homeSerList;
        }

        public String getROLENAME() {
            return ROLENAME;
        }

        public void setROLENAME(String ROLENAME) {
            this.ROLENAME = ROLENAME;
        }

        public String getSERVICE_CODE() {
            return SERVICE_CODE;
        }

        public void setSERVICE_CODE(String SERVICE_CODE) {
            this.SERVICE_CODE = SERVICE_CODE;
        }

        public String getDISTANCE() {
            return DISTANCE;
        }

        public void setDISTANCE(String DISTANCE) {
            this.DISTANCE = DISTANCE;
        }

        public String getROLECODE() {
            return ROLECODE;
        }

        public void setROLECODE(String ROLECODE) {
            this.ROLECODE = ROLECODE;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public void setJUMP_TYPE(String JUMP_TYPE) {
            this.JUMP_TYPE = JUMP_TYPE;
        }

        public String getROTATION() {
            return ROTATION;
        }

        public void setROTATION(String ROTATION) {
            this.ROTATION = ROTATION;
        }

        public String getACTIVITY_TITLE() {
            return ACTIVITY_TITLE;
        }

        public void setACTIVITY_TITLE(String ACTIVITY_TITLE) {
            this.ACTIVITY_TITLE = ACTIVITY_TITLE;
        }

        public String getANDROID_URL() {
            return ANDROID_URL;
        }

        public void setANDROID_URL(String ANDROID_URL) {
            this.ANDROID_URL = ANDROID_URL;
        }

        public String getIOS_URL() {
            return IOS_URL;
        }

        public void setIOS_URL(String IOS_URL) {
            this.IOS_URL = IOS_URL;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        /**
         * The parameter differs from the field only in case, so the assignment reaches the field
         * without needing this.
         */
        public void setH5_URL(String h5_URL) {
            H5_URL = h5_URL;
        }

        public String getWEIGHT() {
            return WEIGHT;
        }

        public void setWEIGHT(String WEIGHT) {
            this.WEIGHT = WEIGHT;
        }

        public String getPIC_URL() {
            return PIC_URL;
        }

        public void setPIC_URL(String PIC_URL) {
            this.PIC_URL = PIC_URL;
        }

        public String getUSER_ID() {
            return USER_ID;
        }

        public void setUSER_ID(String USER_ID) {
            this.USER_ID = USER_ID;
        }

        public String getBEGIN_DATE_STR() {
            return BEGIN_DATE_STR;
        }

        public void setBEGIN_DATE_STR(String BEGIN_DATE_STR) {
            this.BEGIN_DATE_STR = BEGIN_DATE_STR;
        }

        public String getEND_DATE_STR() {
            return END_DATE_STR;
        }

        public void setEND_DATE_STR(String END_DATE_STR) {
            this.END_DATE_STR = END_DATE_STR;
        }

        public String getGOTO_SECOND_TYPE() {
            return GOTO_SECOND_TYPE;
        }

        public void setGOTO_SECOND_TYPE(String GOTO_SECOND_TYPE) {
            this.GOTO_SECOND_TYPE = GOTO_SECOND_TYPE;
        }

        /**
         * Prints the jump, rotation, title, URL, weight, picture, user, date, role, distance,
         * service and second-type fields; STATE, BANNER_ID, REMARK, the share fields and
         * homeSerList are not included.
         */
        @Override
        public String toString() {
            return "BannarContent{" +
                    "JUMP_TYPE='" + JUMP_TYPE + '\'' +
                    ", ROTATION='" + ROTATION + '\'' +
                    ", ACTIVITY_TITLE='" + ACTIVITY_TITLE + '\'' +
                    ", ANDROID_URL='" + ANDROID_URL + '\'' +
                    ", IOS_URL='" + IOS_URL + '\'' +
                    ", H5_URL='" + H5_URL + '\'' +
                    ", WEIGHT='" + WEIGHT + '\'' +
                    ", PIC_URL='" + PIC_URL + '\'' +
                    ", USER_ID='" + USER_ID + '\'' +
                    ", BEGIN_DATE_STR='" + BEGIN_DATE_STR + '\'' +
                    ", END_DATE_STR='" + END_DATE_STR + '\'' +
                    ", ROLECODE='" + ROLECODE + '\'' +
                    ", DISTANCE='" + DISTANCE + '\'' +
                    ", SERVICE_CODE='" + SERVICE_CODE + '\'' +
                    ", ROLENAME='" + ROLENAME + '\'' +
                    ". GOTO_SECOND_TYPE='" + GOTO_SECOND_TYPE + '\'' +
                    '}';
        }
    }

}
