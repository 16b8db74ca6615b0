/*
 * Shows a hospital's detail page and routes taps to booking, login or a doctor's page. The page
 * holds the picture, name, grade, subscribe count, an expandable introduction, a flow of
 * department tags and a doctor list. onCreate inflates the layout and sets up the recycler view
 * and adapter once. Every onResume rereads the launching intent's extras and requests the hospital
 * info again. The success callback fills the views and the shared lists mDepartmentList and
 * mListDoc, which setDepartment and HospitalDoctorAdapter read. The booking button and each
 * department tag open AppointmentRegistrationActivity when logged in, or the login screen
 * otherwise, and forward the hospital bean that came in the intent.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalDetailData;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.FlowLayout;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StatisticsUtils;

import java.util.ArrayList;

import rx.functions.Action1;

public class HospitalDetailActivity extends BaseActivity {
    @Bind(R.id.hospitaldetail_img)
    ImageView hospitalDetailImg;
    @Bind(R.id.hospitaldetail_name_tv)
    TextView hospitaldetailNameTv;
    @Bind(R.id.hospitaldetail_level_tv)
    TextView hospitaldetailLevelTv;
    @Bind(R.id.hospitaldetail_number_title_tv)
    TextView hospitaldetailTitleNumberTv;
    @Bind(R.id.hospitaldetail_number_tv)
    TextView hospitaldetailNumberTv;
    @Bind(R.id.hospitaldetail_intro_tv)
    TextView hospitaldetailIntroTv;
    @Bind(R.id.hospitaldetail_intro_ll)
    LinearLayout hospitaldetailIntroLl;
    @Bind(R.id.hospitaldetail_department_fl)
    FlowLayout hospitaldetailDepartmentFl;
    @Bind(R.id.hospitaldetail_department_ll)
    LinearLayout hospitaldetailDepartmentLl;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    /**
     * Created once in initView and kept across reloads; the success callback calls
     * notifyDataSetChanged on it after refilling mListDoc.
     */
    HospitalDoctorAdapter mAdapter;
    /**
     * Holds the last reply whose code was "0000". It is set to null at the start of every reply,
     * so it stays null after a failed reply; the views keep what the last good reply filled.
     */
    HospitalDetailData mdata;
    /**
     * Hospital bean read from the hospData extra. It stays null unless that extra is present, and
     * it is forwarded to the booking flow only in that case.
     */
    HospitalRankListData.DataBean mData = null;
    /**
     * Same role as mData, but for the hospDataNew extra; each extra is checked on its own, so both
     * beans can be set.
     */
    SearchNewHosAndDocData.DataBean.HosLsBean mDataNew = null;
    @Bind(R.id.more_tv)
    TextView moreTv;
    @Bind(R.id.hospitaldetail_doctor_ll)
    LinearLayout hospitaldetailDoctorLl;
    @Bind(R.id.more_line)
    View moreLine;
    /**
     * Reassigned on every initData. getStringExtra returns null when the hospitalId extra is
     * absent, and that value goes into the request as is.
     */
    String hospitalId = "";
    /**
     * Backing list of HospitalDoctorAdapter. It is replaced only when a successful reply has
     * doctors, so a reply with none hides the section but leaves the old rows in the list.
     */
    ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> mListDoc = new ArrayList();
    /**
     * Defaults to "3" and changes only when the intent carries searchType. The three ids below
     * stay null unless their extras are present, and all four are sent with hospitalId in the info
     * request.
     */
    String searchType = "3";
    String firstDeptId;
    String secondDeptId;
    String diseaseId;
    /**
     * Departments behind the tag flow. The tag click handlers read this list by index at click
     * time, not when the tag was built.
     */
    ArrayList<HospitalDetailData.DataBean.SpecialListBean> mDepartmentList = new ArrayList<>();

    /**
     * Switches the introduction between 7 and 15 lines. The button's own label is the state: the
     * expand text means it is collapsed now. The comparison here and the labels set below must
     * stay identical. After a failed reload mdata is null and the text already shown stays.
     */
    @OnClick(R.id.more_tv)
    void showMoreIntro() {
        if (moreTv.getText().equals("展开全部")) {
            hospitaldetailIntroTv.setMaxLines(15);
            if (mdata != null) {
                hospitaldetailIntroTv.setText(mdata.getData().getHospitalInfo().getIntroduction());
            }
            moreTv.setText("收起内容");
            // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
            // minimum width and height first.
            Drawable drawable = getResources().getDrawable(R.drawable.detail_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            moreTv.setCompoundDrawables(null, null, drawable, null);
        } else {
            hospitaldetailIntroTv.setMaxLines(7);
            if (mdata != null) {
                hospitaldetailIntroTv.setText(mdata.getData().getHospitalInfo().getIntroduction());
            }
            moreTv.setText("展开全部");
            Drawable drawable = getResources().getDrawable(R.drawable.detail_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                               drawable.getMinimumHeight());
            moreTv.setCompoundDrawables(null, null, drawable, null);
        }
    }

    /**
     * Picks the booking screen directly when logged in; otherwise it picks the login screen, with
     * the booking class name under "className". Extras are copied only if the launching intent had
     * them: resourceClickType is always sent as "2", and hospData and hospDataNew carry the beans
     * read in initData. For example, if the page was launched with only hospDataNew, the new
     * intent has hospDataNew and no hospData.
     */
    @OnClick(R.id.select_hospital_btn)
    void jumpToMakeOrder() {
        Intent intent;
        if (isLogin()) {
            intent = new Intent(this, AppointmentRegistrationActivity.class);
        } else {
            intent = new Intent(this, MGNewLoginActivity.class);
            intent.putExtra("className", AppointmentRegistrationActivity.class.getName());
        }
        if (getIntent().hasExtra("resourceClickType")) {
            intent.putExtra("resourceClickType", "2");
        }
        if (getIntent().hasExtra("hospData")) {
            intent.putExtra("hospData", mData);
        }
        if (getIntent().hasExtra("hospDataNew")) {
            intent.putExtra("hospDataNew", mDataNew);
        }
        startActivity(intent);
        // The "1","1" statistic is the same one sent on leaving for a doctor page or a department
        // tag and in onDestroy; onCreate sends "1","0".
        StatisticsUtils.gHRemain(this, "1", "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitaldetail);
        // initView runs only here and not in onResume, so the layout manager and adapter are
        // attached once per activity instance.
        initView();
        StatisticsUtils.gHRemain(this, "1", "0");
    }

    @Override
    protected void onResume() {
        // Loading runs on every resume, before super.onResume, so coming back from login or
        // booking fetches the hospital again and redraws the page.
        initData();
        super.onResume();
    }

    /**
     * Rereads the intent each time. An extra missing from the intent leaves the field's previous
     * value or default in place, except hospitalId, which is always reassigned.
     */
    private void initData() {
        hospitalId = getIntent().getStringExtra("hospitalId");
        if (getIntent().hasExtra("hospDataNew")) {
            mDataNew =
                    (SearchNewHosAndDocData.DataBean.HosLsBean) getIntent().getSerializableExtra("hospDataNew");
        }
        if (getIntent().hasExtra("hospData")) {
            mData = (HospitalRankListData.DataBean) getIntent().getSerializableExtra("hospData");
        }
        if (getIntent().hasExtra("searchType")) {
            searchType = getIntent().getStringExtra("searchType");
        }
        if (getIntent().hasExtra("firstDeptId")) {
            firstDeptId = getIntent().getStringExtra("firstDeptId");
        }
        if (getIntent().hasExtra("secondDeptId")) {
            secondDeptId = getIntent().getStringExtra("secondDeptId");
        }
        if (getIntent().hasExtra("diseaseId")) {
            diseaseId = getIntent().getStringExtra("diseaseId");
        }
        getHospitalData();
    }

    /**
     * Shows the loading dialog, then subscribes to the info request through bindObservable; the
     * success and error callbacks both close it. Only a reply whose code is "0000" updates the
     * views; any other code leaves the page as it was.
     */
    private void getHospitalData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getGhHospitalInfo(hospitalId, searchType, firstDeptId,
                                                    secondDeptId, diseaseId), new Action1<HospitalDetailData>() {
            @Override
            public void call(final HospitalDetailData hospitalDetailData) {
                closeDialog();
                mdata = null;
                if (hospitalDetailData.getCode().equals("0000")) {
                    mdata = hospitalDetailData;
                    GlideUtil.loadeImageWithRoundView(HospitalDetailActivity.this,
                                                      hospitalDetailImg,
                                                      hospitalDetailData.getData().getHospitalInfo().getPic(), R.drawable.icon_hospital_default_new,
                                                      1);
                    hospitaldetailNameTv.setText(hospitalDetailData.getData().getHospitalInfo()
                                                                   .getName());
                    // TextUtils.isEmpty treats null and "" alike, so a grade label appears only
                    // for real text.
                    if (!TextUtils.isEmpty(hospitalDetailData.getData().getHospitalInfo()
                                                             .getGrade())) {
                        hospitaldetailLevelTv
                                .setText(hospitalDetailData.getData().getHospitalInfo().getGrade());
                        hospitaldetailLevelTv.setVisibility(View.VISIBLE);
                    } else {
                        hospitaldetailLevelTv.setVisibility(View.GONE);
                    }

                    // The subscribe count and its title are always shown or hidden together.
                    if (TextUtils.isEmpty(hospitalDetailData.getData().getHospitalInfo()
                                                            .getSubscribeSize())) {
                        hospitaldetailTitleNumberTv.setVisibility(View.GONE);
                        hospitaldetailNumberTv.setVisibility(View.GONE);
                    } else {
                        hospitaldetailNumberTv.setText(hospitalDetailData.getData().getHospitalInfo()
                                                                         .getSubscribeSize());
                        hospitaldetailTitleNumberTv.setVisibility(View.VISIBLE);
                        hospitaldetailNumberTv.setVisibility(View.VISIBLE);
                    }

                    // With no introduction, the toggle, its line and the whole intro block are
                    // hidden, and no pre-draw check is added.
                    if (TextUtils.isEmpty(hospitalDetailData.getData().getHospitalInfo()
                                                            .getIntroduction())) {
                        moreTv.setVisibility(View.GONE);
                        moreLine.setVisibility(View.GONE);
                        hospitaldetailIntroLl.setVisibility(View.GONE);
                    } else {
                        // The line count is only known after layout, so the listener is added
                        // before setText and checks on the next pre-draw. It removes itself first
                        // so it runs once per load. With more than 7 lines the text is clamped to
                        // 7 (15 while the toggle reads expanded) and the toggle is shown. For
                        // example, 10 lines shows 7 plus the toggle, and exactly 7 lines shows no
                        // toggle.
                        hospitaldetailIntroTv.getViewTreeObserver()
                                             .addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                                 @Override
                                                 public boolean onPreDraw() {
                                                     hospitaldetailIntroTv
                                                             .getViewTreeObserver()
                                                             .removeOnPreDrawListener(this);
                                                     int lineCount = hospitaldetailIntroTv.getLineCount();
                                                     if (lineCount > 7) {
                                                         hospitaldetailIntroTv.setMaxLines(moreTv.getText().equals("展开全部") ? 7 : 15);
                                                         moreLine.setVisibility(View.VISIBLE);
                                                         moreTv.setVisibility(View.VISIBLE);
                                                     } else {
                                                         moreLine.setVisibility(View.GONE);
                                                         moreTv.setVisibility(View.GONE);
                                                     }
                                                     return true;
                                                 }
                                             });
                        hospitaldetailIntroTv.setText(hospitalDetailData.getData().getHospitalInfo().getIntroduction());
                    }

                    // Tags are rebuilt only when the reply has departments. An empty list hides
                    // the section but leaves the previous tags inside the flow layout.
                    if (hospitalDetailData.getData().getSpecialList().size() > 0) {
                        mDepartmentList.clear();
                        mDepartmentList.addAll(hospitalDetailData.getData().getSpecialList());
                        setDepartment(hospitaldetailDepartmentFl);
                        hospitaldetailDepartmentLl.setVisibility(View.VISIBLE);
                    } else {
                        hospitaldetailDepartmentLl.setVisibility(View.GONE);
                    }
                    if (hospitalDetailData.getData().getDoctorList().size() > 0) {
                        mListDoc.clear();
                        mListDoc.addAll(hospitalDetailData.getData().getDoctorList());
                        // The adapter keeps no copy of the data, so this call makes it re-read all
                        // of mListDoc.
                        mAdapter.notifyDataSetChanged();
                        hospitaldetailDoctorLl.setVisibility(View.VISIBLE);
                    } else {
                        hospitaldetailDoctorLl.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorAction(this) {
            // On a failed request only the dialog is closed; views and lists keep whatever the
            // last good reply set.
            @Override
            public void call(Throwable throwable) {
                closeDialog();
            }
        });
    }

    private void initView() {
        // Layout manager and adapter are attached once; later reloads only change mListDoc and
        // notify the adapter.
        includeRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        mAdapter = new HospitalDoctorAdapter();
        includeRecyclerview.setAdapter(mAdapter);

        // Stops the list from dispatching nested scroll events to a scrolling parent.
        includeRecyclerview.setNestedScrollingEnabled(false);
    }

    /**
     * Adapter over the activity's mListDoc. It holds no data of its own, so it depends on the
     * activity calling notifyDataSetChanged after each change to that list.
     */
    public class HospitalDoctorAdapter extends
                                       RecyclerView.Adapter<HospitalDoctorAdapter.HospitalDocViewHolder> {

        @Override
        public HospitalDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with attachToRoot false because RecyclerView attaches it itself;
            // the holder binds its views in its constructor.
            return new HospitalDocViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_doctor_list_new,
                                                                     parent, false));
        }

        @Override
        public void onBindViewHolder(HospitalDocViewHolder viewHolder, int index) {
            // This local mData shadows the activity's hospital bean of the same name; in this
            // method it is the doctor at this position.
            final SearchNewHosAndDocData.DataBean.DocLsBean mData = mListDoc.get(index);
            viewHolder.doctorNameTv.setText(mData.getDoctor());
            viewHolder.doctorProfessionTv
                    .setText(TextUtils.isEmpty(mData.getTitle()) ? "" : mData.getTitle());
            viewHolder.doctorHospitalTv.setText(mData.getHospitalName());
            viewHolder.doctorDepartmentTv.setText(mData.getSubDepartName());
            viewHolder.doctorIntroTv.setText(mData.getSpecialty());
            // INVISIBLE rather than GONE keeps the specialty block's space in the row even when
            // there is no specialty.
            viewHolder.doctorIntroLl.setVisibility(
                    TextUtils.isEmpty(mData.getSpecialty()) ? View.INVISIBLE : View.VISIBLE);

            // The tag holds this row's URL. Because it is set just before the check below, the
            // equality part always holds, and the choice rests on whether the URL is empty.
            viewHolder.doctorHeadIv.setTag(mData.getHeadPic());
            // The head image is loaded only for a non-empty URL; without one a recycled row drops
            // the picture it showed.
            if (!TextUtils.isEmpty(mData.getHeadPic()) && mData.getHeadPic()
                                                               .equals(viewHolder.doctorHeadIv.getTag())) {
                GlideUtil.setNormalImage(getApplicationContext(),
                                         mData.getHeadPic(),
                                         viewHolder.doctorHeadIv, R.drawable.icon_doctor_default_new,
                                         R.drawable.icon_doctor_default_new);
            } else {
                // Glide.clear cancels any load still pending for this view, so a late image for
                // the row's previous doctor cannot replace the placeholder.
                Glide.clear(viewHolder.doctorHeadIv);
                viewHolder.doctorHeadIv.setImageResource(R.drawable.icon_doctor_default_new);
            }
            // enableSubscribe "1" shows the no-order label and, on tap, opens the dialog instead
            // of the doctor page. The value must be non-null, since equals is called on it.
            viewHolder.doctorNoOrderTv
                    .setVisibility(mData.getEnableSubscribe().equals("1") ? View.VISIBLE : View.GONE);
            // A new listener is set on every bind and replaces the one from the doctor this
            // recycled row showed before; it captures this row's final doctor reference.
            viewHolder.doctorMidLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mData.getEnableSubscribe().equals("1")) {
                        // The dialog's callback ignores its arguments and only returns true.
                        new NoOrderListDialog(HospitalDetailActivity.this, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {

                                return true;
                            }
                        }, 1).show();
                    } else {
                        Intent intent = new Intent(HospitalDetailActivity.this,
                                                   DoctorDetailActivity.class);
                        intent.putExtra("doctorId", mData.getDoctorId());
                        // The whole doctor bean is passed as doctorDataNew, together with its id.
                        intent.putExtra("doctorDataNew", mData);
                        startActivity(intent);
                        StatisticsUtils.gHRemain(HospitalDetailActivity.this, "1", "1");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListDoc.size();
        }

        /**
         * Holds one row's views. ButterKnife.bind in the constructor fills the annotated fields
         * once per holder, so rebinding a recycled row only changes their contents.
         */
        public class HospitalDocViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.doctor_head_iv)
            CircleImageView doctorHeadIv;
            @Bind(R.id.doctor_name_tv)
            TextView doctorNameTv;
            @Bind(R.id.doctor_profession_tv)
            TextView doctorProfessionTv;
            @Bind(R.id.doctor_hospital_tv)
            TextView doctorHospitalTv;
            @Bind(R.id.doctor_department_tv)
            TextView doctorDepartmentTv;
            @Bind(R.id.doctor_intro_tv)
            TextView doctorIntroTv;
            @Bind(R.id.doctor_intro_ll)
            LinearLayout doctorIntroLl;
            @Bind(R.id.doctor_list_new_divider)
            View doctorListNewDivider;
            @Bind(R.id.doctor_mid_ll)
            LinearLayout doctorMidLl;
            @Bind(R.id.doctor_noorder_tv)
            TextView doctorNoOrderTv;

            public HospitalDocViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Rebuilds the tag flow from mDepartmentList. Old tags are removed, then one tag is added for
     * each department with a non-empty second-level name; the others are skipped. Each tag keeps
     * its list index in finalI, not its position among the tags. For example, if entry 1 has no
     * name, the second tag refers to entry 2.
     */
    private void setDepartment(FlowLayout flowLayout) {
        flowLayout.removeAllViews();
        int size = mDepartmentList.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(mDepartmentList.get(i).getSecondName())) {
                TextView tv_tag = (TextView) LayoutInflater.from(this).inflate(
                        R.layout.department_flowitem, flowLayout, false);
                tv_tag.setText(mDepartmentList.get(i).getSecondName());
                final int finalI = i;
                tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (isLogin()) {
                            intent = new Intent(HospitalDetailActivity.this, AppointmentRegistrationActivity.class);
                        } else {
                            intent = new Intent(HospitalDetailActivity.this, MGNewLoginActivity.class);
                            intent.putExtra("className", AppointmentRegistrationActivity.class.getName());
                        }
                        if (getIntent().hasExtra("resourceClickType")) {
                            intent.putExtra("resourceClickType", "2");
                        }
                        if (getIntent().hasExtra("hospData")) {
                            // The tapped department's first- and second-level ids and names are
                            // written into the activity's own hospital bean before it is
                            // forwarded, so the field object itself is changed.
                            mData.setDepart1Client(mDepartmentList.get(finalI).getFirstDeptId());
                            mData.setDepartName1Client(mDepartmentList.get(finalI).getFirstName());
                            mData.setDepart2Client(mDepartmentList.get(finalI).getSecondDeptId());
                            mData.setDepartName2Client(mDepartmentList.get(finalI).getSecondName());
                            intent.putExtra("hospData", mData);
                        }
                        if (getIntent().hasExtra("hospDataNew")) {
                            // Same update for the hospDataNew bean. When both extras were present,
                            // both beans are changed and both are sent.
                            mDataNew.setDepart1Client(mDepartmentList.get(finalI).getFirstDeptId());
                            mDataNew.setDepartName1Client(mDepartmentList.get(finalI).getFirstName());
                            mDataNew.setDepart2Client(mDepartmentList.get(finalI).getSecondDeptId());
                            mDataNew.setDepartName2Client(mDepartmentList.get(finalI).getSecondName());
                            intent.putExtra("hospDataNew", mDataNew);
                        }
                        startActivity(intent);
                        StatisticsUtils.gHRemain(HospitalDetailActivity.this, "1", "1");
                    }
                });
                flowLayout.addView(tv_tag);
                flowLayout.requestLayout();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sends the same "1","1" statistic as the navigation paths, after the base class has been
        // destroyed.
        StatisticsUtils.gHRemain(this, "1", "1");
    }
}
