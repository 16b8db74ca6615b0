/*
 * Attaches TzInsuranceListActivity's two view fields and its order button to the inflated layout,
 * after the base activity's own bindings, and clears those fields again on unbind.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

public class TzInsuranceListActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzInsuranceListActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The base activity binds first, so any of its fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // A required view that is missing from the layout fails the bind, and the quoted text names
    // the field in the error.
    view = finder.findRequiredView(source, R.id.attention_no_message_ll, "field 'attentionNoMessageLl'");
    target.attentionNoMessageLl = finder.castView(view, R.id.attention_no_message_ll, "field 'attentionNoMessageLl'");
    view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'includeRecyclerview'");
    target.includeRecyclerview = finder.castView(view, R.id.include_recyclerview, "field 'includeRecyclerview'");
    // The order button is looked up only to attach the click handler; it is not stored on the
    // target.
    view = finder.findRequiredView(source, R.id.go_to_order_tv, "method 'doMakeInsuranceOrder'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap opens the order screen once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.doMakeInsuranceOrder();
      }
    });
  }

  /**
   * Only the two stored fields are cleared; the click listener stays on the button.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.attentionNoMessageLl = null;
    target.includeRecyclerview = null;
  }
}
