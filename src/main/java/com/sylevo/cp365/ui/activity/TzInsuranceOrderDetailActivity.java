/*
 * Shows one insurance order's details and lets the user open the baoe breakdown or go on to
 * payment. onCreate sets the layout, then initView reads the order id from the intent and attaches
 * a non-scrolling list with its adapter. Every onResume calls initData, which requests the order
 * through mAppClient. When the response code is "0000", it fills the labels and splits the person
 * list into the single toubao entry and the beibao rows. It also sets the bar visibility and the
 * status color by order status. The stored fields mPeopleList, mTopList, insuraceCode and
 * insuranceNameStr are read later by the adapter and by onClick.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.InsuranceOrderdetailData;
import com.sylevo.cp365.caibodata.InsuranceWriteInfoData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.dialog.InsuranceBaoeDialog;
import com.sylevo.cp365.network.ErrorAction;

import java.text.ParseException;
import java.util.ArrayList;

import rx.functions.Action1;

public class TzInsuranceOrderDetailActivity extends BaseActivity {
    @Bind(R.id.insurance_detail_paytip_tv)
    TextView insuranceDetailPaytipTv;
    @Bind(R.id.insurance_detail_toptip_tv)
    TextView insuranceDetailToptipTv;
    @Bind(R.id.insurance_detail_name_tv)
    TextView insuranceDetailNameTv;
    @Bind(R.id.insurance_detail_order_tv)
    TextView insuranceDetailOrderTv;
    @Bind(R.id.insurance_detail_time_tv)
    TextView insuranceDetailTimeTv;
    @Bind(R.id.insurance_detail_state_tv)
    TextView insuranceDetailStateTv;
    @Bind(R.id.insurance_detail_baodan_tv)
    TextView insuranceDetailBaodanTv;
    @Bind(R.id.insurance_detail_baoe_tv)
    TextView insuranceDetailBaoeTv;
    @Bind(R.id.insurance_detail_baoelook_tv)
    TextView insuranceDetailBaoelookTv;
    @Bind(R.id.insurance_detail_baoqi_tv)
    TextView insuranceDetailBaoqiTv;
    @Bind(R.id.insurance_detail_dengdai_tv)
    TextView insuranceDetailDengdaiTv;
    @Bind(R.id.insurance_detail_youyu_tv)
    TextView insuranceDetailYouyuTv;
    @Bind(R.id.insurance_detail_starttime_tv)
    TextView insuranceDetailStarttimeTv;
    @Bind(R.id.insurance_detail_endtime_tv)
    TextView insuranceDetailEndtimeTv;
    @Bind(R.id.insurance_detail_needpay_tv)
    TextView insuranceDetailNeedpayTv;
    @Bind(R.id.insurance_detail_dealpay_tv)
    TextView insuranceDetailDealpayTv;
    @Bind(R.id.insurance_detail_toubaoperson_tv)
    TextView insuranceDetailToubaopersonTv;
    @Bind(R.id.insurance_detail_toubaosex_tv)
    TextView insuranceDetailToubaosexTv;
    @Bind(R.id.insurance_detail_toubaocardtype_tv)
    TextView insuranceDetailToubaocardtypeTv;
    @Bind(R.id.insurance_detail_toubaocardno_tv)
    TextView insuranceDetailToubaocardnoTv;
    @Bind(R.id.insurance_detail_toubaobirthday_tv)
    TextView insuranceDetailToubaobirthdayTv;
    @Bind(R.id.insurance_detail_beibaoperson_tv)
    TextView insuranceDetailBeibaopersonTv;
    @Bind(R.id.insurance_detail_beibaosex_tv)
    TextView insuranceDetailBeibaosexTv;
    @Bind(R.id.insurance_detail_beibaocardtype_tv)
    TextView insuranceDetailBeibaocardtypeTv;
    @Bind(R.id.insurance_detail_beibaocardno_tv)
    TextView insuranceDetailBeibaocardnoTv;
    @Bind(R.id.insurance_detail_beibaobirthday_tv)
    TextView insuranceDetailBeibaobirthdayTv;
    @Bind(R.id.insurance_detail_beibaorlship_tv)
    TextView insuranceDetailBeibaorlshipTv;
    @Bind(R.id.insurance_detail_beibaoshebao_tv)
    TextView insuranceDetailBeibaoshebaoTv;
    @Bind(R.id.insurance_detail_beibaohealth_tv)
    TextView insuranceDetailBeibaohealthTv;
    @Bind(R.id.insurance_detail_beibaowork_tv)
    TextView insuranceDetailBeibaoworkTv;
    @Bind(R.id.insurance_detail_beibaoyunqi_tv)
    TextView insuranceDetailBeibaoyunqiTv;
    @Bind(R.id.insurance_detail_beibao_ll)
    LinearLayout insuranceDetailBeibaoLl;
    @Bind(R.id.insurance_detail_recyclerview)
    RecyclerView insuranceDetailRecyclerview;
    @Bind(R.id.insurance_detail_toubaophone_tv)
    TextView insuranceDetailToubaophoneTv;
    @Bind(R.id.insurance_detail_toubaoemail_tv)
    TextView insuranceDetailToubaoemailTv;
    @Bind(R.id.insurance_detail_toubaoshouyi_tv)
    TextView insuranceDetailToubaoshouyiTv;
    @Bind(R.id.insurance_detail_bottom_btn)
    Button insuranceDetailBottomBtn;
    @Bind(R.id.insurance_detail_bottom_ll)
    LinearLayout insuranceDetailBottomLl;
    /**
     * Filled by initData from the response's amount detail and handed to the baoe dialog; it is
     * only replaced when the response has a non-empty list.
     */
    ArrayList<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> mTopList = new ArrayList<>();
    /**
     * Shared with BeibaoAdapter, which reads it directly; after setToubaoData it holds only the
     * beibao rows.
     */
    ArrayList<InsuranceOrderdetailData.DataBean.PersonInfoListBean> mPeopleList = new ArrayList<>();
    String insuranceNameStr = "";
    /**
     * Only orderState gets the empty-string initializer; orderId stays null until initView reads
     * the intent extra.
     */
    String orderId, orderState = "";
    BeibaoAdapter mAdapter;
    /**
     * Read by onBindViewHolder to choose which beibao fields a row shows. It starts empty, which
     * matches neither "004" nor "001", so any row bound before the first load takes the last
     * branch.
     */
    String insuraceCode="";
    /**
     * initView uses the bound RecyclerView field, so the content view has to be set before it
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_orderdetail);
        initView();
    }

    /**
     * Loading here rather than in onCreate refetches the order each time the screen comes back to
     * the front, so the labels follow the server's current state.
     */
    @Override
    protected void onResume() {
        initData();
        super.onResume();
    }

    /**
     * The request is asynchronous: the Action1 handles the parsed response and ErrorAction is
     * passed for failures. Nothing on screen changes until a response arrives, and a response
     * whose code is not "0000" leaves every view and field as it was.
     */
    private void initData() {
        bindObservable(mAppClient.getInsuranceOrderDetail(orderId), new Action1<InsuranceOrderdetailData>() {
            @Override
            public void call(InsuranceOrderdetailData insuranceOrderdetailData) {
                if (insuranceOrderdetailData.getCode().equals("0000")) {
                    // insuraceCode must be set before notifyDataSetChanged below, since rebinding
                    // the rows reads it.
                    insuraceCode = insuranceOrderdetailData.getData().getInsure_code();
                    orderState = insuranceOrderdetailData.getData().getOrder_status();
                    insuranceNameStr = insuranceOrderdetailData.getData().getInsure_name();
                    // An empty or null hint hides the tip line instead of leaving a blank strip.
                    if (TextUtils.isEmpty(insuranceOrderdetailData.getData().getHint())) {
                        insuranceDetailPaytipTv.setVisibility(View.GONE);
                    } else {
                        insuranceDetailPaytipTv.setText(insuranceOrderdetailData.getData().getHint());
                        insuranceDetailPaytipTv.setVisibility(View.VISIBLE);
                    }
                    insuranceDetailToptipTv.setText(insuranceOrderdetailData.getData().getAccountability());
                    insuranceDetailNameTv.setText(insuranceOrderdetailData.getData().getInsure_name());
                    insuranceDetailOrderTv.setText("订单号: " + insuranceOrderdetailData.getData().getCpic_order_no());
                    String timeStr = "";
                    try {
                        // The 'T' between date and time is swapped for a space so sdpf2 can parse
                        // it, and sdpf1 reformats it for display; if parsing fails, timeStr stays
                        // empty and the label shows only its prefix.
                        timeStr = sdpf1.format(sdpf2.parse(insuranceOrderdetailData.getData().getOrder_time().replace("T", " ")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    insuranceDetailTimeTv.setText("订单日期: " + timeStr);
                    insuranceDetailStateTv.setText(insuranceOrderdetailData.getData().getOrder_status_desc());
                    insuranceDetailBaodanTv.setText("保  单  号    " + insuranceOrderdetailData.getData().getCpic_policy_no());
                    insuranceDetailBaoeTv.setText(insuranceOrderdetailData.getData().getInsurance_amount_desc());
                    insuranceDetailBaoqiTv.setText(insuranceOrderdetailData.getData().getInsurance_duration());
                    insuranceDetailDengdaiTv.setText(insuranceOrderdetailData.getData().getWaiting_period());
                    insuranceDetailYouyuTv.setText(insuranceOrderdetailData.getData().getHesitate_period());
                    String timeStrStart = "";
                    String timeStrEnd = "";
                    // Both dates share one try block: a failure on the start date skips the end
                    // date so both stay empty, while a failure on the end date keeps the already
                    // formatted start.
                    try {
                        timeStrStart = sdpf1.format(sdpf2.parse(insuranceOrderdetailData.getData().getInsurance_date_start().replace("T", " ")));
                        timeStrEnd = sdpf1.format(sdpf2.parse(insuranceOrderdetailData.getData().getInsurance_date_end().replace("T", " ")));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    insuranceDetailStarttimeTv.setText(timeStrStart);
                    insuranceDetailEndtimeTv.setText(timeStrEnd);
                    insuranceDetailNeedpayTv.setText(insuranceOrderdetailData.getData().getInsurance_premium()+"元");
                    insuranceDetailDealpayTv.setText(insuranceOrderdetailData.getData().getInsurance_premium()+"元");
                    insuranceDetailToubaoshouyiTv.setText(insuranceOrderdetailData.getData().getPerson_profits());
                    //投保人被保人
                    if (insuranceOrderdetailData.getData().getPerson_info_list().size() > 0) {
                        mPeopleList.clear();
                        mPeopleList.addAll(insuranceOrderdetailData.getData().getPerson_info_list());
                        // Runs before notifyDataSetChanged so the toubao entry is already removed
                        // and never shows as a beibao row.
                        setToubaoData();
                        mAdapter.notifyDataSetChanged();
                    }
                    //保额详情
                    if (insuranceOrderdetailData.getData().getInsurance_amount_detail() != null&& insuranceOrderdetailData.getData().getInsurance_amount_detail() .size() > 0) {
                        mTopList.clear();
                        mTopList.addAll(insuranceOrderdetailData.getData().getInsurance_amount_detail());
                        insuranceDetailBaoelookTv.setVisibility(View.VISIBLE);
                    } else {
                        insuranceDetailBaoelookTv.setVisibility(View.GONE);
                    }
                    //订单状态判断
                    if (orderState.equals("3")) {
                        insuranceDetailBottomLl.setVisibility(View.VISIBLE);
                    } else {
                        insuranceDetailBottomLl.setVisibility(View.GONE);
                    }
                    // Maps the status to one of three text colors: "0", "3" and "9" share one, "1"
                    // and "5" share another, and any other value, empty included, gets the third.
                    if (orderState.equals("0") || orderState.equals("3")||orderState.equals("9")) {
                        insuranceDetailStateTv.setTextColor(Color.parseColor("#ff8200"));
                    }else if(orderState.equals("1")||orderState.equals("5")){
                        insuranceDetailStateTv.setTextColor(Color.parseColor("#1cc6a3"));
                    }else {
                        insuranceDetailStateTv.setTextColor(Color.parseColor("#999999"));
                    }
                }
            }
        }, new ErrorAction(this));
    }

    private void initView() {
        // The extra is read under the key "orderId", while onClick passes the id on to the pay
        // screen under "order_id".
        orderId = getIntent().getStringExtra("orderId");
        // Vertical scrolling is turned off for the list, so its rows don't scroll on their own.
        insuranceDetailRecyclerview.setLayoutManager(new FullyLinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts over an empty mPeopleList, so the list shows no rows until initData
        // fills it.
        mAdapter = new BeibaoAdapter();
        insuranceDetailRecyclerview.setAdapter(mAdapter);
    }

    /**
     * Finds the first person whose getIs_insured is the string "false", shows that person in the
     * toubao fields and removes them from mPeopleList. For [A insured, B with "false", C insured],
     * i=1 matches, B fills the toubao labels and the list becomes [A, C]. The break right after
     * remove ends the loop before the index shift matters, so only the first such person is used.
     * If none match, the toubao labels keep their old text and every person becomes a row.
     */
    private void setToubaoData() {
        for (int i = 0; i < mPeopleList.size(); i++) {
            if (mPeopleList.get(i).getIs_insured().equals("false")) {
                InsuranceOrderdetailData.DataBean.PersonInfoListBean mData = mPeopleList.get(i);
                insuranceDetailToubaopersonTv.setText("投  保  人    " + mData.getName());
                insuranceDetailToubaosexTv.setText(mData.getSex());
                insuranceDetailToubaocardtypeTv.setText(mData.getCard_type());
                insuranceDetailToubaocardnoTv.setText(mData.getCard_no());
                insuranceDetailToubaobirthdayTv.setText(mData.getBirthday());
                insuranceDetailToubaophoneTv.setText(mData.getPhone());
                insuranceDetailToubaoemailTv.setText(mData.getEmail());
                mPeopleList.remove(i);
                break;
            }
        }
    }

    /**
     * Both bound views reach this method through debounced listeners; the view's id decides the
     * action.
     */
    @OnClick({R.id.insurance_detail_baoelook_tv, R.id.insurance_detail_bottom_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.insurance_detail_baoelook_tv:
                // The dialog gets the mTopList reference; the link is visible only after a load
                // has put a non-empty list there.
                InsuranceBaoeDialog dialog = new InsuranceBaoeDialog(this, mTopList);
                dialog.show();
                break;
            case R.id.insurance_detail_bottom_btn:
                // Opens the pay screen with the order id, the insurance name from the last load,
                // and "orderdetail" as the from value.
                Intent intent = new Intent(this, TzInsurancePayActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("name", insuranceNameStr);
                intent.putExtra("from", "orderdetail");
                startActivity(intent);
                break;
        }
    }

    /**
     * Keeps no list of its own and reads the activity's mPeopleList, so any change there needs a
     * notify call before the list shows it.
     */
    public class BeibaoAdapter extends RecyclerView.Adapter<BeibaoAdapter.BeibaoViewHolder> {

        @Override
        public BeibaoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with a null parent, so the row root's layout_ attributes are not turned
            // into LayoutParams and the layout manager supplies default ones.
            return new BeibaoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.include_insurance_detail_beibao, null));
        }

        @Override
        public void onBindViewHolder(BeibaoViewHolder holder, int position) {
            // Holders are reused across positions, so every branch below writes each field it
            // owns, using empty text where a value doesn't apply; otherwise a row would keep text
            // from the person it showed before.
            InsuranceOrderdetailData.DataBean.PersonInfoListBean mData = mPeopleList.get(position);
            holder.insuranceDetailBeibaopersonTv.setText("被  保  人    " + mData.getName());
            holder.insuranceDetailBeibaosexTv.setText(mData.getSex());
            holder.insuranceDetailBeibaocardtypeTv.setText(mData.getCard_type());
            holder.insuranceDetailBeibaocardnoTv.setText(mData.getCard_no());
            holder.insuranceDetailBeibaobirthdayTv.setText(mData.getBirthday());
            holder.insuranceDetailBeibaorlshipTv.setText(mData.getRelation());
                // With code "004", the yunqi container is shown with the gestational weeks plus a
                // suffix and the other three fields are blanked. With "001", that container is
                // hidden and the three fields are blanked as well. With any other code, it is
                // hidden and the three are filled from the person.
                if (insuraceCode.equals("004")) {
                    holder.insuranceDetailBeibaoyunqiLl.setVisibility(View.VISIBLE);
                    holder.insuranceDetailBeibaoyunqiTv.setText(mData.getGestational_weeks() + "周");
                    holder.insuranceDetailBeibaoshebaoTv.setText("");
                    holder.insuranceDetailBeibaohealthTv.setText("");
                    holder.insuranceDetailBeibaoworkTv.setText("");
                } else {
                    holder.insuranceDetailBeibaoyunqiLl.setVisibility(View.GONE);
                    if (insuraceCode.equals("001")) {
                        holder.insuranceDetailBeibaoshebaoTv.setText("");
                        holder.insuranceDetailBeibaohealthTv.setText("");
                        holder.insuranceDetailBeibaoworkTv.setText("");
                    } else {
                        holder.insuranceDetailBeibaoshebaoTv.setText(mData.getHas_social_insurance());
                        holder.insuranceDetailBeibaohealthTv.setText(mData.getHealthy_notify());
                        holder.insuranceDetailBeibaoworkTv.setText(mData.getProfession_type());
                    }
                }
        }

        /**
         * Counts only what setToubaoData left in the list, so the toubao person never gets a row.
         */
        @Override
        public int getItemCount() {
            return mPeopleList.size();
        }

        public class BeibaoViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.insurance_detail_beibaoperson_tv)
            TextView insuranceDetailBeibaopersonTv;
            @Bind(R.id.insurance_detail_beibaosex_tv)
            TextView insuranceDetailBeibaosexTv;
            @Bind(R.id.insurance_detail_beibaocardtype_tv)
            TextView insuranceDetailBeibaocardtypeTv;
            @Bind(R.id.insurance_detail_beibaocardno_tv)
            TextView insuranceDetailBeibaocardnoTv;
            @Bind(R.id.insurance_detail_beibaobirthday_tv)
            TextView insuranceDetailBeibaobirthdayTv;
            @Bind(R.id.insurance_detail_beibaorlship_tv)
            TextView insuranceDetailBeibaorlshipTv;
            @Bind(R.id.insurance_detail_beibaoshebao_tv)
            TextView insuranceDetailBeibaoshebaoTv;
            @Bind(R.id.insurance_detail_beibaohealth_tv)
            TextView insuranceDetailBeibaohealthTv;
            @Bind(R.id.insurance_detail_beibaowork_tv)
            TextView insuranceDetailBeibaoworkTv;
            @Bind(R.id.insurance_detail_beibaoyunqi_tv)
            TextView insuranceDetailBeibaoyunqiTv;
            @Bind(R.id.insurance_detail_beibaoyunqi_ll)
            LinearLayout insuranceDetailBeibaoyunqiLl;

            public BeibaoViewHolder(View itemView) {
                super(itemView);
                // Binds on construction, so every holder has its views before onBindViewHolder
                // runs; a row layout missing any bound id throws here.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
