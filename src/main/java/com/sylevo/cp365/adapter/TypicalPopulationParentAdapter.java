/*
 * Shows the top-level crowd groups in a RecyclerView, one row per group, with the group's type as
 * the row text. A selected group gets a white background, and every other group gets the main
 * title background colour. Taps pass the row view and position to the shared click listener.
 * Selection is read from each group's select flag when the row is bound, and the adapter never
 * writes that flag.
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
import com.sylevo.cp365.caibodata.TypeDiseaseData;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.ArrayList;
import java.util.List;

public class TypicalPopulationParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
    private Context context;

    private List<TypeDiseaseData.DataBean.TypicalCrowdListBean> mList = new ArrayList<>();
    private MyClickListener myClickListener;

    /**
     *  构造函数
     */
    public TypicalPopulationParentAdapter(Context context, List<TypeDiseaseData.DataBean.TypicalCrowdListBean> hospData,
                                     MyClickListener myClickListener){
        this.context = context;
        // The list is used by reference in place of the empty default; a null list makes
        // getItemCount throw.
        this.mList = hospData;
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.all_department_paremt_item, parent, false);

        return new AllDepartmentParentViewHolder(view, myClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final AllDepartmentParentViewHolder holder = (AllDepartmentParentViewHolder) viewHolder;
        final TypeDiseaseData.DataBean.TypicalCrowdListBean dataBean = mList.get(position);
        holder.textView.setText(dataBean.getType());

        // Both colours are set explicitly so a recycled row never keeps the background of the
        // group it showed before.
        boolean selected = dataBean.isSelect();
        if (selected){
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.main_title_backgroud));
        }
        // Each bind installs a new listener holding this bind's position; the click is dropped
        // when no listener was supplied.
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
            // Binding must happen in the constructor so textView and parentView are set before the
            // first bind.
            ButterKnife.bind(this, itemView);

            this.myClickListener = myClickListener;
        }


    }
}
