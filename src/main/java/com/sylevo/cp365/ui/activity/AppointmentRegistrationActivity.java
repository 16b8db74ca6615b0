/*
 * Drives the booking form for a registration escort. readExtras() seeds the hospital, department
 * and doctor from whichever extras arrived. Then loadHospital() fetches that hospital's fees and
 * doctors, and loadPatients() fills the patient list when a user is signed in. Choices live in
 * plain String fields: each picker updates them, then calls showChoices() or showFee() to redraw.
 * A change of hospital or department clears the doctor and reloads the hospital data. Submitting
 * checks the fields in a fixed order, sends every choice to makeAppointmentOrder, and opens the
 * order screen on success.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AppointmentOrderData;
import com.sylevo.cp365.caibodata.CommonDiseaseData;
import com.sylevo.cp365.caibodata.HospitalDetailData;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * The booking form for a registration escort: hospital, department, doctor, disease, number type,
 * date and time, patient, the registration add-on, pick-up address and remark. It starts from the
 * "hospData", "hospDataNew" or "doctorDataNew" extra its caller passes, or empty. Submitting makes
 * the order on the backend and opens it.
 */
public class AppointmentRegistrationActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which picker answered.
     */
    static final int REQUEST_DEPARTMENT = 1001;
    static final int REQUEST_DOCTOR = 1002;
    static final int REQUEST_PATIENT = 1003;
    /**
     * Indexed by numberType minus one, so the order must stay "1", "2", "3".
     */
    static final String[] NUMBER_TYPES = {"普通号", "专家号", "特需号"};
    /**
     * The slot text itself is sent as serviceTime.
     */
    static final String[] TIME_SLOTS = {"08:00-12:00", "13:00-17:00"};

    @Bind(R.id.normal_btn_type)
    TextView normalBtnType;
    @Bind(R.id.expert_btn_type)
    TextView expertBtnType;
    @Bind(R.id.special_btn_type)
    TextView specialBtnType;
    @Bind(R.id.select_appointment_number)
    LinearLayout selectAppointmentNumber;
    @Bind(R.id.service_date_head)
    TextView serviceDateHead;
    @Bind(R.id.patient_information_tv_title)
    TextView patientInformationTvTitle;
    @Bind(R.id.patient_tv_who)
    TextView patientTvWho;
    @Bind(R.id.patient_tv_gender)
    TextView patientTvGender;
    @Bind(R.id.patient_tv_age)
    TextView patientTvAge;
    @Bind(R.id.personal_et_name)
    EditText personalEtName;
    @Bind(R.id.personal_et_ID_number)
    EditText personalEtIDNumber;
    @Bind(R.id.sv_root)
    ScrollView sv_root;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.hospital_search_rl)
    RelativeLayout hospitalSearchRl;
    @Bind(R.id.name_tv_head)
    TextView nameTvHead;
    @Bind(R.id.idcard_tv_head)
    TextView idcardTvHead;
    @Bind(R.id.appoint_registration_gh_fee_tv)
    TextView tv_gh_fee;
    @Bind(R.id.gh_fee_price_tv)
    TextView tv_gh_fee_price;
    @Bind(R.id.gh_fee_rl)
    RelativeLayout rl_gh_fee;
    @Bind(R.id.no_address_tv)
    TextView tv_no_address;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_user_phone)
    TextView tv_user_phone;
    @Bind(R.id.tv_user_address)
    TextView tv_user_address;
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.reciever_info_ll)
    LinearLayout ll_reciever_info;
    @Bind(R.id.hospital_tv_name)
    TextView HospitalTvSet;
    @Bind(R.id.department_tv_select_set)
    TextView departmentTvSet;
    @Bind(R.id.registration_cb)
    CheckBox cb_registration;
    @Bind(R.id.addservice_ll)
    LinearLayout addServiceLl;
    @Bind(R.id.appointment_type_tv)
    TextView appointmentTypeTv;
    @Bind(R.id.changetime_tv)
    TextView changeTimeTv;
    @Bind(R.id.phone_et)
    EditText et_phone;
    @Bind(R.id.order_detail_info_ll)
    LinearLayout ll_address_info;
    @Bind(R.id.bottom_ll)
    LinearLayout llNextBtn;
    @Bind(R.id.text_rl)
    RelativeLayout rl_text;
    @Bind(R.id.doctor_ed_name)
    EditText doctorEdName;
    @Bind(R.id.doctor_name_tv)
    TextView tv_doctor_name;
    @Bind(R.id.doctor_rl_name)
    RelativeLayout doctorRlName;
    @Bind(R.id.doctor_tv_head)
    TextView doctorNameHead;
    @Bind(R.id.disease_name_tv)
    TextView tvDiseaseName;
    @Bind(R.id.beizhu_et)
    EditText et_beizhu;

    /**
     * Choice fields start as "" and text() keeps null out of them, so the TextUtils.isEmpty and
     * equals checks below never meet null.
     */
    String hospitalId = "";
    String hospitalName = "";
    String firstDeptId = "";
    String secondDeptId = "";
    String departName = "";
    String doctorId = "";
    String doctorName = "";
    String diseaseName = "";
    /** "1" normal, "2" expert, "3" special. */
    String numberType = "1";
    String serviceDate = "";
    String serviceTime = "";
    /**
     * Id of the patient chosen from the list; "" when none is chosen.
     */
    String patientId = "";
    String address = "";
    /**
     * Passed unchanged to makeAppointmentOrder.
     */
    String resourceClickType = "";
    /** The chosen hospital's registration fees by number type, and its doctors. */
    String[] fees = {"", "", ""};
    List<SearchNewHosAndDocData.DataBean.DocLsBean> hospitalDoctors = new ArrayList<>();
    /**
     * Backs PatientAdapter; only loadPatients refills it.
     */
    List<PatientListData.DataEntity> patients = new ArrayList<>();
    PatientAdapter patientAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("预约挂号");
        setContentView(R.layout.activity_appointment_registration);
        // Extras must be read before initView and showChoices draw the form, and before
        // loadHospital, which needs hospitalId.
        readExtras();
        initView();
        showChoices();
        loadHospital();
        loadPatients();
    }

    private void readExtras() {
        Intent intent = getIntent();
        // The checks run in sequence and each overwrites what came before, so doctorDataNew wins
        // when several extras arrive.
        if (intent.hasExtra("hospData")) {
            HospitalRankListData.DataBean bean = (HospitalRankListData.DataBean) intent.getSerializableExtra("hospData");
            setHospital(bean.getHospitalId(), bean.getHospitalName());
            setDepartment(bean.getDepart1Client(), bean.getDepart2Client(), bean.getDepartName2Client());
        }
        if (intent.hasExtra("hospDataNew")) {
            SearchNewHosAndDocData.DataBean.HosLsBean bean =
                    (SearchNewHosAndDocData.DataBean.HosLsBean) intent.getSerializableExtra("hospDataNew");
            setHospital(bean.getHospitalId(), bean.getName());
            setDepartment(bean.getDepart1Client(), bean.getDepart2Client(), bean.getDepartName2Client());
        }
        if (intent.hasExtra("doctorDataNew")) {
            SearchNewHosAndDocData.DataBean.DocLsBean bean =
                    (SearchNewHosAndDocData.DataBean.DocLsBean) intent.getSerializableExtra("doctorDataNew");
            setHospital(bean.getHospitalId(), bean.getHospitalName());
            // A doctor extra carries no first-level department, so firstDeptId stays "".
            setDepartment("", bean.getSubDepartId(), bean.getSubDepartName());
            doctorId = text(bean.getDoctorId());
            doctorName = text(bean.getDoctor());
        }
        if (intent.hasExtra("resourceClickType")) {
            resourceClickType = intent.getStringExtra("resourceClickType");
        }
    }

    private void initView() {
        View.OnClickListener numberClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One listener serves all three buttons: expert gives "2", special "3", and any
                // other view "1".
                numberType = v == expertBtnType ? "2" : v == specialBtnType ? "3" : "1";
                showNumberType();
            }
        };
        normalBtnType.setOnClickListener(numberClick);
        expertBtnType.setOnClickListener(numberClick);
        specialBtnType.setOnClickListener(numberClick);
        // Marks the default "1" as selected and hides the fee row, since no fees have loaded yet.
        showNumberType();
        cb_registration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                showFee();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off so the patient list scrolls along with the page's ScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
        patientAdapter = new PatientAdapter();
        mRecyclerView.setAdapter(patientAdapter);
    }

    private void setHospital(String id, String name) {
        hospitalId = text(id);
        hospitalName = text(name);
    }

    private void setDepartment(String firstId, String secondId, String name) {
        firstDeptId = text(firstId);
        secondDeptId = text(secondId);
        departName = text(name);
    }

    /**
     * Turns null into "".
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /** Puts the chosen hospital, department, doctor and disease on the form. */
    void showChoices() {
        HospitalTvSet.setText(hospitalName);
        departmentTvSet.setText(departName);
        tv_doctor_name.setText(doctorName);
        // With a doctorId, the chosen name shows as text; without one, the edit field appears so a
        // name can be typed.
        tv_doctor_name.setVisibility(TextUtils.isEmpty(doctorId) ? View.GONE : View.VISIBLE);
        doctorEdName.setVisibility(TextUtils.isEmpty(doctorId) ? View.VISIBLE : View.GONE);
        tvDiseaseName.setText(diseaseName);
    }

    private void showNumberType() {
        normalBtnType.setSelected("1".equals(numberType));
        expertBtnType.setSelected("2".equals(numberType));
        specialBtnType.setSelected("3".equals(numberType));
        showFee();
    }

    /** The registration fee of the chosen number type shows while the add-on is ticked. */
    private void showFee() {
        // Example: numberType "3" gives index 2, showing the special fee labelled "特需号". The row
        // is hidden while the add-on is unticked or while that fee is empty or null.
        String fee = fees[Integer.parseInt(numberType) - 1];
        if (cb_registration.isChecked() && !TextUtils.isEmpty(fee)) {
            tv_gh_fee.setText("挂号费（" + NUMBER_TYPES[Integer.parseInt(numberType) - 1] + "）");
            tv_gh_fee_price.setText("￥" + fee);
            rl_gh_fee.setVisibility(View.VISIBLE);
        } else {
            rl_gh_fee.setVisibility(View.GONE);
        }
    }

    /** Fetches the chosen hospital's fees and the doctors of the chosen department. */
    void loadHospital() {
        // Cleared before the request, so the previous hospital's fees and doctors are not shown
        // while the new ones load or after a failure. With no hospital, it stops here.
        fees = new String[]{"", "", ""};
        hospitalDoctors.clear();
        showFee();
        if (TextUtils.isEmpty(hospitalId)) {
            return;
        }
        bindObservable(mAppClient.getGhHospitalInfo(hospitalId, "3", firstDeptId, secondDeptId, ""), new Action1<HospitalDetailData>() {
            @Override
            public void call(HospitalDetailData data) {
                if ("0000".equals(data.getCode()) && data.getData() != null) {
                    HospitalDetailData.DataBean.HospitalInfoBean info = data.getData().getHospitalInfo();
                    // The order normal, expert, special matches NUMBER_TYPES and the numberType
                    // index.
                    fees = new String[]{info.getNormalFee(), info.getExpertFee(), info.getSpecialFee()};
                    if (data.getData().getDoctorList() != null) {
                        hospitalDoctors.addAll(data.getData().getDoctorList());
                    }
                    showFee();
                }
            }
        }, new ErrorAction(this));
    }

    /** Fetches the signed-in user's patients and picks the default one when none is chosen. */
    void loadPatients() {
        // Signed out, the list stays empty and no patient is chosen.
        if (!isLogin()) {
            return;
        }
        bindObservable(mAppClient.getPatientList(getCurrentUserId(), "003", "001", "", "1"), new Action1<PatientListData>() {
            @Override
            public void call(PatientListData data) {
                // A reply that is not "0000" leaves the list and the choice as they were.
                if (!"0000".equals(data.getCode())) {
                    return;
                }
                patients.clear();
                if (data.getData() != null) {
                    patients.addAll(data.getData());
                }
                PatientListData.DataEntity chosen = null;
                PatientListData.DataEntity byDefault = null;
                // chosen keeps the current patientId if it is still in the new list; byDefault is
                // the first patient whose ISDEFAULT is "1".
                for (PatientListData.DataEntity p : patients) {
                    if (p.getID().equals(patientId)) {
                        chosen = p;
                    }
                    if (byDefault == null && "1".equals(p.getISDEFAULT())) {
                        byDefault = p;
                    }
                }
                // Example: on the first load patientId is "", so the default patient is selected.
                // With no default, nothing is selected and the fields keep what was typed.
                if (chosen == null) {
                    patientId = "";
                    chosen = byDefault;
                }
                if (chosen != null) {
                    selectPatient(chosen);
                }
                patientAdapter.notifyDataSetChanged();
            }
        }, new ErrorAction(this));
    }

    void selectPatient(PatientListData.DataEntity p) {
        patientId = p.getID();
        personalEtName.setText(p.getREAL_NAME());
        personalEtIDNumber.setText(p.getIDCARD_NO());
        et_phone.setText(p.getMOBILE());
        patientTvWho.setText(p.getRELATIONSHIP());
        // SEX "1" shows "女"; any other value shows "男".
        patientTvGender.setText("1".equals(p.getSEX()) ? "女" : "男");
        // Example: AGE "30" shows "30岁"; an empty AGE shows nothing.
        patientTvAge.setText(TextUtils.isEmpty(p.getAGE()) ? "" : p.getAGE() + "岁");
        // Redraws the list so the check mark moves to this patient.
        patientAdapter.notifyDataSetChanged();
    }

    /** Sends the user to sign in, who then comes back to this form with the same extras. */
    private void toLogin() {
        Intent intent = new Intent(this, MGNewLoginActivity.class);
        // Copying the extras lets readExtras restore the same hospital, department and doctor.
        // finish() then closes this copy of the form.
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("className", AppointmentRegistrationActivity.class.getName());
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.hospital_search_rl)
    void jumpToHospital() {
        // searchType is "0" only when a second-level department is chosen.
        String searchType = TextUtils.isEmpty(secondDeptId) ? "" : "0";
        bindObservable(mAppClient.getGhHospitalRecommendNew(CaiboApp.getInstance().getCityCode(), "1", "50", searchType,
                firstDeptId, secondDeptId, ""), new Action1<HospitalRankListData>() {
            @Override
            public void call(HospitalRankListData data) {
                final List<HospitalRankListData.DataBean> list = data.getData();
                // A failed or empty list shows a toast and no dialog.
                if (!"0000".equals(data.getCode()) || list == null || list.isEmpty()) {
                    showToast("暂无可预约的医院");
                    return;
                }
                String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getHospitalName();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择医院")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HospitalRankListData.DataBean bean = list.get(which);
                                // A hospital whose enableSubscribe is "1" opens NoOrderListDialog,
                                // and the current hospital stays chosen.
                                if ("1".equals(bean.getEnableSubscribe())) {
                                    new NoOrderListDialog(AppointmentRegistrationActivity.this, new IRespCallBack() {
                                        @Override
                                        public boolean callback(int callCode, Object... param) {
                                            return true;
                                        }
                                    }, 0).show();
                                    return;
                                }
                                // Picking the same hospital again keeps the doctor and the loaded
                                // data. A different hospital clears the doctor and reloads fees
                                // and doctors.
                                if (!bean.getHospitalId().equals(hospitalId)) {
                                    setHospital(bean.getHospitalId(), bean.getHospitalName());
                                    doctorId = "";
                                    doctorName = "";
                                    showChoices();
                                    loadHospital();
                                }
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    @OnClick(R.id.department_rl_select)
    void jumpChooseTechOff() {
        // The answer arrives in onActivityResult as the department1, department2 and selecttechoff
        // extras.
        startActivityForResult(new Intent(this, ChooseTechOffTwoActivity.class), REQUEST_DEPARTMENT);
    }

    /** Lists the hospital's doctors of the department; the one picked is confirmed on its page. */
    @OnClick(R.id.doctor_rl_name)
    void jumpChooseDoctor() {
        if (TextUtils.isEmpty(hospitalId)) {
            showToast("请先选择医院");
            return;
        }
        // No doctors are loaded when none came back, the request failed, or it has not returned
        // yet. The user can then type a name instead.
        if (hospitalDoctors.isEmpty()) {
            showToast("暂无可选医生，可直接填写医生姓名");
            doctorEdName.setVisibility(View.VISIBLE);
            showKeyBoard(doctorEdName);
            return;
        }
        String[] names = new String[hospitalDoctors.size()];
        for (int i = 0; i < names.length; i++) {
            // Each entry is the doctor's name followed by the title; a null title shows as blank.
            names[i] = hospitalDoctors.get(i).getDoctor() + "  " + text(hospitalDoctors.get(i).getTitle());
        }
        new AlertDialog.Builder(this).setTitle("选择医生").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SearchNewHosAndDocData.DataBean.DocLsBean doctor = hospitalDoctors.get(which);
                // With no department chosen, the doctor's sub-department becomes the department,
                // and firstDeptId becomes "".
                if (TextUtils.isEmpty(secondDeptId)) {
                    setDepartment("", doctor.getSubDepartId(), doctor.getSubDepartName());
                    showChoices();
                }
                // The doctor is not set here. It is set only when DoctorDetailActivity returns
                // RESULT_OK with doctorId and doctorName.
                Intent intent = new Intent(AppointmentRegistrationActivity.this, DoctorDetailActivity.class);
                intent.putExtra("doctorId", doctor.getDoctorId());
                startActivityForResult(intent, REQUEST_DOCTOR);
            }
        }).show();
    }

    @OnClick(R.id.disease_rl_name)
    void chooseDisease() {
        bindObservable(mAppClient.getCommonDisease(), new Action1<CommonDiseaseData>() {
            @Override
            public void call(CommonDiseaseData data) {
                final List<CommonDiseaseData.DataBean> list = data.getData();
                if (!"0000".equals(data.getCode()) || list == null || list.isEmpty()) {
                    showToast("暂无疾病可选");
                    return;
                }
                final String[] names = new String[list.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = list.get(i).getName();
                }
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择疾病")
                        .setItems(names, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the disease's name is kept, and it is sent with the order
                                // as diseaseName.
                                diseaseName = names[which];
                                showChoices();
                            }
                        }).show();
            }
        }, new ErrorAction(this));
    }

    /** A date from tomorrow on, then the morning or the afternoon. */
    @OnClick(R.id.servicetime)
    void clickServiceTime() {
        Calendar tomorrow = Calendar.getInstance();
        // Both the dialog's first date and its minimum date are tomorrow.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker gives a zero-based month, the same as Calendar.set expects, so the
                // formatted yyyy-MM-dd month comes out right.
                picked.set(year, month, dayOfMonth);
                final String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(picked.getTime());
                new AlertDialog.Builder(AppointmentRegistrationActivity.this).setTitle("选择时段")
                        .setItems(TIME_SLOTS, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int which) {
                                // Date and slot are saved together only when a slot is tapped;
                                // dismissing the slot dialog keeps the previous choice.
                                serviceDate = date;
                                serviceTime = TIME_SLOTS[which];
                                time.setText(serviceDate + " " + serviceTime);
                                changeTimeTv.setText("修改");
                            }
                        }).show();
            }
        }, tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        // Earlier dates are disabled, so today cannot be booked.
        dialog.getDatePicker().setMinDate(tomorrow.getTimeInMillis());
        dialog.show();
    }

    @OnClick(R.id.patient_info_rl)
    void jumpToPatient() {
        // The patient form needs a signed-in user.
        if (!isLogin()) {
            toLogin();
            return;
        }
        // "add" with empty fields opens a blank form; a RESULT_OK answer reloads the list through
        // REQUEST_PATIENT.
        startActivityForResult(PatientInformationSetActivity.getPatientInfoIntent(this, "add", "", "", "", "", "", "", "", ""),
                REQUEST_PATIENT);
    }

    @OnClick(R.id.registration_img)
    void jumpToServiceTypeH5() {
        showAlert("勾选后由陪诊员代您在医院挂号，所选号别的挂号费随订单一并支付。", "代挂号服务");
    }

    /** The pick-up address, shown with the patient's name and phone. */
    @OnClick(R.id.order_detail_info_ll)
    void clickToChooseAddress() {
        final EditText input = new EditText(this);
        input.setText(address);
        new AlertDialog.Builder(this).setTitle("接送地址").setView(input)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimmed; an empty address hides the receiver block and shows the
                        // no-address text.
                        address = input.getText().toString().trim();
                        boolean has = !TextUtils.isEmpty(address);
                        tv_no_address.setVisibility(has ? View.GONE : View.VISIBLE);
                        ll_reciever_info.setVisibility(has ? View.VISIBLE : View.GONE);
                        // Name and phone are copied when the dialog is confirmed, so later edits
                        // to those fields show only after confirming again.
                        tv_user_name.setText(personalEtName.getText().toString().trim());
                        tv_user_phone.setText(et_phone.getText().toString().trim());
                        tv_user_address.setText(address);
                    }
                }).setNegativeButton(R.string.common_cancle, null).show();
    }

    @OnClick(R.id.beizhu_et)
    void showKey() {
        showKeyBoard(et_beizhu);
    }

    @OnClick(R.id.next_btn)
    void onSubmitAppoiment() {
        if (!isLogin()) {
            toLogin();
            return;
        }
        String name = personalEtName.getText().toString().trim();
        String idcard = personalEtIDNumber.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        // Only the first failed check shows a toast. The ID card must be 15 digits, or 17 digits
        // followed by a digit, X or x. The phone must be 1 followed by ten digits, eleven digits
        // in all.
        String message = TextUtils.isEmpty(hospitalId) ? "请选择医院"
                : TextUtils.isEmpty(secondDeptId) ? "请选择科室"
                : TextUtils.isEmpty(serviceDate) ? "请选择就诊时间"
                : TextUtils.isEmpty(name) ? "请填写就诊人姓名"
                : !idcard.matches("\\d{15}|\\d{17}[\\dXx]") ? "请填写正确的身份证号"
                : !phone.matches("1\\d{10}") ? "请填写正确的手机号" : null;
        if (message != null) {
            showToast(message);
            return;
        }
        // The typed doctor name is used only when no doctor was picked from the list.
        String doctor = TextUtils.isEmpty(doctorId) ? doctorEdName.getText().toString().trim() : doctorName;
        // The chosen patient's id goes only with the name and ID card that the fields still show.
        String shownPatientId = "";
        for (PatientListData.DataEntity p : patients) {
            if (p.getID().equals(patientId) && name.equals(p.getREAL_NAME()) && idcard.equals(p.getIDCARD_NO())) {
                shownPatientId = patientId;
            }
        }
        // The success callback closes this dialog; ErrorAction(this) closes it on failure, because
        // this activity is a BaseActivity.
        showDialog("正在提交...");
        bindObservable(mAppClient.makeAppointmentOrder(getCurrentUserId(), hospitalId, hospitalName, firstDeptId, secondDeptId,
                departName, doctorId, doctor, diseaseName, numberType, serviceDate, serviceTime, shownPatientId, name, idcard, phone,
                cb_registration.isChecked() ? "1" : "0", address, et_beizhu.getText().toString().trim(), resourceClickType),
                new Action1<AppointmentOrderData>() {
                    @Override
                    public void call(AppointmentOrderData data) {
                        closeDialog();
                        if (!"0000".equals(data.getCode())) {
                            // When the reply is not "0000", its message is shown and the form
                            // stays open with its choices.
                            showToast(data.getMessage());
                            return;
                        }
                        Intent intent = new Intent(AppointmentRegistrationActivity.this, MGRegistrationOrderActivity.class);
                        // The order screen gets the new order id and formappoint "1"; this form
                        // then closes.
                        intent.putExtra("orderid", data.getData().getOrderId());
                        intent.putExtra("formappoint", "1");
                        startActivity(intent);
                        finish();
                    }
                }, new ErrorAction(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result other than RESULT_OK is ignored, REQUEST_PATIENT included.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_DEPARTMENT && data != null) {
            // A new department clears the doctor and reloads the hospital data with the new
            // department ids.
            setDepartment(data.getStringExtra("department1"), data.getStringExtra("department2"), data.getStringExtra("selecttechoff"));
            doctorId = "";
            doctorName = "";
            showChoices();
            loadHospital();
        } else if (requestCode == REQUEST_DOCTOR && data != null) {
            doctorId = text(data.getStringExtra("doctorId"));
            doctorName = text(data.getStringExtra("doctorName"));
            showChoices();
        } else if (requestCode == REQUEST_PATIENT) {
            // The reload keeps the current patient if it is still listed; see loadPatients.
            loadPatients();
        }
    }

    /** The user's patients; a tap chooses one, "编辑" opens it in the patient form. */
    class PatientAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_booking_patient, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final PatientListData.DataEntity p = patients.get(position);
            CheckedTextView nameTv = (CheckedTextView) holder.itemView.findViewById(R.id.booking_patient_name_tv);
            nameTv.setText(p.getREAL_NAME() + "  " + text(p.getRELATIONSHIP()));
            // The row of the chosen patientId shows as checked.
            nameTv.setChecked(p.getID().equals(patientId));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPatient(p);
                }
            });
            holder.itemView.findViewById(R.id.booking_patient_edit_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // "edit" passes the patient's current fields; a RESULT_OK answer reloads the
                    // list through REQUEST_PATIENT.
                    startActivityForResult(PatientInformationSetActivity.getPatientInfoIntent(AppointmentRegistrationActivity.this,
                            "edit", p.getID(), p.getREAL_NAME(), p.getSEX(), p.getBIRTH_DATE(), p.getRELATIONSHIP(),
                            p.getIDCARD_NO(), p.getMOBILE(), p.getDISTRICT()), REQUEST_PATIENT);
                }
            });
        }

        @Override
        public int getItemCount() {
            return patients.size();
        }
    }
}
