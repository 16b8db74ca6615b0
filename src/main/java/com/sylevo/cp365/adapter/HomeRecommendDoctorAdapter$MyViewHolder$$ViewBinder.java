/*
 * Connects the seven views of a recommended-doctor card to HomeRecommendDoctorAdapter.MyViewHolder
 * through ButterKnife's ViewBinder contract, which MyViewHolder's constructor starts with
 * ButterKnife.bind. It uses the same doctor view ids as the doctor list row but has no field for a
 * rank badge. bind fills the fields from source, and unbind clears them.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HomeRecommendDoctorAdapter$MyViewHolder$$ViewBinder<T extends HomeRecommendDoctorAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup throws and names the quoted field if the id is absent from the inflated
   * card or its view does not match the field type. A layout that drops one of these ids therefore
   * fails when the holder is built.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.doctor_head_iv, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.doctor_head_iv, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_name, "field 'doctorNameTv'");
    target.doctorNameTv = finder.castView(view, R.id.tv_home_recommend_doctor_name, "field 'doctorNameTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_title, "field 'doctorTitleTv'");
    target.doctorTitleTv = finder.castView(view, R.id.tv_home_recommend_doctor_title, "field 'doctorTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_hospital_name, "field 'hospitalNameTv'");
    target.hospitalNameTv = finder.castView(view, R.id.tv_home_recommend_doctor_hospital_name, "field 'hospitalNameTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_depart_name, "field 'departNameTv'");
    target.departNameTv = finder.castView(view, R.id.tv_home_recommend_doctor_depart_name, "field 'departNameTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_specialty, "field 'doctorSpecialtyTv'");
    target.doctorSpecialtyTv = finder.castView(view, R.id.tv_home_recommend_doctor_specialty, "field 'doctorSpecialtyTv'");
    view = finder.findRequiredView(source, R.id.tv_home_recommend_doctor_depart_goodat, "field 'goodAtTv'");
    target.goodAtTv = finder.castView(view, R.id.tv_home_recommend_doctor_depart_goodat, "field 'goodAtTv'");
  }

  /**
   * Nulls all seven fields, so the holder drops its references to the card's views.
   */
  @Override public void unbind(T target) {
    target.imageView = null;
    target.doctorNameTv = null;
    target.doctorTitleTv = null;
    target.hospitalNameTv = null;
    target.departNameTv = null;
    target.doctorSpecialtyTv = null;
    target.goodAtTv = null;
  }
}
