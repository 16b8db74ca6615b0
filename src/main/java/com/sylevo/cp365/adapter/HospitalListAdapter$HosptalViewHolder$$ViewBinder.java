/*
 * ButterKnife view binder for a hospital row holder: bind finds seven views by id in the source
 * and casts each into its matching holder field, and unbind clears the same seven fields to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HospitalListAdapter$HosptalViewHolder$$ViewBinder<T extends HospitalListAdapter.HosptalViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is not found in the layout, and castView fails if the view
    // is not of the field's type; the strings name the field in those error messages.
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
    view = finder.findRequiredView(source, R.id.iv_hot_rank, "field 'hotRankIv'");
    target.hotRankIv = finder.castView(view, R.id.iv_hot_rank, "field 'hotRankIv'");
    view = finder.findRequiredView(source, R.id.tv_recommend_hospital_item_no_order, "field 'noOrderIv'");
    target.noOrderIv = finder.castView(view, R.id.tv_recommend_hospital_item_no_order, "field 'noOrderIv'");
  }

  /**
   * Must cover every field set in bind, so that the holder keeps no view references after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.hospImg = null;
    target.hospName = null;
    target.hospLevel = null;
    target.hospHotNumber = null;
    target.hotRank = null;
    target.hotRankIv = null;
    target.noOrderIv = null;
  }
}
