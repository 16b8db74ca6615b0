package io.rong.imlib.model;

import android.net.Uri;

/**
 * Stand-in for the IM SDK's user profile (io.rong.imlib.model.UserInfo): the id, name and head
 * picture that a chat shows for one user.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }
}
