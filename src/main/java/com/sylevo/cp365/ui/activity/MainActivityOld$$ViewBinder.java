/*
 * Fills the activity's tab views after the base binder has bound its own fields. bind looks up
 * each required view by resource id in the source and casts it into the matching field of the
 * target. unbind first calls the base and then sets the same six fields to null, so the target no
 * longer holds the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class MainActivityOld$$ViewBinder<T extends MainActivityOld> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted field text names
    // the field in that error; castView then assigns it to the field's declared type.
    view = finder.findRequiredView(source, R.id.maintab_rgroup, "field 'mGroup'");
    target.mGroup = finder.castView(view, R.id.maintab_rgroup, "field 'mGroup'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    target.rbtn_home = finder.castView(view, R.id.maintab_rbtn_home, "field 'rbtn_home'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_message, "field 'rbtn_message'");
    target.rbtn_message = finder.castView(view, R.id.maintab_rbtn_message, "field 'rbtn_message'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_order, "field 'btn_order'");
    target.btn_order = finder.castView(view, R.id.maintab_rbtn_order, "field 'btn_order'");
    view = finder.findRequiredView(source, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    target.rbtn_mine = finder.castView(view, R.id.maintab_rbtn_mine, "field 'rbtn_mine'");
    view = finder.findRequiredView(source, R.id.update_img, "field 'updateImg'");
    target.updateImg = finder.castView(view, R.id.update_img, "field 'updateImg'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mGroup = null;
    target.rbtn_home = null;
    target.rbtn_message = null;
    target.btn_order = null;
    target.rbtn_mine = null;
    target.updateImg = null;
  }
}
