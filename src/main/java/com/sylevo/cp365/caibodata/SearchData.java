package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Carers of one role that match a keyword (and a profession), one page of them; size is how many
 * match in all.
 */
public class SearchData extends BaseData {
    private int size;
    private List<RetListEntity> retList;

    public int getSize() {
        return size;
    }

    public List<RetListEntity> getRetList() {
        return retList;
    }

    public static class RetListEntity {
        private String userId;
        private String nurserName;
        private String roleId;
        private String experience;
        /** Metres from the user, or -1 when the carer is not online. */
        private int distance;
        /** 1 is a woman. */
        private int sex;
        private String age;
        private String hospital;
        private String department;
        private String nativeplace;
        private String skilledSymptom;
        private String angelValue;
        private String userhead_img;
        /** "1" when the user follows the carer. */
        private String gzFlag;
        /** "1" when the user has a booking with the carer under way. */
        private String yyFlag;

        public String getUserId() {
            return userId;
        }

        public String getNurserName() {
            return nurserName;
        }

        public String getRoleId() {
            return roleId;
        }

        public String getExperience() {
            return experience;
        }

        public int getDistance() {
            return distance;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHospital() {
            return hospital;
        }

        public String getDepartment() {
            return department;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getSkilledSymptom() {
            return skilledSymptom;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public String getUserhead_img() {
            return userhead_img;
        }

        public String getGzFlag() {
            return gzFlag;
        }

        public String getYyFlag() {
            return yyFlag;
        }
    }
}
