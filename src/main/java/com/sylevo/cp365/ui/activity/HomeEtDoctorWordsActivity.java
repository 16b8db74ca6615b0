/*
 * Shows the doctor messages for one patient and monitor as a paged list, fetched 20 at a time
 * through mAppClient.getHomeCareMessage. onCreate reads the ids from the launching intent, sets up
 * the list, then loads page 1. Pull-to-refresh reruns that first-page load, and RecyclerViewUtil's
 * load-more callback fetches the page after pageNo. Both loads share mListData, which the inner
 * adapter reads directly, and pageNo, which records the last page that returned rows. The
 * empty-state layout is shown only when a first-page load returns no rows.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.net.Uri;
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
import com.sylevo.cp365.caibodata.DoctorWordData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class HomeEtDoctorWordsActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.doctor_words_no_answer)
    LinearLayout noAnswerLl;
    /**
     * Backing list shared by both loaders and MyAdapter; a refresh that returns rows replaces its
     * contents, and load-more appends to it.
     */
    ArrayList<DoctorWordData.DataBean> mListData = new ArrayList<>();
    MyAdapter mAdapter;
    String patientInfoId, monitorId, dateStr;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Last page that returned rows. refreshData resets it to 1 and loadMoreData increments it only
     * after a non-empty page, so a failed or empty load-more asks for the same next page again.
     */
    int pageNo = 1;

    @OnClick(R.id.id_imageView_titlebar_back)
    void jumpToHomeEt() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homeet_doctorword);
        // initView must run before the first load because the load callbacks use mAdapter,
        // mRecyclerViewUtil and the refresh header. initDatas must run before refreshData so the
        // request carries the intent ids.
        initView();
        initDatas();
        refreshData();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new MyAdapter();
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
            }

            @Override
            public void doLoadMore() {
                loadMoreData();
            }
        }, mRecyclerView, mAdapter, true);
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                refreshData();
            }
        });
    }

    private void initDatas() {
        patientInfoId = getIntent().getStringExtra("patientInfoId");
        monitorId = getIntent().getStringExtra("monitorId");
        dateStr = getIntent().getStringExtra("dateStr");
    }

    private void refreshData() {
        pageNo = 1;
        // Page size is sent as the string "20"; the same 20 is the threshold used below to decide
        // that no further page exists.
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId, monitorId, "" + pageNo, "" + 20), new Action1<DoctorWordData>() {
            @Override
            public void call(DoctorWordData doctorWordData) {
                // The refresh indicator is stopped before the code check, so it ends even when the
                // response code is not "0000".
                mPtrFrameLayout.refreshComplete();
                if (doctorWordData.getCode().equals("0000")) {
                    if (doctorWordData.getData().size() > 0) {
                        noAnswerLl.setVisibility(View.GONE);
                        mListData.clear();
                        mListData.addAll(doctorWordData.getData());
                        mAdapter.notifyDataSetChanged();
                    } else {
                        noAnswerLl.setVisibility(View.VISIBLE);
                    }

                    // A page shorter than 20 rows, e.g. 7, passes true; a full page of 20 passes
                    // false.
                    mRecyclerViewUtil.onLoadComplete(doctorWordData.getData().size() < 20);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                mPtrFrameLayout.refreshComplete();
                super.call(throwable);
            }
        });

    }

    private void loadMoreData() {
        // Requests the page after the last loaded one: with pageNo 2 this asks for page 3, and
        // pageNo becomes 3 only if rows come back.
        bindObservable(mAppClient.getHomeCareMessage(patientInfoId, monitorId, "" + (pageNo + 1), "" + 20), new Action1<DoctorWordData>() {
            @Override
            public void call(DoctorWordData doctorWordData) {
                if (doctorWordData.getCode().equals("0000")) {
                    noAnswerLl.setVisibility(View.GONE);
                    if (doctorWordData.getData().size() > 0) {
                        mListData.addAll(doctorWordData.getData());
                        mAdapter.notifyDataSetChanged();
                        pageNo++;
                    }
                    mRecyclerViewUtil.onLoadComplete(doctorWordData.getData().size() < 20);
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                // Reports the failure to RecyclerViewUtil before ErrorAction's own handling;
                // pageNo is unchanged, so the next attempt asks for the same page.
                mRecyclerViewUtil.onLoadMoreFailed();
                super.call(throwable);
            }
        });

    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolders> {

        @Override
        public ViewHolders onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(HomeEtDoctorWordsActivity.this).inflate(R.layout.doctor_word_item_layout, viewGroup, false);
            return new ViewHolders(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolders viewHolders, int i) {
            // Final so the dial listener below uses the mobile of the row bound here, not of a
            // later row.
            final DoctorWordData.DataBean mData = mListData.get(i);
            viewHolders.nameTv.setText(mData.getDoctorName());
            viewHolders.contentTv.setText(mData.getMessage());
            viewHolders.timeTv.setText(mData.getCreateTime());

            viewHolders.phoneImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mData.getDoctorMobile()));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    viewHolders.itemView.getContext().startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }

        class ViewHolders extends RecyclerView.ViewHolder {
            @Bind(R.id.doctor_words_name_tv)
            TextView nameTv;
            @Bind(R.id.doctor_words_content_tv)
            TextView contentTv;
            @Bind(R.id.doctor_words_time_tv)
            TextView timeTv;
            @Bind(R.id.doctor_words_phone_img)
            ImageView phoneImg;

            public ViewHolders(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
