/*
 * Lists service items for the role and service codes in a HomePageListData.PageItem passed as the
 * "item" extra, with pull-to-refresh and a header image that can open a web page. onCreate sets
 * the layout, then initView links the RecyclerView to ListAdapter and the pull handler to
 * dorefresh. After that initData reads the item and runs the first dorefresh. A successful reply
 * replaces mData in place, and ListAdapter reads mData directly. Tapping a row opens
 * ServiceProductionActivity with that row's item.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HomePageListData;
import com.sylevo.cp365.caibodata.ServiceItemData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 上门检验列表
 */
public class TzMedicallyExaminedListActivity extends BaseActivity {
    @Bind(R.id.include_recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.homeetlist_img)
    ImageView headImg;

    /**
     * roleType and serviceCode are copied from the item in initData and sent again on every
     * refresh.
     */
    String roleType, serviceCode, type_code;//入参

    /**
     * mData is written only by dorefresh and read by ListAdapter. It is cleared and refilled but
     * never reassigned, so the adapter always sees the same list.
     */
    ArrayList<ServiceItemData.ServiceItem> mData = new ArrayList<>();
    HomePageListData.PageItem item;
    ListAdapter mAdapter;

    /**
     * Only an isClick of "1" makes the header tap open jumpUrl; null, empty or any other value
     * leaves the tap doing nothing.
     */
    String isClick, jumpUrl;

    //跳转h5连接
    @OnClick(R.id.homeetlist_framelayout_topimg)
    void jumpToUrl() {
        if (!TextUtils.isEmpty(isClick) && isClick.equals("1")) {
            Intent intent = new Intent(this, ServiceProductionActivity.class);
            intent.putExtra("h5_url", jumpUrl);
            startActivity(intent);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeendowmentlist_layout);
        initView();
        initData();
    }

    private void initView() {
        LinearLayoutManager linearmanager = new LinearLayoutManager(this);
        linearmanager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearmanager);
        mAdapter = new ListAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // The default check lets a pull start only when the list is scrolled to its top, so
        // pulling in the middle of the list scrolls it instead.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                dorefresh();
            }
        });
    }

    private void initData() {
        //获取入参
        item = (HomePageListData.PageItem) getIntent().getSerializableExtra("item");
        roleType = item.getRole_code();
        serviceCode = item.getService_code();
        isClick = item.getIsClick();
        jumpUrl = item.getJumpUrl();
        // With no head image URL the header keeps whatever image the layout gives it.
        if (!TextUtils.isEmpty(item.getHeadImg())) {
            GlideUtil.setNormalImage(this, item.getHeadImg(), headImg, R.drawable.homeet_list_default_bg, -1);
        }
        //获取数据
        dorefresh();
    }

    private void dorefresh()
    {
        // The first Action1 receives a parsed reply and the ErrorAction receives failures, and
        // both paths end the pull-to-refresh.
        bindObservable(mAppClient.getItemData(roleType, serviceCode,""),
                new Action1<ServiceItemData>() {
                    @Override
                    public void call(ServiceItemData serviceItemData) {
                        // Every reply ends the refresh; only a "0000" code replaces the list, any
                        // other code leaves the shown items unchanged.
                        mPtrFrameLayout.refreshComplete();
                        if (serviceItemData.getCode().equals("0000")) {
                            // A "0000" reply with an empty data list still clears mData, so the
                            // screen shows no rows instead of the older ones.
                            mData.clear();
                            if (serviceItemData.getData().size() > 0) {
                                mData.addAll(serviceItemData.getData());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                },
                new ErrorAction(this) {
                    @Override
                    public void call(Throwable throwable) {
                        // super.call handles the error the way ErrorAction does elsewhere, and
                        // refreshComplete then ends the pull so the header does not stay in its
                        // refreshing state.
                        super.call(throwable);
                        mPtrFrameLayout.refreshComplete();
                    }
                });

    }

    /**
     * Being an inner class, the adapter reads the activity's mData and starts activities through
     * it.
     */
    public class ListAdapter  extends RecyclerView.Adapter<ListAdapter.MyViewHolder> {


        public class  MyViewHolder extends RecyclerView.ViewHolder {
            @Bind(R.id.checkup_item_headimg)
            ImageView headImg;
            @Bind(R.id.checkup_item_pricetv)
            TextView priceTv;
            @Bind(R.id.checkup_item_typetv)
            TextView typeTv;
            @Bind(R.id.checkup_item_introtv)
            TextView introTv;
            @Bind(R.id.checkup_item_orgpricetv)
            TextView orgPriceTv;

            public MyViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.healthcheckup_item_layout, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // data is final so the click listener made below keeps this row's item.
            final ServiceItemData.ServiceItem data = mData.get(position);
            GlideUtil.setNormalImage(holder.itemView.getContext(), data.getPic(), holder.headImg, R.drawable.default_healthcheckup_head, -1);
            holder.typeTv.setText(data.getName());
            holder.introTv.setText(data.getDescrip());
            // For example, a single price of 99 shows as "￥99/次".
            holder.orgPriceTv.setText("￥" + data.getSinglePrice() + "/次");

            holder.priceTv.setText("门市价:￥" + data.getScope());
            // setFlags replaces every paint flag with these two. It runs on each bind, so a
            // recycled holder always shows the crossed-out price.
            holder.priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            // Each bind sets a new listener in place of the old one, so a recycled row view opens
            // the item it currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(TzMedicallyExaminedListActivity.this, ServiceProductionActivity.class);
                    intent.putExtra("h5_url", data.getH5_introduction());
                    // Along with the H5 link, the whole row item and a fixed title are handed to
                    // ServiceProductionActivity.
                    intent.putExtra("ServiceItem", data);
                    intent.putExtra("servetitle", "上门检验");
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows mData, so the notifyDataSetChanged call after a refresh is enough
            // to redraw every row.
            return mData.size();

        }
    }
}
