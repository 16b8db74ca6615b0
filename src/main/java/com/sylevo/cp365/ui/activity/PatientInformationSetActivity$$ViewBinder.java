/*
 * Connects PatientInformationSetActivity's annotated fields and click handlers to the views of its
 * layout. bind first lets the BaseActivity binder attach its own views, then looks up each view by
 * id, casts it to the field's type and stores it. Three of the views also get click listeners that
 * call the matching method on the activity. unbind mirrors this by clearing the base fields and
 * then every field set here, so the activity holds no views after unbinding.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class PatientInformationSetActivity$$ViewBinder<T extends PatientInformationSetActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, and
    // castView fails when the view is not of the field's type, so a layout change that drops or
    // retypes one of these views breaks binding during bind.
    view = finder.findRequiredView(source, R.id.check_yes, "field 'checkYes'");
    target.checkYes = finder.castView(view, R.id.check_yes, "field 'checkYes'");
    view = finder.findRequiredView(source, R.id.check_no, "field 'checkNo'");
    target.checkNo = finder.castView(view, R.id.check_no, "field 'checkNo'");
    view = finder.findRequiredView(source, R.id.agechooselistview, "field 'agechooselistview'");
    target.agechooselistview = finder.castView(view, R.id.agechooselistview, "field 'agechooselistview'");
    view = finder.findRequiredView(source, R.id.patient_info_name_et, "field 'patient_name_et'");
    target.patient_name_et = finder.castView(view, R.id.patient_info_name_et, "field 'patient_name_et'");
    view = finder.findRequiredView(source, R.id.patient_info_idcard_et, "field 'patient_idcard_et'");
    target.patient_idcard_et = finder.castView(view, R.id.patient_info_idcard_et, "field 'patient_idcard_et'");
    view = finder.findRequiredView(source, R.id.patient_info_phone_et, "field 'patient_phone_et'");
    target.patient_phone_et = finder.castView(view, R.id.patient_info_phone_et, "field 'patient_phone_et'");
    view = finder.findRequiredView(source, R.id.delete_btn, "field 'btn_delete' and method 'deletePatientInfo'");
    target.btn_delete = finder.castView(view, R.id.delete_btn, "field 'btn_delete'");
    // DebouncingOnClickListener drops clicks that follow too quickly after one it has handled, so
    // a double tap calls deletePatientInfo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deletePatientInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.district_iv, "field 'iv_district' and method 'selectDistrict'");
    target.iv_district = finder.castView(view, R.id.district_iv, "field 'iv_district'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDistrict();
      }
    });
    view = finder.findRequiredView(source, R.id.id_birthdate_tv, "field 'tv_birthdate'");
    target.tv_birthdate = finder.castView(view, R.id.id_birthdate_tv, "field 'tv_birthdate'");
    // The whole birthdate row, not only its text view, receives the click that calls
    // checkBirthdate.
    view = finder.findRequiredView(source, R.id.check_birthdate_rl, "field 'rl_check_birthdate' and method 'checkBirthdate'");
    target.rl_check_birthdate = finder.castView(view, R.id.check_birthdate_rl, "field 'rl_check_birthdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkBirthdate();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.checkYes = null;
    target.checkNo = null;
    target.agechooselistview = null;
    target.patient_name_et = null;
    target.patient_idcard_et = null;
    target.patient_phone_et = null;
    target.btn_delete = null;
    target.mRecyclerView = null;
    target.iv_district = null;
    target.tv_birthdate = null;
    target.rl_check_birthdate = null;
  }
}
