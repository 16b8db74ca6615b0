/*
 * Shows a paged list of recommended doctors for the app's current city. onCreate reads the city
 * code, sets up the list, adapter and pull-to-refresh, then loads page 1. Pull-to-refresh reloads
 * page 1, and reaching the end asks for the next page through callBack. getGhDoctorsRecommend adds
 * each non-empty page to recommendDoctorList, the list the adapter reads, and advances pageNo,
 * which both paths share. Tapping a doctor either opens a dialog or opens DoctorDetailActivity for
 * that doctor.
 */
package com.sylevo.cp365.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.adapter.DoctorListAdapter;
import com.sylevo.cp365.caibodata.RecommendDoctorResponseData;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.dialog.NoOrderListDialog;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class DoctorListActivity extends BaseActivity {
    protected Class activityClassToMakeOrder = DoctorListActivity.class;
    private List<SearchNewHosAndDocData.DataBean.DocLsBean> recommendDoctorList = new ArrayList<>();

    @Bind(R.id.rv_doctor_list)
    RecyclerView recyclerView;

    private DoctorListAdapter adapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Next page to request. It starts at 1 and rises only after a successful, non-empty page.
     */
    private int pageNo = 1;
    /**
     * Rows requested per page; a later page with fewer rows marks the end of the list.
     */
    private int pageSize = 20;
    private String cityCode;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, DoctorListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        cityCode = CaiboApp.getInstance().getCityCode();
        initView();
        getGhDoctorsRecommend("" + pageNo);
    }


    private void initView() {
        setTitle("推荐医生");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DoctorListAdapter(this, recommendDoctorList, new MyClickListener() {
            @Override
            public void myOnclick(View v, int position) {
                // Doctors whose enableSubscribe is "1" get NoOrderListDialog instead of the detail
                // screen; the dialog's callback only returns true.
                SearchNewHosAndDocData.DataBean.DocLsBean docLsBean = recommendDoctorList.get(position);
                String enableSubscribe = docLsBean.getEnableSubscribe();
                if ("1".equals(enableSubscribe)) {
                    NoOrderListDialog dialog = new NoOrderListDialog(DoctorListActivity.this, new IRespCallBack() {
                        @Override
                        public boolean callback(int callCode, Object... param) {
                            return true;
                        }
                    }, 1);
                    dialog.show();
                } else {

                    // Records the click, then opens the detail screen with the bean and
                    // resourceClickType. Because the bean is passed, the detail screen's pick
                    // button leads to booking or login rather than returning a result.
                    resourceClick("1", "1", recommendDoctorList.get(position).getDoctorId(), recommendDoctorList.get(position).getWeight());
                    Intent intent = new Intent(DoctorListActivity.this, DoctorDetailActivity.class);
                    intent.putExtra("doctorId", recommendDoctorList.get(position).getDoctorId());
                    intent.putExtra("doctorDataNew", recommendDoctorList.get(position));
                    intent.putExtra("resourceClickType", "1");
                    startActivity(intent);
                }
            }
        });
        // callBack is a field initialiser, so it is already set when onCreate runs initView and
        // can be passed here.
        mRecyclerViewUtil = new RecyclerViewUtil(callBack, recyclerView, adapter, true);

        // A pull starts only when the list is scrolled to its top, and it always reloads from page
        // 1.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                pageNo = 1;
                getGhDoctorsRecommend("" + pageNo);
            }
        });
    }


    RecyclerViewUtil.RecyclerCallBack callBack = new RecyclerViewUtil.RecyclerCallBack() {
        @Override
        public void doRefresh() {
        }

        @Override
        public void doLoadMore() {
            // pageNo already points past the last loaded page, for example 3 after pages 1 and 2.
            getGhDoctorsRecommend("" + pageNo);
        }
    };


    /**
     * pNo is the page number as a string; "1" marks a first-page load from onCreate or from
     * refresh.
     */
    public void getGhDoctorsRecommend(final String pNo) {
        showDialog("正在联网，请稍后...");
        bindObservable(mAppClient.getGhDoctorsRecommend(cityCode, pNo, "" + pageSize), new Action1<RecommendDoctorResponseData>() {
            @Override
            public void call(RecommendDoctorResponseData data) {
                if (data.getCode().equals("0000") && data.getData() != null && data.getData().size() > 0) {
                    // Only a first page replaces the list; later pages append to it.
                    if ("1".equals(pNo))
                        recommendDoctorList.clear();

                    recommendDoctorList.addAll(data.getData());
                    pageNo++;
                    adapter.notifyDataSetChanged();
                    // Load-more state is updated only for later pages. With pageSize 20, a page of
                    // 13 rows passes true and ends loading, while a full page of 20 passes false.
                    if (!"1".equals(pNo))
                        mRecyclerViewUtil.onLoadComplete(data.getData().size() < pageSize);
                } else if (!"1".equals(pNo)) {
                    // An empty later page is the end; a refused one may be asked for again.
                    mRecyclerViewUtil.onLoadComplete(data.getCode().equals("0000"));
                }
                // Both branches end the refresh animation and the dialog, whichever path started
                // the request.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                // After a failed request pageNo is unchanged, so the same page is requested next
                // time.
                mRecyclerViewUtil.onLoadMoreFailed();
                closeDialog();
            }
        });
    }
}
