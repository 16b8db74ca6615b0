package com.sylevo.cp365.caibodata;

import java.io.Serializable;

/**
 * The service person a chat is opened with (doctor, nurse or escort), kept through
 * CaiboSetting.setObject so the chat knows who is on the other side and for which order.
 */
public class Nurse implements Serializable {
    private String userId;
    private String userRealName;
    private String headPicUrl;
    private String userHeadPicUrl;
    private String msgStatus;
    private String orderType;
    private String orderId;

    public String getUserRealName() {
        return userRealName;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public String getUserHeadPicUrl() {
        return userHeadPicUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRealName(String userRealName) {
        this.userRealName = userRealName;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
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
