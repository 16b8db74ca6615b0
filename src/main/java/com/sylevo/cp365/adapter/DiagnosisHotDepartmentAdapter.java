package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.cp365.caibodata.HospitalHotDept;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.List;

/**
 * Tiles of the hot departments; a tap goes to the listener with its position.
 */
public class DiagnosisHotDepartmentAdapter extends DiagnosisTileAdapter<HospitalHotDept.DataBean> {
    public DiagnosisHotDepartmentAdapter(Context context, List<HospitalHotDept.DataBean> list, MyClickListener myClickListener) {
        super(context, list, myClickListener);
    }

    @Override
    String nameOf(HospitalHotDept.DataBean item) {
        return item.getName();
    }
}
