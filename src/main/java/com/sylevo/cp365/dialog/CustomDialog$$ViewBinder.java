/*
 * Binds seven views of a CustomDialog into its fields. The container, the title bar, the title
 * text and the bottom row are fields only. The left, right and full buttons each get a debounced
 * listener calling leftClick, rightClick or fullclick, each with the tapped view. unbind clears
 * all seven fields and leaves the listeners on the views.
 */
package com.sylevo.cp365.dialog;

import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the title bar, the container, the button row and the three buttons with their click methods.
 */
public class CustomDialog$$ViewBinder<T extends CustomDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A layout lacking any of these ids makes bind throw at that point,
    // and fields assigned before it stay set.
    view = finder.findRequiredView(source, R.id.customdialog_container, "field 'fl_container'");
    target.fl_container = finder.castView(view, R.id.customdialog_container, "field 'fl_container'");
    view = finder.findRequiredView(source, R.id.customdialog_rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.customdialog_rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.customdialog_tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.customdialog_tv_title, "field 'tv_title'");
    // castView takes its target type from the field it is assigned to, so a view of another class
    // under this id fails here with an error naming pfr_bottom.
    view = finder.findRequiredView(source, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");
    target.pfr_bottom = finder.castView(view, R.id.customdialog_pfl_bottom, "field 'pfr_bottom'");
    view = finder.findRequiredView(source, R.id.customdialog_btn_left, "field 'btn_left' and method 'leftClick'");
    target.btn_left = finder.castView(view, R.id.customdialog_btn_left, "field 'btn_left'");
    // Taps within one debounce window reach leftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.leftClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customdialog_btn_right, "field 'btn_right' and method 'rightClick'");
    target.btn_right = finder.castView(view, R.id.customdialog_btn_right, "field 'btn_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rightClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.customdialog_btn_full, "field 'btn_full' and method 'fullclick'");
    target.btn_full = finder.castView(view, R.id.customdialog_btn_full, "field 'btn_full'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.fullclick(p0);
      }
    });
  }

  /**
   * The button listeners outlive unbind because only the fields are nulled.
   */
  @Override public void unbind(T target) {
    target.fl_container = null;
    target.rl_title = null;
    target.tv_title = null;
    target.pfr_bottom = null;
    target.btn_left = null;
    target.btn_right = null;
    target.btn_full = null;
  }
}
