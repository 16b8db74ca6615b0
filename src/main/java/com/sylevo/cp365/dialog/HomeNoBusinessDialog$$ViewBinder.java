/*
 * Assigns a HomeNoBusinessDialog's message text and button to tv_content and btn, and sends a
 * debounced tap on the button to click(); unbind clears both fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the message text and the button, whose tap goes to click.
 */
public class HomeNoBusinessDialog$$ViewBinder<T extends HomeNoBusinessDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_no_business_content_tv, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.home_no_business_content_tv, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.home_no_business_btn, "field 'btn' and method 'click'");
    target.btn = finder.castView(view, R.id.home_no_business_btn, "field 'btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view p0 is dropped here because click takes no parameter.
        target.click();
      }
    });
  }

  /**
   * Clearing the fields leaves the button's listener in place.
   */
  @Override public void unbind(T target) {
    target.tv_content = null;
    target.btn = null;
  }
}
