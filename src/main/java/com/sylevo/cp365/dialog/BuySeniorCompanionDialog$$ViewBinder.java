/*
 * Wires a BuySeniorCompanionDialog to its layout. Each id is looked up as required and cast to the
 * type of the field it is assigned to. The picture and the go and close texts also get a debounced
 * listener that forwards to the single onClick(View), which has to tell them apart by the view it
 * receives. bind must run before any of the five fields is read, and unbind sets them back to
 * null.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the picture, the "go" and close texts (all three sent to onClick) and the two texts.
 */
public class BuySeniorCompanionDialog$$ViewBinder<T extends BuySeniorCompanionDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted field and method description, if the id is missing
    // from the layout, so ids here and in the layout must change together.
    view = finder.findRequiredView(source, R.id.dialog_bugspz_top_img, "field 'dialogBugspzTopImg' and method 'onClick'");
    target.dialogBugspzTopImg = finder.castView(view, R.id.dialog_bugspz_top_img, "field 'dialogBugspzTopImg'");
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_bugspz_goto_tv, "field 'dialogBugspzGotoTv' and method 'onClick'");
    target.dialogBugspzGotoTv = finder.castView(view, R.id.dialog_bugspz_goto_tv, "field 'dialogBugspzGotoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_bugspz_close_tv, "field 'dialogBugspzCloseTv' and method 'onClick'");
    target.dialogBugspzCloseTv = finder.castView(view, R.id.dialog_bugspz_close_tv, "field 'dialogBugspzCloseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two text fields below are display-only and get no listener.
    view = finder.findRequiredView(source, R.id.dialog_bugspz_titletv, "field 'dialogBugspzTitletv'");
    target.dialogBugspzTitletv = finder.castView(view, R.id.dialog_bugspz_titletv, "field 'dialogBugspzTitletv'");
    view = finder.findRequiredView(source, R.id.dialog_bugspz_tv, "field 'dialogBugspzTv'");
    target.dialogBugspzTv = finder.castView(view, R.id.dialog_bugspz_tv, "field 'dialogBugspzTv'");
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.dialogBugspzTopImg = null;
    target.dialogBugspzGotoTv = null;
    target.dialogBugspzCloseTv = null;
    target.dialogBugspzTitletv = null;
    target.dialogBugspzTv = null;
  }
}
