/*
 * Connects the four views of a recommended-hospital card (image, name, grade and order count) to
 * HomeRecommendHospitalAdapter.MyViewHolder through ButterKnife's ViewBinder contract. bind looks
 * up each id in source and casts the view to its field type, and throws with the quoted field name
 * if a view is missing or has another type. unbind nulls the same four fields.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeRecommendHospitalAdapter$MyViewHolder$$ViewBinder<T extends HomeRecommendHospitalAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_home_recommend_hospital_item, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.iv_home_recommend_hospital_item, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_hospital_item_hospital_name, "field 'hospitalNameTv'");
    target.hospitalNameTv = finder.castView(view, R.id.tv_home_recommend_hospital_item_hospital_name, "field 'hospitalNameTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_hospital_item_grade, "field 'gradeTv'");
    target.gradeTv = finder.castView(view, R.id.tv_home_recommend_hospital_item_grade, "field 'gradeTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_hospital_already_order, "field 'orderTv'");
    target.orderTv = finder.castView(view, R.id.tv_home_recommend_hospital_already_order, "field 'orderTv'");
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.hospitalNameTv = null;
    target.gradeTv = null;
    target.orderTv = null;
  }
}
