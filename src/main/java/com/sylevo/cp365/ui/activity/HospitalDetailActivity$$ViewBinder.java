/*
 * Binds the hospital detail screen's views and two click handlers onto a HospitalDetailActivity,
 * and clears those view fields again. bind first lets the BaseActivity binder run. It then looks
 * up each view by id in source through the finder, casts it to the field's type and stores it on
 * the target. The two clickable views get listeners that call the target's showMoreIntro and
 * jumpToMakeOrder. unbind runs the parent unbind, then sets each field that bind filled back to
 * null.
 */
package com.sylevo.cp365.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.FlowLayout;

public class HospitalDetailActivity$$ViewBinder<T extends HospitalDetailActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without one of these ids makes the whole bind
   * fail. The quoted text names the field or method that the missing view was meant for.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so fields declared on BaseActivity are in place before this
    // screen's own fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.hospitaldetail_img, "field 'hospitalDetailImg'");
    target.hospitalDetailImg = finder.castView(view, R.id.hospitaldetail_img, "field 'hospitalDetailImg'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_name_tv, "field 'hospitaldetailNameTv'");
    target.hospitaldetailNameTv = finder.castView(view, R.id.hospitaldetail_name_tv, "field 'hospitaldetailNameTv'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_level_tv, "field 'hospitaldetailLevelTv'");
    target.hospitaldetailLevelTv = finder.castView(view, R.id.hospitaldetail_level_tv, "field 'hospitaldetailLevelTv'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_number_title_tv, "field 'hospitaldetailTitleNumberTv'");
    target.hospitaldetailTitleNumberTv = finder.castView(view, R.id.hospitaldetail_number_title_tv, "field 'hospitaldetailTitleNumberTv'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_number_tv, "field 'hospitaldetailNumberTv'");
    target.hospitaldetailNumberTv = finder.castView(view, R.id.hospitaldetail_number_tv, "field 'hospitaldetailNumberTv'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_intro_tv, "field 'hospitaldetailIntroTv'");
    target.hospitaldetailIntroTv = finder.castView(view, R.id.hospitaldetail_intro_tv, "field 'hospitaldetailIntroTv'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_intro_ll, "field 'hospitaldetailIntroLl'");
    target.hospitaldetailIntroLl = finder.castView(view, R.id.hospitaldetail_intro_ll, "field 'hospitaldetailIntroLl'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_department_fl, "field 'hospitaldetailDepartmentFl'");
    target.hospitaldetailDepartmentFl = finder.castView(view, R.id.hospitaldetail_department_fl, "field 'hospitaldetailDepartmentFl'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_department_ll, "field 'hospitaldetailDepartmentLl'");
    target.hospitaldetailDepartmentLl = finder.castView(view, R.id.hospitaldetail_department_ll, "field 'hospitaldetailDepartmentLl'");
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    view = finder.findRequiredView(source, R.id.hospitaldetail_doctor_ll, "field 'hospitaldetailDoctorLl'");
    target.hospitaldetailDoctorLl = finder.castView(view, R.id.hospitaldetail_doctor_ll, "field 'hospitaldetailDoctorLl'");
    // One lookup of more_tv serves two purposes: it is cast into the moreTv field, and it is the
    // click source for showMoreIntro.
    view = finder.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'showMoreIntro'");
    target.moreTv = finder.castView(view, R.id.more_tv, "field 'moreTv'");
    // The debouncing listener drops rapid repeat clicks before they reach doClick, so one tap
    // toggles the introduction only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showMoreIntro();
        }
      });
    // moreLine is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.more_line, "field 'moreLine'");
    target.moreLine = view;
    // select_hospital_btn has no field on the activity; only its click listener is attached, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.select_hospital_btn, "method 'jumpToMakeOrder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToMakeOrder();
        }
      });
  }

  @Override public void unbind(T target) {
    // Clears the parent's fields first, then the thirteen fields filled above.
    super.unbind(target);

    target.hospitalDetailImg = null;
    target.hospitaldetailNameTv = null;
    target.hospitaldetailLevelTv = null;
    target.hospitaldetailTitleNumberTv = null;
    target.hospitaldetailNumberTv = null;
    target.hospitaldetailIntroTv = null;
    target.hospitaldetailIntroLl = null;
    target.hospitaldetailDepartmentFl = null;
    target.hospitaldetailDepartmentLl = null;
    target.includeRecyclerview = null;
    target.hospitaldetailDoctorLl = null;
    target.moreTv = null;
    target.moreLine = null;
  }
}
