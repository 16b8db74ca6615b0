/*
 * Shows top-level department entries in a RecyclerView, one row per entry. Each bind writes the
 * entry's name and sets the row background from its selected flag: white when selected, the title
 * background colour otherwise. Tapping a row sends its position to the caller's click callback.
 * The caller owns the list and the selection flags, and must notify the adapter once it changes
 * them.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalAllDept;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllDepartmentParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HospitalAllDept.DataBean> mList = new ArrayList<>();
    private Context context;
    private MyClickListener myClickListener;

    public AllDepartmentParentAdapter(Context context, List<HospitalAllDept.DataBean> hospData, MyClickListener myClickListener) {
        this.context = context;
        // The caller's list replaces the empty default by reference. A null list makes
        // getItemCount throw.
        this.mList = hospData;
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.all_department_paremt_item, parent, false);
        return new AllDepartmentParentViewHolder(view, myClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final AllDepartmentParentViewHolder holder = (AllDepartmentParentViewHolder) viewHolder;
        final HospitalAllDept.DataBean dataBean = mList.get(position);
        holder.textView.setText(dataBean.getName());
        boolean selected = dataBean.isSelected();
        // The background is set in both cases because holders are reused. Otherwise a recycled row
        // could keep a previous entry's colour.
        if (selected){
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.main_title_backgroud));
        }

        // The listener is replaced on every bind and keeps this bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null callback, taps are ignored.
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; zero entries give an empty list.
        return mList.size();
    }

    class AllDepartmentParentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_all_department_parent)
        TextView textView;
        @Bind(R.id.ll_all_department_parent)
        View parentView;
        private MyClickListener myClickListener;

        public AllDepartmentParentViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            // Fills textView and parentView by id once per holder.
            ButterKnife.bind(this, itemView);
            this.myClickListener = myClickListener;

        }
    }


}
