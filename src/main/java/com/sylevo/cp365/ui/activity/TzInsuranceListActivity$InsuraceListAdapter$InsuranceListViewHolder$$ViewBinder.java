/*
 * Attaches the eight views of one insurance list row to the fields of InsuranceListViewHolder. The
 * holder's constructor calls ButterKnife.bind(this, itemView), which runs bind with the row's root
 * view as the source, so every field is set before the adapter fills the row. Each view is
 * required: if the row layout lacks any of the ids, binding fails and the error names the field.
 * Unbind sets all eight fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzInsuranceListActivity$InsuraceListAdapter$InsuranceListViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzInsuranceListActivity.InsuraceListAdapter.InsuranceListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * No super call, because this binder implements ButterKnife.ViewBinder directly instead of
   * extending another binder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.insurancelist_name_tv, "field 'insurancelistNameTv'");
    target.insurancelistNameTv = finder.castView(view, R.id.insurancelist_name_tv, "field 'insurancelistNameTv'");
    view = finder.findRequiredView(source, R.id.insurancelist_state_tv, "field 'insurancelistStateTv'");
    target.insurancelistStateTv = finder.castView(view, R.id.insurancelist_state_tv, "field 'insurancelistStateTv'");
    view = finder.findRequiredView(source, R.id.insurancelist_content_order_tv, "field 'insurancelistContentOrderTv'");
    target.insurancelistContentOrderTv = finder.castView(view, R.id.insurancelist_content_order_tv, "field 'insurancelistContentOrderTv'");
    view = finder.findRequiredView(source, R.id.insurancelist_content_ll, "field 'insurancelistContentLl'");
    target.insurancelistContentLl = finder.castView(view, R.id.insurancelist_content_ll, "field 'insurancelistContentLl'");
    view = finder.findRequiredView(source, R.id.insurancelist_content_time_tv, "field 'insurancelistContentTimeTv'");
    target.insurancelistContentTimeTv = finder.castView(view, R.id.insurancelist_content_time_tv, "field 'insurancelistContentTimeTv'");
    view = finder.findRequiredView(source, R.id.insurancelist_content_people_tv, "field 'insurancelistContentPeopleTv'");
    target.insurancelistContentPeopleTv = finder.castView(view, R.id.insurancelist_content_people_tv, "field 'insurancelistContentPeopleTv'");
    view = finder.findRequiredView(source, R.id.insurancelist_content_money_tv, "field 'insurancelistContentMoneyTv'");
    target.insurancelistContentMoneyTv = finder.castView(view, R.id.insurancelist_content_money_tv, "field 'insurancelistContentMoneyTv'");
    // The logo image is bound like the text views; the adapter later loads a picture into it
    // through GlideUtil.
    view = finder.findRequiredView(source, R.id.insurancelist_content_logo_img, "field 'insurancelistContentLogoImg'");
    target.insurancelistContentLogoImg = finder.castView(view, R.id.insurancelist_content_logo_img, "field 'insurancelistContentLogoImg'");
  }

  /**
   * Clears every field set in bind, in the same order.
   */
  @Override public void unbind(T target) {
    target.insurancelistNameTv = null;
    target.insurancelistStateTv = null;
    target.insurancelistContentOrderTv = null;
    target.insurancelistContentLl = null;
    target.insurancelistContentTimeTv = null;
    target.insurancelistContentPeopleTv = null;
    target.insurancelistContentMoneyTv = null;
    target.insurancelistContentLogoImg = null;
  }
}
