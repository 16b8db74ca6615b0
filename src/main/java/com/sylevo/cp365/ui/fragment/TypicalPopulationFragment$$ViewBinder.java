/*
 * Binds TypicalPopulationFragment's parent and child RecyclerView fields from the layout after the
 * base binder's own fields, and fails at once if either view id is absent.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TypicalPopulationFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TypicalPopulationFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_typical_popular, "field 'parentRecyclerView'");
    target.parentRecyclerView = finder.castView(view, R.id.rv_typical_popular, "field 'parentRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_typical_popular_child, "field 'childRecyclerView'");
    target.childRecyclerView = finder.castView(view, R.id.rv_typical_popular_child, "field 'childRecyclerView'");
  }

  /**
   * Releases the base fields first, then nulls both lists so the fragment holds no views after
   * unbind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.parentRecyclerView = null;
    target.childRecyclerView = null;
  }
}
