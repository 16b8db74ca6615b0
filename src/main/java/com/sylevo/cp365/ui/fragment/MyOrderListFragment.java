/*
 * Loads the user's orders ten at a time for the tab type in its arguments and shows them in a
 * list. Pull-to-refresh and the list's own refresh both ask for page 1, while load-more asks for
 * the page after mPageNum. Each response is handled in getOrderList's callbacks, which replace or
 * extend dataList and report the outcome to RecyclerViewUtil. Rows show an order's service,
 * status, place and price, and a tap opens MGRegistrationOrderActivity.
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
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AskListData;
import com.sylevo.cp365.customview.RecyclerViewUtil;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.ui.activity.MGRegistrationOrderActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * One tab of the user's orders, page by page: type "0" all, "1" waiting for payment, "2" waiting
 * for service, "3" waiting for an evaluation. A tap on an order opens its detail.
 */
public class MyOrderListFragment extends BaseFragment {
    private static final String KEY_TYPE = "type";
    private static final int PAGESIZE = 10;
    /** The order state that the server lists for each type. */
    private static final String[] QUERY_STATUS = {"", "4", "1", "2"};

    private final List<AskListData.ListEntity> dataList = new ArrayList<>();
    private OrderAdapter mAdapter;
    private RecyclerViewUtil mRecyclerViewUtil;
    private TextView emptyTv;
    /**
     * The last page that loaded; only a successful response changes it, so a failed load-more
     * retries the same next page.
     */
    private int mPageNum = 1;

    /**
     * The type is kept in the arguments so that it survives the system recreating the fragment.
     */
    public static MyOrderListFragment newInstance(String type) {
        MyOrderListFragment fragment = new MyOrderListFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /** The text of an order state; a served order reads 待评价 until it is evaluated. */
    public static String getStatusText(String orderStatus, String prizeStatus) {
        // Only state "2" depends on prizeStatus: "1" gives 已评价 and anything else gives 待评价.
        if ("2".equals(orderStatus)) {
            return "1".equals(prizeStatus) ? "已评价" : "待评价";
        }
        String[][] texts = {{"0", "待审核"}, {"1", "待服务"}, {"3", "已取消"}, {"4", "待付款"}, {"-1", "已过期"}, {"7", "审核未通过"}};
        for (String[] text : texts) {
            if (text[0].equals(orderStatus)) {
                return text[1];
            }
        }
        // Unknown or null states show as empty text.
        return "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_myorderlist, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyTv = (TextView) view.findViewById(R.id.my_order_empty_tv);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.include_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OrderAdapter();
        mRecyclerViewUtil = new RecyclerViewUtil(new RecyclerViewUtil.RecyclerCallBack() {
            @Override
            public void doRefresh() {
                getOrderList(1);
            }

            @Override
            public void doLoadMore() {
                getOrderList(mPageNum + 1);
            }
        }, recyclerView, mAdapter, true);
        // The base binder treats mPtrFrameLayout as optional, but it is used here without a check,
        // so fragment_myorderlist must contain R.id.ptrframelayout.
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Lets the pull start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getOrderList(1);
            }
        });
        getOrderList(1);
    }

    /**
     * Maps the "type" argument to a server state by its index, so "2" gives "1". Null or missing
     * arguments, or an unknown type such as "9", fall back to QUERY_STATUS[0].
     */
    private String getQueryStatus() {
        String type = getArguments() == null ? null : getArguments().getString(KEY_TYPE);
        for (int i = 0; i < QUERY_STATUS.length; i++) {
            if (String.valueOf(i).equals(type)) {
                return QUERY_STATUS[i];
            }
        }
        return QUERY_STATUS[0];
    }

    private void getOrderList(final int pageNum) {
        bindObservable(mAppClient.getMyOrderList(getCurrentUserId(), getQueryStatus(), pageNum, PAGESIZE), new Action1<AskListData>() {
            @Override
            public void call(AskListData data) {
                // A null frame means onDestroyView has already unbound the views, so the response
                // is dropped instead of touching views that are gone.
                if (mPtrFrameLayout == null) {
                    return;
                }
                // Ends the pull animation for any response, before any early return.
                mPtrFrameLayout.refreshComplete();
                // Anything other than code "0000" with a list counts as failure: the server's
                // message is toasted, load-more is told it failed, and dataList is left unchanged.
                if (!"0000".equals(data.getCode()) || data.getList() == null) {
                    showToast(data.getMessage());
                    mRecyclerViewUtil.onLoadMoreFailed();
                    return;
                }
                // Page 1 replaces the list; later pages are appended to it.
                if (pageNum == 1) {
                    dataList.clear();
                }
                mPageNum = pageNum;
                dataList.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
                emptyTv.setVisibility(dataList.isEmpty() ? View.VISIBLE : View.GONE);
                // Passes true when fewer than PAGESIZE rows came back, for example 7 of 10, which
                // marks this page as short.
                mRecyclerViewUtil.onLoadComplete(data.getList().size() < PAGESIZE);
            }
        }, new ErrorAction(getActivity()) {
            @Override
            public void call(Throwable throwable) {
                // The base ErrorAction handles the error first; the view check then guards in the
                // same way as the success path.
                super.call(throwable);
                if (mPtrFrameLayout != null) {
                    mPtrFrameLayout.refreshComplete();
                    mRecyclerViewUtil.onLoadMoreFailed();
                }
            }
        });
    }

    class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderHolder> {

        class OrderHolder extends RecyclerView.ViewHolder {
            final TextView titleTv;
            final TextView statusTv;
            final TextView infoTv;
            final TextView timeTv;
            final TextView amountTv;

            OrderHolder(View itemView) {
                super(itemView);
                titleTv = (TextView) itemView.findViewById(R.id.item_order_title_tv);
                statusTv = (TextView) itemView.findViewById(R.id.item_order_status_tv);
                infoTv = (TextView) itemView.findViewById(R.id.item_order_info_tv);
                timeTv = (TextView) itemView.findViewById(R.id.item_order_time_tv);
                amountTv = (TextView) itemView.findViewById(R.id.item_order_amount_tv);
            }
        }

        @Override
        public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorder, parent, false));
        }

        @Override
        public void onBindViewHolder(OrderHolder holder, int position) {
            final AskListData.ListEntity order = dataList.get(position);
            // join leaves out empty parts, so a missing service name gives just the title.
            holder.titleTv.setText(join(" ", order.getFuwu(), order.getTitle()));
            holder.statusTv.setText(getStatusText(order.getStatus(), order.getPrizeStatus()));
            holder.infoTv.setText(join(" ", order.getHospitalName(), order.getDepartmentName1(), order.getDoctorName()));
            // Time and amount get their labels only when present; otherwise the text is cleared so
            // a reused row shows no old value.
            holder.timeTv.setText(TextUtils.isEmpty(order.getServiceTimeStart()) ? "" : "服务时间 " + order.getServiceTimeStart());
            holder.amountTv.setText(TextUtils.isEmpty(order.getAmount()) ? "" : "￥" + order.getAmount());
            // A new listener on each bind captures this row's order, so a recycled holder opens
            // the right detail.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), MGRegistrationOrderActivity.class);
                    intent.putExtra("orderid", order.getOrderId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }
    }

    /**
     * Joins the non-empty parts with the separator only between them: join(" ", "", "A", null,
     * "B") gives "A B".
     */
    private static String join(String separator, String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? separator : "").append(part);
            }
        }
        return sb.toString();
    }
}
