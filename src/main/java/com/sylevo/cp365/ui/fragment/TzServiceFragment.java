/*
 * Shows a pull-to-refresh list of service images fetched from the server, where tapping an image
 * opens a screen chosen by the item's login flag and type. getList is the only loader; it is
 * called on resume, on visibility changes and on a pull. The isRefreshData flag stops resume and
 * visibility changes from starting a second request while one is pending. Results are stored in
 * mListData, which ServiceAdapter reads directly, so every change to that list must be followed by
 * notifyDataSetChanged.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TzServiceData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.AdWebViewActivity;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.MGNewLoginActivity;
import com.sylevo.cp365.ui.activity.MallWebActivity;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;
import com.sylevo.cp365.util.GlideUtil;
import com.sylevo.cp365.util.StatisticsUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 产品服务
 */
public class TzServiceFragment extends BaseFragment {

    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;
    ServiceAdapter mAdapter;

    /**
     * Backing list shared with ServiceAdapter; it is replaced wholesale, and only after a
     * successful non-empty response.
     */
    ArrayList<TzServiceData.DataBean> mListData = new ArrayList<>();

    /**
     * Set from the start of getList until its success or error callback runs. Resume and
     * visibility changes skip loading while it is set, but a pull refresh does not check it.
     */
    boolean isRefreshData = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tzservice, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    /**
     * Fires when the fragment is hidden as well as when it is shown, so a load can start while it
     * is being hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isRefreshData)
            getList();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isRefreshData)
            getList();
    }

    private void initView() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ServiceAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // A pull is allowed only when the content can be pulled down, that is when the list is
        // scrolled to its top. Starting one calls getList directly, without the isRefreshData
        // check.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getList();
            }
        });
    }

    private void getList() {
        isRefreshData = true;
        // The request carries the activity's screen height as text, so 1920 is sent as "1920". The
        // hosting activity must be a BaseActivity, or the cast fails.
        bindObservable(
                mAppClient.getServicesLinkData(((BaseActivity)getActivity()).getScreenHeight()+""),
                new Action1<TzServiceData>() {
                    @Override
                    public void call(TzServiceData tzServiceData) {
                        // The pull header is closed first, so it stops even when the response code
                        // is rejected.
                        mPtrFrameLayout.refreshComplete();
                        if (tzServiceData.getCode().equals("0000")) {
                            int imgCount = tzServiceData.getData().size();
                            // A response that is not "0000", or that has no items, leaves the
                            // previous items on screen instead of clearing the list.
                            if (imgCount > 0) {
                                mListData.clear();
                                mListData.addAll(tzServiceData.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        isRefreshData = false;
                    }
                },
                new ErrorAction(getActivity()) {
                    @Override
                    public void call(Throwable throwable) {
                        mPtrFrameLayout.refreshComplete();
                        // Resetting the flag on error lets the next resume or visibility change
                        // try again.
                        isRefreshData = false;
                    }
                }
        );
    }

    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {

        public class ServiceViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.tzservice_img)
            ImageView tzserviceImg;

            public ServiceViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ServiceViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_tzservice_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(ServiceViewHolder holder, int position) {

            // Declared final so the click listener created below captures this row's item.
            final TzServiceData.DataBean mData = mListData.get(position);
            holder.tzserviceImg.setTag(mData.getServicePic());
            if (mData.getServicePic().equals(holder.tzserviceImg.getTag()))
                GlideUtil.setNormalImage(TzServiceFragment.this.getActivity(),mData.getServicePic(),holder.tzserviceImg, R.drawable.grey_kuang, R.drawable.grey_kuang);
            // Holders are recycled, so a row without a link must clear any listener left on it by
            // an earlier item.
            if (!TextUtils.isEmpty(mData.getServiceLink())) {
                holder.tzserviceImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent skipIntent = null;
                        String h5_url = mData.getServiceLink();
                        // For items flagged "0" that need a logged-in user, the login screen takes
                        // precedence over the type. Types "1", "2" and "3" choose
                        // AdWebViewActivity, ServiceProductionActivity and MallWebActivity; any
                        // other type opens nothing.
                        if (mData.getLoginStatus().equals("0") && !isLogin()) {
                            // started once below together with the other targets
                            skipIntent = new Intent(getActivity(),MGNewLoginActivity.class);
                        } else if (mData.getType().equals("1")) {
                            skipIntent = new Intent(getActivity(), AdWebViewActivity.class);
                        } else if (mData.getType().equals("2")) {
                            skipIntent = new Intent(getActivity(), ServiceProductionActivity.class);
                        } else if (mData.getType().equals("3")) {
                            skipIntent = new Intent(getActivity(), MallWebActivity.class);
                            skipIntent.putExtra("closeSelf", false);
                        }
                        // Every screen that is chosen, the login screen included, receives the
                        // link as h5_url.
                        if (skipIntent!=null) {
                            skipIntent.putExtra("h5_url", h5_url);
                            TzServiceFragment.this.startActivity(skipIntent);
                        }
                        // The tap is recorded under the item's record id even when no screen was
                        // opened.
                        StatisticsUtils.buriedPointForGHServices(getActivity(),mData.getRecordId(),"");
                    }
                });
            } else
                holder.tzserviceImg.setOnClickListener(null);
        }

        @Override
        public int getItemCount() {
            return mListData.size();
        }
    }

}
