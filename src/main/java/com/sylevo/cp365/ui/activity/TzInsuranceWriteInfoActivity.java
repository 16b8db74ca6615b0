/*
 * Drives an insurance application form: it loads the product header and start-date choices, fills
 * the policyholder from the user's default patient, and collects insured-person details. A quote
 * request runs whenever the inputs are complete, and on commit the form is validated and an order
 * is posted before opening TzInsurancePayActivity. The product code from mBaseData, read in
 * initView, decides which rows are visible, which text watchers are attached, the allowed insured
 * age range and which H5 pages open. Code "003" keeps a list of up to 20 insured rows in
 * mAllBeibaoData shown by BeibaoAdapter, while the other codes use one insured person held in the
 * patient*Beibao fields. Click handlers, onActivityResult and network callbacks share state
 * through fields such as patient*Toubao, ishasDefaultPatient and currentBeibao, so the order of
 * those calls matters.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AuthCodeData;
import com.sylevo.cp365.caibodata.InsuranceBeibaoAllData;
import com.sylevo.cp365.caibodata.InsuranceBeibaoData;
import com.sylevo.cp365.caibodata.InsuranceMoneyData;
import com.sylevo.cp365.caibodata.InsuranceWorkData;
import com.sylevo.cp365.caibodata.InsuranceWriteInfoData;
import com.sylevo.cp365.caibodata.MakeInsuranceOrderData;
import com.sylevo.cp365.caibodata.PatientListData;
import com.sylevo.cp365.caibodata.TzInsuranceData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.jdaddressselector.BottomDialog;
import com.sylevo.cp365.jdaddressselector.DataProvider;
import com.sylevo.cp365.jdaddressselector.ISelectAble;
import com.sylevo.cp365.jdaddressselector.SelectedListener;
import com.sylevo.cp365.jdaddressselector.Selector;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.functions.Action1;

public class TzInsuranceWriteInfoActivity extends BaseActivity{

    @Bind(R.id.insurance_top_time_tv)
    TextView insuranceTopTimeTv;
    @Bind(R.id.insurance_top_time_ll)
    LinearLayout insuranceTopTimeLl;
    @Bind(R.id.insurance_top_time_img)
    ImageView insuranceTopTimeImg;
    @Bind(R.id.insurance_top_shouyiren_tv)
    TextView insuranceTopShouyirenTv;
    @Bind(R.id.insurance_top_baoqi_tv)
    TextView insuranceTopBaoqiTv;
    @Bind(R.id.insurance_top_baoe_tv)
    TextView insuranceTopBaoeTv;
    @Bind(R.id.insurance_top_baoe_img)
    ImageView insuranceTopBaoeImg;
    @Bind(R.id.insurance_top_content_ll)
    LinearLayout insuranceTopContentLl;
    @Bind(R.id.insurance_top_desc_tv)
    TextView insuranceTopDescTv;
    @Bind(R.id.insurance_top_name_tv)
    TextView insuranceTopNameTv;
    @Bind(R.id.insurance_toubao_name_tv)
    TextView insuranceToubaoNameTv;
    @Bind(R.id.insurance_beibao_info_tv)
    TextView insuranceBeibaoInfoTv;
    @Bind(R.id.insurance_beibao_info_ll)
    LinearLayout insuranceBeibaoInfoLl;
    @Bind(R.id.insurance_beibao_shebao_tv)
    TextView insuranceBeibaoShebaoTv;
    @Bind(R.id.insurance_beibao_health_tv)
    TextView insuranceBeibaoHealthTv;
    @Bind(R.id.insurance_beibao_work_tv)
    TextView insuranceBeibaoWorkTv;
    @Bind(R.id.insurance_beibao_people_tv)
    TextView insuranceBeibaoPeopleTv;
    @Bind(R.id.insurance_top_recyclerview)
    RecyclerView topRecyView;
    @Bind(R.id.insurance_beibao_yunqi_et)
    EditText insuranceBeibaoYunqiEt;
    @Bind(R.id.insurance_bottom_money_tv)
    TextView insuranceBottomMoneyTv;
    @Bind(R.id.insurance_bottom_commit_btn)
    Button insuranceBottomCommitBtn;
    @Bind(R.id.insurance_bottom_tiaokuan_tv)
    TextView insuranceBottomTiaokuanTv;
    @Bind(R.id.insurance_bottom_ck)
    CheckBox insuranceBottomCk;
    @Bind(R.id.insurance_muyin_top_tv)
    TextView insuranceMuyinTopTv;
    @Bind(R.id.insurance_beibao_yunqi_ll)
    LinearLayout insuranceBeibaoYunqiLl;
    @Bind(R.id.insurance_beibao_yunqi_unit_tv)
    TextView insuranceBeibaoYunqiUnitTv;
    @Bind(R.id.insurance_toubao_verify_tv)
    TextView insuranceToubaoVerifyTv;
    @Bind(R.id.insurance_toubao_email_et)
    EditText insuranceToubaoEmailEt;
    @Bind(R.id.insurance_toubao_phone_et)
    EditText insuranceToubaoPhoneEt;
    @Bind(R.id.insurance_toubao_verify_et)
    EditText insuranceToubaoVerifyEt;
    @Bind(R.id.insurance_beibao_add_ll)
    LinearLayout insuranceBeibaoAddLl;
    @Bind(R.id.insurance_beibao_add_tv)
    TextView insuranceBeibaoAddTv;
    @Bind(R.id.insurance_beibao_recycle_ll)
    LinearLayout insuranceBeibaoRecycleLl;
    @Bind(R.id.insurance_beibao_include_ll)
    LinearLayout insuranceBeibaoIncludeLl;
    @Bind(R.id.insurance_beibao_shebao_ll)
    LinearLayout insuranceBeibaoShebaoLl;
    @Bind(R.id.insurance_beibao_health_ll)
    LinearLayout insuranceBeibaoHealthLl;
    @Bind(R.id.insurance_beibao_work_ll)
    LinearLayout insuranceBeibaoWorkLl;
    @Bind(R.id.insurance_beibao_recycleview)
    RecyclerView insuranceBeibaoRecycleview;
    @Bind(R.id.insurance_toubao_name_ll)
    LinearLayout insuranceToubaoNameLl;
    @Bind(R.id.insurance_beibao_num_tv)
    TextView insuranceBeibaoNumTv;
    @Bind(R.id.insurance_beibao_people_ll)
    LinearLayout insuranceBeibaoPeopleLl;
    @Bind(R.id.insurance_beibao_delete_tv)
    TextView insuranceBeibaoDeleteTv;
    @Bind(R.id.insurance_beibao_money_ll)
    LinearLayout insuranceBeibaoMoneyLl;
    @Bind(R.id.insurance_beibao_money_tv)
    TextView insuranceBeibaoMoneyTv;

    /**
     * Replaced in initView by the "insuranceData" intent extra; its getCode() value is read by
     * nearly every branch below, so initView must run before any request that uses it.
     */
    TzInsuranceData.DataBean mBaseData = new TzInsuranceData.DataBean();

    /**
     * Set true only for codes "001" and "004" in initView; it gates the start-date picker and the
     * visibility of its arrow.
     */
    boolean canChangeTime = false;
    /**
     * True only after getTopInfoData receives a non-empty amount detail list; it gates the
     * expand/collapse toggle of that list.
     */
    boolean canClickContent = false;

    /**
     * Request codes for pickers opened from the single-insured rows; the *_ALL variants below are
     * used by BeibaoAdapter rows and work on mAllBeibaoData at currentBeibao.
     */
    private final static int TIME_CODE = 1000;
    private final static int PEOPLE_CODE = 1001;
    private final static int SHEBAO_CODE = 1002;
    private final static int JKZK_CODE = 1003;
    private final static int PEOPLE_CODE_ALL = 1021;
    private final static int SHEBAO_CODE_ALL = 1022;
    private final static int JKZK_CODE_ALL = 1023;


    InsuranceTopAdapter mTopAdapter;
    BeibaoAdapter mBeibaoAdapter;

    /**
     * Rebuilt with exactly one entry before each quote request. getTouBaoData appends its contents
     * after the policyholder, so the single-insured order carries whatever the last quote built.
     */
    ArrayList<InsuranceBeibaoData> mBeibaoData = new ArrayList<>();
    /**
     * Order payload list, cleared and rebuilt by getTouBaoData or getAllTouBaoData, with the
     * policyholder always at index 0.
     */
    ArrayList<InsuranceBeibaoData> mToubaoData = new ArrayList<>();

    /**
     * Insured rows for code "003"; the add button caps it at 20, and commit requires at least 3.
     */
    ArrayList<InsuranceBeibaoAllData> mAllBeibaoData = new ArrayList<>();

    /**
     * Passed through unchanged to the quote and order requests; each stays empty when the intent
     * lacks the matching extra.
     */
    String gamy_key= "";
    String yxb_key1 = "";
    String yxb_key2= "";
    String yxb_key3= "";

    /**
     * Relation code sent with the single insured, equal to the picker index plus one; with
     * peopleList ordered 本人, 父母, 配偶, 子女, picking 本人 (index 0) gives "1", which matches the default
     * and the "1" used for self elsewhere.
     */
    String peopleData = "1";

    /**
     * Holds the picker text, and the quote compares it to "有" to build a boolean.
     */
    String shebaoStatus = "有";
    /**
     * The health page returns "1" or "0" for this value; clearOneBeibaoData resets it to "1".
     */
    String jkgz_healthStatus = "1";

    /**
     * Phone read from the input when the code button is tapped; sendType is reset to "0" on each
     * tap and passed to the send request.
     */
    String toubaoPhone = "";
    String sendType = "0";

    /**
     * Filled from a successful send response; only verifyCodeId goes to the order request,
     * together with the code the user typed.
     */
    String verifyCode = "";
    String verifyCodeId = "";

    /**
     * Premium string from the last successful single-insured quote.
     */
    String beibaoMoney = "";

    /**
     * spd is the display format used in the date text and timeList, and spd1 is the format the
     * server sends and expects; dates are converted between them on load and on commit.
     */
    SimpleDateFormat spd = new SimpleDateFormat("yyyy年MM月dd日");
    SimpleDateFormat spd1 = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Stored as strings and parsed on each age check; a start of "0" switches the toast to a
     * 30-day wording.
     */
    String startAge = "50";//被保人允许的年龄范围
    String endAge = "84";

    /**
     * Chooses one of two H5 hosts by comparing AppClient.DEFAULT_BASE_URL with a fixed value. The
     * page URLs below are built from it when fields initialise, so they are fixed for the
     * activity's life.
     */
    public String h5_headUrl = AppClient.DEFAULT_BASE_URL.equals("http://app.example")?"http://h5.example":"http://192.168.21.160:8082";
    /**
     * Empty unless initView picks a health page for codes "002", "003" or "005"; the other codes
     * hide the health row in single mode.
     */
    public String h5_jkzk = "";

    public String h5_health_yxb = h5_headUrl+"/page/tpybx/jkgz_yxb.jsp";
    public String h5_health_qjt = h5_headUrl+"/page/tpybx/jkgz_qjt.jsp";
    public String h5_health_grb = h5_headUrl+"/page/tpybx/jkgz_txb.jsp";
    /**
     * Terms and notice pages, assigned per product code in initView and opened by the two bottom
     * links.
     */
    public String h5_tiaokuan = "";
    public String h5_xuzhi = "";
    public String h5_tiaokuan_yxb = h5_headUrl+"/page/tpybx/bxtk_yxb.jsp";
    public String h5_tiaokuan_qjt = h5_headUrl+"/page/tpybx/bxtk_qjt.jsp";
    public String h5_tiaokuan_muyin = h5_headUrl+"/page/tpybx/bxtk_gamy.jsp";
    public String h5_tiaokuan_txx = h5_headUrl+"/page/tpybx/bxtk_txx.jsp";
    /**
     * The grb terms and notice entries use the same page paths as the qjt ones.
     */
    public String h5_tiaokuan_grb = h5_headUrl+"/page/tpybx/bxtk_qjt.jsp";
    public String h5_xuzhi_yxb = h5_headUrl+"/page/tpybx/tbxz_yxb.jsp";
    public String h5_xuzhi_qjt = h5_headUrl+"/page/tpybx/tbxz_qjt.jsp";
    public String h5_xuzhi_muyin = h5_headUrl+"/page/tpybx/tbxz_gamy.jsp";
    public String h5_xuzhi_txx = h5_headUrl+"/page/tpybx/tbxz_txx.jsp";
    public String h5_xuzhi_grb = h5_headUrl+"/page/tpybx/tbxz_qjt.jsp";

    /**
     * Backing list of InsuranceTopAdapter, refilled from the header response.
     */
    ArrayList<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> mTopList = new ArrayList<>();
    /**
     * Options for the start-date picker, in spd format; entry 0 is the server's default date.
     */
    ArrayList<String> timeList = new ArrayList<>();
    /**
     * Order matters: the picker index plus one becomes the relation code in peopleData.
     */
    ArrayList<String> peopleList = new ArrayList<>();
    ArrayList<String> shebaoList = new ArrayList<>();

    /**
     * setContentView runs first so the bound views exist. initView then reads the extras that set
     * the product code used by getTopInfoData, and getTouBaoPatientData("0") fills the
     * policyholder without the age toasts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tzinsurance_writeinfo);
        initView();
        getTopInfoData();
        getTouBaoPatientData("0");
    }

    /**
     * Loads the header for the product code and gamy_key. On "0000" it fills the texts and the
     * amount detail list and builds timeList: the default date plus 29 following days for "001"
     * (30 choices) or plus 364 days for "004" (365 choices). Other codes keep just the default.
     */
    private void getTopInfoData(){
        bindObservable(mAppClient.getDistributeRouteGate(mBaseData.getCode(),gamy_key), new Action1<InsuranceWriteInfoData>() {
            @Override
            public void call(InsuranceWriteInfoData insuranceWriteInfoData) {
                if(insuranceWriteInfoData.getCode().equals("0000")){
                    insuranceTopNameTv.setText(insuranceWriteInfoData.getData().getName());
                    insuranceTopDescTv.setText(insuranceWriteInfoData.getData().getProvider_desc());
                    insuranceTopBaoeTv.setText("保额:  "+insuranceWriteInfoData.getData().getInsurance_amount_desc());
                    insuranceTopBaoqiTv.setText("保期:  "+insuranceWriteInfoData.getData().getInsurance_duration());
                    insuranceTopShouyirenTv.setText("受益人:  "+insuranceWriteInfoData.getData().getInsurance_beneficiary());
                    timeList.clear();
                    // Stays 0 if the default date fails to parse; in that case no default entry or
                    // date text is set, and the extra days are counted from this value.
                    long currTimes = 0L;
                    try {
                        Date date = spd1.parse(insuranceWriteInfoData.getData().getEffective_date_default());
                        currTimes = date.getTime();
                        insuranceTopTimeTv.setText(spd.format(date));
                        timeList.add(spd.format(date));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A missing or empty detail list hides the panel and its arrow and disables
                    // the toggle, so the baoe row click does nothing.
                    if(insuranceWriteInfoData.getData().getInsurance_amount_detail() != null && insuranceWriteInfoData.getData().getInsurance_amount_detail().size() > 0){
                        mTopList.clear();
                        mTopList.addAll(insuranceWriteInfoData.getData().getInsurance_amount_detail());
                        mTopAdapter.notifyDataSetChanged();
                        canClickContent = true;
                        insuranceTopBaoeImg.setVisibility(View.VISIBLE);
                        insuranceTopBaoeImg.setImageResource(R.drawable.insurance_down);
                    }else{
                        insuranceTopContentLl.setVisibility(View.GONE);
                        insuranceTopBaoeImg.setVisibility(View.GONE);
                        canClickContent = false;
                    }
                    if(mBaseData.getCode().equals("001")){
                        // Each step adds one day in milliseconds. For example, i = 1 adds
                        // 86,400,000 ms to the default. The trailing L turns the last multiply
                        // into long math, and i*86400 stays well inside int range below 365.
                        for(int i = 1;i < 30; i++){
                            Date date = new Date(i*24*60*60*1000L+currTimes);
                            timeList.add(spd.format(date));
                        }
                    }else if(mBaseData.getCode().equals("004")){
                        for(int i = 1;i < 365; i++){
                            Date date = new Date(i*24*60*60*1000L+currTimes);
                            timeList.add(spd.format(date));
                        }
                    }
                }
            }
        },new ErrorAction(this));
    }

    /**
     * Shared by the policyholder and insured flows: true makes a tap open the patient list, and
     * false opens the add-patient screen. Every list load or patient result overwrites it.
     */
    private boolean ishasDefaultPatient = false;

    List<PatientListData.DataEntity> mToubaoPatientlist = new ArrayList<>();
    List<PatientListData.DataEntity> mBeibaoPatientlist = new ArrayList<>();

    /**
     * Single-insured details. The watcher asks for a quote only when all four are non-empty, and
     * they mirror the policyholder while the relation is 本人.
     */
    String patientSexBeibao;
    String patientAgeBeibao;
    String patientNameBeibao;
    String patientIdCardBeibao;

    /**
     * Runs after the user returns from the add-patient screen for the single insured. It reloads
     * the patient list and takes the first entry flagged ISDEFAULT "1". If the list is non-empty
     * but has no default, the fields and flag stay as they were.
     */
    private void getBeiBaoPatientData(){
        bindObservable(mAppClient.getPatientList(getCurrentUserId(), "002", "001", "", "1"),
                new Action1<PatientListData>() {
                    @Override
                    public void call(PatientListData patientListData) {
                        if (patientListData.getCode().equals("0000")) {
                            mBeibaoPatientlist.clear();
                            if (patientListData.getData() != null && patientListData.getData().size() > 0) {
                                mBeibaoPatientlist.addAll(patientListData.getData());
                                for (int i = 0; i < mBeibaoPatientlist.size(); i++) {
                                    if (mBeibaoPatientlist.get(i).getISDEFAULT().equals("1")) {
                                        ishasDefaultPatient = true;
                                        // SEX "0" is shown as 男 and any other value as 女; the
                                        // quote later turns 男 into "1".
                                        patientSexBeibao = mBeibaoPatientlist.get(i).getSEX().equals("0") ? "男" : "女";
                                        patientAgeBeibao = mBeibaoPatientlist.get(i).getAGE();
                                        patientNameBeibao = mBeibaoPatientlist.get(i).getREAL_NAME();
                                        patientIdCardBeibao = mBeibaoPatientlist.get(i).getIDCARD_NO();
                                        // Clearing first empties the info text and resets health,
                                        // work and gestation, so the setText that follows fires
                                        // the watcher against the new person only.
                                        clearOneBeibaoData();
                                        insuranceBeibaoInfoTv.setText(patientNameBeibao + " " + patientSexBeibao + " " + patientAgeBeibao + "岁");
                                        checkBeiBaoAge();
                                        break;
                                    }
                                }
                            }else{
                                // An empty list leaves no insured person, so the flag switches the
                                // next tap to the add-patient screen.
                                patientNameBeibao = "";
                                patientSexBeibao = "";
                                patientIdCardBeibao = "";
                                insuranceBeibaoInfoTv.setText("");
                                ishasDefaultPatient = false;
                                clearOneBeibaoData();
                            }
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Starts as an empty string because many paths call patientSexToubao.equals("男"), including
     * each bind of a 本人 row, possibly before the list has loaded.
     */
    String patientSexToubao = "";
    String patientAgeToubao;
    String patientNameToubao;
    String patientIdCardToubao;

    /**
     * Loads the default patient as policyholder. index "0" (startup) skips the insured clearing
     * and all age toasts, while "1" (after the add-patient screen) runs them. The policyholder is
     * then copied into every 本人 row for code "003", or into the single insured when its relation
     * text is 本人.
     */
    private void getTouBaoPatientData(final String index){
        bindObservable(mAppClient.getPatientList(getCurrentUserId(), "002", "001", "", "1"),
                new Action1<PatientListData>() {
                    @Override
                    public void call(PatientListData patientListData) {
                        if (patientListData.getCode().equals("0000")) {
                            mToubaoPatientlist.clear();
                            if (patientListData.getData() != null && patientListData.getData().size() > 0) {
                                // Takes the first ISDEFAULT "1" entry; with no default entry the
                                // previous policyholder values are kept.
                                mToubaoPatientlist.addAll(patientListData.getData());
                                for (int i = 0; i < mToubaoPatientlist.size(); i++) {
                                    if (mToubaoPatientlist.get(i).getISDEFAULT().equals("1")) {
                                        ishasDefaultPatient = true;
                                        patientSexToubao = mToubaoPatientlist.get(i).getSEX().equals("0") ? "男" : "女";
                                        patientAgeToubao = mToubaoPatientlist.get(i).getAGE();
                                        patientNameToubao = mToubaoPatientlist.get(i).getREAL_NAME();
                                        patientIdCardToubao = mToubaoPatientlist.get(i).getIDCARD_NO();
                                        insuranceToubaoNameTv.setText(patientNameToubao + " " + patientSexToubao + " " + patientAgeToubao + "岁");
                                        break;
                                    }
                                }
                            }else{
                                patientNameToubao = "";
                                patientSexToubao = "";
                                patientIdCardToubao = "";
                                insuranceToubaoNameTv.setText("");
                                ishasDefaultPatient = false;
                            }
                            if(mBaseData.getCode().equals("003")){
                                for(int k = 0;k < mAllBeibaoData.size(); k++){
                                    // Rows count as self if their relation code is "1" or their
                                    // label is 本人. At startup the list is still empty, so this
                                    // loop does nothing.
                                    if(mAllBeibaoData.get(k).getRelation().equals("1") || mAllBeibaoData.get(k).getRelation_str().equals("本人")){
                                        mAllBeibaoData.get(k).setName(patientNameToubao);
                                        mAllBeibaoData.get(k).setAge(patientAgeToubao);
                                        // Display text 男 maps to sex "1" and anything else to "0".
                                        // For example, SEX "0" is shown as 男 and sent as "1".
                                        mAllBeibaoData.get(k).setSex(patientSexToubao.equals("男") ? "1":"0");
                                        mAllBeibaoData.get(k).setCard_no(patientIdCardToubao);
                                    }
                                }
                                mBeibaoAdapter.notifyDataSetChanged();
                            }else{
                                // Compares against the label text set in initView or by the
                                // relation picker, not against peopleData.
                                if(insuranceBeibaoPeopleTv.getText().toString().equals("本人")){
                                    patientAgeBeibao = patientAgeToubao;
                                    patientNameBeibao = patientNameToubao;
                                    patientSexBeibao = patientSexToubao;
                                    patientIdCardBeibao = patientIdCardToubao;
                                    insuranceBeibaoInfoTv.setText(patientNameBeibao+" "+patientSexBeibao+" "+patientAgeBeibao+"岁");
                                    // At startup the insured is only mirrored; the fields are
                                    // cleared and age-checked only on a later reload.
                                    if(!index.equals("0")) {
                                        clearOneBeibaoData();
                                        checkBeiBaoAge();
                                    }
                                }
                            }
                            // The policyholder age toast and isTouBaoToast are updated only on
                            // reloads, not on the startup load.
                            if(!index.equals("0")){
                                checkTouBaoAge();
                            }
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Reads the intent extras, fills the picker lists, then configures the form per product code:
     * row visibility, which views get mBeibaoSingleWatcher, H5 pages and the insured age range.
     * Both RecyclerViews get their adapters here, before any response can notify them.
     */
    private void initView(){
        if(getIntent().hasExtra("insuranceData")){
            mBaseData = (TzInsuranceData.DataBean) getIntent().getSerializableExtra("insuranceData");
        }
        if(getIntent().hasExtra("gamy_key")){
            gamy_key = getIntent().getStringExtra("gamy_key");
        }
        if(getIntent().hasExtra("yxb_key1")){
            yxb_key1 = getIntent().getStringExtra("yxb_key1");
        }
        if(getIntent().hasExtra("yxb_key2")){
            yxb_key2 = getIntent().getStringExtra("yxb_key2");
        }
        if(getIntent().hasExtra("yxb_key3")){
            yxb_key3 = getIntent().getStringExtra("yxb_key3");
        }

        peopleList.add("本人");
        peopleList.add("父母");
        peopleList.add("配偶");
        peopleList.add("子女");

        shebaoList.add("有");
        shebaoList.add("无");

        // Attached for every code, so a policyholder change re-runs the quote check; in "003" mode
        // the watcher has no matching branch and does nothing.
        insuranceToubaoNameTv.addTextChangedListener(mBeibaoSingleWatcher);

        // Multi-insured mode: the add row and list are shown and the single insured block is
        // hidden, with an insured age range of "0" to "60".
        if(mBaseData.getCode().equals("003")){
            insuranceBeibaoAddLl.setVisibility(View.VISIBLE);
            insuranceBeibaoRecycleLl.setVisibility(View.VISIBLE);
            insuranceBeibaoIncludeLl.setVisibility(View.GONE);
            h5_tiaokuan = h5_tiaokuan_qjt;
            h5_xuzhi = h5_xuzhi_qjt;
            h5_jkzk = h5_health_qjt;
            startAge = "0";
            endAge = "60";
        }else{
            insuranceBeibaoAddLl.setVisibility(View.GONE);
            insuranceBeibaoRecycleLl.setVisibility(View.GONE);
            insuranceBeibaoIncludeLl.setVisibility(View.VISIBLE);
            insuranceBeibaoNumTv.setVisibility(View.GONE);
            insuranceBeibaoDeleteTv.setVisibility(View.GONE);

            // In single mode, changes to relation or insured text re-run the quote check.
            insuranceBeibaoPeopleTv.addTextChangedListener(mBeibaoSingleWatcher);
            insuranceBeibaoInfoTv.addTextChangedListener(mBeibaoSingleWatcher);

            // The default relation is 本人, so the insured picker row is hidden below and the
            // insured is mirrored from the policyholder once it loads.
            insuranceBeibaoPeopleTv.setText("本人");

            insuranceBeibaoInfoLl.setVisibility(View.GONE);
            // "001" needs only the basic insured details, has a changeable start date and an age
            // range of 50–84.
            if(mBaseData.getCode().equals("001")){
                insuranceBeibaoShebaoLl.setVisibility(View.GONE);
                insuranceBeibaoHealthLl.setVisibility(View.GONE);
                insuranceBeibaoWorkLl.setVisibility(View.GONE);
                insuranceBeibaoYunqiLl.setVisibility(View.GONE);
                h5_tiaokuan = h5_tiaokuan_txx;
                h5_xuzhi = h5_xuzhi_txx;
                canChangeTime = true;
                insuranceTopTimeImg.setVisibility(View.VISIBLE);
                startAge = "50";
                endAge = "84";
            }else if(mBaseData.getCode().equals("002")){
                insuranceBeibaoYunqiLl.setVisibility(View.GONE);
                h5_tiaokuan = h5_tiaokuan_yxb;
                h5_xuzhi = h5_xuzhi_yxb;
                h5_jkzk = h5_health_yxb;
                insuranceBeibaoShebaoTv.addTextChangedListener(mBeibaoSingleWatcher);
                insuranceBeibaoHealthTv.addTextChangedListener(mBeibaoSingleWatcher);
                insuranceBeibaoWorkTv.addTextChangedListener(mBeibaoSingleWatcher);
                startAge = "45";
                endAge = "80";
            }else if(mBaseData.getCode().equals("004")){
                insuranceBeibaoShebaoLl.setVisibility(View.GONE);
                insuranceBeibaoHealthLl.setVisibility(View.GONE);
                insuranceBeibaoWorkLl.setVisibility(View.GONE);
                h5_tiaokuan = h5_tiaokuan_muyin;
                h5_xuzhi = h5_xuzhi_muyin;
                insuranceMuyinTopTv.setVisibility(View.VISIBLE);
                canChangeTime = true;
                insuranceTopTimeImg.setVisibility(View.VISIBLE);
                insuranceBeibaoYunqiEt.addTextChangedListener(mBeibaoSingleWatcher);
                startAge = "18";
                endAge = "40";
            }else if(mBaseData.getCode().equals("005")){
                insuranceBeibaoYunqiLl.setVisibility(View.GONE);
                h5_tiaokuan = h5_tiaokuan_grb;
                h5_xuzhi = h5_xuzhi_grb;
                h5_jkzk = h5_health_grb;
                insuranceBeibaoShebaoTv.addTextChangedListener(mBeibaoSingleWatcher);
                insuranceBeibaoHealthTv.addTextChangedListener(mBeibaoSingleWatcher);
                insuranceBeibaoWorkTv.addTextChangedListener(mBeibaoSingleWatcher);
                startAge = "0";
                endAge = "60";
            }
        }

        // FullyLinearLayoutManager lets the header list lay out inside the outer page.
        topRecyView.setLayoutManager(new FullyLinearLayoutManager(this));
        mTopAdapter = new InsuranceTopAdapter();
        topRecyView.setAdapter(mTopAdapter);

        // Turning off vertical scroll keeps the insured list from scrolling on its own inside the
        // page.
        insuranceBeibaoRecycleview.setLayoutManager(new FullyLinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        mBeibaoAdapter = new BeibaoAdapter();
        insuranceBeibaoRecycleview.setAdapter(mBeibaoAdapter);

        // notifyItemChanged runs after every quote and picker result; a zero change duration stops
        // each of those from cross-fading the row.
        insuranceBeibaoRecycleview.getItemAnimator().setChangeDuration(0);
    }

    /**
     * Patient-picker request codes: REQEST_* open the patient list, and REQUEST_CODE_NODEFAULT_*
     * open the add-patient screen, after which the list is reloaded.
     */
    private static final int REQEST_CODE_BEIBAO_PATIENT = 1011;
    private static final int REQEST_CODE_TOUBAO_PATIENT = 1010;
    private static final int REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT = 1013;
    private static final int REQUEST_CODE_NODEFAULT_TOUBAO_PATIENT = 1012;

    private static final int REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT_ALL = 1027;
    private static final int REQEST_CODE_BEIBAO_PATIENT_ALL = 1025;

    /**
     * One handler for every bound click. Pickers and sub-screens are started for a result, and
     * onActivityResult applies the choice.
     */
    @OnClick({R.id.insurance_top_baoe_ll,R.id.insurance_top_time_ll,R.id.insurance_toubao_name_ll,
            R.id.insurance_toubao_verify_tv,R.id.insurance_beibao_add_tv,R.id.insurance_bottom_tiaokuan_tv,
            R.id.insurance_bottom_xuzhi_tv,R.id.insurance_bottom_commit_btn,R.id.insurance_beibao_people_ll,
            R.id.insurance_beibao_info_ll,R.id.insurance_beibao_shebao_ll,R.id.insurance_beibao_health_ll,R.id.insurance_beibao_work_ll})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.insurance_top_baoe_ll:
                // Toggles the amount detail panel and flips the arrow between up and down.
                if(canClickContent){
                    if(insuranceTopContentLl.getVisibility() == View.VISIBLE) {
                        insuranceTopBaoeImg.setImageResource(R.drawable.insurance_down);
                        insuranceTopContentLl.setVisibility(View.GONE);
                    }else{
                        insuranceTopBaoeImg.setImageResource(R.drawable.insurance_up);
                        insuranceTopContentLl.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case R.id.insurance_top_time_ll:
                // The picker shows timeList under the title 生效日期, and TIME_CODE writes the choice
                // back.
                if(canChangeTime){
                    Intent intentType = DossierWheelViewActivity.getPickViewActivityOne(this, 1, "生效日期", timeList);
                    startActivityForResult(intentType, TIME_CODE);
                }
                break;
            case R.id.insurance_toubao_name_ll:
                // With a default patient, the list opens with queryFlag "3" for choosing; without
                // one, the add-patient screen opens and the list is reloaded on return.
                if(ishasDefaultPatient){
                    Intent intent = MyAddressListActivity.getIntent(this,999);
                    intent.putExtra("roolCode", "002");
                    intent.putExtra("serviceCode", "001");
                    intent.putExtra("serviceAcode", "");
                    intent.putExtra("queryFlag", "3");
                    startActivityForResult(intent, REQEST_CODE_TOUBAO_PATIENT);
                }else{
                    Intent intent =PatientInformationSetActivity.getPatientInfoIntent(this,"add","","","","","","","","");
                    startActivityForResult(intent, REQUEST_CODE_NODEFAULT_TOUBAO_PATIENT);
                }
                break;
            case R.id.insurance_toubao_verify_tv:
                toubaoPhone = insuranceToubaoPhoneEt.getText().toString();
                sendType = "0";
                // Sends only for a non-empty phone that StringUtil.verifyPhone accepts; otherwise
                // the code input is disabled.
                if (!StringUtil.checkNull(toubaoPhone) && StringUtil.verifyPhone(toubaoPhone)) {
                    getVerifyData();
                } else {
                    showToast("请输入正确的手机号");
                    insuranceToubaoVerifyEt.setEnabled(false);
                }
                break;
            case R.id.insurance_beibao_add_tv:
                // Adds an empty row up to 20. The age check on an empty age shows nothing. At 20
                // rows the add row is hidden; for example, tapping with 19 rows adds the 20th and
                // hides it.
                if(mAllBeibaoData.size() < 20) {
                    InsuranceBeibaoAllData newData = new InsuranceBeibaoAllData();
                    mAllBeibaoData.add(newData);
                    checkBeiBaoAge(mAllBeibaoData.size() - 1);
                    mBeibaoAdapter.notifyDataSetChanged();
                }
                if(mAllBeibaoData.size() >= 20){
                    insuranceBeibaoAddLl.setVisibility(View.GONE);
                }else{
                    insuranceBeibaoAddLl.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.insurance_bottom_tiaokuan_tv:
                Intent intentTk = new Intent(this,ServiceProductionActivity.class);
                intentTk.putExtra("h5_url",h5_tiaokuan);
                intentTk.putExtra("isnnedShowTitle",true);
                startActivity(intentTk);
                break;
            case R.id.insurance_bottom_xuzhi_tv:
                Intent intentXz = new Intent(this,ServiceProductionActivity.class);
                intentXz.putExtra("h5_url",h5_xuzhi);
                intentXz.putExtra("isnnedShowTitle",true);
                startActivity(intentXz);
                break;
            case R.id.insurance_bottom_commit_btn:
                // Code "003" validates and orders the row list; every other code uses the
                // single-insured path.
                if(mBaseData.getCode().equals("003")){
                    doMakeAllOrder();
                }else {
                    doMakeOrderForOneBeibao();
                }
                break;
            case R.id.insurance_beibao_people_ll:
                Intent intentPeople = DossierWheelViewActivity.getPickViewActivityOne(this, 1, "给谁投保", peopleList);
                startActivityForResult(intentPeople, PEOPLE_CODE);
                break;
            case R.id.insurance_beibao_info_ll:
                if(ishasDefaultPatient){
                    Intent intent = MyAddressListActivity.getIntent(this,999);
                    intent.putExtra("roolCode", "002");
                    intent.putExtra("serviceCode", "001");
                    intent.putExtra("serviceAcode", "");
                    intent.putExtra("queryFlag", "3");
                    startActivityForResult(intent, REQEST_CODE_BEIBAO_PATIENT);
                }else{
                    Intent intent =PatientInformationSetActivity.getPatientInfoIntent(this,"add","","","","","","","","");
                    startActivityForResult(intent, REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT);
                }
                break;
            case R.id.insurance_beibao_shebao_ll:
                Intent intentShebao = DossierWheelViewActivity.getPickViewActivityOne(this, 1, "有无社保", shebaoList);
                startActivityForResult(intentShebao, SHEBAO_CODE);
                break;
            // The health page is opened for a result, and its "type" extra comes back as "1" or
            // "0" under JKZK_CODE.
            case R.id.insurance_beibao_health_ll:
                Intent intentJk = new Intent(this,ServiceProductionActivity.class);
                intentJk.putExtra("h5_url",h5_jkzk);
                intentJk.putExtra("isnnedShowTitle",true);
                startActivityForResult(intentJk, JKZK_CODE);
                break;
            case R.id.insurance_beibao_work_ll:
                // The chosen work category is stored as the tag of insuranceBeibaoWorkTv, which
                // the quote and commit checks read.
                showWorkDialog(insuranceBeibaoWorkTv);
                break;
        }
    }

    /**
     * Countdown for the resend button; onDestroy cancels it.
     */
    private CountDownTimer timer;

    /**
     * Requests an SMS code for toubaoPhone with a fixed type "9" and sendType. On "0000" it locks
     * the button, unlocks the code input, starts the 60-second countdown and keeps the code id for
     * the order. On a failure code or error the button is re-enabled, but the input stays locked
     * until a first send has succeeded.
     */
    private void getVerifyData(){
        showDialog("正在发送验证码，请稍后...");
        bindObservable(mAppClient.getAuthCodeSend(toubaoPhone, "9", sendType), new Action1<AuthCodeData>() {
            @Override
            public void call(AuthCodeData verifyCodeSendData) {
                closeDialog();
                String codeState = verifyCodeSendData.getCode();
                if ("0000".equals(codeState)) {
                    // After one success, later failures no longer lock the code input.
                    isFirst = false;
                    insuranceToubaoVerifyTv.setEnabled(false);
                    insuranceToubaoVerifyEt.setEnabled(true);
                    startCountDown();
                    verifyCode = verifyCodeSendData.getAuth_code();
                    verifyCodeId = verifyCodeSendData.getCodeid();
                } else {
                    showToast(verifyCodeSendData.getMessage());
                    insuranceToubaoVerifyTv.setEnabled(true);
                    if(isFirst){
                        insuranceToubaoVerifyEt.setEnabled(false);
                    }
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                closeDialog();
                insuranceToubaoVerifyTv.setEnabled(true);
                if(isFirst){
                    insuranceToubaoVerifyEt.setEnabled(false);
                }
                super.call(throwable);
            }
        });
    }

    /**
     * True until the first successful send; failure handling reads it to decide whether to lock
     * the code input.
     */
    boolean isFirst = true;

    private void startCountDown(){
        // Counts 60 s in 1 s ticks and shows the seconds left. For example, 59,000 ms left shows
        // "59秒". onFinish restores the button text and enables it.
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                insuranceToubaoVerifyTv.setEnabled(false);
                insuranceToubaoVerifyTv.setText(millisUntilFinished/1000+"秒");
            }
            @Override
            public void onFinish() {
                insuranceToubaoVerifyTv.setEnabled(true);
                insuranceToubaoVerifyTv.setText("获取验证码");
            }
        };
        timer.start();
    }

    /**
     * Opens a three-level work-category picker. Each level is fetched by getWorkDatas using
     * depth+1 and the parent id. The final choice puts the third level's id in the view's tag and
     * the three names joined by " - " in its text, which fires any watcher on that view.
     */
    public void showWorkDialog(final TextView textview){
        final BottomDialog dialog = new BottomDialog(this);

        final Selector selector = new Selector(this, 3, new IRespCallBack() {

            @Override
            public boolean callback(int callCode, Object... param) {
                dialog.dismiss();
                return true;
            }
        });
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, String preId,
                                    DataReceiver receiver) {
                Log.i("insertaddress", "provideData: currentDeep >>> " + currentDeep
                        + " preId >>> " + preId);
                getWorkDatas(currentDeep + 1, preId, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                // The tag, not the text, is what the quote sends as profession_type and what
                // commit checks.
                textview.setTag(selectAbles.get(2).getId());
                textview.setText(selectAbles.get(0).getName()+ " - "
                        + selectAbles.get(1).getName()+ " - "
                        + selectAbles.get(2).getName());
                dialog.dismiss();
            }
        });

        dialog.init(this, selector);
        dialog.show();
    }

    /**
     * Fetches one level of work categories and passes them to the selector as ISelectAble items.
     * On a non-"0000" code or an empty list, receiver.send is never called.
     */
    private void getWorkDatas(int currentDeep, final String preId, final DataProvider.DataReceiver receiver) {
        bindObservable(mAppClient.getWorkData(""+currentDeep,""+preId), new Action1<InsuranceWorkData>() {
            @Override
            public void call(final InsuranceWorkData insuranceWorkData) {
                if(insuranceWorkData.getCode().equals("0000") && insuranceWorkData.getData() != null && insuranceWorkData.getData().size() > 0) {
                    ArrayList<ISelectAble> data = new ArrayList<>();
                    int count = insuranceWorkData.getData().size();
                    for (int j = 0; j < count; j++) {
                        final int finalJ = j;
                        // Each item reads its name and id from the response at index finalJ when
                        // asked; no city code is used.
                        data.add(new ISelectAble() {
                            @Override
                            public String getName() {
                                return insuranceWorkData.getData().get(finalJ).getTypeName();
                            }

                            @Override
                            public String getId() {
                                return insuranceWorkData.getData().get(finalJ).getTypeId();
                            }

                            @Override
                            public String getCityCode() {
                                return "";
                            }
                        });
                    }
                    receiver.send(data);
                }
            }
        },new ErrorAction(this));
    }

    /**
     * Shared by several views, so whichever one changes, it re-checks both the gestation field and
     * the quote inputs.
     */
    public TextWatcher mBeibaoSingleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Caps gestation weeks at 42. For example, typing "45" becomes "42", and that setText
            // re-enters this watcher once more with a value that passes. The unit label shows only
            // while the field has text.
            if (insuranceBeibaoYunqiEt.getText().length() > 0) {
                if(Integer.parseInt(insuranceBeibaoYunqiEt.getText().toString()) > 42){
                    insuranceBeibaoYunqiEt.setText("42");
                }
                insuranceBeibaoYunqiUnitTv.setVisibility(View.VISIBLE);
            } else {
                insuranceBeibaoYunqiUnitTv.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each product asks for a quote only when its required inputs are present and
            // otherwise clears both money texts. "001" needs the four insured details, "002"/"005"
            // also need a health status and a work tag, and "004" also needs gestation weeks.
            if (mBaseData.getCode().equals("001")) {
                if (!TextUtils.isEmpty(patientAgeBeibao) && !TextUtils.isEmpty(patientNameBeibao) && !TextUtils.isEmpty(patientSexBeibao) && !TextUtils.isEmpty(patientIdCardBeibao)) {
                    getInsuranceMoneyForOneBeibao();
                } else {
                    insuranceBeibaoMoneyTv.setText("");
                    insuranceBottomMoneyTv.setText("");
                }
            } else if (mBaseData.getCode().equals("002") || mBaseData.getCode().equals("005")) {
                if (!TextUtils.isEmpty(patientAgeBeibao) && !TextUtils.isEmpty(patientNameBeibao) && !TextUtils.isEmpty(patientSexBeibao) && !TextUtils.isEmpty(patientIdCardBeibao) && !TextUtils.isEmpty(jkgz_healthStatus) && insuranceBeibaoWorkTv.getTag() != null) {
                    getInsuranceMoneyForOneBeibao();
                } else {
                    insuranceBeibaoMoneyTv.setText("");
                    insuranceBottomMoneyTv.setText("");
                }
            } else if (mBaseData.getCode().equals("004")) {
                if (!TextUtils.isEmpty(patientAgeBeibao) && !TextUtils.isEmpty(patientNameBeibao) && !TextUtils.isEmpty(patientSexBeibao) && !TextUtils.isEmpty(patientIdCardBeibao) && !TextUtils.isEmpty(insuranceBeibaoYunqiEt.getText().toString())) {
                    getInsuranceMoneyForOneBeibao();
                } else {
                    insuranceBeibaoMoneyTv.setText("");
                    insuranceBottomMoneyTv.setText("");
                }
            }
        }
    };

    /**
     * Builds a one-entry mBeibaoData from the single-insured fields and asks the server for the
     * premium. The sex text becomes "1" for 男, the birthday comes from the ID card, and profession
     * and gestation come from the form. The entry is flagged as insured. A success shows the
     * amount in both money texts; an error clears them.
     */
    public void getInsuranceMoneyForOneBeibao(){
        mBeibaoData.clear();
        InsuranceBeibaoData insuranceBeibaoData = new InsuranceBeibaoData();
        insuranceBeibaoData.setAge(patientAgeBeibao);
        insuranceBeibaoData.setRelation(peopleData);
        insuranceBeibaoData.setName(patientNameBeibao);
        insuranceBeibaoData.setSex(patientSexBeibao.equals("男") ? "1" : "0");
        insuranceBeibaoData.setEmail("");
        insuranceBeibaoData.setPhone("");
        insuranceBeibaoData.setCard_type("1");
        insuranceBeibaoData.setCard_no(patientIdCardBeibao);
        insuranceBeibaoData.setBirthday(StringUtil.getBirthdayByIDCard(patientIdCardBeibao));
        insuranceBeibaoData.setProfession_type(insuranceBeibaoWorkTv.getTag() == null ? "" : insuranceBeibaoWorkTv.getTag().toString());
        insuranceBeibaoData.setGestational_weeks(TextUtils.isEmpty(insuranceBeibaoYunqiEt.getText().toString()) ? "" : insuranceBeibaoYunqiEt.getText().toString());
        insuranceBeibaoData.setHas_social_insurance(shebaoStatus.equals("有"));
        insuranceBeibaoData.setHealthy_notify(jkgz_healthStatus.equals("1"));
        insuranceBeibaoData.setIs_insured(true);
        // This same list is appended to the policyholder by getTouBaoData at order time.
        mBeibaoData.add(insuranceBeibaoData);
        bindObservable(mAppClient.getInsuranceMoney(mBaseData.getCode(), gamy_key, yxb_key1, yxb_key2, yxb_key3, mBeibaoData), new Action1<InsuranceMoneyData>() {
            @Override
            public void call(InsuranceMoneyData insuranceMoneyData) {
                if (insuranceMoneyData.getCode().equals("0000")) {
                    beibaoMoney = insuranceMoneyData.getData();
                    insuranceBeibaoMoneyTv.setText("￥"+insuranceMoneyData.getData());
                    insuranceBottomMoneyTv.setText("￥"+insuranceMoneyData.getData());
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                insuranceBeibaoMoneyTv.setText("");
                insuranceBottomMoneyTv.setText("");
            }
        });
    }

    /**
     * Ignores any result other than RESULT_OK. Most cases read the "firstColum" text and, where
     * needed, the "firstIndex" of the picker. The *_ALL cases change mAllBeibaoData at
     * currentBeibao, which the row's click listener set before starting the screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case TIME_CODE:
                    // The picked text is already in spd format, which commit parses back.
                    String timeData = data.getStringExtra("firstColum");
                    insuranceTopTimeTv.setText(timeData);
                    break;
                case PEOPLE_CODE:
                    String peopleDataStr = data.getStringExtra("firstColum");
                    // Index plus one gives the relation code; for example, 配偶 at index 2 gives
                    // "3".
                    peopleData = ""+(data.getIntExtra("firstIndex",0)+1);
                    insuranceBeibaoPeopleTv.setText(peopleDataStr);
                    patientAgeBeibao = "";
                    patientNameBeibao = "";
                    patientSexBeibao = "";
                    patientIdCardBeibao = "";
                    clearOneBeibaoData();
                    // Choosing 本人 hides the insured picker and copies the policyholder in; other
                    // relations show the picker and leave the insured empty until one is chosen.
                    if(peopleDataStr.equals("本人")){
                        insuranceBeibaoInfoLl.setVisibility(View.GONE);
                        patientAgeBeibao = patientAgeToubao;
                        patientNameBeibao = patientNameToubao;
                        patientSexBeibao = patientSexToubao;
                        patientIdCardBeibao = patientIdCardToubao;
                        insuranceBeibaoInfoTv.setText(patientNameBeibao+" "+patientSexBeibao+" "+patientAgeBeibao+"岁");
                        checkBeiBaoAge();
                    }else{
                        insuranceBeibaoInfoLl.setVisibility(View.VISIBLE);
                    }
                    break;
                case SHEBAO_CODE:
                    shebaoStatus = data.getStringExtra("firstColum");
                    // In "002"/"005" mode this setText fires the watcher, which re-runs the quote
                    // with the new status.
                    insuranceBeibaoShebaoTv.setText(shebaoStatus);
                    break;
                case JKZK_CODE:
                    jkgz_healthStatus = data.getStringExtra("type");
                    // Only "1" and "0" update the label, but any returned value is kept in
                    // jkgz_healthStatus.
                    if(jkgz_healthStatus.equals("1")){
                        insuranceBeibaoHealthTv.setText("可以正常投保");
                    }else if(jkgz_healthStatus.equals("0")){
                        insuranceBeibaoHealthTv.setText("不可以正常投保");
                    }
                    break;
                case REQEST_CODE_BEIBAO_PATIENT:
                    // Defaults to true if the screen omits the extra. An empty name is treated as
                    // no choice and clears the insured.
                    if(data.getBooleanExtra("isHasDefault",true)){
                        ishasDefaultPatient = true;
                        patientSexBeibao = data.getStringExtra("patientSex");
                        patientAgeBeibao = data.getStringExtra("patientAge");
                        patientNameBeibao = data.getStringExtra("patientName");
                        patientIdCardBeibao = data.getStringExtra("patientIdCard");
                        clearOneBeibaoData();
                        if(TextUtils.isEmpty(patientNameBeibao)){
                            patientSexBeibao = "";
                            patientAgeBeibao = "";
                            patientNameBeibao = "";
                            patientIdCardBeibao = "";
                            insuranceBeibaoInfoTv.setText("");
                        }else {
                            insuranceBeibaoInfoTv.setText(patientNameBeibao + " " + patientSexBeibao + " " + patientAgeBeibao + "岁");
                            checkBeiBaoAge();
                        }
                    }else{
                        patientSexBeibao = "";
                        patientAgeBeibao = "";
                        patientNameBeibao = "";
                        patientIdCardBeibao = "";
                        insuranceBeibaoInfoTv.setText("");
                        clearOneBeibaoData();
                        // With no default patient returned, "isempty" (default true) decides
                        // whether the next tap goes to the add-patient screen.
                        if(data.getBooleanExtra("isempty",true)) {
                            ishasDefaultPatient = false;
                        }else{
                            ishasDefaultPatient = true;
                        }
                    }
                    break;
                case REQEST_CODE_TOUBAO_PATIENT:
                    // Same handling as the insured case, applied to the policyholder fields.
                    if(data.getBooleanExtra("isHasDefault",true)){
                        ishasDefaultPatient = true;
                        patientSexToubao = data.getStringExtra("patientSex");
                        patientAgeToubao = data.getStringExtra("patientAge");
                        patientNameToubao = data.getStringExtra("patientName");
                        patientIdCardToubao = data.getStringExtra("patientIdCard");
                        if(TextUtils.isEmpty(patientNameToubao)){
                            patientSexToubao = "";
                            patientAgeToubao = "";
                            patientNameToubao = "";
                            patientIdCardToubao = "";
                            insuranceToubaoNameTv.setText("");
                        }else {
                            insuranceToubaoNameTv.setText(patientNameToubao + " " + patientSexToubao + " " + patientAgeToubao + "岁");
                        }
                    }else{
                        patientSexToubao = "";
                        patientAgeToubao = "";
                        patientNameToubao = "";
                        patientIdCardToubao = "";
                        insuranceToubaoNameTv.setText("");
                        if(data.getBooleanExtra("isempty",true)) {
                            ishasDefaultPatient = false;
                        }else{
                            ishasDefaultPatient = true;
                        }
                    }
                    // A new policyholder is pushed into every 本人 row, or into the single insured
                    // when its relation is 本人, and then the policyholder age is checked.
                    if(mBaseData.getCode().equals("003")){
                        for(int k = 0;k < mAllBeibaoData.size(); k++){
                            if(mAllBeibaoData.get(k).getRelation().equals("1") || mAllBeibaoData.get(k).getRelation_str().equals("本人")){
                                mAllBeibaoData.get(k).setName(patientNameToubao);
                                mAllBeibaoData.get(k).setAge(patientAgeToubao);
                                mAllBeibaoData.get(k).setSex(patientSexToubao.equals("男") ? "1":"0");
                                mAllBeibaoData.get(k).setCard_no(patientIdCardToubao);
                            }
                        }
                        mBeibaoAdapter.notifyDataSetChanged();
                    }else{
                        if(insuranceBeibaoPeopleTv.getText().toString().equals("本人")){
                            patientAgeBeibao = patientAgeToubao;
                            patientNameBeibao = patientNameToubao;
                            patientSexBeibao = patientSexToubao;
                            patientIdCardBeibao = patientIdCardToubao;
                            insuranceBeibaoInfoTv.setText(patientNameBeibao+" "+patientSexBeibao+" "+patientAgeBeibao+"岁");
                            checkBeiBaoAge();
                        }
                    }
                    checkTouBaoAge();
                    break;
                case REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT:
                    // Back from the add-patient screen, the list is reloaded to pick up the new
                    // default.
                    getBeiBaoPatientData();
                    break;
                case REQUEST_CODE_NODEFAULT_TOUBAO_PATIENT:
                    getTouBaoPatientData("1");
                    break;

                // Resets the tapped row except its relation, then sets the new relation. A 本人 row
                // is filled from the policyholder, and binding refreshes it again from the current
                // policyholder.
                case PEOPLE_CODE_ALL:
                    String peopleDataStrAll = data.getStringExtra("firstColum");
                    peopleData = ""+(data.getIntExtra("firstIndex",0)+1);
                    clearAllBeibaoData();
                    mAllBeibaoData.get(currentBeibao).setRelation(peopleData);
                    mAllBeibaoData.get(currentBeibao).setRelation_str(peopleDataStrAll);
                    if(peopleDataStrAll.equals("本人")){
                        mAllBeibaoData.get(currentBeibao).setName(patientNameToubao);
                        mAllBeibaoData.get(currentBeibao).setAge(patientAgeToubao);
                        mAllBeibaoData.get(currentBeibao).setSex(patientSexToubao.equals("男") ? "1":"0");
                        mAllBeibaoData.get(currentBeibao).setCard_no(patientIdCardToubao);
                        checkBeiBaoAge(currentBeibao);
                    }
                    mBeibaoAdapter.notifyItemChanged(currentBeibao);
                    break;
                case SHEBAO_CODE_ALL:
                    // Also overwrites the shared shebaoStatus. "有" maps to true and anything else
                    // to false, then a quote runs if the row is complete.
                    shebaoStatus = data.getStringExtra("firstColum");
                    mAllBeibaoData.get(currentBeibao).setShe_bao_str(shebaoStatus);
                    if(shebaoStatus.equals("有")){
                        mAllBeibaoData.get(currentBeibao).setHas_social_insurance(true);
                    }else{
                        mAllBeibaoData.get(currentBeibao).setHas_social_insurance(false);
                    }
                    mBeibaoAdapter.notifyItemChanged(currentBeibao);
                    checkNeedGetMoney();
                    break;
                case JKZK_CODE_ALL:
                    // "1" marks the row as passing health and "0" as failing; any other value
                    // leaves the row unchanged before the quote check.
                    jkgz_healthStatus = data.getStringExtra("type");
                    if(jkgz_healthStatus.equals("1")){
                        mAllBeibaoData.get(currentBeibao).setHealth_str("可以正常投保");
                        mAllBeibaoData.get(currentBeibao).setHealthy_notify(true);
                    }else if(jkgz_healthStatus.equals("0")){
                        mAllBeibaoData.get(currentBeibao).setHealth_str("不可以正常投保");
                        mAllBeibaoData.get(currentBeibao).setHealthy_notify(false);
                    }
                    mBeibaoAdapter.notifyItemChanged(currentBeibao);
                    checkNeedGetMoney();
                    break;
                case REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT_ALL:
                    getBeiBaoPatientDataAll();
                    break;
                case REQEST_CODE_BEIBAO_PATIENT_ALL:
                    // The patient*Beibao fields act as scratch space here; their values are copied
                    // into the tapped row after it is cleared.
                    if(data.getBooleanExtra("isHasDefault",true)){
                        ishasDefaultPatient = true;
                        patientSexBeibao = data.getStringExtra("patientSex");
                        patientAgeBeibao = data.getStringExtra("patientAge");
                        patientNameBeibao = data.getStringExtra("patientName");
                        patientIdCardBeibao = data.getStringExtra("patientIdCard");
                        if(TextUtils.isEmpty(patientNameBeibao)){
                            patientSexBeibao = "";
                            patientAgeBeibao = "";
                            patientNameBeibao = "";
                            patientIdCardBeibao = "";
                        }
                    }else{
                        patientSexBeibao = "";
                        patientAgeBeibao = "";
                        patientNameBeibao = "";
                        patientIdCardBeibao = "";
                        if(data.getBooleanExtra("isempty",true)) {
                            ishasDefaultPatient = false;
                        }else{
                            ishasDefaultPatient = true;
                        }
                    }
                    clearAllBeibaoData();
                    mAllBeibaoData.get(currentBeibao).setName(patientNameBeibao);
                    mAllBeibaoData.get(currentBeibao).setAge(patientAgeBeibao);
                    // The result carries the sex as display text, so 男 becomes "1" and anything
                    // else, including empty, becomes "0".
                    mAllBeibaoData.get(currentBeibao).setSex(patientSexBeibao.equals("男") ? "1":"0");
                    mAllBeibaoData.get(currentBeibao).setCard_no(patientIdCardBeibao);
                    checkBeiBaoAge(currentBeibao);
                    mBeibaoAdapter.notifyItemChanged(currentBeibao);
                    break;
            }
        }
    }

    /**
     * A row is quoted only once it has a name, a health label and a work text; social insurance
     * always has a value after clearAllBeibaoData.
     */
    private void checkNeedGetMoney(){
        if (!TextUtils.isEmpty(mAllBeibaoData.get(currentBeibao).getName()) && !TextUtils.isEmpty(mAllBeibaoData.get(currentBeibao).getHealth_str()) && !TextUtils.isEmpty(mAllBeibaoData.get(currentBeibao).getProfession_type_text())) {
            getMoney(mAllBeibaoData.get(currentBeibao),currentBeibao);
        }
    }

    /**
     * Resets the single insured's text, health status (back to "1"), work tag and gestation. Each
     * setText fires the watcher on any view that has it, which then clears the money texts while
     * inputs are missing.
     */
    private void clearOneBeibaoData(){
        insuranceBeibaoInfoTv.setText("");
        jkgz_healthStatus = "1";
        insuranceBeibaoHealthTv.setText("");
        insuranceBeibaoWorkTv.setTag(null);
        insuranceBeibaoWorkTv.setText("");
        insuranceBeibaoYunqiEt.setText("");
    }

    /**
     * Clears the row at currentBeibao but keeps its relation and card type. Social insurance goes
     * back to 有/true, health to true, and money to 0, so the next bind drops the row from the
     * total.
     */
    private void clearAllBeibaoData(){
        mAllBeibaoData.get(currentBeibao).setName("");
        mAllBeibaoData.get(currentBeibao).setAge("");
        mAllBeibaoData.get(currentBeibao).setSex("");
        mAllBeibaoData.get(currentBeibao).setCard_no("");
        mAllBeibaoData.get(currentBeibao).setBirthday("");
        mAllBeibaoData.get(currentBeibao).setEmail("");
        mAllBeibaoData.get(currentBeibao).setPhone("");
        mAllBeibaoData.get(currentBeibao).setShe_bao_str("有");
        mAllBeibaoData.get(currentBeibao).setHas_social_insurance(true);
        mAllBeibaoData.get(currentBeibao).setHealth_str("");
        mAllBeibaoData.get(currentBeibao).setHealthy_notify(true);
        mAllBeibaoData.get(currentBeibao).setProfession_type_text("");
        mAllBeibaoData.get(currentBeibao).setProfession_type("");
        mAllBeibaoData.get(currentBeibao).setMoney(0);
    }

    /**
     * Set by checkTouBaoAge; both commit paths refuse to order while it is true.
     */
    boolean isTouBaoToast = false;
    public void checkTouBaoAge(){
        isTouBaoToast = false;
        // Ages below 18 fail. For example, age "17" shows the toast and blocks commit, and an
        // empty age passes.
        if(!TextUtils.isEmpty(patientAgeToubao) && Integer.parseInt(patientAgeToubao) <18){
            isTouBaoToast = true;
            showToast("投保人年龄需要满18周岁");
        }
    }

    /**
     * Only warns: an age outside startAge..endAge shows a toast but does not block commit. For
     * example, with "002" (45–80) an age of "44" shows the 45–80 message. A range starting at "0"
     * uses the 30-day wording instead.
     */
    public void checkBeiBaoAge(){
        if(!TextUtils.isEmpty(patientAgeBeibao) && (Integer.parseInt(patientAgeBeibao) < Integer.parseInt(startAge) || Integer.parseInt(patientAgeBeibao) > Integer.parseInt(endAge))){
            if(startAge.equals("0")){
                showToast("被保人年龄需要在30天到"+endAge+"周岁");
            }else {
                showToast("被保人年龄需要在" + startAge + "周岁到" + endAge + "周岁");
            }
        }
    }

    /**
     * Same range check for the row at position in mAllBeibaoData; an empty age shows nothing.
     */
    public void checkBeiBaoAge(int position){
        String age = mAllBeibaoData.get(position).getAge();
        if(!TextUtils.isEmpty(age) && (Integer.parseInt(age) < Integer.parseInt(startAge) || Integer.parseInt(age) > Integer.parseInt(endAge))){
            if(startAge.equals("0")){
                showToast("被保人年龄需要在30天到"+endAge+"周岁");
            }else {
                showToast("被保人年龄需要在" + startAge + "周岁到" + endAge + "周岁");
            }
        }
    }

    /**
     * Shows one name/amount line per entry in mTopList; getTopInfoData refills the list and calls
     * notifyDataSetChanged.
     */
    public class InsuranceTopAdapter extends RecyclerView.Adapter<InsuranceTopAdapter.InsuranceTopViewHolder>{

        @Override
        public InsuranceTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item's layout params are not resolved against
            // the RecyclerView.
            return new InsuranceTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_top,null));
        }

        @Override
        public void onBindViewHolder(InsuranceTopViewHolder holder, int position) {
            InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean mDatas = mTopList.get(position);
            holder.topNameTv.setText(mDatas.getName());
            holder.topValueTv.setText(mDatas.getAmount_desc());
        }

        @Override
        public int getItemCount() {
            return mTopList.size();
        }

        public class InsuranceTopViewHolder extends RecyclerView.ViewHolder{

            public InsuranceTopViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }

            @Bind(R.id.top_name_tv)
            TextView topNameTv;
            @Bind(R.id.top_value_tv)
            TextView topValueTv;
        }
    }

    /**
     * Binds each mAllBeibaoData row to an insured item view. Each click listener records the row
     * in currentBeibao before starting a picker, so onActivityResult knows which row to change.
     */
    public class BeibaoAdapter extends RecyclerView.Adapter<BeibaoAdapter.BeibaoViewHolder>{

        @Override
        public BeibaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BeibaoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_beinsurance_layout,null));
        }

        @Override
        public void onBindViewHolder(final BeibaoViewHolder holder, final int position) {
            // Holders are recycled, so the watcher left from an earlier bind is removed through
            // the tag where it was stored. Without this, old watchers would build up and quote
            // stale positions.
            if(holder.insuranceBeibaoPeopleTv.getTag() instanceof TextWatcher) {
                holder.insuranceBeibaoPeopleTv.removeTextChangedListener((TextWatcher) holder.insuranceBeibaoPeopleTv.getTag());
            }
            if(holder.insuranceBeibaoInfoTv.getTag() instanceof TextWatcher) {
                holder.insuranceBeibaoInfoTv.removeTextChangedListener((TextWatcher) holder.insuranceBeibaoInfoTv.getTag());
            }
            final InsuranceBeibaoAllData mData = mAllBeibaoData.get(position);
            holder.insuranceBeibaoYunqiLl.setVisibility(View.GONE);
            holder.insuranceBeibaoNumTv.setText(""+(position+1));
            // Deleting removes the row and refreshes the whole list, so the shown numbers
            // (position+1) and the add row's visibility update together.
            holder.insuranceBeibaoDeleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAllBeibaoData.remove(position);
                    mBeibaoAdapter.notifyDataSetChanged();
                    if(mAllBeibaoData.size() >= 20){
                        insuranceBeibaoAddLl.setVisibility(View.GONE);
                    }else{
                        insuranceBeibaoAddLl.setVisibility(View.VISIBLE);
                    }
                }
            });
            // These setText calls happen before this bind's watcher is attached, so binding alone
            // never starts a quote and getMoney's notifyItemChanged does not loop.
            holder.insuranceBeibaoPeopleTv.setText(mData.getRelation_str());
            holder.insuranceBeibaoShebaoTv.setText(mData.getShe_bao_str());
            holder.insuranceBeibaoHealthTv.setText(mData.getHealth_str());
            holder.insuranceBeibaoWorkTv.setText(mData.getProfession_type_text());
            // A 本人 row is refilled on every bind from the current policyholder and the form's
            // email and phone. Its relation is forced to "1" and its card type to "1", and the
            // policyholder age check re-runs.
            if(holder.insuranceBeibaoPeopleTv.getText().toString().equals("本人")){
                holder.insuranceBeibaoInfoLl.setVisibility(View.GONE);
                holder.insuranceBeibaoInfoTv.setText("");
                mAllBeibaoData.get(position).setAge(patientAgeToubao);
                mAllBeibaoData.get(position).setRelation("1");
                mAllBeibaoData.get(position).setName(patientNameToubao);
                mAllBeibaoData.get(position).setSex(patientSexToubao.equals("男") ? "1":"0");
                mAllBeibaoData.get(position).setEmail(insuranceToubaoEmailEt.getText().toString());
                mAllBeibaoData.get(position).setPhone(insuranceToubaoPhoneEt.getText().toString());
                mAllBeibaoData.get(position).setCard_type("1");
                mAllBeibaoData.get(position).setCard_no(patientIdCardToubao);
                mAllBeibaoData.get(position).setBirthday(StringUtil.getBirthdayByIDCard(patientIdCardToubao));
                checkTouBaoAge();
            }else{
                holder.insuranceBeibaoInfoLl.setVisibility(View.VISIBLE);
                if(!TextUtils.isEmpty(mData.getName())) {
                    // Row sex "1" is shown as 男 and anything else as 女, the reverse of how the
                    // patient list codes SEX.
                    holder.insuranceBeibaoInfoTv.setText(mData.getName() + " " + (mData.getSex().equals("1") ? "男" : "女") + " " + mData.getAge() + "岁");
                    checkBeiBaoAge(position);
                }else{
                    holder.insuranceBeibaoInfoTv.setText("");
                }
            }
            // Each row opens the same pickers as the single form but with the *_ALL request codes.
            holder.insuranceBeibaoPeopleLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentBeibao = position;
                    Intent intentPeople = DossierWheelViewActivity.getPickViewActivityOne(TzInsuranceWriteInfoActivity.this, 1, "给谁投保", peopleList);
                    startActivityForResult(intentPeople, PEOPLE_CODE_ALL);
                }
            });
            holder.insuranceBeibaoInfoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentBeibao = position;
                    if(ishasDefaultPatient){
                        Intent intent = MyAddressListActivity.getIntent(TzInsuranceWriteInfoActivity.this,999);
                        intent.putExtra("roolCode", "002");
                        intent.putExtra("serviceCode", "001");
                        intent.putExtra("serviceAcode", "");
                        intent.putExtra("queryFlag", "3");
                        startActivityForResult(intent, REQEST_CODE_BEIBAO_PATIENT_ALL);
                    }else{
                        Intent intent =PatientInformationSetActivity.getPatientInfoIntent(TzInsuranceWriteInfoActivity.this,"add","","","","","","","","");
                        startActivityForResult(intent, REQUEST_CODE_NODEFAULT_BEIBAO_PATIENT_ALL);
                    }
                }
            });
            holder.insuranceBeibaoShebaoLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentBeibao = position;
                    Intent intentShebao = DossierWheelViewActivity.getPickViewActivityOne(TzInsuranceWriteInfoActivity.this, 1, "有无社保", shebaoList);
                    startActivityForResult(intentShebao, SHEBAO_CODE_ALL);
                }
            });
            holder.insuranceBeibaoHealthLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentBeibao = position;
                    Intent intentJk = new Intent(TzInsuranceWriteInfoActivity.this, ServiceProductionActivity.class);
                    intentJk.putExtra("h5_url", h5_jkzk);
                    intentJk.putExtra("isnnedShowTitle", true);
                    startActivityForResult(intentJk, JKZK_CODE_ALL);
                }
            });
            holder.insuranceBeibaoWorkLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    currentBeibao = position;
                    showWorkDialog(position);
                }
            });
            // The row shows "￥——" until a quote above 0 is stored.
            if(mData.getMoney()>0){
                holder.insuranceBeibaoMoneyTv.setText("￥"+mData.getMoney());
            }else{
                holder.insuranceBeibaoMoneyTv.setText("￥——");
            }
            // Each bind recalculates the bottom total from all rows, so a row's quote refresh also
            // updates the total.
            setTotalMoney();

            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // A later change to the relation or info text quotes this row once name,
                    // health and work are all filled.
                    if (!TextUtils.isEmpty(mAllBeibaoData.get(position).getName()) && !TextUtils.isEmpty(mAllBeibaoData.get(position).getHealth_str()) && !TextUtils.isEmpty(mAllBeibaoData.get(position).getProfession_type_text())) {
                        getMoney(mData,position);
                    }
                }
            };
            holder.insuranceBeibaoPeopleTv.addTextChangedListener(textWatcher);
            holder.insuranceBeibaoInfoTv.addTextChangedListener(textWatcher);
            // Storing the watcher in the tag is how the next bind of this holder finds and removes
            // it.
            holder.insuranceBeibaoPeopleTv.setTag(textWatcher);
            holder.insuranceBeibaoInfoTv.setTag(textWatcher);
        }

        @Override
        public int getItemCount() {
            return mAllBeibaoData.size();
        }

        public class BeibaoViewHolder extends RecyclerView.ViewHolder{

            @Bind(R.id.insurance_beibao_health_ll)
            LinearLayout insuranceBeibaoHealthLl;
            @Bind(R.id.insurance_beibao_info_ll)
            LinearLayout insuranceBeibaoInfoLl;
            @Bind(R.id.insurance_beibao_work_ll)
            LinearLayout insuranceBeibaoWorkLl;
            @Bind(R.id.insurance_beibao_yunqi_et)
            EditText insuranceBeibaoYunqiEt;
            @Bind(R.id.insurance_beibao_include_ll)
            LinearLayout insuranceBeibaoIncludeLl;
            @Bind(R.id.insurance_beibao_yunqi_ll)
            LinearLayout insuranceBeibaoYunqiLl;
            @Bind(R.id.insurance_beibao_people_tv)
            TextView insuranceBeibaoPeopleTv;
            @Bind(R.id.insurance_beibao_shebao_tv)
            TextView insuranceBeibaoShebaoTv;
            @Bind(R.id.insurance_beibao_health_tv)
            TextView insuranceBeibaoHealthTv;
            @Bind(R.id.insurance_beibao_work_tv)
            TextView insuranceBeibaoWorkTv;
            @Bind(R.id.insurance_beibao_info_tv)
            TextView insuranceBeibaoInfoTv;
            @Bind(R.id.insurance_beibao_shebao_ll)
            LinearLayout insuranceBeibaoShebaoLl;
            @Bind(R.id.insurance_beibao_num_tv)
            TextView insuranceBeibaoNumTv;
            @Bind(R.id.insurance_beibao_people_ll)
            LinearLayout insuranceBeibaoPeopleLl;
            @Bind(R.id.insurance_beibao_delete_tv)
            TextView insuranceBeibaoDeleteTv;
            @Bind(R.id.insurance_beibao_yunqi_unit_tv)
            TextView insuranceBeibaoYunqiUnitTv;
            @Bind(R.id.insurance_beibao_money_tv)
            TextView insuranceBeibaoMoneyTv;
            @Bind(R.id.insurance_beibao_money_ll)
            LinearLayout insuranceBeibaoMoneyLl;

            public BeibaoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

    }

    /**
     * Index of the row whose picker or sub-screen is open. Row click listeners set it, and
     * onActivityResult, clearAllBeibaoData, checkNeedGetMoney and getBeiBaoPatientDataAll read it.
     */
    private int currentBeibao = 0;

    /**
     * Quotes one row by copying it into a one-entry mBeibaoData, with the birthday taken from its
     * card number. The reply is parsed as an int and stored as the row's money, and
     * notifyItemChanged rebinds the row and so refreshes the total. An error resets the row to 0.
     */
    public void getMoney(final InsuranceBeibaoAllData mData,final int position){
        mBeibaoData.clear();
        InsuranceBeibaoData insuranceBeibaoData = new InsuranceBeibaoData();
        insuranceBeibaoData.setAge(mData.getAge());
        insuranceBeibaoData.setRelation(mData.getRelation());
        insuranceBeibaoData.setName(mData.getName());
        insuranceBeibaoData.setSex(mData.getSex());
        insuranceBeibaoData.setEmail(mData.getEmail());
        insuranceBeibaoData.setPhone(mData.getPhone());
        insuranceBeibaoData.setCard_type(mData.getCard_type());
        insuranceBeibaoData.setCard_no(mData.getCard_no());
        insuranceBeibaoData.setBirthday(StringUtil.getBirthdayByIDCard(mData.getCard_no()));
        insuranceBeibaoData.setProfession_type(mData.getProfession_type());
        insuranceBeibaoData.setHas_social_insurance(mData.isHas_social_insurance());
        insuranceBeibaoData.setHealthy_notify(mData.isHealthy_notify());
        insuranceBeibaoData.setIs_insured(true);
        mBeibaoData.add(insuranceBeibaoData);
        bindObservable(mAppClient.getInsuranceMoney(mBaseData.getCode(),gamy_key,yxb_key1,yxb_key2,yxb_key3,mBeibaoData), new Action1<InsuranceMoneyData>() {
            @Override
            public void call(InsuranceMoneyData insuranceMoneyData) {
                if(insuranceMoneyData.getCode().equals("0000")) {
                    mAllBeibaoData.get(position).setMoney(Integer.parseInt(insuranceMoneyData.getData()));
                    mBeibaoAdapter.notifyItemChanged(position);
                }
            }
        }, new ErrorAction(this){
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                mAllBeibaoData.get(position).setMoney(0);
                mBeibaoAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Sums the money of every row. For example, rows at 100, 150 and 0 give "￥250"; a total of 0
     * clears the text.
     */
    public void setTotalMoney(){
        int totalMoney = 0;
        for(int i = 0;i < mAllBeibaoData.size(); i++) {
            totalMoney+=mAllBeibaoData.get(i).getMoney();
        }
        if(totalMoney > 0) {
            insuranceBottomMoneyTv.setText("￥"+totalMoney);
        }else{
            insuranceBottomMoneyTv.setText("");
        }
    }

    /**
     * Row version of the work picker. It stores the joined names as the row's work text and the
     * third level's id as profession_type. It then quotes through checkNeedGetMoney, which reads
     * currentBeibao, set to this row just before the dialog opened.
     */
    public void showWorkDialog(final int position){
        final BottomDialog dialog = new BottomDialog(this);

        final Selector selector = new Selector(this, 3, new IRespCallBack() {

            @Override
            public boolean callback(int callCode, Object... param) {
                dialog.dismiss();
                return true;
            }
        });
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentDeep, String preId,
                                    DataReceiver receiver) {
                Log.i("insertaddress", "provideData: currentDeep >>> " + currentDeep
                        + " preId >>> " + preId);
                getWorkDatas(currentDeep + 1, preId, receiver);
            }
        });
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> selectAbles) {
                mAllBeibaoData.get(position).setProfession_type_text(selectAbles.get(0).getName()+ " - "
                        + selectAbles.get(1).getName()+ " - "
                        + selectAbles.get(2).getName());
                mAllBeibaoData.get(position).setProfession_type(selectAbles.get(2).getId());
                mBeibaoAdapter.notifyItemChanged(position);
                checkNeedGetMoney();
                dialog.dismiss();
            }
        });

        dialog.init(this, selector);
        dialog.show();
    }

    /**
     * After the add-patient screen for a row, reloads the list and copies the first default
     * patient into the row at currentBeibao. With no default entry the row is left as is; with an
     * empty list the row is cleared and the flag turns false.
     */
    private void getBeiBaoPatientDataAll(){
        bindObservable(mAppClient.getPatientList(getCurrentUserId(), "002", "001", "", "1"),
                new Action1<PatientListData>() {
                    @Override
                    public void call(PatientListData patientListData) {
                        if (patientListData.getCode().equals("0000")) {
                            mBeibaoPatientlist.clear();
                            if (patientListData.getData() != null && patientListData.getData().size() > 0) {
                                mBeibaoPatientlist.addAll(patientListData.getData());
                                for (int i = 0; i < mBeibaoPatientlist.size(); i++) {
                                    if (mBeibaoPatientlist.get(i).getISDEFAULT().equals("1")) {
                                        ishasDefaultPatient = true;
                                        clearAllBeibaoData();
                                        mAllBeibaoData.get(currentBeibao).setName(mBeibaoPatientlist.get(i).getREAL_NAME());
                                        mAllBeibaoData.get(currentBeibao).setAge(mBeibaoPatientlist.get(i).getAGE());
                                        // Patient SEX "0" (shown as 男) is stored directly as row
                                        // sex "1", and anything else as "0".
                                        mAllBeibaoData.get(currentBeibao).setSex(mBeibaoPatientlist.get(i).getSEX().equals("0") ? "1":"0");
                                        mAllBeibaoData.get(currentBeibao).setCard_no(mBeibaoPatientlist.get(i).getIDCARD_NO());
                                        checkBeiBaoAge(currentBeibao);
                                        break;
                                    }
                                }
                            }else{
                                clearAllBeibaoData();
                                ishasDefaultPatient = false;
                            }
                            mBeibaoAdapter.notifyItemChanged(currentBeibao);
                        }
                    }
                }, new ErrorAction(this){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                    }
                });
    }

    /**
     * Checks the single-insured form in a fixed order and shows the first failing message.
     * Gestation must be at least 28 weeks for "004" (the watcher caps it at 42), and a 男 insured
     * is refused for "004". Then it turns the spd date into spd1, posts the order and on "0000"
     * opens the pay screen and finishes.
     */
    public void doMakeOrderForOneBeibao(){
        if(TextUtils.isEmpty(insuranceTopTimeTv.getText().toString())){
            showToast("请选择生效日期");
        }else if(TextUtils.isEmpty(patientNameToubao)){
            showToast("请选择投保人信息");
        }else if(isTouBaoToast){
            showToast("投保人年龄需要满18周岁");
        }else if(TextUtils.isEmpty(patientNameBeibao)){
                showToast("请选择被保人信息");
        }else if(TextUtils.isEmpty(insuranceToubaoEmailEt.getText().toString()) || !StringUtil.verifyEmail(insuranceToubaoEmailEt.getText().toString())){
            showToast("请输入正确的邮箱");
        }else if(TextUtils.isEmpty(insuranceToubaoPhoneEt.getText().toString()) || !StringUtil.verifyPhone(insuranceToubaoPhoneEt.getText().toString())){
            showToast("请输入正确的手机号");
            //TODO 还没判断是否当前输入手机号和接受验证码的手机号相同
        }else if(TextUtils.isEmpty(insuranceToubaoVerifyEt.getText().toString())){
            showToast("请输入验证码");
        }else if((mBaseData.getCode().equals("002") || mBaseData.getCode().equals("005")) && TextUtils.isEmpty(insuranceBeibaoHealthTv.getText().toString())){
            showToast("请选择健康状况");
        }else if((mBaseData.getCode().equals("002") || mBaseData.getCode().equals("005")) && (insuranceBeibaoWorkTv.getTag() == null || TextUtils.isEmpty(insuranceBeibaoWorkTv.getTag().toString()))){
            showToast("请选择职业类别");
        }else if(mBaseData.getCode().equals("004") && TextUtils.isEmpty(insuranceBeibaoYunqiEt.getText().toString())){
            showToast("请填写孕周");
        }else if(mBaseData.getCode().equals("004") && Integer.parseInt(insuranceBeibaoYunqiEt.getText().toString()) < 28){
            showToast("孕周需满28周");
        }else if(mBaseData.getCode().equals("004") && patientSexBeibao.equals("男")){
            showToast("被保人需是年龄在18周岁至40周岁之间的孕妇");
        }else if(!insuranceBottomCk.isChecked()){
            showToast("请阅读保险条款");
        }else{
            String effect_time = "";
            try {
                // If the shown date fails to parse, effect_time stays empty and is still sent.
                Date date = spd.parse(insuranceTopTimeTv.getText().toString());
                effect_time = spd1.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            showDialog("下单中...");
            // The payload is built by getTouBaoData, so the insured entry is the one left in
            // mBeibaoData by the last quote.
            bindObservable(mAppClient.makeInsuranceOrder(getCurrentUserId(),mBaseData.getCode(),effect_time,getTouBaoData(),gamy_key,yxb_key1,yxb_key2,yxb_key3,insuranceToubaoVerifyEt.getText().toString(),verifyCodeId,insuranceToubaoPhoneEt.getText().toString()), new Action1<MakeInsuranceOrderData>() {
                @Override
                public void call(MakeInsuranceOrderData makeInsuranceOrderData) {
                    closeDialog();
                    if(makeInsuranceOrderData.getCode().equals("0000")){
                        Intent intent = new Intent(TzInsuranceWriteInfoActivity.this,TzInsurancePayActivity.class);
                        intent.putExtra("order_id",makeInsuranceOrderData.getData().getOrder_id());
                        intent.putExtra("name",mBaseData.getName());
                        intent.putExtra("from","write");
                        startActivity(intent);
                        finish();
                    }else{
                        showToast(makeInsuranceOrderData.getMessage());
                    }
                }
            },new ErrorAction(this));
        }
    }

    /**
     * Puts the policyholder first with relation "1", is_insured false, social insurance and health
     * true and no profession. It then appends the entries of mBeibaoData, adding the same objects,
     * not copies.
     */
    public ArrayList<InsuranceBeibaoData> getTouBaoData(){
        mToubaoData.clear();
        InsuranceBeibaoData insuranceBeibaoData = new InsuranceBeibaoData();
        insuranceBeibaoData.setAge(patientAgeToubao);
        insuranceBeibaoData.setRelation("1");
        insuranceBeibaoData.setName(patientNameToubao);
        insuranceBeibaoData.setSex(patientSexToubao.equals("男") ? "1" : "0");
        insuranceBeibaoData.setEmail(insuranceToubaoEmailEt.getText().toString());
        insuranceBeibaoData.setPhone(insuranceToubaoPhoneEt.getText().toString());
        insuranceBeibaoData.setCard_type("1");
        insuranceBeibaoData.setCard_no(patientIdCardToubao);
        insuranceBeibaoData.setBirthday(StringUtil.getBirthdayByIDCard(patientIdCardToubao));
        insuranceBeibaoData.setProfession_type("");
        insuranceBeibaoData.setHas_social_insurance(true);
        insuranceBeibaoData.setHealthy_notify(true);
        insuranceBeibaoData.setIs_insured(false);
        mToubaoData.add(0,insuranceBeibaoData);
        for(int i = 0;i < mBeibaoData.size(); i++){
            mToubaoData.add(mBeibaoData.get(i));
        }
        return mToubaoData;
    }

    /**
     * Checks the policyholder and contact fields first, then the row list. There must be at least
     * 3 rows, one labelled 本人, and every row needs a name, a health label and a work text. The
     * terms box must be ticked last. The first failure in that order is the message shown.
     */
    public void doMakeAllOrder(){
        if(TextUtils.isEmpty(insuranceTopTimeTv.getText().toString())){
            showToast("请选择生效日期");
        }else if(TextUtils.isEmpty(patientNameToubao)){
            showToast("请选择投保人信息");
        }else if(isTouBaoToast){
            showToast("投保人年龄需要满18周岁");
        }else if(TextUtils.isEmpty(insuranceToubaoEmailEt.getText().toString()) || !StringUtil.verifyEmail(insuranceToubaoEmailEt.getText().toString())){
            showToast("请输入正确的邮箱");
        }else if(TextUtils.isEmpty(insuranceToubaoPhoneEt.getText().toString()) || !StringUtil.verifyPhone(insuranceToubaoPhoneEt.getText().toString())){
            showToast("请输入正确的手机号");
        }else if(TextUtils.isEmpty(insuranceToubaoVerifyEt.getText().toString())){
            showToast("请输入验证码");
        }else{
            if(mAllBeibaoData.size() < 3){
                showToast("被保人人数必须满3人或3人以上");
            }else {
                boolean hasSelfBeibao = false;
                boolean hasBeibaoName = true;
                boolean hasBeibaoHealth = true;
                boolean hasBeibaoWork = true;
                // One pass sets all four flags; the messages below are then checked in a fixed
                // priority, so a missing 本人 row is reported before missing names.
                for (int i = 0; i < mAllBeibaoData.size(); i++) {
                    if (mAllBeibaoData.get(i).getRelation_str().equals("本人")) {
                        hasSelfBeibao = true;
                    }
                    if(TextUtils.isEmpty(mAllBeibaoData.get(i).getName())){
                        hasBeibaoName = false;
                    }
                    if(TextUtils.isEmpty(mAllBeibaoData.get(i).getHealth_str())){
                        hasBeibaoHealth = false;
                    }
                    if(TextUtils.isEmpty(mAllBeibaoData.get(i).getProfession_type_text())){
                        hasBeibaoWork = false;
                    }
                }
                if(!hasSelfBeibao){
                    showToast("被保人中必须包含投保人本人");
                }else if(!hasBeibaoName){
                    showToast("请选择被保人信息");
                }else if(!hasBeibaoHealth){
                    showToast("请选择健康状况");
                }else if(!hasBeibaoWork){
                    showToast("请选择职业类别");
                }else if(!insuranceBottomCk.isChecked()){
                    showToast("请阅读保险条款");
                } else {
                    String effect_time = "";
                    try {
                        Date date = spd.parse(insuranceTopTimeTv.getText().toString());
                        effect_time = spd1.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    showDialog("下单中...");
                    bindObservable(mAppClient.makeInsuranceOrder(getCurrentUserId(), mBaseData.getCode(), effect_time, getAllTouBaoData(), gamy_key, yxb_key1, yxb_key2, yxb_key3,insuranceToubaoVerifyEt.getText().toString(),verifyCodeId,insuranceToubaoPhoneEt.getText().toString()), new Action1<MakeInsuranceOrderData>() {
                        @Override
                        public void call(MakeInsuranceOrderData makeInsuranceOrderData) {
                            closeDialog();
                            if (makeInsuranceOrderData.getCode().equals("0000")) {
                                Intent intent = new Intent(TzInsuranceWriteInfoActivity.this,TzInsurancePayActivity.class);
                                intent.putExtra("order_id",makeInsuranceOrderData.getData().getOrder_id());
                                intent.putExtra("name",mBaseData.getName());
                                intent.putExtra("from","write");
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(makeInsuranceOrderData.getMessage());
                            }
                        }
                    }, new ErrorAction(this));
                }
            }
        }
    }

    /**
     * Builds the order list with the policyholder first, then a fresh InsuranceBeibaoData copied
     * from each row. Unlike the single path, each row's own is_insured flag is sent instead of
     * forcing true.
     */
    public ArrayList<InsuranceBeibaoData> getAllTouBaoData(){
        mToubaoData.clear();
        InsuranceBeibaoData insuranceBeibaoData = new InsuranceBeibaoData();
        insuranceBeibaoData.setAge(patientAgeToubao);
        insuranceBeibaoData.setRelation("1");
        insuranceBeibaoData.setName(patientNameToubao);
        insuranceBeibaoData.setSex(patientSexToubao.equals("男") ? "1" : "0");
        insuranceBeibaoData.setEmail(insuranceToubaoEmailEt.getText().toString());
        insuranceBeibaoData.setPhone(insuranceToubaoPhoneEt.getText().toString());
        insuranceBeibaoData.setCard_type("1");
        insuranceBeibaoData.setCard_no(patientIdCardToubao);
        insuranceBeibaoData.setBirthday(StringUtil.getBirthdayByIDCard(patientIdCardToubao));
        insuranceBeibaoData.setProfession_type("");
        insuranceBeibaoData.setHas_social_insurance(true);
        insuranceBeibaoData.setHealthy_notify(true);
        insuranceBeibaoData.setIs_insured(false);
        mToubaoData.add(0,insuranceBeibaoData);
        for(int i = 0;i < mAllBeibaoData.size(); i++){
            InsuranceBeibaoAllData insuranceBeibaoAllData = mAllBeibaoData.get(i);
            InsuranceBeibaoData mData = new InsuranceBeibaoData();
            mData.setAge(insuranceBeibaoAllData.getAge());
            mData.setRelation(insuranceBeibaoAllData.getRelation());
            mData.setName(insuranceBeibaoAllData.getName());
            mData.setSex(insuranceBeibaoAllData.getSex());
            mData.setEmail(insuranceBeibaoAllData.getEmail());
            mData.setPhone(insuranceBeibaoAllData.getPhone());
            mData.setCard_type(insuranceBeibaoAllData.getCard_type());
            mData.setCard_no(insuranceBeibaoAllData.getCard_no());
            mData.setBirthday(StringUtil.getBirthdayByIDCard(insuranceBeibaoAllData.getCard_no()));
            mData.setProfession_type(insuranceBeibaoAllData.getProfession_type());
            mData.setHas_social_insurance(insuranceBeibaoAllData.isHas_social_insurance());
            mData.setHealthy_notify(insuranceBeibaoAllData.isHealthy_notify());
            mData.setIs_insured(insuranceBeibaoAllData.isIs_insured());
            mToubaoData.add(mData);
        }
        return mToubaoData;
    }

    @Override
    protected void onDestroy() {
        // Stopping the countdown keeps onTick and onFinish from changing the button after the
        // activity is gone.
        if(timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
