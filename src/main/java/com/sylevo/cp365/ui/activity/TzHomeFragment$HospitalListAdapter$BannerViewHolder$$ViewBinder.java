/*
 * Binds the banner header row of the hospital list. The pager, the dots container, the
 * page-counter text and the background layout are found by id in the row view and assigned to
 * BannerViewHolder fields. unbind sets all four back to null. Every lookup is required, so the
 * banner row layout must contain each of these ids with a matching view type, or binding throws
 * when the holder is created.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzHomeFragment$HospitalListAdapter$BannerViewHolder$$ViewBinder<T extends TzHomeFragment.HospitalListAdapter.BannerViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.main_banner, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.main_banner, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    target.mDotsLinearLayout = finder.castView(view, R.id.home_advertisement_dots_ll, "field 'mDotsLinearLayout'");
    view = finder.findRequiredView(source, R.id.tv_home_advertisement_dots, "field 'dotsTv'");
    target.dotsTv = finder.castView(view, R.id.tv_home_advertisement_dots, "field 'dotsTv'");
    view = finder.findRequiredView(source, R.id.home_banner_bg, "field 'home_banner_bg'");
    target.home_banner_bg = finder.castView(view, R.id.home_banner_bg, "field 'home_banner_bg'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.mDotsLinearLayout = null;
    target.dotsTv = null;
    target.home_banner_bg = null;
  }
}
