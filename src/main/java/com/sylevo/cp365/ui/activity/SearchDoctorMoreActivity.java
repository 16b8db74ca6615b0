/*
 * Shows a paged list of doctors found for a keyword passed in the intent, fetched 20 at a time
 * through mAppClient. initData loads the first page and replaces the list; it runs on start and on
 * pull-to-refresh. LoadMoreData appends the next page and moves pageNo forward only when the
 * response code is "0000". Both write mListDoc, which the inner adapter reads for its item count
 * and for each row; RecyclerViewUtil is told after each load whether more pages may follow.
 * Tapping a row opens either a no-order dialog or the doctor detail screen.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.dialog.NoOrderListDialog;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

public class SearchDoctorMoreActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView includeRecyclerview;
    ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> mListDoc = new ArrayList<>();
    SearchMoreDoctorAdapter mAdapter;
    RecyclerViewUtil mRecyclerViewUtil;
    protected Class activityClassToMakeOrder = AppointmentRegistrationActivity.class;

    /**
     * Replaced in onCreate by the "keyWord" extra, which is null if the intent carries none.
     */
    String keyWord = "";
    /**
     * Last page loaded, counting from 1. It is reset to 1 by every first-page load and raised only
     * after a successful load-more.
     */
    int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_hos_more);
        keyWord = getIntent().getStringExtra("keyWord");
        // Must run before initData, because the response callbacks use mAdapter and
        // mRecyclerViewUtil, which are created there.
        initView();
        showDialog("加载中...");
        initData();
    }

    private void initView() {
        includeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SearchMoreDoctorAdapter();
        includeRecyclerview.setAdapter(mAdapter);
        // The helper's refresh hook does nothing; only load-more is wired to it, and
        // pull-to-refresh goes through mPtrFrameLayout below.
        mRecyclerViewUtil = new RecyclerViewUtil(
                new RecyclerViewUtil.RecyclerCallBack() {
                    @Override
                    public void doRefresh() {

                    }

                    @Override
                    public void doLoadMore() {
                        LoadMoreData();
                    }
                }, includeRecyclerview, mAdapter, true);

        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Allows a pull only when the list content can be pulled down, that is, when it is
                // scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                initData();
            }
        });
    }

    private void initData() {

        // Restarts paging so that a refresh fetches page 1 again, with a page size of 20 sent as
        // text.
        pageNo = 1;
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + pageNo, "20", "2"), new Action1<SearchNewHosAndDocData>() {
            @Override
            public void call(SearchNewHosAndDocData searchNewHosAndDocData) {
                mPtrFrameLayout.refreshComplete();
                closeDialog();
                // For any other code the old rows stay and the adapter is not notified, although
                // the pull indicator and dialog have already been closed.
                if (searchNewHosAndDocData.getCode().equals("0000")) {
                    mListDoc.clear();
                    int count = searchNewHosAndDocData.getData().getDoc_ls().size();
                    // An empty first page leaves the list cleared and skips onLoadComplete, so the
                    // load-more state is left as it was.
                    if (count > 0) {
                        mListDoc.addAll(searchNewHosAndDocData.getData().getDoc_ls());
                        // True when fewer than 20 rows came back. For example, 12 rows marks this
                        // as the last page, while exactly 20 keeps load-more on.
                        mRecyclerViewUtil.onLoadComplete(20 > count);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, new ErrorAction(this) {
            @Override
            public void call(Throwable throwable) {
                super.call(throwable);
                // Stops the pull indicator and reports a failed load to the recycler helper; the
                // rows already shown are kept.
                mPtrFrameLayout.refreshComplete();
                mRecyclerViewUtil.onLoadMoreFailed();
            }
        });
    }

    private void LoadMoreData() {
        showDialog("加载中...");
        // Asks for the page after the last loaded one without changing pageNo yet, so a failed
        // request leaves the same page to be requested again.
        bindObservable(mAppClient.getCCGhSjHospitalsDataNew(keyWord, "", "000", "" + (pageNo + 1), "20", "2"), new Action1<SearchNewHosAndDocData>() {
            @Override
            public void call(SearchNewHosAndDocData searchNewHosAndDocData) {
                closeDialog();
                if (searchNewHosAndDocData.getCode().equals("0000")) {
                    int count = searchNewHosAndDocData.getData().getDoc_ls().size();
                    if (count > 0) {
                        mListDoc.addAll(searchNewHosAndDocData.getData().getDoc_ls());
                    }
                    // Moves forward even for an empty page; onLoadComplete then gets true, since 0
                    // is less than 20.
                    pageNo++;
                    mRecyclerViewUtil.onLoadComplete(20 > count);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // A code other than "0000" counts as a failed load, so pageNo stays where it
                    // was.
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

    public class SearchMoreDoctorAdapter extends RecyclerView.Adapter<SearchMoreDoctorAdapter.SearchMoreDocViewHolder> {

        @Override
        public SearchMoreDocViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SearchMoreDocViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_doctor_list_new, parent, false));
        }


        @Override
        public void onBindViewHolder(SearchMoreDocViewHolder holder, int position) {
            // Positions map one to one onto mListDoc. The click listener captures this row's bean
            // and is replaced on every bind, so a recycled row acts on its current doctor.
            final SearchNewHosAndDocData.DataBean.DocLsBean mData = mListDoc.get(position);
            holder.doctorNameTv.setText(mData.getDoctor());
            holder.doctorProfessionTv.setText(TextUtils.isEmpty(mData.getTitle()) ? "" : mData.getTitle());
            holder.doctorHospitalTv.setText(mData.getHospitalName());
            holder.doctorDepartmentTv.setText(mData.getSubDepartName());
            holder.doctorIntroTv.setText(mData.getSpecialty());
            // INVISIBLE rather than GONE keeps the specialty block's space in the layout when
            // there is no specialty.
            holder.doctorIntroLl.setVisibility(TextUtils.isEmpty(mData.getSpecialty()) ? View.INVISIBLE : View.VISIBLE);
            // The tag is set to this same URL just above, so the equality check passes whenever
            // the URL is non-empty. The branch therefore turns only on whether a picture URL
            // exists.
            holder.doctorHeadIv.setTag(mData.getHeadPic());
            if (!TextUtils.isEmpty(mData.getHeadPic()) && mData.getHeadPic().equals(holder.doctorHeadIv.getTag()))
                GlideUtil.setNormalImage(getApplicationContext(), mData.getHeadPic(), holder.doctorHeadIv, R.drawable.icon_intell_doctor_default, -1);
            else {
                // Without a picture a recycled row drops the one it showed.
                Glide.clear(holder.doctorHeadIv);
                holder.doctorHeadIv.setImageResource(R.drawable.icon_doctor_default_new);
            }
            // The no-order label shows only when getEnableSubscribe() is exactly "1"; any other
            // value hides it.
            holder.doctorNoOrderTv.setVisibility(!mData.getEnableSubscribe().equals("1") ? View.GONE : View.VISIBLE);
            holder.doctorMidLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same "1" test as the label. Those rows open NoOrderListDialog,
                    // whose callback just returns true, instead of the detail screen.
                    if (mData.getEnableSubscribe().equals("1")) {
                        new NoOrderListDialog(SearchDoctorMoreActivity.this, new IRespCallBack() {
                            @Override
                            public boolean callback(int callCode, Object... param) {
                                return true;
                            }
                        }, 1).show();
                    } else {
                        Intent intent = new Intent(SearchDoctorMoreActivity.this, DoctorDetailActivity.class);
                        // The detail screen gets both the id and the whole bean, so the bean type
                        // must be one an Intent extra can hold, such as Serializable or
                        // Parcelable.
                        intent.putExtra("doctorId", mData.getDoctorId());
                        intent.putExtra("doctorDataNew", mData);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mListDoc.size();
        }


        public class SearchMoreDocViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.doctor_head_iv)
            CircleImageView doctorHeadIv;
            @Bind(R.id.doctor_name_tv)
            TextView doctorNameTv;
            @Bind(R.id.doctor_profession_tv)
            TextView doctorProfessionTv;
            @Bind(R.id.doctor_hospital_tv)
            TextView doctorHospitalTv;
            @Bind(R.id.doctor_department_tv)
            TextView doctorDepartmentTv;
            @Bind(R.id.doctor_intro_tv)
            TextView doctorIntroTv;
            @Bind(R.id.doctor_intro_ll)
            LinearLayout doctorIntroLl;
            @Bind(R.id.doctor_mid_ll)
            LinearLayout doctorMidLl;
            @Bind(R.id.doctor_noorder_tv)
            TextView doctorNoOrderTv;
            @Bind(R.id.search_top_ll)
            LinearLayout searchTopLl;
            @Bind(R.id.doctor_list_new_divider)
            View doctorListNewDivider;

            public SearchMoreDocViewHolder(View itemView) {
                super(itemView);
                // Fills every field of this holder through the generated holder binder before the
                // adapter can bind a row to it.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
