/*
 * Connects the doctor detail screen's views to its fields and click handlers through ButterKnife.
 * bind looks up each view id in the source, casts it into the matching field of the target
 * activity, and attaches debounced listeners that call showMoreIntro, selectDoctor and jumpBack.
 * BaseActivity's bindings run first. unbind clears the same eleven fields so the activity no
 * longer holds the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class DoctorDetailActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.DoctorDetailActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so views declared on BaseActivity are set before this screen's
    // own views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is absent from the bound
    // layout, so every id below must exist there.
    view = finder.findRequiredView(source, R.id.doctor_head_iv, "field 'mIvDoctorHead'");
    target.mIvDoctorHead = finder.castView(view, R.id.doctor_head_iv, "field 'mIvDoctorHead'");
    view = finder.findRequiredView(source, R.id.doctor_list_name_tv, "field 'mTvDoctorName'");
    target.mTvDoctorName = finder.castView(view, R.id.doctor_list_name_tv, "field 'mTvDoctorName'");
    view = finder.findRequiredView(source, R.id.doctor_list_hospital_tv, "field 'mTvDoctorHospital'");
    target.mTvDoctorHospital = finder.castView(view, R.id.doctor_list_hospital_tv, "field 'mTvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.doctor_department_tv, "field 'mTvDoctorDepartment'");
    target.mTvDoctorDepartment = finder.castView(view, R.id.doctor_department_tv, "field 'mTvDoctorDepartment'");
    view = finder.findRequiredView(source, R.id.goodat_tv, "field 'mTvGoodat'");
    target.mTvGoodat = finder.castView(view, R.id.goodat_tv, "field 'mTvGoodat'");
    view = finder.findRequiredView(source, R.id.intro_tv, "field 'mTvIntro'");
    target.mTvIntro = finder.castView(view, R.id.intro_tv, "field 'mTvIntro'");
    view = finder.findRequiredView(source, R.id.intro_title_tv, "field 'introTitleTv'");
    target.introTitleTv = finder.castView(view, R.id.intro_title_tv, "field 'introTitleTv'");
    view = finder.findRequiredView(source, R.id.goodat_title_tv, "field 'goodAtTitleTvl'");
    target.goodAtTitleTvl = finder.castView(view, R.id.goodat_title_tv, "field 'goodAtTitleTvl'");
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'showMoreIntro'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a double tap cannot flip the intro twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.showMoreIntro();
        }
      });
    view = finder.findRequiredView(source, R.id.more_line, "field 'moreLine'");
    // moreLine is stored as a plain View, so no cast is needed.
    target.moreLine = view;
    view = finder.findRequiredView(source, R.id.select_doctor_btn, "field 'doctorBtn' and method 'selectDoctor'");
    target.doctorBtn = finder.castView(view, R.id.select_doctor_btn, "field 'doctorBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.selectDoctor();
        }
      });
    // The back image has no field; only its click handler is wired.
    view = finder.findRequiredView(source, R.id.back_img, "method 'jumpBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.jumpBack();
        }
      });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    super.unbind(target);
    target.mIvDoctorHead = null;
    target.mTvDoctorName = null;
    target.mTvDoctorHospital = null;
    target.mTvDoctorDepartment = null;
    target.mTvGoodat = null;
    target.mTvIntro = null;
    target.introTitleTv = null;
    target.goodAtTitleTvl = null;
    target.moreTv = null;
    target.moreLine = null;
    target.doctorBtn = null;
  }
}
