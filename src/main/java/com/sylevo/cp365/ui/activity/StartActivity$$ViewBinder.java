/*
 * Binds four StartActivity fields from the start layout and attaches two debounced click handlers:
 * the start image calls goAdvertDetial and the use-now view calls goHome. The use-now view is not
 * kept in a field, so unbind clears only the four fields.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class StartActivity$$ViewBinder<T extends StartActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.start_img, "field 'start_img' and method 'goAdvertDetial'");
    target.start_img = finder.castView(view, R.id.start_img, "field 'start_img'");
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables it, so a fast double tap runs goAdvertDetial once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.goAdvertDetial();
        }
      });
    view = finder.findRequiredView(source, R.id.gif_imgview, "field 'gifImg'");
    target.gifImg = finder.castView(view, R.id.gif_imgview, "field 'gifImg'");
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = finder.castView(view, R.id.start_time, "field 'start_time'");
    view = finder.findRequiredView(source, R.id.rl_start_ad_mian, "field 'RlstartAdMain'");
    target.RlstartAdMain = finder.castView(view, R.id.rl_start_ad_mian, "field 'RlstartAdMain'");
    // This view is looked up only to attach the goHome listener; no field holds it.
    view = finder.findRequiredView(source, R.id.start_useimmediately, "method 'goHome'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.goHome();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.start_img = null;
    target.gifImg = null;
    target.start_time = null;
    target.RlstartAdMain = null;
  }
}
