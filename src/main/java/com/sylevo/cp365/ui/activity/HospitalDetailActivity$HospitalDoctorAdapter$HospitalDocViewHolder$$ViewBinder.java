/*
 * Binds the views of one doctor row in the hospital's doctor list onto a HospitalDocViewHolder,
 * and clears them again. bind looks up eleven ids inside the row view passed as source, casts each
 * view to the holder field's type and stores it. unbind nulls those same fields. It implements
 * ButterKnife.ViewBinder directly, so there is no parent binding to run first, and it sets no
 * click handlers.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

public class HospitalDetailActivity$HospitalDoctorAdapter$HospitalDocViewHolder$$ViewBinder<T extends HospitalDetailActivity.HospitalDoctorAdapter.HospitalDocViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The holder's constructor starts this binding with its inflated row as source. Any id missing
   * from the row layout makes findRequiredView fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
    target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
    view = finder.findRequiredView(source, R.id.doctor_head_iv, "field 'doctorHeadIv'");
    target.doctorHeadIv = finder.castView(view, R.id.doctor_head_iv, "field 'doctorHeadIv'");
    view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'doctorNameTv'");
    target.doctorNameTv = finder.castView(view, R.id.doctor_name_tv, "field 'doctorNameTv'");
    view = finder.findRequiredView(source, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
    target.doctorProfessionTv = finder.castView(view, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
    view = finder.findRequiredView(source, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
    target.doctorHospitalTv = finder.castView(view, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
    view = finder.findRequiredView(source, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
    target.doctorDepartmentTv = finder.castView(view, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
    view = finder.findRequiredView(source, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
    target.doctorIntroTv = finder.castView(view, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
    view = finder.findRequiredView(source, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
    target.doctorIntroLl = finder.castView(view, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
    // The divider field is a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.doctor_list_new_divider, "field 'doctorListNewDivider'");
    target.doctorListNewDivider = view;
    view = finder.findRequiredView(source, R.id.doctor_mid_ll, "field 'doctorMidLl'");
    target.doctorMidLl = finder.castView(view, R.id.doctor_mid_ll, "field 'doctorMidLl'");
    view = finder.findRequiredView(source, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
    target.doctorNoOrderTv = finder.castView(view, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
  }

  /**
   * With no parent binder there is no super call. The same eleven fields that bind filled are
   * cleared.
   */
  @Override public void unbind(T target) {
    target.searchTopLl = null;
    target.doctorHeadIv = null;
    target.doctorNameTv = null;
    target.doctorProfessionTv = null;
    target.doctorHospitalTv = null;
    target.doctorDepartmentTv = null;
    target.doctorIntroTv = null;
    target.doctorIntroLl = null;
    target.doctorListNewDivider = null;
    target.doctorMidLl = null;
    target.doctorNoOrderTv = null;
  }
}
