/*
 * Holds the insurance-products reply: BaseData supplies the code and message, and data carries the
 * list of products. Each product is a plain bean of string fields, each with a getter and a setter
 * that check nothing.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * The insurance products on offer. A product is handed to the application form as it is; its
 * code ("001" to "005") decides the form, and its keys go with every request of the form.
 */
public class TzInsuranceData extends BaseData {
    /**
     * Stays null until it is set or filled from the reply, so callers must allow for null as well
     * as for an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable so that a whole product can travel to the application form as an Intent or
     * Bundle extra; every field is a String, so all of them serialize as they are.
     */
    public static class DataBean implements Serializable {
        private String code;
        private String name;
        private String desc;
        /**
         * gamy_key and the three yxb_key fields are held as opaque strings; nothing here reads,
         * checks or combines them, so they pass on unchanged.
         */
        private String gamy_key;
        private String yxb_key1;
        private String yxb_key2;
        private String yxb_key3;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getGamy_key() {
            return gamy_key;
        }

        public void setGamy_key(String gamy_key) {
            this.gamy_key = gamy_key;
        }

        public String getYxb_key1() {
            return yxb_key1;
        }

        public void setYxb_key1(String yxb_key1) {
            this.yxb_key1 = yxb_key1;
        }

        public String getYxb_key2() {
            return yxb_key2;
        }

        public void setYxb_key2(String yxb_key2) {
            this.yxb_key2 = yxb_key2;
        }

        public String getYxb_key3() {
            return yxb_key3;
        }

        public void setYxb_key3(String yxb_key3) {
            this.yxb_key3 = yxb_key3;
        }
    }
}
