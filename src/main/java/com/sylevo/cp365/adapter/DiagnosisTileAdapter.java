/*
 * Shows a list as item_diagnosis_tile rows whose text comes from the subclass's nameOf. Each tap
 * goes to one MyClickListener together with the tapped row's position. Subclasses supply only
 * nameOf; inflating, binding and click handling all happen here.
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
import com.sylevo.cp365.callback.MyClickListener;

import java.util.List;

/**
 * Named tiles of the diagnosis tab; a tap goes to the listener with its position.
 */
public abstract class DiagnosisTileAdapter<T> extends RecyclerView.Adapter<DiagnosisTileAdapter.TileHolder> {
    private Context context;
    /**
     * Stored by reference and not null-checked: getItemCount reads its size directly.
     */
    private List<T> mList;
    private MyClickListener myClickListener;

    DiagnosisTileAdapter(Context context, List<T> list, MyClickListener myClickListener) {
        this.context = context;
        this.mList = list;
        this.myClickListener = myClickListener;
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(context).inflate(R.layout.item_diagnosis_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(final TileHolder holder, int position) {
        holder.nameTv.setText(nameOf(mList.get(position)));
        // A new listener is set on every bind, replacing the one the reused row carried.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, taps do nothing.
                if (myClickListener != null) {
                    // getAdapterPosition is read when the tap happens, not when the row was bound,
                    // so the position stays right after items move. It is RecyclerView.NO_POSITION
                    // (-1) while the row is being removed.
                    myClickListener.myOnclick(holder.itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** The name that the tile of item shows. */
    abstract String nameOf(T item);

    static class TileHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_diagnosis_tile)
        TextView nameTv;

        TileHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
