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

    /** The profile's user: the same fields as a login's user. */
    public static class UserEntity extends UserInfo {
    }
}
