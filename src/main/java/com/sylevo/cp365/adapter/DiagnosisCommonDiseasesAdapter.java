package com.sylevo.cp365.adapter;

import android.content.Context;

import com.sylevo.cp365.caibodata.CommonDiseaseData;
import com.sylevo.cp365.callback.MyClickListener;

import java.util.List;

/**
 * Tiles of the common diseases; a tap goes to the listener with its position.
 */
public class DiagnosisCommonDiseasesAdapter extends DiagnosisTileAdapter<CommonDiseaseData.DataBean> {
    public DiagnosisCommonDiseasesAdapter(Context context, List<CommonDiseaseData.DataBean> list, MyClickListener myClickListener) {
        super(context, list, myClickListener);
    }

    @Override
    String nameOf(CommonDiseaseData.DataBean item) {
        return item.getName();
    }
}
