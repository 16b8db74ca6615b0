/*
 * Connects AllCommentActivity's fields and click handlers to its layout through ButterKnife.
 * bind() runs the parent binding, then finds each view by id, casts it into the matching field,
 * and wires the four comment tabs to the activity's click methods. unbind() clears the same
 * fields. The content view must already be set when bind() runs, because each lookup is required.
 * The text passed with each id names the field or method in the error that a missing view raises.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * T is bounded by AllCommentActivity so its fields and click methods can be reached directly; they
 * therefore cannot be private.
 */
public class AllCommentActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.AllCommentActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds BaseActivity's own views first.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when no view with this id exists under source, instead of returning
    // null.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // castView converts the view to the field's type and fails, naming the field, when the view is
    // of another type.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.allcomment_tv, "field 'allcommentTv'");
    target.allcommentTv = finder.castView(view, R.id.allcomment_tv, "field 'allcommentTv'");
    view = finder.findRequiredView(source, R.id.goodcomment_tv, "field 'goodcommentTv'");
    target.goodcommentTv = finder.castView(view, R.id.goodcomment_tv, "field 'goodcommentTv'");
    view = finder.findRequiredView(source, R.id.middlecomment_tv, "field 'middlecommentTv'");
    target.middlecommentTv = finder.castView(view, R.id.middlecomment_tv, "field 'middlecommentTv'");
    view = finder.findRequiredView(source, R.id.badcomment_tv, "field 'badcommentTv'");
    target.badcommentTv = finder.castView(view, R.id.badcomment_tv, "field 'badcommentTv'");
    // The view with id cursor fills the field cursorIv; the two names differ.
    view = finder.findRequiredView(source, R.id.cursor, "field 'cursorIv'");
    target.cursorIv = finder.castView(view, R.id.cursor, "field 'cursorIv'");
    view = finder.findRequiredView(source, R.id.allcommentcount_tv, "field 'allcommentcountTv'");
    target.allcommentcountTv = finder.castView(view, R.id.allcommentcount_tv, "field 'allcommentcountTv'");
    view = finder.findRequiredView(source, R.id.goodcommentcount_tv, "field 'goodcommentcountTv'");
    target.goodcommentcountTv = finder.castView(view, R.id.goodcommentcount_tv, "field 'goodcommentcountTv'");
    view = finder.findRequiredView(source, R.id.middlecommentcount_tv, "field 'middlecommentcountTv'");
    target.middlecommentcountTv = finder.castView(view, R.id.middlecommentcount_tv, "field 'middlecommentcountTv'");
    view = finder.findRequiredView(source, R.id.badcommentcount_tv, "field 'badcommentcountTv'");
    target.badcommentcountTv = finder.castView(view, R.id.badcommentcount_tv, "field 'badcommentcountTv'");
    // The tabs only get click listeners; no field keeps them.
    view = finder.findRequiredView(source, R.id.comment_tab1, "method 'clickAllComment'");
    // ButterKnife's DebouncingOnClickListener drops taps that come too close together, so a fast
    // double tap calls clickAllComment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAllComment();
      }
    });
    view = finder.findRequiredView(source, R.id.comment_tab2, "method 'clickGoodComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickGoodComment();
      }
    });
    view = finder.findRequiredView(source, R.id.comment_tab3, "method 'clickMiddleComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMiddleComment();
      }
    });
    view = finder.findRequiredView(source, R.id.comment_tab4, "method 'clickBadComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBadComment();
      }
    });
  }

  @Override public void unbind(T target) {
    // The parent clears BaseActivity's fields first.
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on views that leave with the activity.
    target.recyclerview = null;
    target.allcommentTv = null;
    target.goodcommentTv = null;
    target.middlecommentTv = null;
    target.badcommentTv = null;
    target.cursorIv = null;
    target.allcommentcountTv = null;
    target.goodcommentcountTv = null;
    target.middlecommentcountTv = null;
    target.badcommentcountTv = null;
  }
}
