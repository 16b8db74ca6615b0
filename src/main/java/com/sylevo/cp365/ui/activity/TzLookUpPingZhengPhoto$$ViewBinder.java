/*
 * Binds the nurse name, time and picture views of TzLookUpPingZhengPhoto, and makes a tap on the
 * picture call showBigPic through a debounced listener. unbind clears these three fields after the
 * base binder clears its own.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

public class TzLookUpPingZhengPhoto$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzLookUpPingZhengPhoto> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tz_lookuppz_nursename_tv, "field 'tzLookuppzNursenameTv'");
    target.tzLookuppzNursenameTv = finder.castView(view, R.id.tz_lookuppz_nursename_tv, "field 'tzLookuppzNursenameTv'");
    view = finder.findRequiredView(source, R.id.tz_lookuppz_time_tv, "field 'tzLookuppzTimeTv'");
    target.tzLookuppzTimeTv = finder.castView(view, R.id.tz_lookuppz_time_tv, "field 'tzLookuppzTimeTv'");
    // The picture view is both a bound field and the click source, so the listener goes on the
    // same view the field holds.
    view = finder.findRequiredView(source, R.id.tz_lookuppz_pic_img, "field 'tzLookuppzPicImg' and method 'showBigPic'");
    target.tzLookuppzPicImg = finder.castView(view, R.id.tz_lookuppz_pic_img, "field 'tzLookuppzPicImg'");
    // The debounce lets a quick double tap call showBigPic only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.showBigPic();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tzLookuppzNursenameTv = null;
    target.tzLookuppzTimeTv = null;
    target.tzLookuppzPicImg = null;
  }
}
