/*
 * Fills a patient form from intent extras, checks it, and sends a save or a delete for the current
 * user, finishing with RESULT_OK only when the server answers "0000". onCreate uses the @Bind
 * fields right after setContentView, so they must be bound by then. Two checkboxes act as a sex
 * toggle, a single-choice list holds the relationship, a date picker fills the birth date text,
 * and a recycler view that opens and closes picks the district. savePatientInfo reads all of these
 * back; it and deletePatientInfo share the done callback.
 */
package com.sylevo.cp365.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import rx.functions.Action1;

/**
 * Adds ("add") or edits ("edit") a patient of the signed-in user on the backend: name, sex, birth
 * date, ID card, phone, relationship and district. Saving or deleting returns RESULT_OK.
 */
public class PatientInformationSetActivity extends BaseActivity {
    /**
     * checkYes stands for sex "0" and checkNo for "1", both when filling the form and when saving.
     */
    @Bind(R.id.check_yes)
    CheckBox checkYes;
    @Bind(R.id.check_no)
    CheckBox checkNo;
    /**
     * Single-choice list of the relationship labels.
     */
    @Bind(R.id.agechooselistview)
    ListView agechooselistview;
    @Bind(R.id.patient_info_name_et)
    EditText patient_name_et;
    @Bind(R.id.patient_info_idcard_et)
    EditText patient_idcard_et;
    @Bind(R.id.patient_info_phone_et)
    EditText patient_phone_et;
    @Bind(R.id.delete_btn)
    Button btn_delete;
    /**
     * District picker list, shown and hidden by iv_district.
     */
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.district_iv)
    ImageView iv_district;
    @Bind(R.id.id_birthdate_tv)
    TextView tv_birthdate;
    @Bind(R.id.check_birthdate_rl)
    RelativeLayout rl_check_birthdate;

    /**
     * Found by id rather than bound; set from the district extra and from a tap in the district
     * list.
     */
    TextView districtTv;
    /**
     * The list's checked position indexes this array when saving.
     */
    String[] relationships;
    String[] districts;
    String mode;
    /**
     * Never null, since it comes through extra(); it is an empty string when absent.
     */
    String patientId;

    /**
     * The form for mode "add" or "edit", with the patient's id, name, sex ("0" male, "1" female),
     * birth date (yyyy-MM-dd), relationship, ID card number, mobile and district.
     */
    public static Intent getPatientInfoIntent(Context context, String mode, String patientId, String realName,
                                              String sex, String birthDate, String relationship, String idcardNo,
                                              String mobile, String district) {
        return new Intent(context, PatientInformationSetActivity.class)
                .putExtra("mode", mode)
                .putExtra("patientId", patientId)
                .putExtra("realName", realName)
                .putExtra("sex", sex)
                .putExtra("birthDate", birthDate)
                .putExtra("relationship", relationship)
                .putExtra("idcardNo", idcardNo)
                .putExtra("mobile", mobile)
                .putExtra("district", district);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_information_set);
        mode = getIntent().getStringExtra("mode");
        patientId = extra("patientId");
        // Edit needs both the mode and a non-empty id; otherwise the form acts as add and hides
        // delete.
        boolean edit = "edit".equals(mode) && !TextUtils.isEmpty(patientId);
        setTitle(edit ? "编辑就诊人" : "添加就诊人");
        btn_delete.setVisibility(edit ? View.VISIBLE : View.GONE);

        patient_name_et.setText(extra("realName"));
        patient_idcard_et.setText(extra("idcardNo"));
        patient_phone_et.setText(extra("mobile"));
        tv_birthdate.setText(extra("birthDate"));
        // Any sex value other than "0" or "1" leaves both boxes unchecked, which save then
        // rejects.
        checkYes.setChecked("0".equals(extra("sex")));
        checkNo.setChecked("1".equals(extra("sex")));
        // Checking one box unchecks the other, but unchecking never rechecks, so both may end up
        // clear. It is attached after the prefill, so the prefilled values do not run it.
        CompoundButton.OnCheckedChangeListener sexListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    (button == checkYes ? checkNo : checkYes).setChecked(false);
                }
            }
        };
        checkYes.setOnCheckedChangeListener(sexListener);
        checkNo.setOnCheckedChangeListener(sexListener);

        relationships = getResources().getStringArray(R.array.booking_patient_relationships);
        agechooselistview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        agechooselistview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, relationships));
        // A relationship not in the array gives -1 and leaves nothing checked.
        int relationship = Arrays.asList(relationships).indexOf(extra("relationship"));
        if (relationship >= 0) {
            agechooselistview.setItemChecked(relationship, true);
        }

        districtTv = (TextView) findViewById(R.id.patient_info_district_tv);
        districtTv.setText(extra("district"));
        districts = getResources().getStringArray(R.array.booking_patient_districts);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new DistrictAdapter());
        findViewById(R.id.patient_info_save_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePatientInfo();
            }
        });
    }

    /**
     * Null extras become empty strings, so the text fields and comparisons never see null.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    @OnClick(R.id.check_birthdate_rl)
    void checkBirthdate() {
        // The picker starts on today, or on the shown date when it splits into three parts.
        Calendar c = Calendar.getInstance();
        String[] shown = tv_birthdate.getText().toString().split("-");
        if (shown.length == 3) {
            // Calendar months are zero-based, so "1990-05-20" sets month 4.
            c.set(Integer.parseInt(shown[0]), Integer.parseInt(shown[1]) - 1, Integer.parseInt(shown[2]));
        }
        DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Converts back to one-based: year 1990, picker month 4, day 7 gives "1990-05-07".
                tv_birthdate.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        // Dates after now cannot be picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @OnClick(R.id.district_iv)
    void selectDistrict() {
        mRecyclerView.setVisibility(mRecyclerView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    void savePatientInfo() {
        String name = patient_name_et.getText().toString().trim();
        String idcard = patient_idcard_et.getText().toString().trim();
        String phone = patient_phone_et.getText().toString().trim();
        int relationship = agechooselistview.getCheckedItemPosition();
        // The checks run in order and the first failure wins: a name is required, then a sex, then
        // an ID card, if given, must be 15 digits or 17 digits plus a digit or X, then a phone, if
        // given, must be 1 and ten more digits, then a relationship must be checked. An empty ID
        // card or phone passes.
        String message = TextUtils.isEmpty(name) ? "请填写姓名"
                : !checkYes.isChecked() && !checkNo.isChecked() ? "请选择性别"
                : !idcard.isEmpty() && !idcard.matches("\\d{15}|\\d{17}[\\dXx]") ? "请填写正确的身份证号"
                : !phone.isEmpty() && !phone.matches("1\\d{10}") ? "请填写正确的手机号"
                : relationship < 0 ? "请选择与本人关系" : null;
        if (message != null) {
            showToast(message);
            return;
        }
        showDialog("正在保存...");
        // Mode "edit" sends patientId, and any other mode sends an empty id; sex goes as "0" for
        // checkYes and otherwise "1"; the relationship goes as its label, not its position, and
        // the birth date as shown, possibly empty.
        bindObservable(mAppClient.savePatientInfo(getCurrentUserId(), "edit".equals(mode) ? patientId : "", name,
                checkYes.isChecked() ? "0" : "1", tv_birthdate.getText().toString(), relationships[relationship], idcard, phone,
                districtTv.getText().toString()), done, new ErrorAction(this));
    }

    @OnClick(R.id.delete_btn)
    void deletePatientInfo() {
        // Asks first; cancel only dismisses the dialog.
        new AlertDialog.Builder(this).setMessage("确定删除该就诊人？")
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showDialog("正在删除...");
                        // Reachable only through the delete button, which shows only in edit mode,
                        // so patientId is non-empty here.
                        bindObservable(mAppClient.deletePatientInfo(getCurrentUserId(), patientId), done,
                                new ErrorAction(PatientInformationSetActivity.this));
                    }
                }).setNegativeButton(R.string.common_cancle, null).show();
    }

    /** A save or delete that went through closes the form with RESULT_OK. */
    private final Action1<BaseData> done = new Action1<BaseData>() {
        @Override
        public void call(BaseData data) {
            // Closes whichever progress dialog the save or delete opened; a code other than "0000"
            // keeps the form open and shows the server message.
            closeDialog();
            if (!"0000".equals(data.getCode())) {
                showToast(data.getMessage());
                return;
            }
            setResult(RESULT_OK);
            finish();
        }
    };

    /**
     * Rows are the district labels; a tap copies its label into districtTv and hides the list
     * again.
     */
    class DistrictAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // An anonymous subclass, since RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_booking_district, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ((TextView) holder.itemView).setText(districts[position]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured at bind time; the district array never changes
                    // after onCreate, so it stays valid.
                    districtTv.setText(districts[position]);
                    mRecyclerView.setVisibility(View.GONE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return districts.length;
        }
    }
}
