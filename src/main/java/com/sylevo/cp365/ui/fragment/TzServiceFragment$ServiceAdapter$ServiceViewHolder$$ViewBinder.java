/*
 * Generated ButterKnife binder for a service list row: bind finds the required tzservice_img view
 * in the item layout, failing if it is absent, and stores it in tzserviceImg, which unbind sets
 * back to null.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzServiceFragment$ServiceAdapter$ServiceViewHolder$$ViewBinder<T extends TzServiceFragment.ServiceAdapter.ServiceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tzservice_img, "field 'tzserviceImg'");
    target.tzserviceImg = finder.castView(view, R.id.tzservice_img, "field 'tzserviceImg'");
  }

  @Override public void unbind(T target) {
    target.tzserviceImg = null;
  }
}
