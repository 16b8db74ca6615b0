/*
 * Binds the eight view fields of one hospital search row to views found in that row, and nulls
 * them all on unbind. ButterKnife reaches this binder when the holder's constructor calls
 * ButterKnife.bind(this, itemView), so source is the row's item view. Each field gets the same two
 * steps: find the required view, then cast it to the field's type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class SearchHospitalMoreActivity$SearchMoreHospitalAdapter$SearchMoreHosViewHolder$$ViewBinder<T extends SearchHospitalMoreActivity.SearchMoreHospitalAdapter.SearchMoreHosViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the row layout has no view with the id. castView fails when
        // the view is not of the field's type. In both cases the quoted text names the field in
        // the error.
        view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
        target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
        view = finder.findRequiredView(source, R.id.hosp_img, "field 'hospImg'");
        target.hospImg = finder.castView(view, R.id.hosp_img, "field 'hospImg'");
        view = finder.findRequiredView(source, R.id.tv_hot_rank, "field 'tvHotRank'");
        target.tvHotRank = finder.castView(view, R.id.tv_hot_rank, "field 'tvHotRank'");
        view = finder.findRequiredView(source, R.id.hosp_name, "field 'hospName'");
        target.hospName = finder.castView(view, R.id.hosp_name, "field 'hospName'");
        view = finder.findRequiredView(source, R.id.hosp_hot_number, "field 'hospHotNumber'");
        target.hospHotNumber = finder.castView(view, R.id.hosp_hot_number, "field 'hospHotNumber'");
        view = finder.findRequiredView(source, R.id.hosp_level, "field 'hospLevel'");
        target.hospLevel = finder.castView(view, R.id.hosp_level, "field 'hospLevel'");
        // The field name midLl differs from its id, search_mid_ll, and the description string
        // follows the field name.
        view = finder.findRequiredView(source, R.id.search_mid_ll, "field 'midLl'");
        target.midLl = finder.castView(view, R.id.search_mid_ll, "field 'midLl'");
        view = finder.findRequiredView(source, R.id.hospital_noorder_tv, "field 'hospitalNoOrderTv'");
        target.hospitalNoOrderTv = finder.castView(view, R.id.hospital_noorder_tv, "field 'hospitalNoOrderTv'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eight fields that bind sets, one for one, so the holder keeps no view
        // references after unbind.
        target.searchTopLl = null;
        target.hospImg = null;
        target.tvHotRank = null;
        target.hospName = null;
        target.hospHotNumber = null;
        target.hospLevel = null;
        target.midLl = null;
        target.hospitalNoOrderTv = null;
    }
}
