/*
 * Serves the accounts table of a SQLite database as a content provider. URIs resolve either to the
 * whole table or to one row, keyed by the URI's last path segment. Query, update and delete all
 * pass through selection() and selectionArgs(), which narrow a one-row URI to its user_id. Every
 * write notifies observers of the URI, and every query cursor watches that URI, so readers through
 * the resolver learn of changes. DatabaseHelper, made in onCreate, opens the database on first
 * use.
 */
package com.sylevo.cp365.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The accounts table on SQLite, served at CaiboContract.Accounts: the whole table, or one row
 * by user id.
 */
public class CaiboProvider extends ContentProvider {
    /**
     * Match codes: ACCOUNTS for the table URI and ACCOUNT_ID for a one-row URI; UriMatcher returns
     * NO_MATCH for anything else.
     */
    private static final int ACCOUNTS = 1;
    private static final int ACCOUNT_ID = 2;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(CaiboContract.CONTENT_AUTHORITY, CaiboContract.Accounts.TABLE, ACCOUNTS);
        MATCHER.addURI(CaiboContract.CONTENT_AUTHORITY, CaiboContract.Accounts.TABLE + "/*", ACCOUNT_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new DatabaseHelper(getContext());
        return true;
    }

    /** The selection for the URI, the user id of a one-row URI added to the given one. */
    private String selection(Uri uri, String selection) {
        // Example: selection "nick_name = ?" on accounts/42 becomes "(nick_name = ?) AND user_id =
        // ?". The parentheses stop an OR in the caller's selection from escaping the user_id
        // filter.
        if (MATCHER.match(uri) == ACCOUNT_ID) {
            return selection == null ? "user_id = ?" : "(" + selection + ") AND user_id = ?";
        }
        // Unknown URIs throw here, and insert relies on this check.
        if (MATCHER.match(uri) != ACCOUNTS) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return selection;
    }

    private String[] selectionArgs(Uri uri, String[] args) {
        if (MATCHER.match(uri) != ACCOUNT_ID) {
            return args;
        }
        // The user id goes last, to fill the trailing "?" that selection() added. Example: args
        // ["a"] on accounts/42 give ["a", "42"], and null args give ["42"].
        int n = args == null ? 0 : args.length;
        String[] all = new String[n + 1];
        if (n > 0) {
            System.arraycopy(args, 0, all, 0, n);
        }
        all[n] = uri.getLastPathSegment();
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query(CaiboContract.Accounts.TABLE, projection,
                selection(uri, selection), selectionArgs(uri, selectionArgs), null, null, sortOrder);
        // The cursor watches the URI it was asked for, so a notifyChange on that URI from a write
        // below reaches it.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return MATCHER.match(uri) == ACCOUNT_ID
                ? "vnd.android.cursor.item/vnd.cp365.account" : "vnd.android.cursor.dir/vnd.cp365.account";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Called only for its check: an unknown URI throws before anything is written.
        selection(uri, null);
        // CONFLICT_REPLACE makes a row with an existing user_id replace the old row, so inserting
        // the same account twice keeps one row.
        helper.getWritableDatabase().insertWithOnConflict(CaiboContract.Accounts.TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned URI is built from the user_id in values, not from the URI that was passed
        // in.
        return CaiboContract.Accounts.buildAccountUri(values.getAsString("user_id"));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete(CaiboContract.Accounts.TABLE,
                selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update(CaiboContract.Accounts.TABLE, values,
                selection(uri, selection), selectionArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "caibo.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // user_id is the primary key that CONFLICT_REPLACE and the one-row URI both rely on;
            // every column is TEXT.
            db.execSQL("CREATE TABLE " + CaiboContract.Accounts.TABLE + " ("
                    + "user_id TEXT PRIMARY KEY, nick_name TEXT, true_name TEXT, user_name TEXT, "
                    + "userMobile TEXT, userType TEXT, userAccountStatus TEXT, userHeadPicUrl TEXT, "
                    + "userSex TEXT, userIdCardNo TEXT, userStatus TEXT, height TEXT, weight TEXT, "
                    + "passwordStatus TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
