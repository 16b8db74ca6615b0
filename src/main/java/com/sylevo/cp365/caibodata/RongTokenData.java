package com.sylevo.cp365.caibodata;

/** The IM token issued for a user. */
public class RongTokenData extends BaseData {
    private String token;

    public String getToken() {
        return token;
    }
}
