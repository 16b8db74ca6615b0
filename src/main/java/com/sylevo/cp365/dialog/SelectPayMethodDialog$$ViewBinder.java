/*
 * Binds the list and the balance text of a SelectPayMethodDialog to fields. A debounced tap on the
 * back icon goes to cancelDialg, and one on the cash_pay_tv row goes to selectCanUseMoney; those
 * two views are not kept in fields. unbind clears only the two fields.
 */
package com.sylevo.cp365.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the channel list and the balance text; the back icon and the balance row go to their methods.
 */
public class SelectPayMethodDialog$$ViewBinder<T extends SelectPayMethodDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.orderpayment_tv, "field 'tv_can_use_money'");
    target.tv_can_use_money = finder.castView(view, R.id.orderpayment_tv, "field 'tv_can_use_money'");
    // Looked up only for its listener, so it is required in the layout but absent from unbind.
    view = finder.findRequiredView(source, R.id.backfrom_img, "method 'cancelDialg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancelDialg();
      }
    });
    view = finder.findRequiredView(source, R.id.cash_pay_tv, "method 'selectCanUseMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCanUseMoney();
      }
    });
  }

  /**
   * Clears only the two fields.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.tv_can_use_money = null;
  }
}
