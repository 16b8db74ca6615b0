/*
 * Binds the five views of one row in TzMedicallyExaminedListActivity's list, an image and four
 * texts, onto that row's holder, and clears them on unbind. It has no parent binder, so nothing
 * beyond these five fields is bound or released.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzMedicallyExaminedListActivity$ListAdapter$MyViewHolder$$ViewBinder<T extends TzMedicallyExaminedListActivity.ListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is required: a row layout missing one fails at bind time, and the quoted field name
    // appears in the message.
    view = finder.findRequiredView(source, R.id.checkup_item_headimg, "field 'headImg'");
    target.headImg = finder.castView(view, R.id.checkup_item_headimg, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.checkup_item_pricetv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.checkup_item_pricetv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_typetv, "field 'typeTv'");
    target.typeTv = finder.castView(view, R.id.checkup_item_typetv, "field 'typeTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_introtv, "field 'introTv'");
    target.introTv = finder.castView(view, R.id.checkup_item_introtv, "field 'introTv'");
    view = finder.findRequiredView(source, R.id.checkup_item_orgpricetv, "field 'orgPriceTv'");
    target.orgPriceTv = finder.castView(view, R.id.checkup_item_orgpricetv, "field 'orgPriceTv'");
  }

  /**
   * Nulls the same five fields that bind set, so a released holder keeps no references to its
   * row's views.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.priceTv = null;
    target.typeTv = null;
    target.introTv = null;
    target.orgPriceTv = null;
  }
}
