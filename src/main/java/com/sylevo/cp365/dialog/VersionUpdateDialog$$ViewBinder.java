/*
 * Binds a VersionUpdateDialog's title and content texts and its OK and cancel buttons. Debounced
 * taps go to clickOk and clickCancel, neither of which receives the view. unbind clears all four
 * fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class VersionUpdateDialog$$ViewBinder<T extends VersionUpdateDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // title_tv, content_tv and ok_btn are also bound by PzNoticeDialog's binder; each binder
    // searches only its own source, so the shared ids do not clash.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickOk();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'btn_cancel' and method 'clickCancel'");
    target.btn_cancel = finder.castView(view, R.id.cancel_btn, "field 'btn_cancel'");
    // Same debounced wiring as OK, but to clickCancel.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickCancel();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv_title = null;
    target.tv_content = null;
    target.btn_ok = null;
    target.btn_cancel = null;
  }
}
