/*
 * Shows a paged list of hospitals that match a keyword passed in the launching Intent, fetched
 * through mAppClient in pages of 20. onCreate builds the list and then loads page 1 through
 * initData. A pull on mPtrFrameLayout runs initData again, and RecyclerViewUtil's load-more
 * callback runs LoadMoreData for the next page. Both loaders write to the shared mListHos, which
 * the inner adapter reads, and pageNo holds the last page received. Tapping a row shows a dialog,
 * opens the hospital detail screen, or goes to login first, depending on the row's enableSubscribe
 * value and isLogin().
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchHospitalMoreActivity extends BaseActivity {


    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    /**
     * Backing list for the adapter: a successful first-page load replaces its contents, and each
     * load-more appends to it.
     */
    ArrayList<SearchNewHosAndDocData.DataBean.HosLsBean> mListHos = new ArrayList<>();
    SearchMoreHospitalAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    /**
     * Its class name is passed to the login screen as className. It is protected, so a subclass
     * can point it at another activity.
     */
    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;
    String keyWord = "";
    /**
     * Last page loaded. Load-more requests pageNo + 1 and advances this only on a success code.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos_more);
        // Null when the extra is absent. It is read before initData because every request sends
        // it.
        keyWord = getIntent().getStringExtra("keyWord");
        // Must run before initData, because the load callbacks use mAdapter, mRecyclerViewUtil and
        // the pull handler set up here.
        initView();
        showDialog("加载中...");
        initData();
    }

    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchMoreHospitalAdapter();
        includeRecyclerview.setAdapter(mAdapter);


        // Its doLoadMore hands off to LoadMoreData, so scrolling to the end fetches the next page.
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
                // pull-to-refresh is handled by mPtrFrameLayout
            }

            @Override
            public void doLoadMore() {
                LoadMoreData();

            }
        }, includeRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may start only when PtrDefaultHandler finds the content can be pulled
                // down, that is, when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads from page 1 and replaces the rows already loaded.
                initData();
            }
        });

    }


    private void initData( ) {
        // Reset so the next load-more asks for page 2.
        pageNo = 1;
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", pageNo + "", "20","1"), new Action1<SearchNewHosAndDocData>()
        {
            @Override
            public void call(SearchNewHosAndDocData searchNewHosAndDocData )
            {
                // Ends the pull animation and the loading dialog before the code check, so both
                // stop even when the code is not a success.
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // Only a response whose code equals "0000" changes the list. Any other code leaves
                // the rows and the footer state unchanged.
                if (searchNewHosAndDocData.getCode().equals("0000"))
                {
                    // Cleared only on success, so a failed refresh keeps the rows already shown.
                    mListHos.clear();
                    int size = searchNewHosAndDocData.getData().getHos_ls().size();
                    if (size > 0)
                    {
                        mListHos.addAll(searchNewHosAndDocData.getData().getHos_ls());
                        // Passes true when the page came back short. For example, 13 rows gives 20
                        // > 13, which is true, while a full page of 20 gives false. An empty
                        // result skips this call.
                        mRecyclerViewUtil.onLoadComplete(20 > size);
                    }
                    mAdapter.notifyDataSetChanged();
                }

            }
        }, new ErrorAction(this)
        {
            @Override
            public void call(Throwable throwable)
            {
                super.call(throwable);
                mPtrFrameLayout.refreshComplete();
                // A failed first-page request also reports load-more as failed to
                // RecyclerViewUtil.
                mRecyclerViewUtil.onLoadMoreFailed();

            }
        });
    }

    /**
     * Runs from the load-more callback and requests the page after pageNo, using the same keyword
     * and the other arguments initData sends.
     */
    private void LoadMoreData()
    {
        showDialog("加载中...");
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", (pageNo + 1) + "", "20", "1"), new Action1<SearchNewHosAndDocData>() {
            @Override
            public void call(SearchNewHosAndDocData searchNewHosAndDocData) {

                closeDialog();
                if (searchNewHosAndDocData.getCode().equals("0000")) {
                    int size = searchNewHosAndDocData.getData().getHos_ls().size();
                    if (size > 0) {
                        mListHos.addAll(searchNewHosAndDocData.getData().getHos_ls());
                    }
                    // Advanced on any success code, even for an empty page. For example, pageNo 1
                    // becomes 2 once page 2 arrives.
                    pageNo++;
                    mRecyclerViewUtil.onLoadComplete(20 > size);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // pageNo is unchanged here, so the next load-more asks for the same page
                    // again.
                    mRecyclerViewUtil.onLoadMoreFailed();
                }

            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                closeDialog();
                mRecyclerViewUtil.onLoadMoreFailed();

            }
        });
    }


    public class SearchMoreHospitalAdapter extends RecyclerView.Adapter<SearchMoreHospitalAdapter.SearchMoreHosViewHolder> {

        @Override
        public SearchMoreHosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            return new SearchMoreHosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hospital_list, parent, false));
        }


        @Override
        public void onBindViewHolder(SearchMoreHosViewHolder holder, int position) {

            // Declared final so the click listener built below reads this row's item.
            final SearchNewHosAndDocData.DataBean.HosLsBean mData = mListHos.get(position);
            holder.hospImg.setTag(mData.getPic());
            // With a picture, GlideUtil loads it into the row and is passed the default hospital
            // icon.
            if (!TextUtils.isEmpty(mData.getPic()) && mData.getPic().equals(holder.hospImg.getTag())) {
                GlideUtil.setNormalImage(getApplicationContext(), mData.getPic(), holder.hospImg, R.drawable.icon_hospital_default_new, -1);
            } else {
                // Without a picture a recycled row drops the one it showed.
                Glide.clear(holder.hospImg);
                holder.hospImg.setImageResource(R.drawable.icon_hospital_default_new);
            }

            // The no-order label shows only when enableSubscribe equals "1". The value must not be
            // null, because equals is called on it.
            holder.hospitalNoOrderTv.setVisibility(mData.getEnableSubscribe().equals("1") ? View.VISIBLE : View.GONE);
            holder.hospName.setText(mData.getName());
            holder.hospLevel.setText(mData.getGrade());
            // INVISIBLE rather than GONE keeps the grade's space in the row when the grade is
            // empty.
            holder.hospLevel.setVisibility(TextUtils.isEmpty(mData.getGrade()) ? View.INVISIBLE : View.VISIBLE);
            holder.hospHotNumber.setText(mData.getSubscribeSize());
            // Set again on every bind, so a recycled row's listener always acts on its current
            // item.
            holder.midLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows whose enableSubscribe is "1" open NoOrderListDialog, whose callback
                    // only returns true. Other rows open HospitalDetailActivity when logged in, or
                    // otherwise MGNewLoginActivity with the item and activityClassToMakeOrder's
                    // name.
                    if (mData.getEnableSubscribe().equals("1")) {
                        new NoOrderListDialog(SearchHospitalMoreActivity.this, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                return true;
                            }
                        }, 0).show();
                    } else if (isLogin()) {
                        Intent intent = new Intent(SearchHospitalMoreActivity.this, HospitalDetailActivity.class);
                        intent.putExtra("hospDataNew", mData);
                        // The id is sent as a String, built by concatenating it with an empty
                        // string.
                        intent.putExtra("hospitalId", mData.getHospitalId() + "");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(SearchHospitalMoreActivity.this, MGNewLoginActivity.class);
                        intent.putExtra("className", activityClassToMakeOrder.getName());
                        intent.putExtra("hospDataNew", mData);
                        startActivity(intent);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows mListHos, so notifyDataSetChanged must follow each change to that
            // list for the rows to match it.
            return mListHos.size();
        }

        public class SearchMoreHosViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.hosp_img)
            ImageView hospImg;

            @Bind(R.id.tv_hot_rank)
            TextView tvHotRank;
            @Bind(R.id.hosp_name)
            TextView hospName;
            @Bind(R.id.hosp_hot_number)
            TextView hospHotNumber;
            @Bind(R.id.hosp_level)
            TextView hospLevel;
            @Bind(R.id.search_mid_ll)
            LinearLayout midLl;

            @Bind(R.id.hospital_noorder_tv)
            TextView hospitalNoOrderTv;

            public SearchMoreHosViewHolder(View itemView) {
                super(itemView);
                // Fills the @Bind fields from itemView before onBindViewHolder uses them.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
