/*
 * Connects a PzNoticeDialog to its layout. Seven views go into fields, and ok_btn also gets a
 * debounced listener calling clickOk. back_iv is looked up only to attach a listener calling
 * colseDialog and is kept in no field. unbind nulls the seven fields; the two listeners stay on
 * their views.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the notice texts, the countdown views and the OK button; back_iv goes to colseDialog.
 */
public class PzNoticeDialog$$ViewBinder<T extends PzNoticeDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_tv, "field 'tv_top'");
    target.tv_top = finder.castView(view, R.id.top_tv, "field 'tv_top'");
    view = finder.findRequiredView(source, R.id.top_time_tv, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.top_time_tv, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.title_tv, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_tv, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.top_time_iv, "field 'iv_time'");
    target.iv_time = finder.castView(view, R.id.top_time_iv, "field 'iv_time'");
    // ok_btn is both stored and given a listener, so it appears in unbind as well.
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'btn_ok' and method 'clickOk'");
    target.btn_ok = finder.castView(view, R.id.ok_btn, "field 'btn_ok'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // clickOk takes no view, so p0 is not passed on.
        target.clickOk();
      }
    });
    // topSc is kept as a field only.
    view = finder.findRequiredView(source, R.id.top_sc, "field 'topSc'");
    target.topSc = finder.castView(view, R.id.top_sc, "field 'topSc'");
    // This id is still required, so the layout must contain back_iv, but there is no field for it
    // and nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'colseDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.colseDialog();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_top = null;
    target.tv_time = null;
    target.tv_title = null;
    target.tv_content = null;
    target.iv_time = null;
    target.btn_ok = null;
    target.topSc = null;
  }
}
