/*
 * Loads the signed-in user's profile into the head picture and four labelled text views, and lets
 * a tap on the head row replace the picture. The tap opens a dialog whose three buttons route back
 * through onClick to the camera, the album picker or dismissal. onActivityResult finds a file path
 * from either source, shows a downsampled preview and calls uploadPic. uploadPic chains two
 * requests, an upload and then a profile update with the returned URL, and finally calls
 * getUserInfo again, which also copies the head URL into the stored account.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.caibodata.UploadPicData;
import com.sylevo.cp365.caibodata.UserData;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CameraUtil;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StringUtil;
import com.sylevo.cp365.viewModel.UpLoadServiceEnmu;

import java.io.File;

import rx.functions.Action1;

/**
 * The user's profile. Tapping the head picture takes a photo or picks one from the album; it is
 * uploaded and becomes the user's head picture.
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell a camera result (0x100, 256) from an album pick
     * (0x99, 153).
     */
    public static final int REQEST_CODE_CAMERA = 0x100;
    public static final int REQEST_CODE_ALBUM = 0x99;

    private CircleImageView headerIv;
    private TextView nickNameTv, realNameTv, mobileTv, idCardTv;
    /**
     * Built anew by showPicDialog on each head tap; onClick dismisses it from the dialog's own
     * buttons, which exist only while it has been created.
     */
    private AlertDialog photoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        setTitle("个人信息");
        headerIv = (CircleImageView) findViewById(R.id.personal_info_head_iv);
        nickNameTv = (TextView) findViewById(R.id.personal_info_nickname_tv);
        realNameTv = (TextView) findViewById(R.id.personal_info_realname_tv);
        mobileTv = (TextView) findViewById(R.id.personal_info_mobile_tv);
        idCardTv = (TextView) findViewById(R.id.personal_info_idcard_tv);
        // Only the head row is wired here; the dialog's three buttons are wired each time
        // showPicDialog builds it.
        findViewById(R.id.personal_info_head_rl).setOnClickListener(this);
        getUserInfo();
    }

    /**
     * Fetches the profile for the current user id, both when the screen opens and after a
     * successful picture update, so the fields show what the server holds.
     */
    private void getUserInfo() {
        bindObservable(mAppClient.getUserInfo(getCurrentUserId()), new Action1<UserData>() {
            @Override
            public void call(UserData userData) {
                // Any code other than "0000" shows the server message and leaves every field as it
                // was.
                if (!"0000".equals(userData.getCode())) {
                    showToast(userData.getMessage());
                    return;
                }
                UserData.UserEntity user = userData.getUser();
                // When checkNull reports the URL as missing, Glide is skipped and whatever picture
                // is already shown stays.
                if (!StringUtil.checkNull(user.getUserHeadPicUrl())) {
                    GlideUtil.setHeadImage(PersonalInfoActivity.this, user.getUserHeadPicUrl(), headerIv,
                            R.drawable.tz_personal_head_default, R.drawable.tz_personal_head_default);
                }
                // text() turns a null field into "", so a missing value shows only its label;
                // plain concatenation would print "null".
                nickNameTv.setText("昵称：" + text(user.getNickName()));
                realNameTv.setText("姓名：" + text(user.getUserRealName()));
                mobileTv.setText("手机号：" + text(user.getUserMobile()));
                idCardTv.setText("身份证号：" + text(user.getUserIdCardNo()));
                // Copies the head URL, null included, into the stored account for the current user
                // id.
                ContentValues values = new ContentValues();
                values.put("userHeadPicUrl", user.getUserHeadPicUrl());
                mAccountManager.updateAccount(getCurrentUserId(), values);
            }
        }, new ErrorAction(this));
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * show() comes first and the window's content is then replaced by the custom layout, whose
     * buttons are found through the dialog and routed to this activity's onClick.
     */
    private void showPicDialog() {
        photoDialog = new AlertDialog.Builder(this).show();
        photoDialog.getWindow().setContentView(R.layout.photodialog_layout);
        photoDialog.findViewById(R.id.takephoto).setOnClickListener(this);
        photoDialog.findViewById(R.id.gallery).setOnClickListener(this);
        photoDialog.findViewById(R.id.photodialog_cancle_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.personal_info_head_rl:
                showPicDialog();
                break;
            case R.id.takephoto:
                // The dialog closes after the launch; the photo comes back to onActivityResult
                // under REQEST_CODE_CAMERA.
                startActivityForResult(CameraUtil.getCameraIntent(), REQEST_CODE_CAMERA);
                photoDialog.dismiss();
                break;
            case R.id.gallery:
                // ACTION_PICK on the external images table returns a content URI, which albumPath
                // turns into a file path.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        REQEST_CODE_ALBUM);
                photoDialog.dismiss();
                break;
            case R.id.photodialog_cancle_btn:
                photoDialog.dismiss();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here, and the head picture is left unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        // A camera result needs no data intent; it is accepted only if a file exists at
        // CameraUtil's path.
        if (requestCode == REQEST_CODE_CAMERA && new File(CameraUtil.getRealFilePath()).exists()) {
            path = CameraUtil.getRealFilePath();
        } else if (requestCode == REQEST_CODE_ALBUM && data != null && data.getData() != null) {
            path = albumPath(data.getData());
        }
        // path stays null when neither branch matched, for example an album URI with no DATA row,
        // and then nothing is previewed or uploaded.
        if (!StringUtil.checkNull(path)) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // inSampleSize 4 keeps every fourth pixel in each direction, so a 4000×3000 photo
            // previews at 1000×750, a sixteenth of the memory; the full file is what gets
            // uploaded.
            opts.inSampleSize = 4;
            headerIv.setImageBitmap(BitmapFactory.decodeFile(path, opts));
            uploadPic(path);
        }
    }

    /** The file behind a picture picked from the album, or null. */
    private String albumPath(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Null when the cursor has no row or lacks the DATA column; the finally block closes
            // the cursor on every path.
            return cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.Images.Media.DATA) >= 0 ? cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }

    /** Uploads the picture, then makes its URL the user's head picture and shows the profile again. */
    private void uploadPic(String path) {
        // closeDialog is called when the upload returns a code other than "0000" or when the
        // profile update replies.
        showDialog("正在上传...");
        bindObservable(mAppClient.uploadPicNew(path, UpLoadServiceEnmu.UPLOADPIC.getName(), UpLoadServiceEnmu.UPLOADPIC.getId()),
                new Action1<UploadPicData>() {
                    @Override
                    public void call(UploadPicData uploadPicData) {
                        if (!"0000".equals(uploadPicData.getCode())) {
                            closeDialog();
                            showToast(uploadPicData.getMessage());
                            return;
                        }
                        // Only the picture URL argument is filled; the ten arguments after the
                        // user id other than the URL are empty strings.
                        bindObservable(mAppClient.updateUserInfo(getCurrentUserId(), "", "", "", "",
                                uploadPicData.getUrl(), "", "", "", "", "", ""),
                                new Action1<BaseData>() {
                                    @Override
                                    public void call(BaseData baseData) {
                                        closeDialog();
                                        // The update's message is shown whatever its code, and the
                                        // profile is then reloaded from the server.
                                        showToast(baseData.getMessage());
                                        getUserInfo();
                                    }
                                }, new ErrorAction(PersonalInfoActivity.this));
                    }
                }, new ErrorAction(this));
    }
}
