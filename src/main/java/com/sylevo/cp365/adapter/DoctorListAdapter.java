/*
 * Shows a ranked list of doctors in a RecyclerView, one row for each entry of the list given to
 * the constructor. onCreateViewHolder inflates doctor_list_item into a DoctorViewHolder whose
 * views ButterKnife binds, and onBindViewHolder fills that holder from the entry at the same
 * position. The rank badge depends only on the row's position: the first three rows get a TOP
 * label with their own background, and every other row gets a numbered label. A tap on a row
 * passes the row and its position to the MyClickListener from the constructor, if that listener is
 * not null.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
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
import java.util.List;

public class DoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: the constructor replaces this empty list with the caller's list. Later
     * changes the caller makes show only after a notify call, and a null list makes getItemCount
     * throw.
     */
    private List<SearchNewHosAndDocData.DataBean.DocLsBean> mList = new ArrayList<>();
    private Context context;

    private MyClickListener myClickListener;

    public DoctorListAdapter(Context context, List<SearchNewHosAndDocData.DataBean.DocLsBean> hospData, MyClickListener myClickListener) {
        this.context = context;
        mList = hospData;
        this.myClickListener = myClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are built for it.
        View view = LayoutInflater.from(context).inflate(R.layout.doctor_list_item, parent, false);
        return new DoctorViewHolder(view, myClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoctorListAdapter.DoctorViewHolder viewHolder = (DoctorListAdapter.DoctorViewHolder) holder;
        // Holders are reused, so every branch sets text, background, gravity and padding. Without
        // that, a row would keep the badge of the row its holder showed before.
        if (position == 0) {
            viewHolder.hotRank.setText("TOP.1");
            viewHolder.hotRank.setBackgroundResource(R.drawable.icon_hospital_list_top_one);
            viewHolder.hotRank.setGravity(Gravity.RIGHT);
            viewHolder.hotRank.setPadding(0, 0, CaiboApp.dp2px(context, 6), 0);
        } else if (position == 1) {
            viewHolder.hotRank.setText("TOP.2");
            viewHolder.hotRank.setBackgroundResource(R.drawable.icon_hospital_list_top_two);
            viewHolder.hotRank.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            viewHolder.hotRank.setPadding(0, 0, CaiboApp.dp2px(context, 6), 0);

        } else if (position == 2) {
            viewHolder.hotRank.setText("TOP.3");
            viewHolder.hotRank.setBackgroundResource(R.drawable.icon_hospital_list_top_three);
            viewHolder.hotRank.setGravity(Gravity.RIGHT);
            viewHolder.hotRank.setPadding(0, 0, CaiboApp.dp2px(context, 6), 0);
        } else {
            // Positions from 3 up show a label one above the index, so position 9 reads NO.10.
            viewHolder.hotRank.setText("NO." + (position + 1));
            viewHolder.hotRank.setBackgroundResource(R.drawable.icon_hospital_list_top_other);
            viewHolder.hotRank.setGravity(Gravity.CENTER);
            // Clears the right padding that the TOP branches set, which a reused holder may still
            // carry.
            viewHolder.hotRank.setPadding(0, 0, 0, 0);
        }
        SearchNewHosAndDocData.DataBean.DocLsBean dataBean = mList.get(position);
        GlideUtil.setHeadImage(context, dataBean.getHeadPic(), viewHolder.imageView, R.drawable.icon_doctor_default_new,R.drawable.icon_doctor_default_new);
        viewHolder.doctorNameTv.setText(dataBean.getDoctor());
        viewHolder.doctorTitleTv.setText(dataBean.getTitle());
        viewHolder.hospitalNameTv.setText(dataBean.getHospitalName());
        viewHolder.departNameTv.setText(dataBean.getSubDepartName());
        // A null or empty specialty makes the label INVISIBLE, which keeps its space, so rows with
        // and without a specialty keep the same layout. The VISIBLE branch brings back a label
        // that was hidden for an earlier entry.
        if (TextUtils.isEmpty(dataBean.getSpecialty())) {
            viewHolder.goodAtTv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.goodAtTv.setVisibility(View.VISIBLE);
        }
        viewHolder.doctorSpecialtyTv.setText(dataBean.getSpecialty());

        // Each bind replaces the listener, which reports the position captured when this entry was
        // bound.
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
        return mList.size();
    }


    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. ButterKnife.bind
     * in the constructor fills the annotated fields through
     * DoctorListAdapter$DoctorViewHolder$$ViewBinder.
     */
    class DoctorViewHolder extends RecyclerView.ViewHolder {

        private MyClickListener myClickListener;

        @Bind(R.id.tv_hot_rank)
        TextView hotRank;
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


        public DoctorViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.myClickListener = myClickListener;
        }
    }
}
