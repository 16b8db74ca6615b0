/*
 * Carries a list of hot departments under data, each element holding a record id, a name and its
 * first-level department id, all as Strings with getters only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The hot departments: second-level departments with their first-level id.
 */
public class HospitalHotDept extends BaseData {
    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String recordId;
        private String firstDeptId;
        private String name;

        public String getRecordId() {
            return recordId;
        }

        public String getFirstDeptId() {
            return firstDeptId;
        }

        public String getName() {
            return name;
        }
    }
}
