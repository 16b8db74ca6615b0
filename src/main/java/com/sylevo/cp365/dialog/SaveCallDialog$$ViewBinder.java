/*
 * Binds seven views of a SaveCallDialog to fields. The cancel text, the other text and the OK text
 * share one onClick(View), so that method must branch on the view it receives. The mobile text,
 * the use-phone text, the centen row and the mobile input are bound as fields only. unbind clears
 * all seven fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the texts, the number row and the input; cancel, OK and "other number" go to onClick.
 */
public class SaveCallDialog$$ViewBinder<T extends SaveCallDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The three tappable texts each get their own debouncing listener, so a tap on one does not
    // block an immediate tap on another within that listener's window.
    view = finder.findRequiredView(source, R.id.save_call_cancle_tv, "field 'saveCallCancleTv' and method 'onClick'");
    target.saveCallCancleTv = finder.castView(view, R.id.save_call_cancle_tv, "field 'saveCallCancleTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without listeners are still required, so the layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    target.saveCallMobileTv = finder.castView(view, R.id.save_call_mobile_tv, "field 'saveCallMobileTv'");
    view = finder.findRequiredView(source, R.id.save_call_other_tv, "field 'saveCallOtherTv' and method 'onClick'");
    target.saveCallOtherTv = finder.castView(view, R.id.save_call_other_tv, "field 'saveCallOtherTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    target.saveCallUsephoneTv = finder.castView(view, R.id.save_call_usephone_tv, "field 'saveCallUsephoneTv'");
    view = finder.findRequiredView(source, R.id.save_call_ok_tv, "field 'saveCallOkTv' and method 'onClick'");
    target.saveCallOkTv = finder.castView(view, R.id.save_call_ok_tv, "field 'saveCallOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    target.saveCallCentenLl = finder.castView(view, R.id.save_call_centen_ll, "field 'saveCallCentenLl'");
    // The input is found last. Because bind stops at the first missing id, a layout without it
    // leaves the other six fields set.
    view = finder.findRequiredView(source, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
    target.saveCallMobileEt = finder.castView(view, R.id.save_call_mobile_et, "field 'saveCallMobileEt'");
  }

  /**
   * Only fields are nulled; the three listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.saveCallCancleTv = null;
    target.saveCallMobileTv = null;
    target.saveCallOtherTv = null;
    target.saveCallUsephoneTv = null;
    target.saveCallOkTv = null;
    target.saveCallCentenLl = null;
    target.saveCallMobileEt = null;
  }
}
