/*
 * Shows a carer's profile page. The distance and service text come straight from the launching
 * intent, while the name and picture come from one backend call chosen by the role code. getIntent
 * builds the intent that onCreate reads, so the extra keys in both must match. The loading dialog
 * opened before the call is closed in the success callback, and failures go to ErrorAction.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorHomePageData;
import com.sylevo.cp365.caibodata.Nurse;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.Observable;
import rx.functions.Action1;

/**
 * A carer's home page: the distance and service it is handed, and the carer's name and picture as
 * the backend has them, asked for by the carer's role as the app asks for a chat partner's.
 */
public class BaseHomePageNewActivity extends BaseActivity {
    @Bind(R.id.home_page_head_img)
    ImageView headImg;
    @Bind(R.id.home_page_name_tv)
    TextView nameTv;
    @Bind(R.id.home_page_distance_tv)
    TextView distanceTv;
    @Bind(R.id.home_page_service_tv)
    TextView serviceTv;

    /**
     * Packs the values under fixed string keys; the keys must stay equal to those read back in
     * onCreate.
     */
    public static Intent getIntent(Context context, String userId, String roleCode, int type, String distance,
                                   String serviceCode) {
        Intent intent = new Intent(context, BaseHomePageNewActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("roleCode", roleCode);
        intent.putExtra("type", type);
        intent.putExtra("distance", distance);
        intent.putExtra("serviceCode", serviceCode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_home_page_new);
        String userId = getIntent().getStringExtra("userId");
        String roleCode = getIntent().getStringExtra("roleCode");
        String distance = getIntent().getStringExtra("distance");
        String serviceCode = getIntent().getStringExtra("serviceCode");
        // A distance starting with "-" shows the offline text instead of a number: "-1" gives
        // "不在线" and "350" gives "距离350m". A null or empty distance leaves the line blank.
        distanceTv.setText(TextUtils.isEmpty(distance) ? "" : distance.startsWith("-") ? "不在线" : "距离" + distance + "m");
        serviceTv.setText(TextUtils.isEmpty(serviceCode) ? "" : "服务：" + serviceCode);
        Observable<DoctorHomePageData> profile;
        // Roles "002" and "003" use the nurse and patient lookups, which also send the device
        // code. Any other role, including null, falls to the doctor lookup, which takes the
        // current user first and the viewed user second, the reverse of the other two calls.
        if ("002".equals(roleCode)) {
            profile = mAppClient.getNurseInfo(userId, getCurrentUserId(), CaiboApp.getInstance().getMacCode());
        } else if ("003".equals(roleCode)) {
            profile = mAppClient.getPatientWithInfo(userId, getCurrentUserId(), CaiboApp.getInstance().getMacCode());
        } else {
            profile = mAppClient.getDoctorInfo(getCurrentUserId(), userId);
        }
        showDialog("加载中...");
        bindObservable(profile, new Action1<DoctorHomePageData>() {
            @Override
            public void call(DoctorHomePageData doctorHomePageData) {
                closeDialog();
                // Any code other than "0000" shows the server message and leaves the name and
                // picture unset.
                if (!"0000".equals(doctorHomePageData.getCode())) {
                    showToast(doctorHomePageData.getMessage());
                    return;
                }
                Nurse nurse = doctorHomePageData.getData();
                nameTv.setText(nurse.getUserRealName());
                GlideUtil.setHeadImage(BaseHomePageNewActivity.this, nurse.getHeadPicUrl(), headImg, R.drawable.icon_intell_doctor_default, -1);
            }
        }, new ErrorAction(this));
    }
}
