package com.sylevo.cp365.caibodata;

/**
 * One signed-in user as kept in the accounts table (see AccountManager).
 */
public class Account {
    public String userId;
    public String nickName;
    public String trueName;
    public String userName;
    public String userMobile;
    public String userType;
    public String userAccountStatus;
    public String userHeadPicUrl;
    public String userSex;
    public String userIdCardNo;
    public String userStatus;
    public String height;
    public String weight;
    public String passwordStatus;
}
