package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * A carer as the app keeps it (CaiboSetting.setObject) to open a chat with: who it is, and the
 * order the chat is about.
 */
public class Nurse implements Serializable {
    private String userId;
    private String userRealName;
    private String headPicUrl;
    private String userHeadPicUrl;
    private String roleName;
    private String hospital;
    private String department;
    private String skilledSymptom;
    private String experience;
    private String msgStatus;
    private String orderType;
    private String orderId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserRealName() {
        return userRealName;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getHospital() {
        return hospital;
    }

    public String getDepartment() {
        return department;
    }

    public String getSkilledSymptom() {
        return skilledSymptom;
    }

    public String getExperience() {
        return experience;
    }

    public void setMsgStatus(String msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
