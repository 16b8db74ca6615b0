/*
 * Shows a paged list of departments that match a keyword passed in the starting intent, and opens
 * a hospital list for a tapped department. initData loads page 1 and replaces mListDep;
 * pull-to-refresh reruns it. RecyclerViewUtil's load-more callback runs LoadMoreData, which
 * appends the next page. Both requests go through the inherited mAppClient and bindObservable. The
 * nested adapter reads mListDep and keyWord directly, so each callback changes mListDep and then
 * calls notifyDataSetChanged.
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

public class SearchDepartmentMoreActivity extends BaseActivity
{
    /**
     * Rows shown by the adapter, in the order the server returns them; a successful page-1 load
     * clears it and each later page appends to it.
     */
    ArrayList<SearchNewHosAndDocData.DataBean.DeptLsBean> mListDep = new ArrayList<>();

    @Bind(R.id.include_recyclerview)
    RecyclerView  includeRecyclerview;
    SearchMoreDepartmentAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;

    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    /**
     * onCreate replaces this with the "keyWord" extra, which is null if the intent lacks it; it is
     * sent with every request and passed to matcherSearchText for each row.
     */
    String keyWord = "";
    /**
     * Last page loaded successfully. LoadMoreData asks for pageNo + 1 and advances pageNo only on
     * a "0000" result, so a failed load asks for the same page again.
     */
    int pageNo = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos_more);
        keyWord = getIntent().getStringExtra("keyWord");
        initView();
        // initData's result callback closes the loading dialog opened here.
        showDialog("加载中...");
        initData();
    }

    private void initView()
    {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchMoreDepartmentAdapter();
        includeRecyclerview.setAdapter(mAdapter);

        // doRefresh stays empty because refreshing goes through the PtrHandler set below; only
        // load-more is routed through this callback.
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
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header)
            {
                // Lets a pull start only when PtrDefaultHandler reports that the content can be
                // pulled down, so a pull while the list is scrolled away from its top does not
                // refresh.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                initData();
            }
        });
    }
    private void initData() {
        // Resetting pageNo to 1 first means a refresh restarts paging even after several more
        // pages have been appended.
        pageNo = 1;
        // The "20" sent here is the same count that the result size is compared with below; the
        // other literal arguments are sent as they stand.
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + pageNo,"20","3")
                ,new Action1<SearchNewHosAndDocData>() {
                    @Override
                    public void call(SearchNewHosAndDocData result) {
                        // Ends the pull-to-refresh state whether this load came from onCreate or
                        // from a pull.
                        mPtrFrameLayout.refreshComplete();
                        closeDialog();
                        // Only a "0000" code changes the list; any other code leaves the previous
                        // rows in place.
                        if (result.getCode().equals("0000")) {
                            mListDep.clear();
                            int size = result.getData().getDept_ls().size();
                            if (size > 0) {
                                mListDep.addAll(result.getData().getDept_ls());
                                // Passes whether the page held fewer than 20 rows: a page of 20
                                // gives false, a page of 7 gives true.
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
     * Fetches the page after pageNo and appends it. For example, after initData pageNo is 1, so
     * this asks for "2" and on success sets pageNo to 2; the next call asks for "3".
     */
    private void LoadMoreData() {
        showDialog("加载中...");
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + (pageNo + 1) ,"20","3")
                ,new Action1<SearchNewHosAndDocData>() {
                    @Override
                    public void call(SearchNewHosAndDocData result) {
                        closeDialog();
                        if (result.getCode().equals("0000")) {
                            int size = result.getData().getDept_ls().size();
                            if (size>0) {
                                mListDep.addAll(result.getData().getDept_ls());
                            }
                            // Advances even when the page came back empty, and in that case
                            // onLoadComplete receives true because 20 > 0.
                            pageNo++;
                            mRecyclerViewUtil.onLoadComplete(20 > size);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With a non-"0000" code the load counts as failed, and pageNo and the
                            // list stay unchanged.
                            mRecyclerViewUtil.onLoadMoreFailed();
                        }
                    }
                },new ErrorAction(this)
        {
            @Override
            public void call(Throwable throwable)
            {
                super.call(throwable);
                closeDialog();
                // super.call runs first; then the dialog opened at the start of this method is
                // closed.
                mRecyclerViewUtil.onLoadMoreFailed();

            }
        });
    }
    /**
     * Renders mListDep directly and keeps no copy of its own, so it only sees changes after the
     * activity calls notifyDataSetChanged.
     */
    public class SearchMoreDepartmentAdapter extends RecyclerView.Adapter<SearchMoreDepartmentAdapter.SearchMoreDepViewHolder>
    {

        @Override
        public SearchMoreDepViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new SearchMoreDepViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_department, parent, false));
        }

        @Override
        public void onBindViewHolder(SearchMoreDepViewHolder viewHolder, int position)
        {
            // The final local lets the click listener keep this row's item; the next bind of the
            // same holder replaces the listener with one for the new item.
            final SearchNewHosAndDocData.DataBean.DeptLsBean mData = mListDep.get(position);
            // Joins first and second name with two spaces, so "A" and "B" become "A  B", and
            // passes the text to matcherSearchText along with the allcolor color and keyWord.
            viewHolder.departmentTv.setText(matcherSearchText(getResources().getColor(R.color.allcolor), mData.getFirstName()+"  "+mData.getSecondName(), keyWord));
            viewHolder.departmentMidLl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("departMentData",mData);
                    // fromType is "1" here, whereas the disease search screen sends "2" with
                    // "diseaseData".
                    bundle.putString("fromType","1");
                    HospitalListActivity.startActionWithBundle(SearchDepartmentMoreActivity.this, bundle);

                }
            });
        }

        @Override
        public int getItemCount()
        {
            return mListDep.size();
        }

        /**
         * Holds one row's views; ButterKnife fills the four fields from itemView in the
         * constructor, before the adapter binds any data.
         */
        public class SearchMoreDepViewHolder extends RecyclerView.ViewHolder
        {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.search_more_tv)
            TextView     searchMoreTv;
            @Bind(R.id.department_tv)
            TextView     departmentTv;
            @Bind(R.id.department_mid_ll)
            LinearLayout departmentMidLl;

            public SearchMoreDepViewHolder(View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
