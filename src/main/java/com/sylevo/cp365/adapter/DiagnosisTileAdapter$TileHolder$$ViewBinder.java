/*
 * Sets and clears the single name label of a tile holder; findRequiredView fails, naming field
 * 'nameTv', if the layout lacks tv_diagnosis_tile.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class DiagnosisTileAdapter$TileHolder$$ViewBinder<T extends DiagnosisTileAdapter.TileHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_diagnosis_tile, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.tv_diagnosis_tile, "field 'nameTv'");
  }

  @Override public void unbind(T target) {
    target.nameTv = null;
  }
}
