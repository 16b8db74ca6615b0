/*
 * Fills a RecyclerView with hospital rows from a list of HospitalRankListData.DataBean. Each row
 * shows the name, grade, subscriber count and a picture loaded through GlideUtil. When fromType is
 * null or empty, the row also gets a rank badge derived purely from its adapter position. Taps go
 * to the MyClickListener with the bound position. The list is kept by reference, so changes to it
 * show once the adapter is notified.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class HospitalListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HospitalRankListData.DataBean> mList = new ArrayList<>();
    private Context context;
    private MyClickListener myClickListener;
    /**
     * Null or empty means ranked mode, where badges are shown; any other value hides the badge
     * image.
     */
    private String fromType;

    public HospitalListAdapter(Context context, List<HospitalRankListData.DataBean> hospData,String fromType, MyClickListener myClickListener) {
        this.context = context;
        this.mList = hospData;
        this.fromType=fromType;
        this.myClickListener = myClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_hospital_list_new, parent, false);
        return new HosptalViewHolder(view,myClickListener);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final HospitalRankListData.DataBean dataBean = mList.get(position);
        final HosptalViewHolder viewHolder = (HosptalViewHolder) holder;
        viewHolder.hospName.setText(dataBean.getHospitalName());
        // An empty or null grade hides the label with INVISIBLE, so the label still takes up its
        // space in the row.
        if (TextUtils.isEmpty(dataBean.getGrade())) {
            viewHolder.hospLevel.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.hospLevel.setVisibility(View.VISIBLE);
            viewHolder.hospLevel.setText(dataBean.getGrade());
        }
        // Appending an empty string turns the count into its text form before it is set.
        viewHolder.hospHotNumber.setText(dataBean.getSubscribeSize() + "");
        GlideUtil.loadeImageWithRoundView(context, viewHolder.hospImg, dataBean.getPic(), R.drawable.icon_hospital_default_new, 1);
        // Rank follows list order, not any field of the data: indexes 0 to 2 get TOP.1 to TOP.3,
        // and later rows get NO. plus index + 1, so position 4 shows NO.5. In the other branch
        // only the image is hidden, and the hotRank text is left unchanged.
        if(TextUtils.isEmpty(fromType)) {
            viewHolder.hotRankIv.setVisibility(View.VISIBLE);
            if (position == 0) {
                viewHolder.hotRank.setText("TOP.1");
                viewHolder.hotRankIv.setImageResource(R.drawable.icon_hospital_list_top_one);
                // The top three labels are right-aligned with 6 dp of right padding; the last
                // branch resets gravity and padding so that a recycled holder does not keep them.
                viewHolder.hotRank.setGravity(Gravity.RIGHT);
                viewHolder.hotRank.setPadding(0,0,CaiboApp.dp2px(context,6),0);
            } else if (position == 1) {
                viewHolder.hotRank.setText("TOP.2");
                viewHolder.hotRankIv.setImageResource(R.drawable.icon_hospital_list_top_two);
                viewHolder.hotRank.setGravity(Gravity.RIGHT);
                viewHolder.hotRank.setPadding(0,0,CaiboApp.dp2px(context,6),0);
            } else if (position == 2) {
                viewHolder.hotRank.setText("TOP.3");
                viewHolder.hotRankIv.setImageResource(R.drawable.icon_hospital_list_top_three);
                viewHolder.hotRank.setGravity(Gravity.RIGHT);
                viewHolder.hotRank.setPadding(0,0,CaiboApp.dp2px(context,6),0);
            } else {
                viewHolder.hotRank.setText("NO." + (position + 1));
                viewHolder.hotRankIv.setImageResource(R.drawable.icon_hospital_list_top_other);
                viewHolder.hotRank.setGravity(Gravity.CENTER_HORIZONTAL);
                viewHolder.hotRank.setPadding(0,0,0,0);
            }
        }else{
            viewHolder.hotRankIv.setVisibility(View.GONE);
        }
        // The listener reports the position captured at this bind and does nothing when no
        // MyClickListener was supplied.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                   if(myClickListener!=null){
                       myClickListener.myOnclick(viewHolder.itemView,position);
                   }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Inner holder whose constructor binds the annotated views through ButterKnife, which uses the
     * generated binder for this class.
     */
    class HosptalViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.hosp_img)
        ImageView hospImg;
        @Bind(R.id.hosp_name)
        TextView hospName;
        @Bind(R.id.hosp_level)
        TextView hospLevel;
        @Bind(R.id.hosp_hot_number)
        TextView hospHotNumber;
        @Bind(R.id.tv_hot_rank)
        TextView hotRank;
        @Bind(R.id.iv_hot_rank)
        ImageView hotRankIv;
        @Bind(R.id.tv_recommend_hospital_item_no_order)
        TextView noOrderIv;

        private MyClickListener myClickListener;

        public HosptalViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myClickListener = myClickListener;
        }
    }
}
