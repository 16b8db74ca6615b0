/*
 * Supplies a RecyclerView with one fixed-size image tile per TzJinGangData entry.
 * onCreateViewHolder inflates the item layout, and MyViewHolder binds its image through
 * ButterKnife. onBindViewHolder then sizes the tile to a third of the screen width, chooses a
 * drawable from the entry's code, and forwards taps to the MyClickListener with the bound
 * position. The constructor keeps a reference to the list it is given rather than a copy, so
 * getItemCount follows that list's size.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.TzJinGangData;
import com.sylevo.cp365.callback.MyClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class HomeRecommendJinGangAdapter extends   RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<TzJinGangData> mlist = new ArrayList<>();
    public LayoutInflater mInflater;
    Context mContext;
    private MyClickListener myClickListener;

    public HomeRecommendJinGangAdapter(Context mContext, ArrayList<TzJinGangData> mlist, MyClickListener myClickListener) {
        this.myClickListener=myClickListener;
        this.mlist = mlist;
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.home_recommend_jingang_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final  MyViewHolder myViewHolder=(MyViewHolder)holder;
        // Width is (screen width minus 10 dp in pixels) / 3 using integer division. For example, a
        // screen 1080 px wide with dp2px returning 30 gives (1080 - 30) / 3 = 350 px per tile; the
        // height is 60 dp converted the same way.
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout
                .LayoutParams((mContext.getResources().getDisplayMetrics().widthPixels-CaiboApp.dp2px(mContext,10))/3,CaiboApp.dp2px(mContext,60));
        myViewHolder.itemView.setLayoutParams(layoutParams);
        // Codes other than "001" to "003" have no image; a recycled holder's previous picture is
        // cleared. A null code throws here.
        if(mlist.get(position).getCode().equals("001")){
            myViewHolder.homeRecommendJingangImg.setImageResource(R.drawable.home_wz_new_bg);
        }else if(mlist.get(position).getCode().equals("002")){
            myViewHolder.homeRecommendJingangImg.setImageResource(R.drawable.home_bx_new_bg);
        }else if(mlist.get(position).getCode().equals("003")){
            myViewHolder.homeRecommendJingangImg.setImageResource(R.drawable.home_sz_new_bg);
        }else{
            myViewHolder.homeRecommendJingangImg.setImageDrawable(null);
        }
        // A new listener is set on every bind; it reports the position captured at this bind and
        // does nothing when no MyClickListener was given.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myClickListener!=null) {
                    myClickListener.myOnclick(myViewHolder.itemView,position);
                }
            }
        });
    }

    /**
     * Looks up a static field of R.drawable by name through reflection and reads its int value;
     * getInt ignores its argument for a static field. Any failure, such as an unknown name, prints
     * the stack trace and returns -1.
     */
    public int getImageResourceId(String imageName) {
        try {
            Field field = R.drawable.class.getDeclaredField(imageName);
            return field.getInt(field);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
    @Override
    public int getItemCount() {
        return mlist.size();
    }
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.home_recommend_jingang_img)
        ImageView homeRecommendJingangImg;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
