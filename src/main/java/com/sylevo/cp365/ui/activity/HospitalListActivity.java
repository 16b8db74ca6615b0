/*
 * Lists recommended hospitals for the current city, paged pageSize at a time through
 * mAppClient.getGhHospitalRecommendNew. onCreate takes the city code from the app, turns the
 * launch extras into search filters in initData, builds the list in initView, then requests page
 * 1. pageNo holds the next page to request: each successful non-empty page advances it,
 * pull-to-refresh resets it to 1, and load-more sends its current value. Tapping a row opens
 * HospitalDetailActivity with that hospital and the same filters.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.HospitalListAdapter;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HospitalListActivity extends BaseActivity {

    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    @Bind(R.id.rv_hospital_list)
    RecyclerView recyclerView;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Shared with the adapter and with the click handler, which looks rows up by position; page 1
     * replaces its contents and later pages append.
     */
    private List<HospitalRankListData.DataBean> mList = new ArrayList<>();
    private HospitalListAdapter adapter;

    @Bind(R.id.none_ll)
    LinearLayout noneLl;
    @Bind(R.id.none_tv)
    TextView noneTv;

    private int pageNo = 1;
    private String cityCode = "";
    private int pageSize = 20;

    /**
     * Search filters sent with every request and forwarded to the detail screen; they stay empty
     * unless initData sets them from fromType.
     */
    String searchType = "";
    String firstDeptId = "";
    String secondDeptId = "";
    String diseaseId = "";
    private String fromType = "";

    private SearchNewHosAndDocData.DataBean.DeptLsBean mDepartmentData;
    private SearchNewHosAndDocData.DataBean.DiseaseLsBean mDiseaseData;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, HospitalListActivity.class);
        activity.startActivity(intent);
    }

    public static void startActionWithBundle(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, HospitalListActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_list);
        cityCode = CaiboApp.getInstance().getCityCode();
        initData();
        initView();
        getGhHospitalRecommend("" + pageNo);
    }

    private void initData() {
        // When the extra is absent fromType stays an empty string, so none of the branches below
        // match and every filter stays empty.
        if (getIntent().hasExtra("fromType")) {
            fromType = getIntent().getStringExtra("fromType");
        }

        // Department entry: searchType "2" with both department ids read from the DeptLsBean,
        // which must be present under "departMentData".
        if (fromType.equals("1")) {
            mDepartmentData = (SearchNewHosAndDocData.DataBean.DeptLsBean) getIntent().getSerializableExtra("departMentData");
            searchType = "2";
            firstDeptId = mDepartmentData.getFirstDeptId();
            secondDeptId = mDepartmentData.getSecondDeptId();
        }
        // Disease entry: searchType "1" with the disease id read from the DiseaseLsBean under
        // "diseaseData".
        if (fromType.equals("2")) {
            mDiseaseData = (SearchNewHosAndDocData.DataBean.DiseaseLsBean) getIntent().getSerializableExtra("diseaseData");
            searchType = "1";
            diseaseId = mDiseaseData.getDiseaseId();
        }
        // Types "3" and "4" read the ids as plain string extras; "3" sends searchType "0" without
        // a disease, and "4" sends searchType "1" with department and disease ids.
        if (fromType.equals("3")) {
            searchType = "0";
            firstDeptId = getIntent().getStringExtra("firstDeptId");
            secondDeptId = getIntent().getStringExtra("secondDeptId");
        }

        if (fromType.equals("4")) {
            searchType = "1";
            firstDeptId = getIntent().getStringExtra("firstDeptId");
            secondDeptId = getIntent().getStringExtra("secondDeptId");
            diseaseId = getIntent().getStringExtra("diseaseId");
        }

    }

    private void initView() {
        setTitle("推荐医院");

        noneTv.setText(matcherSearchText(getResources().getColor(R.color.allcolor), "很抱歉，系统暂未收录相关医院", "暂未收录"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new HospitalListAdapter(this, mList, fromType, new MyClickListener() {
            @Override
            public void myOnclick(View v, int pos) {
                HospitalRankListData.DataBean dataBean = mList.get(pos);
                Intent intent = new Intent(HospitalListActivity.this, HospitalDetailActivity.class);
                // Only when fromType is empty is the click tagged with resourceClickType "2" and
                // reported through resourceClick with the hospital id and weight.
                if (TextUtils.isEmpty(fromType)) {
                    intent.putExtra("resourceClickType", "2");
                    resourceClick("2", "2", dataBean.getHospitalId(), dataBean.getWeight());
                }

                // For a department search the chosen department's ids and names are copied onto
                // the bean itself, so they travel with hospData to the detail screen.
                if (fromType.equals("1")) {
                    dataBean.setDepart1Client(mDepartmentData.getFirstDeptId());
                    dataBean.setDepartName1Client(mDepartmentData.getFirstName());
                    dataBean.setDepart2Client(mDepartmentData.getSecondDeptId());
                    dataBean.setDepartName2Client(mDepartmentData.getSecondName());
                }
                intent.putExtra("hospData", dataBean);
                intent.putExtra("hospitalId", dataBean.getHospitalId());
                intent.putExtra("searchType", searchType);
                intent.putExtra("firstDeptId", firstDeptId);
                intent.putExtra("secondDeptId", secondDeptId);
                intent.putExtra("diseaseId", diseaseId);
                startActivity(intent);

            }
        });

        mRecyclerViewUtil = new RecyclerViewUtil(callBack, recyclerView, adapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting to 1 makes the response handler clear mList before adding the new
                // rows.
                pageNo = 1;
                getGhHospitalRecommend("" + pageNo);
            }
        });

    }

    RecyclerViewUtil.RecyclerCallBack callBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            // pageNo is not incremented here. After page 1 succeeds pageNo is 2, so this asks for
            // page 2, and a failed request leaves it at 2 for the retry.
            getGhHospitalRecommend("" + pageNo);
        }
    };


    /**
     * pNo is the page as a string and selects the mode: "1" replaces the list and leaves load-more
     * state alone; any other value appends and reports its outcome to RecyclerViewUtil.
     */
    public void getGhHospitalRecommend(final String pNo) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getGhHospitalRecommendNew(cityCode, pNo, "" + pageSize, searchType, firstDeptId, secondDeptId, diseaseId), new Action1<HospitalRankListData>() {
            @Override
            public void call(HospitalRankListData hospitalRankListData) {
                if (hospitalRankListData.getCode().equals("0000")) {

                    if (hospitalRankListData.getData() != null && hospitalRankListData.getData().size() > 0) {
                        if ("1".equals(pNo)) {
                            mList.clear();
                        }
                        mList.addAll(hospitalRankListData.getData());
                        pageNo++;
                        adapter.notifyDataSetChanged();


                        // Load-more state is updated only for later pages; an empty one is the
                        // end.
                        if (!"1".equals(pNo)) {
                            // A later page shorter than pageSize, e.g. 12 rows against 20, passes
                            // true.
                            mRecyclerViewUtil.onLoadComplete(hospitalRankListData.getData().size() < pageSize);
                        }
                    } else if (!"1".equals(pNo)) {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                    // Visibility follows the whole list rather than this page, so an empty later
                    // page keeps the earlier rows showing.
                    if (mList.size() <= 0) {
                        noneLl.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        if (recyclerView.getVisibility() == View.GONE) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        noneLl.setVisibility(View.GONE);
                    }
                } else if (!"1".equals(pNo)) {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                // On error the list keeps what it had; the empty view appears only if nothing has
                // loaded yet.
                if (mList.size() <= 0) {
                    noneLl.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    if (recyclerView.getVisibility() == View.GONE) {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    noneLl.setVisibility(View.GONE);
                }
                if (!"1".equals(pNo)) {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
                closeDialog();
            }
        });
    }
}
