/*
 * Shows the user's remaining cash and a list of recharge channels, each with a picture and a name,
 * and reports the chosen way to pay through the callback. The four-argument constructor binds the
 * views, stores the list and the callback, and sets up a RecyclerView whose adapter reads
 * DataList. Tapping the cash option sends code 1, and tapping a channel row sends code 0 with that
 * channel's id as text. Neither choice closes the dialog; the back image or a tap outside does.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.RechargeChannelData;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectPayMethodDialog extends BaseDialog {
    private Context mContext;

    private IRespCallBack mCallBack;

    private String canUseMoney = "";

    private List<RechargeChannelData.DataEntity> DataList = new ArrayList<>();

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.orderpayment_tv)
    TextView tv_can_use_money;

    /**
     * This constructor only passes the theme on; it binds no views and sets no list or callback.
     */
    public SelectPayMethodDialog(Context context, int theme) {
        super(context, theme);
    }

    @OnClick(R.id.backfrom_img)
    public void cancelDialg() {
        dismiss();
    }

    @OnClick(R.id.cash_pay_tv)
    public void selectCanUseMoney() {
        mCallBack.callback(1);
    }

    MyChargeAdapter mAdapter;

    public SelectPayMethodDialog(Context context, String cashLeft, List<RechargeChannelData.DataEntity> mList, IRespCallBack callbak) {
        super(context);
        // A tap outside closes this dialog, unlike the other dialogs in this package.
        setCanceledOnTouchOutside(true);
        setRootView(R.layout.dialog_select_pay_method);
        setContentView(getRootView());
        ButterKnife.bind(this);

        mContext = context;
        canUseMoney = cashLeft;
        // DataList now refers to the caller's own list, so the rows show whatever that list holds
        // when they are bound.
        DataList = mList;
        mCallBack = callbak;
        tv_can_use_money.setText(cashLeft);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mAdapter = new MyChargeAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

    class MyChargeViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.charge_tv)
        TextView tv_charge;
        @Bind(R.id.charge_iv)
        ImageView iv_charge;

        public MyChargeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyChargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public OnRecyclerViewItemClickListener mOnRecyclerViewListener = null;

        public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
            mOnRecyclerViewListener = listener;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_charge, parent, false);
            return new MyChargeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyChargeViewHolder myViewHolder = (MyChargeViewHolder) holder;
            GlideUtil.setNormalImage(mContext,DataList.get(position).getPic(),myViewHolder.iv_charge,-1,-1);
            myViewHolder.tv_charge.setText(DataList.get(position).getName());
            myViewHolder.tv_charge.setTag(DataList.get(position).getId());
            myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener keeps the position from bind time and turns the id into text by
                    // joining it with an empty string.
                    mCallBack.callback(0,DataList.get(position).getId()+"");
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows DataList's size, so an empty list shows only the cash option and
            // no channel rows.
            return DataList.size();
        }
    }

}
