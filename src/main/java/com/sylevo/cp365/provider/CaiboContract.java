package com.sylevo.cp365.provider;

import android.net.Uri;

/**
 * Names of the app's content provider: its authority and the accounts table.
 */
public class CaiboContract {
    public static final String CONTENT_AUTHORITY = "com.sylevo.o2o.guahaowang.demander.sqlite.provider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static class Accounts {
        public static final String TABLE = "accounts";
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(TABLE).build();

        /** The row of one user, by user id. */
        public static Uri buildAccountUri(String userId) {
            return CONTENT_URI.buildUpon().appendPath(userId).build();
        }
    }
}
