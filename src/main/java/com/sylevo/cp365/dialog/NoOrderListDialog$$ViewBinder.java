/*
 * Wires NoOrderListDialog's three view fields to views found by id under the source, and sends
 * taps on the confirm text to the dialog's onClick. bind must run before the dialog reads
 * ensureTv, msgTv or iv. unbind clears all three fields so the dialog stops holding those views.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class NoOrderListDialog$$ViewBinder<T extends NoOrderListDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is not in the layout, so a layout
    // without tv_no_order_ensure cannot be bound.
    view = finder.findRequiredView(source, R.id.tv_no_order_ensure, "field 'ensureTv' and method 'onClick'");
    target.ensureTv = finder.castView(view, R.id.tv_no_order_ensure, "field 'ensureTv'");
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_no_order_msg, "field 'msgTv'");
    target.msgTv = finder.castView(view, R.id.tv_no_order_msg, "field 'msgTv'");
    view = finder.findRequiredView(source, R.id.iv_no_order, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv_no_order, "field 'iv'");
  }

  @Override public void unbind(T target) {
    target.ensureTv = null;
    target.msgTv = null;
    target.iv = null;
  }
}
