/*
 * Binds a RuleViewDialog: rule_save_btn goes into saveBtn and its debounced tap calls setSaveBtn()
 * with no arguments. The tuneWheel view and the two texts go into fields without listeners. unbind
 * nulls all four fields.
 */
package com.sylevo.cp365.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.sylevo.cp365.customview.TuneWheel;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Binds the save button (to setSaveBtn), the ruler and the two texts.
 */
public class RuleViewDialog$$ViewBinder<T extends RuleViewDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rule_save_btn, "field 'saveBtn' and method 'setSaveBtn'");
    target.saveBtn = finder.castView(view, R.id.rule_save_btn, "field 'saveBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The tapped view p0 is dropped because setSaveBtn takes nothing.
        target.setSaveBtn();
      }
    });
    // castView assigns the view found under tunewheel to the tuneWheel field, so the layout must
    // place a view of that field's type under this id.
    view = finder.findRequiredView(source, R.id.tunewheel, "field 'tuneWheel'");
    target.tuneWheel = finder.castView(view, R.id.tunewheel, "field 'tuneWheel'");
    view = finder.findRequiredView(source, R.id.value_tv, "field 'valueTv'");
    target.valueTv = finder.castView(view, R.id.value_tv, "field 'valueTv'");
    view = finder.findRequiredView(source, R.id.rule_title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.rule_title_tv, "field 'titleTv'");
  }

  @Override public void unbind(T target) {
    target.saveBtn = null;
    target.tuneWheel = null;
    target.valueTv = null;
    target.titleTv = null;
  }
}
