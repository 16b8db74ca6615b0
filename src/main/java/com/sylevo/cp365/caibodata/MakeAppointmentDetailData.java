/*
 * Carries one order's detail reply. The outer object holds a single DataEntity, which lays the
 * order, the service person, the ordering user, the patient and the visit side by side as flat
 * String fields. Every getter returns its field unchanged and there are no setters, so these
 * values cannot be altered through this class. Each field is null unless something else fills it.
 */
package com.sylevo.cp365.caibodata;

/**
 * One order as its detail screens show it: state, role and service, the service person who took
 * it, the user and patient, and the hospital, doctor, department and time of the visit.
 */
public class MakeAppointmentDetailData extends BaseData {
    /**
     * Starts null, so check it before reading any order field; otherwise the first getter call
     * throws NullPointerException.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Static nested, so a DataEntity keeps no link to its outer reply. Times, prices, distance,
     * ages and statuses are all Strings, so arithmetic, date handling or a status switch must
     * parse the text first and decide what null or unparsable text means.
     */
    public static class DataEntity {
        /**
         * Status and type values are text, so compare them with equals on a constant, as
         * "1".equals(orderStatus); written that way round, the comparison also copes with null.
         */
        private String orderStatus;
        private String roleType;
        private String orderType;
        private String prizeStatus;
        private String serverUserMobile;
        private String mobile;
        private String createTime;
        private String service;
        private String serviceCode;
        private String subService;
        private String scrambleDate;
        private String scope;
        private String onlyPrice;
        private String aPrice;
        private String serverUserHeadPicUrl;
        /**
         * The serverUser fields describe whoever serves the order and sit apart from the user
         * fields below. Each side has its own name and head picture URL.
         */
        private String serverUserName;
        private String serverUserProfessionName;
        private String serverUserHospital;
        private String serverUserDepartment;
        private String serverUserIntroduction;
        /**
         * Text here, while SearchData keeps distance as an int, so moving a value between the two
         * needs a conversion.
         */
        private String distance;
        private String serverUserId;
        private String userHeadPicUrl;
        private String userName;
        private String userSex;
        /**
         * Patient and user details are kept separately, so patientName, patientSex and patientAge
         * need not match userName, userSex and userAge.
         */
        private String patientName;
        private String userAge;
        private String pzGhType;
        private String pzGhUserName;
        private String address;
        private String pzGhHospital;
        private String pzDoctorName;
        private String departName;
        private String diseaseName;
        private String pzUserIdcard;
        /**
         * Start and end of service are independent strings; nothing here checks that one comes
         * before the other.
         */
        private String serviceTimeStart;
        private String serviceTimeEnd;
        private String relationship;
        private String patientSex;
        private String patientAge;
        private String picture1;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRoleType() {
            return roleType;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public String getServerUserMobile() {
            return serverUserMobile;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getService() {
            return service;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public String getSubService() {
            return subService;
        }

        public String getScrambleDate() {
            return scrambleDate;
        }

        public String getScope() {
            return scope;
        }

        public String getOnlyPrice() {
            return onlyPrice;
        }

        /**
         * The getter keeps the field's lowercase a, as getaPrice; renaming it to getAPrice breaks
         * every caller and any mapping that works from method names.
         */
        public String getaPrice() {
            return aPrice;
        }

        public String getServerUserHeadPicUrl() {
            return serverUserHeadPicUrl;
        }

        public String getServerUserName() {
            return serverUserName;
        }

        public String getServerUserProfessionName() {
            return serverUserProfessionName;
        }

        public String getServerUserHospital() {
            return serverUserHospital;
        }

        public String getServerUserDepartment() {
            return serverUserDepartment;
        }

        public String getServerUserIntroduction() {
            return serverUserIntroduction;
        }

        public String getDistance() {
            return distance;
        }

        public String getServerUserId() {
            return serverUserId;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getPatientName() {
            return patientName;
        }

        public String getUserAge() {
            return userAge;
        }

        public String getPzGhType() {
            return pzGhType;
        }

        public String getPzGhUserName() {
            return pzGhUserName;
        }

        public String getAddress() {
            return address;
        }

        public String getPzGhHospital() {
            return pzGhHospital;
        }

        public String getPzDoctorName() {
            return pzDoctorName;
        }

        public String getDepartName() {
            return departName;
        }

        public String getDiseaseName() {
            return diseaseName;
        }

        public String getPzUserIdcard() {
            return pzUserIdcard;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public String getRelationship() {
            return relationship;
        }

        public String getPatientSex() {
            return patientSex;
        }

        public String getPatientAge() {
            return patientAge;
        }

        public String getPicture1() {
            return picture1;
        }
    }
}
