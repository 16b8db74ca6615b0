/*
 * Keeps an in-memory map of stored accounts, keyed by user id and mirrored from the accounts
 * content provider. The constructor loads the map and registers AccountObserver, whose onChange
 * reloads the whole map. addAccount and updateAccount write only to the provider and rely on that
 * reload to refresh the map, while deleteAccount also removes the entry from the map directly.
 * Whether addAccount inserts or updates an account depends on what the map held at its last
 * reload.
 */
package com.sylevo.cp365.util;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.RemoteException;

import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.provider.CaiboContract;
import com.sylevo.cp365.provider.CaiboProvider;

import java.util.ArrayList;
import java.util.HashMap;

public class AccountManager {
    private final static String TAG = LogUtils.makeLogTag(CaiboProvider.class);
    Context mContext;
    AccountObserver observer;

    /**
     * Keyed by user_id and rebuilt from scratch by initUserMap, so a later row with the same id
     * replaces an earlier one.
     */
    HashMap<String,Account> mUserMap;

    public AccountManager(Context context){
        mContext = context;
        mUserMap = new HashMap<>();
        initUserMap();
        // new Handler() binds to the calling thread's Looper, so the manager must be constructed
        // on a thread that has one, and onChange runs on that thread. Passing true also reports
        // changes to URIs below the accounts URI.
        observer = new AccountObserver(new Handler());
        mContext.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI, true,
                observer);
    }
    /**
     * Returns null for an id that is not in the map, which includes an id added but not yet picked
     * up by a reload.
     */
    public Account getAccount (String userId){
        Account account = null;
        if(mUserMap.containsKey(userId)){
            account = mUserMap.get(userId);
        }
        return account;
    }

    private void initUserMap(){
        Cursor cursor = mContext.getContentResolver().query(CaiboContract.Accounts.CONTENT_URI, null, null, null,
                null);
        try{
            LogUtils.LOGD(TAG, "query account cursor size = " + cursor.getCount());
            // Cleared before filling so that accounts removed from the provider also disappear
            // from the map; an empty cursor leaves the map empty.
            mUserMap.clear();
            if(cursor.moveToFirst()){
                do {
                    Account account = new Account();
                    account.nickName = cursor.getString(cursor.getColumnIndex("nick_name"));
                    account.trueName = cursor.getString(cursor.getColumnIndex("true_name"));
                    account.userId = cursor.getString(cursor.getColumnIndex("user_id"));
                    account.userName = cursor.getString(cursor.getColumnIndex("user_name"));

                    account.userMobile = cursor.getString(cursor.getColumnIndex("userMobile"));
                    account.userType = cursor.getString(cursor.getColumnIndex("userType"));
                    account.userAccountStatus = cursor.getString(cursor.getColumnIndex("userAccountStatus"));
                    account.userHeadPicUrl = cursor.getString(cursor.getColumnIndex("userHeadPicUrl"));
                    account.userSex = cursor.getString(cursor.getColumnIndex("userSex"));
                    account.userIdCardNo = cursor.getString(cursor.getColumnIndex("userIdCardNo"));
                    account.userStatus = cursor.getString(cursor.getColumnIndex("userStatus"));
                    account.height = cursor.getString(cursor.getColumnIndex("height"));
                    account.weight = cursor.getString(cursor.getColumnIndex("weight"));

                    account.passwordStatus = cursor.getString(cursor.getColumnIndex("passwordStatus"));

                    mUserMap.put(account.userId, account);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    public void addAccount(Account account){
        // The observer is recreated if missing, then unregistered and registered again, so it is
        // listening once more even after deleteAccount emptied the map and unregistered it.
        if(observer == null){
            observer = new AccountObserver(new Handler());
        }
        mContext.getContentResolver().unregisterContentObserver(observer);
        mContext.getContentResolver().registerContentObserver(CaiboContract.Accounts.CONTENT_URI, true,
                observer);
        ContentValues values = new ContentValues();
        values.put("user_id", account.userId);
        values.put("nick_name", account.nickName);
        values.put("true_name", account.trueName);
        values.put("user_name", account.userName);

        values.put("userMobile",account.userMobile);
        values.put("userType",account.userType);
        values.put("userAccountStatus",account.userAccountStatus);
        values.put("userHeadPicUrl",account.userHeadPicUrl);
        values.put("userSex",account.userSex);
        values.put("userIdCardNo",account.userIdCardNo);
        values.put("userStatus",account.userStatus);
        values.put("height",account.height);
        values.put("weight",account.weight);
        values.put("passwordStatus",account.passwordStatus);


        // An existing id is updated through updateAccount and a new one is inserted; the map
        // itself is not changed here.
        if(mUserMap.containsKey(account.userId)){
            updateAccount(account.userId, values);
        } else {
            mContext.getContentResolver().insert(CaiboContract.Accounts.CONTENT_URI, values);
        }
    }

    public void updateAccount(String userId, ContentValues values){
        // A batch holding a single update on the account's own URI.
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        operations.add(
                ContentProviderOperation.newUpdate(CaiboContract.Accounts.buildAccountUri(userId))
                        .withValues(values).build());

        // Failures are printed and swallowed, so callers get no signal that the update did not
        // apply.
        try {
            mContext.getContentResolver().applyBatch(
                    CaiboContract.CONTENT_AUTHORITY, operations);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    public void deleteAccount(String userId){
        if(mUserMap.containsKey(userId)){
            mUserMap.remove(userId);
        }
        mContext.getContentResolver().delete(CaiboContract.Accounts.buildAccountUri(userId),null,null);
        // After the last account is deleted, the observer stops listening until addAccount
        // registers it again.
        if(mUserMap.size() == 0 && observer != null){
            mContext.getContentResolver().unregisterContentObserver(observer);
        }
    }

    class AccountObserver extends ContentObserver {
        public AccountObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtils.LOGD(TAG, "account contentObserver onchange");
            // Reloads every row on any change instead of applying only the changed account.
            initUserMap();
        }
    }
}
