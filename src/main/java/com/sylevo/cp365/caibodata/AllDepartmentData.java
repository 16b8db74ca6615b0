/*
 * Reply model for the department tree: a list of first-level entries, each with an id, a name and
 * its own list of second-level id and name pairs. Only the top list has a setter.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Every first-level department with its second-level ones, for the department picker. isCheck is
 * the picker's own state.
 */
public class AllDepartmentData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * Public so the picker can flip it directly; it is false until something sets it.
         */
        public boolean isCheck;
        private String firstDepartId;
        private String firstDepartName;
        /**
         * Null when the reply leaves it out, so check it before iterating.
         */
        private List<SecondDepartsEntity> secondDeparts;

        public String getFirstDepartId() {
            return firstDepartId;
        }

        public String getFirstDepartName() {
            return firstDepartName;
        }

        public List<SecondDepartsEntity> getSecondDeparts() {
            return secondDeparts;
        }

        public static class SecondDepartsEntity {
            private String subDepartId;
            private String subDepartName;

            public String getSubDepartId() {
                return subDepartId;
            }

            public String getSubDepartName() {
                return subDepartName;
            }
        }
    }
}
