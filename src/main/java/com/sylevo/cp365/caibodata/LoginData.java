package com.sylevo.cp365.caibodata;

/**
 * The reply to a login: the user, the session id and the access token.
 */
public class LoginData extends BaseData {
    private UserInfo user;
    private String sessionId;
    private String token;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
