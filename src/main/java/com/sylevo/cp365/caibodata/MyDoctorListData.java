package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * One page of the doctors, nurses and escorts who served the user.
 */
public class MyDoctorListData extends BaseData {
    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public static class ListEntity {
        private String userId;
        private String userRealName;
        private String experienced;
        private String roleType;
        private String nativeplace;
        private String goodat;
        private String angelValue;
        private String headpic;
        /** "1" when the user follows this person. */
        private String gzFlag;
        /** "1" when the user has an order waiting for this person's service. */
        private String yyFlag;

        public String getUserId() {
            return userId;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public String getExperienced() {
            return experienced;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getGoodat() {
            return goodat;
        }

        public String getAngelValue() {
            return angelValue;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getGzFlag() {
            return gzFlag;
        }

        public String getYyFlag() {
            return yyFlag;
        }
    }
}
