/*
 * Binds the mall web screen's views to the fields of a MallWebActivity, after the base activity's
 * own bindings have run, and clears those fields again on unbind. bind looks up each view id in
 * source through the finder and casts it into the matching target field. The share image and the
 * back image also get debounced click listeners that call jumpToShare and jumpToBack. The
 * container, share image, title text and back image are required lookups, while the network-error
 * panel and its refresh text are optional.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class MallWebActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MallWebActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.mall_webview_ll, "field 'mallWebviewLl'");
    target.mallWebviewLl = finder.castView(view, R.id.mall_webview_ll, "field 'mallWebviewLl'");
    view = finder.findRequiredView(source, R.id.mall_share_img, "field 'shareImg' and method 'jumpToShare'");
    target.shareImg = finder.castView(view, R.id.mall_share_img, "field 'shareImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToShare();
        }
      });
    view = finder.findRequiredView(source, R.id.mall_title_tv, "field 'mallTitleTv'");
    target.mallTitleTv = finder.castView(view, R.id.mall_title_tv, "field 'mallTitleTv'");
    // An optional lookup with a null description does not fail when the id is absent from the
    // layout, so this field and tvRefresh can end up null.
    view = finder.findOptionalView(source, R.id.include_ll_network_error_webview, null);
    target.ll_network_error = finder.castView(view, R.id.include_ll_network_error_webview, "field 'll_network_error'");
    view = finder.findOptionalView(source, R.id.network_error_refresh, null);
    target.tvRefresh = finder.castView(view, R.id.network_error_refresh, "field 'tvRefresh'");
    // The back image is bound only for its click and no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.mall_title_img, "method 'jumpToBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.jumpToBack();
        }
      });
  }

  @Override public void unbind(T target) {
    // Base bindings are released first, then this class's fields are nulled so the activity no
    // longer holds its views.
    super.unbind(target);
    target.mallWebviewLl = null;
    target.shareImg = null;
    target.mallTitleTv = null;
    target.ll_network_error = null;
    target.tvRefresh = null;
  }
}
