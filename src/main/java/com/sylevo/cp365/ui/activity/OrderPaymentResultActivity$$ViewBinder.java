/*
 * Connects OrderPaymentResultActivity's view fields and click handler to its layout, after the
 * base class's binding has run. bind looks up each required view by id, casts it into the matching
 * field, and puts a debouncing listener on the jump button that calls jumpToDetail. unbind runs
 * the base unbind and then clears the four view fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class OrderPaymentResultActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.OrderPaymentResultActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is not in the layout, and the quoted field name goes into
    // the error message.
    view = finder.findRequiredView(source, R.id.payment_result_content_tv, "field 'tv_payment_result_content'");
    target.tv_payment_result_content = finder.castView(view, R.id.payment_result_content_tv, "field 'tv_payment_result_content'");
    view = finder.findRequiredView(source, R.id.payment_success_title_tv, "field 'tvPaymentSuccessTtile'");
    target.tvPaymentSuccessTtile = finder.castView(view, R.id.payment_success_title_tv, "field 'tvPaymentSuccessTtile'");
    view = finder.findRequiredView(source, R.id.paymentresult_tipscontent_tv, "field 'tipContentTv'");
    target.tipContentTv = finder.castView(view, R.id.paymentresult_tipscontent_tv, "field 'tipContentTv'");
    view = finder.findRequiredView(source, R.id.paymentresult_tipscontent_bottom_tv, "field 'tipContentBottomTv'");
    target.tipContentBottomTv = finder.castView(view, R.id.paymentresult_tipscontent_bottom_tv, "field 'tipContentBottomTv'");
    view = finder.findRequiredView(source, R.id.jump_to_detail_btn, "method 'jumpToDetail'");
    // Repeated clicks in quick succession are dropped, so jumpToDetail runs once per burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToDetail();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_payment_result_content = null;
    target.tvPaymentSuccessTtile = null;
    target.tipContentTv = null;
    target.tipContentBottomTv = null;
  }
}
