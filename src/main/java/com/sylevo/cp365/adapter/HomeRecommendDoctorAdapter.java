/*
 * Feeds a RecyclerView of recommended-doctor cards from the list given to the constructor.
 * onCreateViewHolder inflates home_recommend_doctor_item into a MyViewHolder that ButterKnife
 * binds. onBindViewHolder fills that holder from the entry at the same position and sends taps,
 * with the position, to the MyClickListener. It reads the same doctor fields as DoctorListAdapter
 * but shows no rank badge.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.SearchNewHosAndDocData;
import com.sylevo.cp365.callback.MyClickListener;
import com.sylevo.cp365.customview.CircleImageView;
import com.sylevo.cp365.util.GlideUtil;

import java.util.ArrayList;

public class HomeRecommendDoctorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> mlist = new ArrayList<>();
    public LayoutInflater mInflater;
    private MyClickListener myClickListener;

    /**
     * The caller's list is kept by reference, not copied, so it must not be null, and later
     * changes to it show only after a notify call.
     */
    public HomeRecommendDoctorAdapter(Context mContext, ArrayList<SearchNewHosAndDocData.DataBean.DocLsBean> list, MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
        this.mlist = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Inflates with the parent's context and attachToRoot false, leaving the RecyclerView to add
     * the card itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recommend_doctor_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
       MyViewHolder holder= (MyViewHolder) viewHolder;
        // Only the last position gets a 16dp right padding, which leaves space after the final
        // card. With 5 items, that is position 4. A reused holder of another position gets none.
        if (position == getItemCount() - 1) {
            holder.itemView.setPadding(0, 0, CaiboApp.dp2px(mContext, 16), 0);
        } else {
            holder.itemView.setPadding(0, 0, 0, 0);
        }
        SearchNewHosAndDocData.DataBean.DocLsBean dataBean = mlist.get(position);
        GlideUtil.setHeadImage(mContext, dataBean.getHeadPic(), holder.imageView,  R.drawable.icon_doctor_default_new,R.drawable.icon_doctor_default_new);
        holder.doctorNameTv.setText(dataBean.getDoctor());
        holder.doctorTitleTv.setText(dataBean.getTitle());
        holder.hospitalNameTv.setText(dataBean.getHospitalName());
        holder.departNameTv.setText(dataBean.getSubDepartName());
        // A null or empty specialty hides the label but keeps its space. The VISIBLE branch undoes
        // a hide left on a reused holder.
        if (TextUtils.isEmpty(dataBean.getSpecialty())) {
            holder.goodAtTv.setVisibility(View.INVISIBLE);
        } else {
            holder.goodAtTv.setVisibility(View.VISIBLE);
        }
        holder.doctorSpecialtyTv.setText(dataBean.getSpecialty());
        // Each bind replaces the listener, which passes the position captured when this entry was
        // bound; nothing is reported if no listener was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }


    /**
     * Static, so holders keep no reference to the adapter; ButterKnife fills the fields in the
     * constructor through the matching $$ViewBinder class.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.doctor_head_iv)
        CircleImageView imageView;
        @Bind(R.id.tv_home_recommend_doctor_name)
        TextView doctorNameTv;
        @Bind(R.id.tv_home_recommend_doctor_title)
        TextView doctorTitleTv;
        @Bind(R.id.tv_home_recommend_doctor_hospital_name)
        TextView hospitalNameTv;
        @Bind(R.id.tv_home_recommend_doctor_depart_name)
        TextView departNameTv;
        @Bind(R.id.tv_home_recommend_doctor_specialty)
        TextView doctorSpecialtyTv;
        @Bind(R.id.tv_home_recommend_doctor_depart_goodat)
        TextView goodAtTv;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
