/*
 * Shows one doctor's profile, fetched by the doctorId extra, and lets the user pick that doctor.
 * onCreate reads the intent extras and hides the pick button when asked. initData then requests
 * the details, fills the header, specialty and intro views, and keeps the reply in mdata for the
 * intro toggle. selectDoctor takes one of two routes: with a doctorDataNew bean it opens booking
 * or login, and without one it returns the id and name as an activity result. A statistics event
 * is recorded on creation, when booking starts and on destroy.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.DoctorDetailData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.HtmlFontUtil;
import com.sylevo.cp365.util.StatisticsUtils;

import rx.functions.Action1;

public class DoctorDetailActivity extends BaseActivity {

    private Context mContext = this;

    /**
     * Set only when the launching intent carries doctorDataNew; whether it is present decides
     * which route selectDoctor takes.
     */
    private SearchNewHosAndDocData.DataBean.DocLsBean doctorBean;
    /**
     * Becomes null if the intent has no doctorId extra, because getStringExtra returns null for a
     * missing key.
     */
    private String doctorId = "";
    /**
     * Filled from the fetched profile and handed back by selectDoctor; it stays empty until a
     * reply with code "0000" arrives.
     */
    private String doctorName = "";
    private String doctorType = "";
    /**
     * "1" hides the pick button; any other value, including this default, leaves it shown.
     */
    private String showOrGoneChooseBtnType = "0";
    @Bind(R.id.doctor_head_iv)
    ImageView mIvDoctorHead;

    @Bind(R.id.doctor_list_name_tv)
    TextView mTvDoctorName;

    @Bind(R.id.doctor_list_hospital_tv)
    TextView mTvDoctorHospital;

    @Bind(R.id.doctor_department_tv)
    TextView mTvDoctorDepartment;

    @Bind(R.id.goodat_tv)
    TextView mTvGoodat;

    @Bind(R.id.intro_tv)
    TextView mTvIntro;

    @Bind(R.id.intro_title_tv)
    TextView introTitleTv;

    @Bind(R.id.goodat_title_tv)
    TextView goodAtTitleTvl;

    @Bind(R.id.more_tv)
    TextView moreTv;

    @Bind(R.id.more_line)
    View moreLine;

    @Bind(R.id.select_doctor_btn)
    Button doctorBtn;

    /**
     * Profile from the latest reply. It is reset to null on every reply and filled only when the
     * code is "0000".
     */
    DoctorDetailData.DataEntity mdata;

    @OnClick(R.id.more_tv)
    void showMoreIntro() {
        // The toggle's label holds the state. "展开全部" means collapsed, so a tap raises the limit to
        // 15 lines and shows the up arrow; otherwise it returns to the 7-line limit that initData
        // applies.
        if (moreTv.getText().equals("展开全部")) {
            mTvIntro.setMaxLines(15);
            // The intro text is set again so it is laid out under the new line limit.
            mTvIntro.setText(mdata.getIntro());
            moreTv.setText("收起内容");
            Drawable titleDrawable = getResources().getDrawable(R.drawable.detail_up);
            // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
            // drawable's own minimum size.
            titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
            moreTv.setCompoundDrawables(null, null, titleDrawable, null);
        } else {
            mTvIntro.setMaxLines(7);
            mTvIntro.setText(mdata.getIntro());
            moreTv.setText("展开全部");
            Drawable titleDrawable = getResources().getDrawable(R.drawable.detail_down);
            titleDrawable.setBounds(0, 0, titleDrawable.getMinimumWidth(), titleDrawable.getMinimumHeight());
            moreTv.setCompoundDrawables(null, null, titleDrawable, null);
        }
    }

    /**
     * Its class name is passed to the login screen when the user picks a doctor while logged out.
     */
    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_detail);
        doctorId = getIntent().getStringExtra("doctorId");

        if (getIntent().hasExtra("showOrGoneChooseBtnType"))
            showOrGoneChooseBtnType = getIntent().getStringExtra("showOrGoneChooseBtnType");
        if (getIntent().hasExtra("doctorType"))
            doctorType = getIntent().getStringExtra("doctorType");
        if (showOrGoneChooseBtnType.equals("1")) {
            doctorBtn.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("doctorDataNew")) {
            doctorBean = (SearchNewHosAndDocData.DataBean.DocLsBean) getIntent()
                    .getSerializableExtra("doctorDataNew");
        }
        initData();

        StatisticsUtils.gHRemain(this, "2", "0");

    }

    @OnClick(R.id.back_img)
    void jumpBack() {
        finish();
    }

    @OnClick(R.id.select_doctor_btn)
    public void selectDoctor() {

        if (doctorBean != null) {
            // Logged-in users go straight to AppointmentRegistrationActivity with the bean.
            // resourceClickType is forwarded only as "1", whatever value it arrived with.
            if (isLogin()) {
                Intent intent = new Intent(this, AppointmentRegistrationActivity.class);
                intent.putExtra("doctorDataNew", doctorBean);
                if (getIntent().hasExtra("resourceClickType")) {
                    intent.putExtra("resourceClickType", "1");
                }
                startActivity(intent);
                StatisticsUtils.gHRemain(this, "2", "1");
            } else {
                // Otherwise the login screen receives the same bean plus the appointment class
                // name under className.
                Intent intent = new Intent(this, MGNewLoginActivity.class);
                intent.putExtra("className", activityClassToMakeOrder.getName());
                intent.putExtra("doctorDataNew", doctorBean);
                if (getIntent().hasExtra("resourceClickType")) {
                    intent.putExtra("resourceClickType", "1");
                }
                startActivity(intent);
            }
        } else {
            // Without a bean, this screen acts as a picker: it returns doctorId and doctorName
            // with RESULT_OK and closes.
            Intent intent = new Intent();
            intent.putExtra("doctorId", doctorId);
            intent.putExtra("doctorName", doctorName);
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    private void initData() {
        // closeDialog is called only in the success callback; the error callback just delegates to
        // ErrorAction.
        showDialog("加载中，请稍后。。。");
        bindObservable(mAppClient.getGhDoctorsDetailData(doctorId, doctorType),
                new Action1<DoctorDetailData>() {
                    @Override
                    public void call(DoctorDetailData doctorDetailData) {
                        closeDialog();
                        mdata = null;
                        // Any code other than "0000" leaves every view as laid out and mdata null.
                        if (doctorDetailData.getCode().equals("0000")) {
                            mdata = doctorDetailData.getData();
                            doctorName = TextUtils.isEmpty(mdata.getDoctor()) ? "" : mdata.getDoctor();
                            GlideUtil.setHeadImage(mContext, mdata.getHeadPic(), mIvDoctorHead, R.drawable.icon_doctor_default_new, R.drawable.icon_doctor_default_new);
                            // The name is followed by the title, shown in gray #999999 at a size
                            // from getDensityBySP(12) and preceded by three spaces. For title "T"
                            // this gives name + "   T"; an empty title gives a single space
                            // instead.
                            mTvDoctorName.setText(new HtmlFontUtil().toHtmlFormat((TextUtils.isEmpty(mdata.getDoctor()) ? "" : mdata.getDoctor()) + new HtmlFontUtil().getHtmlStr("#999999", getDensityBySP(12), TextUtils.isEmpty(mdata.getTitle()) ? " " : "   " + mdata.getTitle())));

                            mTvDoctorHospital.setText(TextUtils.isEmpty(mdata.getHospitalName()) ? "" : mdata.getHospitalName());
                            // A non-empty department gets two trailing spaces; an empty one
                            // becomes an empty string.
                            mTvDoctorDepartment.setText(TextUtils.isEmpty(mdata.getSubDepartName()) ? "" : mdata.getSubDepartName() + "  ");

                            // The specialty label and its text always appear or disappear
                            // together.
                            if (TextUtils.isEmpty(mdata.getSpecialty())) {
                                mTvGoodat.setVisibility(View.GONE);
                                goodAtTitleTvl.setVisibility(View.GONE);
                            } else {
                                mTvGoodat.setText(mdata.getSpecialty());
                                goodAtTitleTvl.setVisibility(View.VISIBLE);
                                mTvGoodat.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(mdata.getIntro())) {
                                introTitleTv.setVisibility(View.GONE);
                                mTvIntro.setVisibility(View.GONE);
                                moreLine.setVisibility(View.GONE);
                                moreTv.setVisibility(View.GONE);
                            } else {
                                // INVISIBLE rather than GONE keeps the intro in layout, so its
                                // line count is known before it is shown.
                                mTvIntro.setVisibility(View.INVISIBLE);
                                mTvIntro.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                    @Override
                                    public boolean onPreDraw() {

                                        //不要在onDraw里写你的代码，加个onPreDraw监听
                                        mTvIntro.getViewTreeObserver().removeOnPreDrawListener(this);
                                        int lineCount = mTvIntro.getLineCount();

                                        // An intro of more than 7 lines, for example 10, is
                                        // clipped to 7 and shows the divider and toggle. An intro
                                        // of 7 or fewer lines shows in full without them.
                                        if (lineCount > 7) {
                                            mTvIntro.setMaxLines(7);
                                            introTitleTv.setVisibility(View.VISIBLE);
                                            mTvIntro.setVisibility(View.VISIBLE);
                                            moreLine.setVisibility(View.VISIBLE);
                                            moreTv.setVisibility(View.VISIBLE);
                                        } else {
                                            introTitleTv.setVisibility(View.VISIBLE);
                                            mTvIntro.setVisibility(View.VISIBLE);
                                            moreLine.setVisibility(View.GONE);
                                            moreTv.setVisibility(View.GONE);
                                        }
                                        // Returning true lets this frame draw.
                                        return true;
                                    }
                                });
                                // The text is set after the listener is registered, so the
                                // pre-draw pass sees the new content.
                                mTvIntro.setText(mdata.getIntro());
                            }
                        }
                    }
                }, new ErrorAction(mContext) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event sent when booking starts is sent again when the screen is destroyed.
        StatisticsUtils.gHRemain(this, "2", "1");
    }

}
