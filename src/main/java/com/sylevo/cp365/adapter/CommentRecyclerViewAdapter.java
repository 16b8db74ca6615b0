/*
 * Shows a list of review entries as item_doctor_comment rows, one row per entry. Each row shows
 * the reviewer, a label made from the level code, the time and the text. The mode given at
 * construction decides how many lines of text are shown. setData swaps the whole list and redraws
 * every row, and each holder's views are filled by its ViewBinder.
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
import com.sylevo.cp365.caibodata.EvaluationsData;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a doctor's reviews: reviewer, level, time and text. Mode "all" shows each text whole;
 * any other mode shows two lines of it.
 */
public class CommentRecyclerViewAdapter extends RecyclerView.Adapter<CommentRecyclerViewAdapter.CommentViewHolder> {
    private Context context;
    private List<EvaluationsData.DataEntity.EvaluationsEntity> mList = new ArrayList<>();
    /**
     * Set once in the constructor; only the exact string "all" lifts the line limit, and any other
     * value, null included, gives two lines.
     */
    private String mode;

    public CommentRecyclerViewAdapter(Context context, List<EvaluationsData.DataEntity.EvaluationsEntity> list, String mode) {
        this.context = context;
        this.mode = mode;
        // A null list keeps the empty list made at the field, so getItemCount returns 0 instead of
        // throwing.
        if (list != null) {
            mList = list;
        }
    }

    /** Shows the given reviews instead of the current ones. */
    public void setData(List<EvaluationsData.DataEntity.EvaluationsEntity> list) {
        // The caller's list is stored by reference and not copied, so changes made to it later
        // show up on the next redraw.
        mList = list == null ? new ArrayList<EvaluationsData.DataEntity.EvaluationsEntity>() : list;
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doctor_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        EvaluationsData.DataEntity.EvaluationsEntity entity = mList.get(position);
        holder.userTv.setText(entity.getUserName());
        // Turns the level code into a label: "3" shows 好评 and "2" shows 中评. Every other value
        // shows 差评, so "1", "5" and null all read 差评.
        holder.levelTv.setText("3".equals(entity.getLevel()) ? "好评" : "2".equals(entity.getLevel()) ? "中评" : "差评");
        holder.timeTv.setText(entity.getCreateTime());
        holder.contentTv.setText(entity.getContent());
        // Rows are reused, so the limit is set again on every bind; otherwise a reused row would
        // keep its previous limit.
        holder.contentTv.setMaxLines("all".equals(mode) ? Integer.MAX_VALUE : 2);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.comment_user_tv)
        TextView userTv;
        @Bind(R.id.comment_level_tv)
        TextView levelTv;
        @Bind(R.id.comment_time_tv)
        TextView timeTv;
        @Bind(R.id.comment_content_tv)
        TextView contentTv;

        CommentViewHolder(View itemView) {
            super(itemView);
            // Fills the four @Bind fields; this must happen before onBindViewHolder touches them.
            ButterKnife.bind(this, itemView);
        }
    }
}
