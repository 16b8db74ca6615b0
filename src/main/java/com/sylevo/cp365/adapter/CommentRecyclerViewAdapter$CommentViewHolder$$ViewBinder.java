/*
 * Links a review row's holder to the four text views of its layout, and breaks that link again.
 * bind finds each view by id and stores it in the holder's matching field. unbind sets those
 * fields back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CommentRecyclerViewAdapter$CommentViewHolder$$ViewBinder<T extends CommentRecyclerViewAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks the id,
    // so item_doctor_comment must contain all four ids.
    view = finder.findRequiredView(source, R.id.comment_user_tv, "field 'userTv'");
    target.userTv = finder.castView(view, R.id.comment_user_tv, "field 'userTv'");
    view = finder.findRequiredView(source, R.id.comment_level_tv, "field 'levelTv'");
    target.levelTv = finder.castView(view, R.id.comment_level_tv, "field 'levelTv'");
    view = finder.findRequiredView(source, R.id.comment_time_tv, "field 'timeTv'");
    target.timeTv = finder.castView(view, R.id.comment_time_tv, "field 'timeTv'");
    view = finder.findRequiredView(source, R.id.comment_content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.comment_content_tv, "field 'contentTv'");
  }

  /**
   * Dropping the four references means the holder no longer keeps the row's views alive.
   */
  @Override public void unbind(T target) {
    target.userTv = null;
    target.levelTv = null;
    target.timeTv = null;
    target.contentTv = null;
  }
}
