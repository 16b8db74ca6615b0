/*
 * Binds the list and header image of TzMedicallyExaminedListActivity after the base activity's
 * views, and sends clicks on the top frame to jumpToUrl. unbind clears both fields after the base
 * ones.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzMedicallyExaminedListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzMedicallyExaminedListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout lacks the id, so the activity layout must hold all
    // three ids.
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.homeetlist_img, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.homeetlist_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.homeetlist_framelayout_topimg, "method 'jumpToUrl'");
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap calls jumpToUrl once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToUrl();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.headImg = null;
  }
}
