/*
 * Fills a MyChargeViewHolder's two fields from the row view passed as source, with no listeners;
 * unbind nulls both.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Fills the channel row's name and icon views from the item view.
 */
public class SelectPayMethodDialog$MyChargeViewHolder$$ViewBinder<T extends SelectPayMethodDialog.MyChargeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.charge_tv, "field 'tv_charge'");
    // The row layout must contain charge_tv, or findRequiredView throws before iv_charge is set.
    target.tv_charge = finder.castView(view, R.id.charge_tv, "field 'tv_charge'");
    view = finder.findRequiredView(source, R.id.charge_iv, "field 'iv_charge'");
    target.iv_charge = finder.castView(view, R.id.charge_iv, "field 'iv_charge'");
  }

  @Override public void unbind(T target) {
    target.tv_charge = null;
    target.iv_charge = null;
  }
}
