/*
 * ButterKnife view binder for the home recommend item holder: bind looks up the
 * home_recommend_jingang_img view in the source and stores it in the holder's image field, and
 * unbind sets that field back to null.
 */
package com.sylevo.cp365.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class HomeRecommendJinGangAdapter$MyViewHolder$$ViewBinder<T extends HomeRecommendJinGangAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_recommend_jingang_img, "field 'homeRecommendJingangImg'");
    target.homeRecommendJingangImg = finder.castView(view, R.id.home_recommend_jingang_img, "field 'homeRecommendJingangImg'");
  }

  @Override public void unbind(T target) {
    target.homeRecommendJingangImg = null;
  }
}
