/*
 * Connects a TzHomeFragment to its layout. After the parent binder runs, it looks up the service
 * icon, the hospital list, the pull-to-refresh container and the city label by id, and stores each
 * in the fragment field of the same role. It also attaches debounced click listeners that call
 * service, jumpToChangeCity and onSearch. The search row gets a listener but no field. unbind sets
 * the four fields back to null, so the fragment stops holding those views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder;

public class TzHomeFragment$$ViewBinder<T extends TzHomeFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is missing, and castView
    // checks the type, so each id here must exist in the inflated layout with the declared view
    // type.
    view = finder.findRequiredView(source, R.id.giv_home_title_service, "field 'serviceGiv' and method 'service'");
    target.serviceGiv = finder.castView(view, R.id.giv_home_title_service, "field 'serviceGiv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.service();
        }
      });
    view = finder.findRequiredView(source, R.id.hosp_list, "field 'GhHospList'");
    target.GhHospList = finder.castView(view, R.id.hosp_list, "field 'GhHospList'");
    view = finder.findRequiredView(source, R.id.myptrframelayout, "field 'myptrframelayout'");
    target.myptrframelayout = finder.castView(view, R.id.myptrframelayout, "field 'myptrframelayout'");
    view = finder.findRequiredView(source, R.id.main_city, "field 'mCity' and method 'jumpToChangeCity'");
    target.mCity = finder.castView(view, R.id.main_city, "field 'mCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.jumpToChangeCity();
        }
      });
    view = finder.findRequiredView(source, R.id.search_hospital_RL, "method 'onSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onSearch();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.serviceGiv = null;
    target.GhHospList = null;
    target.myptrframelayout = null;
    target.mCity = null;
  }
}
