/*
 * Binds the list, empty panel, group and two texts of SearchDoctorFragment on top of
 * BaseFragment's optional pull-to-refresh container, and sends clicks on the tab row to
 * showDownLl. The base binder runs first in both bind and unbind, so the base field is always
 * handled together with the five here.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class SearchDoctorFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.SearchDoctorFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Unlike the base container, these views are required, and a missing id fails the whole bind.
    view = finder.findRequiredView(source, R.id.recyclerview_searchdoctor, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_searchdoctor, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_empty_ll, "field 'emptyLl'");
    target.emptyLl = finder.castView(view, R.id.search_empty_ll, "field 'emptyLl'");
    view = finder.findRequiredView(source, R.id.searchdoctor_group_down, "field 'group'");
    target.group = finder.castView(view, R.id.searchdoctor_group_down, "field 'group'");
    view = finder.findRequiredView(source, R.id.searchdoctor_name, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.searchdoctor_name, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.searchdoctor_tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.searchdoctor_tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.linearlayout_tab, "method 'showDownLl'");
    // The listener is debounced, so a second tap in quick succession does not call showDownLl
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          android.view.View p0
      ) {
        target.showDownLl();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the five fields are cleared here; the tab row's click listener stays on its view.
    target.mRecyclerView = null;
    target.emptyLl = null;
    target.group = null;
    target.nameTv = null;
    target.tv_type = null;
  }
}
