/*
 * Reply model of a hospital's department list. Each entry holds only its list of sub-departments,
 * each one an id and a name, read through getters.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A hospital's departments, each with its sub-departments.
 */
public class GHSjDepartmentsData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when the reply leaves it out, so check it before iterating.
         */
        private List<SubDepartsEntity> subDeparts;

        public List<SubDepartsEntity> getSubDeparts() {
            return subDeparts;
        }

        public static class SubDepartsEntity {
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
