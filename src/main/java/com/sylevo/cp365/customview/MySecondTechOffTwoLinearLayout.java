package com.sylevo.cp365.customview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.AllDepartmentData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows sub-departments as checkable rows and reports each tap to the Handler it was given.
 */
public class MySecondTechOffTwoLinearLayout extends LinearLayout {

    public List<AllDepartmentData.DataEntity.SecondDepartsEntity> deparList = new ArrayList<>();
    LinearLayout ll_mylinear;
    Handler myHandler;

    /**
     * Stores the list and handler, then rebuilds the rows at once. The list must be non-null, and
     * the handler must come in this same call because taps use it.
     */
    public void setDeparList(List<AllDepartmentData.DataEntity.SecondDepartsEntity> deparList, Handler myHandler) {
        this.deparList = deparList;
        this.myHandler = myHandler;
        addViews();
    }

    public MySecondTechOffTwoLinearLayout(Context context) {
        this(context, null);
    }

    public MySecondTechOffTwoLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MySecondTechOffTwoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout must contain techoff_ll_base, since all rows are added to that
        // container rather than to this view.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.linearylayout_techoff, this);
        ll_mylinear = (LinearLayout) findViewById(R.id.techoff_ll_base);

    }

    private void addViews() {
        // Cleared first so that calling setDeparList again replaces the old rows instead of adding
        // to them.
        ll_mylinear.removeAllViews();
        if (deparList.size() > 0) {
            for (int i = 0; i < deparList.size(); i++) {
                View v = View.inflate(getContext(), R.layout.choosetechofftwo_itemt_mylinearlayout, null);
                final CheckedTextView tv_name = (CheckedTextView) v.findViewById(R.id.choosetechoff_mylinear_tv_name);
                tv_name.setText(deparList.get(i).getSubDepartName());
                tv_name.setTag(deparList.get(i).getSubDepartId());
                v.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message msg = new Message();
                        msg.what = 0;
                        // The what code is 0 and obj is the name and id joined by a comma. A row
                        // named "Cardiology" with id 12 sends "Cardiology,12".
                        msg.obj = tv_name.getText().toString() + "," + tv_name.getTag();
                        // Every row is unchecked before the tapped one is checked, so at most one
                        // row is checked. This assumes each row root is a LinearLayout with the
                        // CheckedTextView as its first child.
                        for (int i = 0; i < deparList.size(); i++) {
                            LinearLayout ll = (LinearLayout) ll_mylinear.getChildAt(i);
                            CheckedTextView tv_name = (CheckedTextView) ll.getChildAt(0);
                            tv_name.setChecked(false);
                        }
                        // The loop's tv_name exists only inside the loop, so this tv_name is the
                        // tapped row's own view.
                        tv_name.setChecked(true);
                        myHandler.sendMessage(msg);
                    }
                });
                ll_mylinear.addView(v);
            }
        }
    }
}
