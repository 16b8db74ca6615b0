/*
 * Feeds a RecyclerView of recommended-hospital cards from a list of HospitalRankListData.DataBean
 * given to the constructor. Each bind shows the entry's name, grade, subscribe size and picture in
 * a MyViewHolder that ButterKnife fills from home_recommend_hospital_item. Taps go, with the row
 * position, to the MyClickListener if one was given.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalRankListData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

public class HomeRecommendHospitalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<HospitalRankListData.DataBean> mlist = new ArrayList<>();
    public LayoutInflater mInflater;
    private MyClickListener myClickListener;

    /**
     * The list is stored by reference, so it must not be null, and changes to it show only after a
     * notify call.
     */
    public HomeRecommendHospitalAdapter(Context mContext, ArrayList<HospitalRankListData.DataBean> list, MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
        this.mlist = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommend_hospital_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HospitalRankListData.DataBean dataBean = mlist.get(position);
        final MyViewHolder viewHolder= (MyViewHolder) holder;
        viewHolder.hospitalNameTv.setText(dataBean.getHospitalName());
        // A null or empty grade hides the label but keeps its space; on a reused holder the old
        // text stays, only hidden. Otherwise the label is made visible again and gets the new
        // text.
        String grade=dataBean.getGrade();
        if(TextUtils.isEmpty(grade)){
            viewHolder.gradeTv.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.gradeTv.setVisibility(View.VISIBLE);
            viewHolder.gradeTv.setText(grade);
        }
        // The concatenation turns the subscribe size into a String, so setText gets text whatever
        // type getSubscribeSize returns; a size of 12 shows as "12".
        viewHolder.orderTv.setText(dataBean.getSubscribeSize()+"");
        GlideUtil.loadeImageWithRoundView(mContext, viewHolder.imageView, dataBean.getPic(),R.drawable.icon_recommend_hospital_default_new, 3);
        // Each bind replaces the listener, which reports the position captured here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(viewHolder.itemView, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    /**
     * Static holder: ButterKnife.bind in the constructor assigns its four fields through the
     * matching ViewBinder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_home_recommend_hospital_item)
        ImageView imageView;
        @Bind(R.id.tv_home_recommend_hospital_item_hospital_name)
        TextView hospitalNameTv;
        @Bind(R.id.tv_home_recommend_hospital_item_grade)
        TextView gradeTv;
        @Bind(R.id.tv_home_recommend_hospital_already_order)
        TextView orderTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
