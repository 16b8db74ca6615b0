/*
 * Shows a flat list of crowd items in a RecyclerView, one row per item, with the item's name as
 * the row text. Each row's checked state and underline colour come from the item's select flag.
 * Taps go to the shared click listener along with the row's position. The adapter never changes
 * the select flag itself, and rows read it only when bound. For a new selection to show, the flags
 * in the list must be changed and the adapter refreshed.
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

public class TypicalPopulationChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;

    private List<TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean> mList = new ArrayList<>();
    private MyClickListener myClickListener;

    /**
     *  构造函数
     */
    public TypicalPopulationChildAdapter(Context context, List<TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean> hospData,
                                    MyClickListener myClickListener){
        this.context = context;
        // Keeps the caller's list by reference and replaces the empty default, so a later change
        // to that list shows only after a refresh; a null list makes getItemCount throw.
        this.mList = hospData;
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.all_department_child_item, parent, false);

        // The listener is handed to the holder as well, but clicks are dispatched from
        // onBindViewHolder using the adapter's own field.
        return new AllDepartmentParentViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final AllDepartmentParentViewHolder holder = (AllDepartmentParentViewHolder) viewHolder;
        final TypeDiseaseData.DataBean.TypicalCrowdListBean.CrowdListBean dataBean = mList.get(position);
        holder.textView.setText(dataBean.getName());
        // Both branches set the check mark and the colour because holders are recycled; setting
        // only the selected case would leave a reused row showing the previous item's selection.
        boolean selected = dataBean.isSelect();
        if (selected){
            holder.textView.setChecked(true);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.text_all_green));
        }else{
            holder.textView.setChecked(false);
            holder.lineView.setBackgroundColor(context.getResources().getColor(R.color.grey_line));
        }
        // A fresh listener replaces the previous one on every bind, and it reports the position
        // captured at bind time, not one looked up when the tap happens.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener may be null, in which case taps are ignored.
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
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
            // Fills textView and lineView through the generated binder; it must run before
            // onBindViewHolder reads those fields.
            ButterKnife.bind(this, itemView);

            this.myClickListener = myClickListener;
        }

    }
}
