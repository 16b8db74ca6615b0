/*
 * Shows a paged list of diseases that match the intent's keyword and opens a hospital list for a
 * tapped disease. initData requests page 1 with "4" as its last argument and replaces mListDis;
 * pull-to-refresh reruns it. RecyclerViewUtil's load-more callback calls LoadMoreData, which
 * requests the next page and appends it. The nested adapter reads mListDis and keyWord from the
 * activity, so every callback changes the list first and then calls notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchDiseaseMoreActivity extends BaseActivity
{
    /**
     * Rows shown by the adapter; a successful page-1 load clears it and each later successful page
     * appends to it.
     */
    ArrayList<SearchNewHosAndDocData.DataBean.DiseaseLsBean> mListDis = new ArrayList<>();
    @Bind(R.id.include_recyclerview)
    RecyclerView                                            includeRecyclerview;
    SearchMoreDistorAdapter                                 mAdapter;
    RecyclerViewUtil                                        mRecyclerViewUtil;

    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    /**
     * Set in onCreate from the "keyWord" extra (null if the intent lacks it); used both in every
     * request and when formatting each row.
     */
    String keyWord = "";
    /**
     * Last page loaded; LoadMoreData requests pageNo + 1 and increments pageNo only after a "0000"
     * result, so an error retries the same page.
     */
    int pageNo = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos_more);
        keyWord = getIntent().getStringExtra("keyWord");
        initView();
        // The loading dialog shown here is closed when initData's result arrives.
        showDialog("加载中...");
        initData();
    }

    private void initView()
    {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchMoreDistorAdapter();
        includeRecyclerview.setAdapter(mAdapter);

        // doRefresh does nothing because pull-to-refresh is handled by the PtrHandler below;
        // RecyclerViewUtil only triggers load-more here.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh()
            {
            }

            @Override
            public void doLoadMore()
            {
                LoadMoreData();
            }
        },includeRecyclerview,mAdapter,true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull begins a refresh only when PtrDefaultHandler finds that the content can
                // be pulled down, so dragging within a scrolled list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }
    private void initData() {
        // Going back to page 1 discards the paging position reached by earlier load-more calls.
        pageNo = 1;
        // The "20" requested matches the threshold compared with the returned count below; the
        // remaining literals are passed as they are.
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + pageNo,"20","4")
                ,new Action1<SearchNewHosAndDocData>() {
                    @Override
                    public void call(SearchNewHosAndDocData result) {
                        // Stops the refresh header for both the onCreate load and a user pull.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // The list is replaced only for a "0000" code; other codes keep the rows
                        // already shown.
                        if (result.getCode().equals("0000")) {
                            mListDis.clear();
                            int size = result.getData().getDisease_ls().size();
                            if (size > 0) {
                                mListDis.addAll(result.getData().getDisease_ls());
                                // Receives true when fewer than 20 diseases came back: 20 rows
                                // give false, 3 rows give true.
                                mRecyclerViewUtil.onLoadComplete(20 > size);
                            }
                            mAdapter.notifyDataSetChanged();

                        }
                    }
                },new ErrorAction(this)
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                        mRecyclerViewUtil.onLoadMoreFailed();

                    }
                });
    }

    /**
     * Requests the page after pageNo and appends it; starting from pageNo 1 it requests "2", and a
     * "0000" reply sets pageNo to 2, so the next call requests "3".
     */
    private void LoadMoreData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + (pageNo + 1) ,"20","4")
                ,new Action1<SearchNewHosAndDocData>() {
                    @Override
                    public void call(SearchNewHosAndDocData result) {
                        closeDialog();
                        // A non-"0000" code leaves mListDis, pageNo and RecyclerViewUtil
                        // untouched.
                        if (result.getCode().equals("0000")) {
                            int size = result.getData().getDisease_ls().size();
                            if (size>0) {
                                mListDis.addAll(result.getData().getDisease_ls());
                            }
                            // Incremented even when the page is empty; onLoadComplete then gets
                            // true because 20 > 0.
                            pageNo++;
                            mRecyclerViewUtil.onLoadComplete(20 > size);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                },new ErrorAction(this)
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // The ErrorAction base handling runs before this method's dialog is closed
                        // and the failure is passed to RecyclerViewUtil.
                        super.call(throwable);
                        closeDialog();
                        mRecyclerViewUtil.onLoadMoreFailed();

                    }
                });
    }
    /**
     * Draws rows from the activity's mListDis and keeps no list of its own, so getItemCount and
     * onBindViewHolder always reflect that list.
     */
    public class SearchMoreDistorAdapter extends RecyclerView.Adapter<SearchMoreDistorAdapter.SearchMoreDocViewHolder>
    {

        @Override
        public SearchMoreDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new SearchMoreDocViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_disease, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchMoreDocViewHolder viewHolder, int position)
        {
            // Held in a final local so the click listener created for this bind opens the disease
            // shown in this row.
            final SearchNewHosAndDocData.DataBean.DiseaseLsBean mData = mListDis.get(position);
            // Passes the disease name, the allcolor color and keyWord to matcherSearchText for the
            // row text.
            viewHolder.diseaseTv.setText(matcherSearchText(getResources().getColor(R.color.allcolor), mData.getDiseaseName(), keyWord));
            viewHolder.diseaseMidLl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("diseaseData",mData);
                    // fromType is "2" here, whereas the department search screen sends "1" with
                    // "departMentData".
                    bundle.putString("fromType","2");
                    HospitalListActivity.startActionWithBundle(SearchDiseaseMoreActivity.this, bundle);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            return mListDis.size();
        }

        /**
         * Holds one disease row's views; the constructor has ButterKnife fill all five fields from
         * itemView before any data is bound.
         */
        public class SearchMoreDocViewHolder extends RecyclerView.ViewHolder
        {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.search_more_tv)
            TextView     searchMoreTv;
            @Bind(R.id.disease_tv)
            TextView     diseaseTv;
            @Bind(R.id.disearse_department_tv)
            TextView     disearseDepartmentTv;
            @Bind(R.id.disease_mid_ll)
            LinearLayout diseaseMidLl;

            public SearchMoreDocViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
