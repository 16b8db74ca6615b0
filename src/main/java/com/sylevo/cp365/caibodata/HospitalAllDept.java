/*
 * Reply model of a two-level department tree in which both levels carry a record id, a name and a
 * selected flag. Only the top list and the flags have setters. The screen therefore marks its
 * choice in place on the parsed objects, and the tree itself stays as it was read.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Every first-level department with its second-level ones. The selected flags are the screen's
 * own state.
 */
public class HospitalAllDept extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String recordId;
        private String name;
        /**
         * False by default. Nothing here keeps the flags exclusive: setting one does not clear the
         * others, so the caller must do that.
         */
        private boolean selected;
        /**
         * Null when the reply leaves it out, so check it before iterating.
         */
        private List<ChildrenListBean> childrenList;

        public String getRecordId() {
            return recordId;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public List<ChildrenListBean> getChildrenList() {
            return childrenList;
        }

        public static class ChildrenListBean {
            private String recordId;
            private String name;
            /**
             * Works the same way as the parent's flag: each child's flag is independent and stays
             * false until set.
             */
            private boolean selected;

            public String getRecordId() {
                return recordId;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
