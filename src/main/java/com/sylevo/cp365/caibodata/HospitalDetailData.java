/*
 * Holds the reply for one hospital page under a single data field, split into a HospitalInfoBean,
 * a list of SpecialListBean departments and a doctor list whose element type comes from
 * SearchNewHosAndDocData. The outer class and DataBean have setters. The two innermost classes
 * have getters only, so code outside them can read their values but not set them.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One hospital's page: its information, its departments and its doctors.
 */
public class HospitalDetailData extends BaseData {
    /**
     * Starts null, so getData returns null until the field is set, and a caller must check it
     * before reaching hospitalInfo or either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private HospitalInfoBean hospitalInfo;
        private List<SpecialListBean> specialList;
        /**
         * The element type is borrowed from the search reply, so any change to
         * SearchNewHosAndDocData.DataBean.DocLsBean changes what this list holds too.
         */
        private List<SearchNewHosAndDocData.DataBean.DocLsBean> doctorList;

        public HospitalInfoBean getHospitalInfo() {
            return hospitalInfo;
        }

        public void setHospitalInfo(HospitalInfoBean hospitalInfo) {
            this.hospitalInfo = hospitalInfo;
        }

        public List<SpecialListBean> getSpecialList() {
            return specialList;
        }

        public void setSpecialList(List<SpecialListBean> specialList) {
            this.specialList = specialList;
        }

        public List<SearchNewHosAndDocData.DataBean.DocLsBean> getDoctorList() {
            return doctorList;
        }

        public void setDoctorList(List<SearchNewHosAndDocData.DataBean.DocLsBean> doctorList) {
            this.doctorList = doctorList;
        }

        /**
         * Every value is kept as a String, including subscribeSize and the three fees. A sum or
         * comparison therefore needs parsing first and must cope with null or non-numeric text.
         */
        public static class HospitalInfoBean {
            private String hospitalId;
            private String name;
            private String pic;
            private String grade;
            private String subscribeSize;
            private String introduction;
            /** Registration fees of the three number types. */
            private String normalFee;
            private String expertFee;
            private String specialFee;

            public String getHospitalId() {
                return hospitalId;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getGrade() {
                return grade;
            }

            public String getSubscribeSize() {
                return subscribeSize;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getNormalFee() {
                return normalFee;
            }

            public String getExpertFee() {
                return expertFee;
            }

            public String getSpecialFee() {
                return specialFee;
            }
        }

        /** A department of the hospital: its first and second level. */
        public static class SpecialListBean {
            /**
             * Each element carries a second-level department together with its first-level parent,
             * id beside name. Nothing here groups elements by first level, so one first-level pair
             * can appear on many elements.
             */
            private String firstDeptId;
            private String firstName;
            private String secondDeptId;
            private String secondName;

            public String getFirstDeptId() {
                return firstDeptId;
            }

            public String getFirstName() {
                return firstName;
            }

            public String getSecondDeptId() {
                return secondDeptId;
            }

            public String getSecondName() {
                return secondName;
            }
        }
    }
}
