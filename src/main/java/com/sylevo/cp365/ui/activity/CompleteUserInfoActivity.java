/*
 * Collects a nickname, saves it to the backend, then copies it into the local account before
 * returning RESULT_OK. The back button closes without setting a result, so the caller sees
 * RESULT_CANCELED.
 */
package com.sylevo.cp365.ui.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import rx.functions.Action1;

/**
 * Asks a newly signed-in user without a nickname for one, saves it, and returns RESULT_OK.
 */
public class CompleteUserInfoActivity extends BaseActivity {
    private EditText etNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_userinfo);
        etNickName = (EditText) findViewById(R.id.complete_nickname_et);
        findViewById(R.id.complete_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.complete_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Input made only of whitespace counts as empty after the trim and stops here with a prompt.
     */
    private void save() {
        final String nickName = etNickName.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            showToast("请输入昵称");
            return;
        }
        // The user id is read once, so the same id is used for the request and for the local
        // update.
        final String userId = getCurrentUserId();
        showDialog("正在保存...");
        // Only the nickname is sent; every other profile argument is an empty string.
        bindObservable(mAppClient.updateUserInfo(userId, nickName, "", "", "", "", "", "", "", "", "", ""),
                new Action1<BaseData>() {
                    @Override
                    public void call(BaseData data) {
                        closeDialog();
                        // The local account is updated only after the server returns "0000"; any
                        // other code leaves the local account unchanged and the screen open with
                        // the server message.
                        if ("0000".equals(data.getCode())) {
                            ContentValues values = new ContentValues();
                            values.put("nick_name", nickName);
                            mAccountManager.updateAccount(userId, values);
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(data.getMessage());
                        }
                    }
                }, new ErrorAction(this));
    }
}
