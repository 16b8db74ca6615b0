package com.sylevo.cp365.ui.activity;

/** Posted after a sign-in so that the home tab reloads its lists. */
public class FreshHomeListEvent {
    private String userId;

    public FreshHomeListEvent(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
