package com.sylevo.cp365.caibodata;

/**
 * The reply to getUserInfo: the user's profile and the links of their bonus pages. The personal
 * centre caches it as JSON.
 */
public class UserData extends BaseData {
    private UserEntity user;
    private String bonusUrl;
    private String recommedCount;
    private String myBonus;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getBonusUrl() {
        return bonusUrl;
    }

    public void setBonusUrl(String bonusUrl) {
        this.bonusUrl = bonusUrl;
    }

    public String getRecommedCount() {
        return recommedCount;
    }

    public void setRecommedCount(String recommedCount) {
        this.recommedCount = recommedCount;
    }

    public String getMyBonus() {
        return myBonus;
    }

    public void setMyBonus(String myBonus) {
        this.myBonus = myBonus;
    }

    public static class UserEntity {
        private String userId;
        private String userMobile;
        private String nickName;
        private String userRealName;
        private String userType;
        private String userName;
        private String userAccountStatus;
        private String userHeadPicUrl;
        private String userSex;
        private String userIdCardNo;
        private String userStatus;
        private String height;
        private String weight;
        private String passwordStatus;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getUserRealName() {
            return userRealName;
        }

        public void setUserRealName(String userRealName) {
            this.userRealName = userRealName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAccountStatus() {
            return userAccountStatus;
        }

        public void setUserAccountStatus(String userAccountStatus) {
            this.userAccountStatus = userAccountStatus;
        }

        public String getUserHeadPicUrl() {
            return userHeadPicUrl;
        }

        public void setUserHeadPicUrl(String userHeadPicUrl) {
            this.userHeadPicUrl = userHeadPicUrl;
        }

        public String getUserSex() {
            return userSex;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public String getUserIdCardNo() {
            return userIdCardNo;
        }

        public void setUserIdCardNo(String userIdCardNo) {
            this.userIdCardNo = userIdCardNo;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getPasswordStatus() {
            return passwordStatus;
        }

        public void setPasswordStatus(String passwordStatus) {
            this.passwordStatus = passwordStatus;
        }
    }
}
