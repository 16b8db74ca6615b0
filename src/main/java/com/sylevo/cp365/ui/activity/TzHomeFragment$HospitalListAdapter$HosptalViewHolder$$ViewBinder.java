/*
 * Binds one hospital row of the ranking list. Image, name, grade, popularity count, rank label,
 * divider, not-bookable marker and section title are found by id in the row view and stored on
 * HosptalViewHolder. unbind clears all eight. Each lookup is required, so the row layout must
 * contain every id, and all but the divider must match its declared field type.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$HospitalListAdapter$HosptalViewHolder$$ViewBinder<T extends TzHomeFragment.HospitalListAdapter.HosptalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.hosp_img, "field 'hospImg'");
    target.hospImg = finder.castView(view, R.id.hosp_img, "field 'hospImg'");
    view = finder.findRequiredView(source, R.id.hosp_name, "field 'hospName'");
    target.hospName = finder.castView(view, R.id.hosp_name, "field 'hospName'");
    view = finder.findRequiredView(source, R.id.hosp_level, "field 'hospLevel'");
    target.hospLevel = finder.castView(view, R.id.hosp_level, "field 'hospLevel'");
    view = finder.findRequiredView(source, R.id.hosp_hot_number, "field 'hospHotNumber'");
    target.hospHotNumber = finder.castView(view, R.id.hosp_hot_number, "field 'hospHotNumber'");
    view = finder.findRequiredView(source, R.id.tv_hot_rank, "field 'hotRank'");
    target.hotRank = finder.castView(view, R.id.tv_hot_rank, "field 'hotRank'");
    view = finder.findRequiredView(source, R.id.hospital_list_new_divider, "field 'dividerView'");
    // The divider field is a plain View, so the found view is stored as is without a castView type
    // check.
    target.dividerView = view;
    view = finder.findRequiredView(source, R.id.tv_recommend_hospital_item_no_order, "field 'noOrderIv'");
    target.noOrderIv = finder.castView(view, R.id.tv_recommend_hospital_item_no_order, "field 'noOrderIv'");
    view = finder.findRequiredView(source, R.id.hosp_title, "field 'titleHideTv'");
    target.titleHideTv = finder.castView(view, R.id.hosp_title, "field 'titleHideTv'");
  }

  @Override
  public void unbind(T target) {
    target.hospImg = null;
    target.hospName = null;
    target.hospLevel = null;
    target.hospHotNumber = null;
    target.hotRank = null;
    target.dividerView = null;
    target.noOrderIv = null;
    target.titleHideTv = null;
  }
}
