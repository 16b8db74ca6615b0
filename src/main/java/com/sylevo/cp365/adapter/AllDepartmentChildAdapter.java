/*
 * Shows child department entries in a RecyclerView, one checkable row per entry. The caller passes
 * in the list and a click callback. Each bind reads the entry's name and selected flag and paints
 * the row: checked with a green line when selected, unchecked with a grey line otherwise. A click
 * reports the row's position back through the callback, and the adapter does not change any flag
 * itself. The caller updates the entries and must notify the adapter before the new state is
 * drawn.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.HospitalAllDept;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class AllDepartmentChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HospitalAllDept.DataBean.ChildrenListBean> mList = new ArrayList<>();
    private Context context;
    private MyClickListener myClickListener;

    public AllDepartmentChildAdapter(Context context, List<HospitalAllDept.DataBean.ChildrenListBean> hospData, MyClickListener myClickListener) {
        this.context = context;
        // The caller's list replaces the empty default by reference, so later changes to it appear
        // after a notify call. A null list makes getItemCount throw.
        this.mList = hospData;
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.all_department_child_item, parent, false);
        return new AllDepartmentParentViewHolder(view, myClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final AllDepartmentParentViewHolder holder = (AllDepartmentParentViewHolder) viewHolder;
        HospitalAllDept.DataBean.ChildrenListBean dataBean = mList.get(position);
        holder.textView.setText(dataBean.getName());
        boolean selected = dataBean.isSelected();
        // Both branches set the check state and the line colour because holders are reused.
        // Leaving one out would carry a previous row's look onto this entry.
        if (selected){
            holder.textView.setChecked(true);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.text_all_green));
        }else {
            holder.textView.setChecked(false);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.grey_line));
        }

        // Each bind sets a new listener, replacing the old one. The listener keeps the position
        // passed to this bind call.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback, taps on a row do nothing.
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return mList.size();
    }

    class AllDepartmentParentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_all_department_child)
        CheckedTextView textView;
        @Bind(R.id.view)
        View lineView;
        private MyClickListener myClickListener;

        public AllDepartmentParentViewHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            // Fills textView and lineView by id once per holder, so onBindViewHolder can use them
            // directly.
            ButterKnife.bind(this, itemView);
            this.myClickListener = myClickListener;

        }
    }


}
