/*
 * Shows the disease entries of one department in a RecyclerView as checkable rows. Each bind sets
 * the entry's name and uses its select flag to check the text and colour the divider line: green
 * when selected, grey otherwise. Tapping a row passes its position to the caller's click callback.
 * The caller changes select flags on the entries and notifies the adapter to redraw. The adapter
 * itself never changes a flag.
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
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class DepartmentCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean> mList = new ArrayList<>();
    private Context context;
    private MyClickListener myClickListener;

    public DepartmentCategoryAdapter(Context context, List<TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean> hospData, MyClickListener myClickListener) {
        this.context = context;
        // Keeps the caller's list by reference instead of the empty default. A null list makes
        // getItemCount throw.
        this.mList = hospData;
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can add the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.department_category_child_item, parent, false);
        return new DepartmentCategoryHolder(view, myClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final DepartmentCategoryHolder holder = (DepartmentCategoryHolder) viewHolder;
        final TypeDiseaseData.DataBean.FirstDeptListBean.SecondDeptListBean.DiseaseListBean bean = mList.get(position);
        holder.textView.setText(bean.getName());
        boolean select = bean.isSelect();
        // Both branches reset the check state and line colour. Because holders are reused,
        // skipping one would leave a previous entry's look on this row.
        if (select) {
            holder.textView.setChecked(true);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.text_all_green));
        } else {
            holder.textView.setChecked(false);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.grey_line));
        }
        // The click listener is replaced on each bind and keeps the position given to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when no callback was supplied.
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per disease entry; an empty list shows no rows.
        return mList.size();
    }

    class DepartmentCategoryHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_department_category_child_item)
        CheckedTextView textView;
        @Bind(R.id.view)
        View lineView;
        @Bind(R.id.ll_department_category_child_item)
        View parentView;
        private MyClickListener myClickListener;

        public DepartmentCategoryHolder(View itemView, MyClickListener myClickListener) {
            super(itemView);
            // Fills textView, lineView and parentView by id once per holder. Afterwards the
            // holder's fields can be used in every bind without further lookups.
            ButterKnife.bind(this, itemView);
            this.myClickListener = myClickListener;

        }
    }


}
