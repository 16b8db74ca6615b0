/*
 * Shows the current user's insurance orders as a paged list, with pull-to-refresh, load-more on
 * scroll, a button that opens a new order and row taps that open an order's detail. onCreate
 * builds the list and then refreshes. A refresh fetches page 1 and replaces mList, and each
 * load-more fetches page mPageNum and appends to it. The adapter reads mList directly, so every
 * change to the list is followed by notifyDataSetChanged. A reply with fewer than PAGESIZE rows
 * tells mRecyclerViewUtil that no more pages follow.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.InsuranceListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.ParseException;
import java.util.ArrayList;

import rx.functions.Action1;

public class TzInsuranceListActivity extends BaseActivity {
    /**
     * Rows requested per page; for example, a reply of 7 rows is shorter than 10, so it is treated
     * as the last page.
     */
    private final static int PAGESIZE = 10;

    @Bind(R.id.attention_no_message_ll)
    LinearLayout attentionNoMessageLl;
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;

    /**
     * Shared by the two loaders and the adapter; refresh clears it and load-more appends to it.
     */
    ArrayList<InsuranceListData.DataBean> mList = new ArrayList<>();

    InsuraceListAdapter mInsuranceListAdapter;

    RecyclerViewUtil mRecyclerViewUtil;

    /**
     * Next page to load more. A refresh asks for page 1 and sets this only when it succeeds, and
     * a load-more moves it up only after a successful non-empty page, so a failed load asks for
     * the same page again.
     */
    private int mPageNum = 1;

    @OnClick(R.id.go_to_order_tv)
    void doMakeInsuranceOrder() {
        Intent intent = new Intent(this, TzInsuranceActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView works on includeRecyclerview and mPtrFrameLayout, so it runs only after the
        // layout is set.
        setContentView(R.layout.activity_insurancelist_layout);
        initView();
        initData();
    }
    private void initData() {
        doRefreshData();
    }

    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mInsuranceListAdapter = new InsuraceListAdapter();
        includeRecyclerview.setAdapter(mInsuranceListAdapter);
        // The doRefresh callback does nothing, since pull-to-refresh is handled by the handler on
        // mPtrFrameLayout below; only load-more comes through this callback.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                doLoadMoreData();
            }
        }, includeRecyclerview, mInsuranceListAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list cannot scroll further up, so pulling
                // down mid-list just scrolls.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content,
                        header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                doRefreshData();
            }
        });
    }
    public void doRefreshData() {
        // A refresh fetches page 1; the page of later load-mores changes only when it succeeds.
        bindObservable(mAppClient.getInsuranceList(getCurrentUserId(), 1,PAGESIZE), new Action1<InsuranceListData>() {
            @Override
            public void call(InsuranceListData insuranceListData) {
                // The refresh header is closed on every reply, including one whose code is not
                // "0000".
                mPtrFrameLayout.refreshComplete();
                // With any other code the list, the page number and the load-more state stay as
                // they were.
                if (insuranceListData.getCode().equals("0000")) {
                    if (insuranceListData.getData() != null&&insuranceListData.getData().size()>0) {
                        // Page 1 replaces the old rows. An empty reply empties the list, ends
                        // load-more and shows the no-message layout.
                        mList.clear();
                        mList.addAll(insuranceListData.getData());
                        attentionNoMessageLl.setVisibility(View.GONE);
                        // After page 1 the next load-more asks for page 2.
                        mPageNum = 2;
                        mInsuranceListAdapter.notifyDataSetChanged();
                        // With 10 rows this passes false, so scrolling can load page 2; with 4
                        // rows it passes true and load-more stops.
                        mRecyclerViewUtil.onLoadComplete(insuranceListData.getData().size() < PAGESIZE);
                    }else{
                        mList.clear();
                        mInsuranceListAdapter.notifyDataSetChanged();
                        mRecyclerViewUtil.onLoadComplete(true);
                        attentionNoMessageLl.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                // A failed refresh keeps the old rows and marks load-more as failed in
                // mRecyclerViewUtil.
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    public void doLoadMoreData() {
        // Uses mPageNum as it stands; after a refresh it is 2, and a successful full page moves it
        // to 3.
        bindObservable(mAppClient.getInsuranceList(getCurrentUserId(), mPageNum,PAGESIZE), new Action1<InsuranceListData>() {
            @Override
            public void call(InsuranceListData insuranceListData) {
                // Only code "0000" with a non-empty page changes the list. An empty page ends
                // load-more; any other code is a failed page, asked for again on the next scroll.
                if (insuranceListData.getCode().equals("0000")) {
                    if (insuranceListData.getData() != null&&insuranceListData.getData().size()>0) {

                        mList.addAll(insuranceListData.getData());
                        // This is the only place the page number moves forward, so a page is never
                        // skipped.
                        mPageNum++;
                        mInsuranceListAdapter.notifyDataSetChanged();
                         // The same last-page rule as in refresh: a short page ends load-more.
                         mRecyclerViewUtil.onLoadComplete(insuranceListData.getData().size() < PAGESIZE);
                    } else {
                        mRecyclerViewUtil.onLoadComplete(true);
                    }
                } else {
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // A request error is handled like a non-"0000" code, so the same page is asked for
                // again.
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    /**
     * Has no list of its own; it reads the activity's mList.
     */
    public class InsuraceListAdapter extends RecyclerView.Adapter<InsuraceListAdapter.InsuranceListViewHolder> {
        @Override
        public InsuranceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the list, unattached, so the item root's layout_* attributes apply.
            return new InsuranceListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurancelist_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(InsuranceListViewHolder holder, int position) {
            // Final so the click listener created below can read this row's data.
            final InsuranceListData.DataBean mData = mList.get(position);
            holder.insurancelistNameTv.setText(mData.getInsure_name());
            String orderTime ="";
            try {
                // The "T" between date and time is turned into a space before sdpf2 parses it, and
                // sdpf1 formats the result; a ParseException leaves orderTime empty, so the row
                // shows the label with no date.
                orderTime = sdpf1.format(sdpf2.parse(mData.getOrder_time().replace("T", " ")));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The labels stay in Chinese: order date, order number, applicant and premium in yuan.
            holder.insurancelistContentTimeTv.setText("订单日期: "+orderTime);
            holder.insurancelistContentOrderTv.setText("订单号: "+mData.getCpic_order_no());
            holder.insurancelistContentPeopleTv.setText("投保人: "+mData.getApplicant());
            holder.insurancelistContentMoneyTv.setText("保费: "+mData.getInsurance_premium()+"元");
            GlideUtil.setNormalImage(TzInsuranceListActivity.this, mData.getLogo(), holder.insurancelistContentLogoImg, -1, -1);
            // Gray is the default; statuses "0", "1" and "3" turn orange, while "2", "4", "5" and
            // any other value stay gray. The text always comes from the status description.
            String mStateColorStr = "#999999";
            String mStateStr = mData.getOrder_status_desc();
            if(mData.getOrder_status().equals("0")){
                mStateColorStr = "#fc8224";
            }else if (mData.getOrder_status().equals("1")){
                mStateColorStr = "#fc8224";
            }else if (mData.getOrder_status().equals("2")){
            }else if (mData.getOrder_status().equals("3")){
                mStateColorStr = "#fc8224";
            }else if (mData.getOrder_status().equals("4")){
            }else if (mData.getOrder_status().equals("5")){
            }
            holder.insurancelistStateTv.setText(mStateStr);
            // parseColor reads the "#RRGGBB" strings set above.
            holder.insurancelistStateTv.setTextColor(Color.parseColor(mStateColorStr));
            // The listener is set again on each bind, so a recycled row opens the order it now
            // shows, not the one it showed before.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TzInsuranceListActivity.this,TzInsuranceOrderDetailActivity.class);
                    // The detail screen receives the order id under the key "orderId".
                    intent.putExtra("orderId", mData.getOrder_id());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Follows mList, so the row count changes only after the list changes and the adapter
            // is notified.
            return mList.size();
        }

        public class InsuranceListViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.insurancelist_name_tv)
            TextView insurancelistNameTv;
            @Bind(R.id.insurancelist_state_tv)
            TextView insurancelistStateTv;
            @Bind(R.id.insurancelist_content_order_tv)
            TextView insurancelistContentOrderTv;
            @Bind(R.id.insurancelist_content_ll)
            LinearLayout insurancelistContentLl;
            @Bind(R.id.insurancelist_content_time_tv)
            TextView insurancelistContentTimeTv;
            @Bind(R.id.insurancelist_content_people_tv)
            TextView insurancelistContentPeopleTv;
            @Bind(R.id.insurancelist_content_money_tv)
            TextView insurancelistContentMoneyTv;
            @Bind(R.id.insurancelist_content_logo_img)
            ImageView insurancelistContentLogoImg;

            public InsuranceListViewHolder(View itemView) {
                super(itemView);
                // Binding happens once per holder, in its constructor, so onBindViewHolder can use
                // the fields on every reuse.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
