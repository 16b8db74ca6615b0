/*
 * Full-screen dialog that lists insurance amount entries, each as a name next to an amount
 * description. The constructor copies the given list into mTopList and then builds a RecyclerView
 * whose adapter reads that copy. Tapping the dialog_insurance_ll area dismisses the dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.InsuranceWriteInfoData;
import com.sylevo.cp365.customview.FullyLinearLayoutManager;

import java.util.ArrayList;

public class InsuranceBaoeDialog extends BaseDialog {
    Context mContext;

    @Bind(R.id.insurance_top_recyclerview)
    RecyclerView insuranceTopRecyclerview;
    @Bind(R.id.insurance_top_content_ll)
    LinearLayout insuranceTopContentLl;

    /**
     * The adapter reads this list; the dialog fills it once from the constructor argument.
     */
    ArrayList<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> mTopList = new ArrayList<>();

    InsuranceTopAdapter mTopAdapter;

    @OnClick(R.id.dialog_insurance_ll)
    void doDismiss() {
        dismiss();
    }

    public InsuranceBaoeDialog(Context context, ArrayList<InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean> topList) {
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.dialog_insurance_layout);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mContext = context;
        // Clear then addAll stores the entries in this dialog's own list, so later changes to the
        // caller's list object do not change the row count.
        mTopList.clear();
        mTopList.addAll(topList);
        init();

    }

    private void init() {
        // FullyLinearLayoutManager lays the rows out in a list for the RecyclerView.
        insuranceTopRecyclerview.setLayoutManager(new FullyLinearLayoutManager(mContext));
        mTopAdapter = new InsuranceTopAdapter();
        insuranceTopRecyclerview.setAdapter(mTopAdapter);
        // Asks the RecyclerView to redraw from the list already filled above.
        mTopAdapter.notifyDataSetChanged();
    }

    public class InsuranceTopAdapter extends RecyclerView.Adapter<InsuranceTopAdapter.InsuranceTopViewHolder> {
        @Override
        public InsuranceTopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item layout's own layout parameters are not
            // applied against the RecyclerView.
            return new InsuranceTopViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_insurance_top, null));
        }

        @Override
        public void onBindViewHolder(InsuranceTopViewHolder holder, int position) {
            // Name goes on the left-hand text and the amount description on the value text;
            // position always lies within mTopList's size, which getItemCount reports.
            InsuranceWriteInfoData.DataBean.InsuranceAmountDetailBean mDatas = mTopList.get(position);
            holder.topNameTv.setText(mDatas.getName());
            holder.topValueTv.setText(mDatas.getAmount_desc());
        }

        @Override
        public int getItemCount() {
            return mTopList.size();
        }


        public class InsuranceTopViewHolder extends RecyclerView.ViewHolder {

            @Bind(R.id.top_name_tv)
            TextView topNameTv;
            @Bind(R.id.top_value_tv)
            TextView topValueTv;

            public InsuranceTopViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }


    }
}
