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
import com.sylevo.cp365.caibodata.HospitalHotDept;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.List;

/**
 * Tiles of the hot departments; a tap goes to the listener with its position.
 */
public class DiagnosisHotDepartmentAdapter extends RecyclerView.Adapter<DiagnosisHotDepartmentAdapter.HotDepartmentHolder> {
    private Context context;
    private List<HospitalHotDept.DataBean> mList;
    private MyClickListener myClickListener;

    public DiagnosisHotDepartmentAdapter(Context context, List<HospitalHotDept.DataBean> list, MyClickListener myClickListener) {
        this.context = context;
        this.mList = list;
        this.myClickListener = myClickListener;
    }

    @Override
    public HotDepartmentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotDepartmentHolder(LayoutInflater.from(context).inflate(R.layout.item_diagnosis_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(final HotDepartmentHolder holder, int position) {
        holder.nameTv.setText(mList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    myClickListener.myOnclick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class HotDepartmentHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_diagnosis_tile)
        TextView nameTv;

        HotDepartmentHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
