/*
 * Wires the personal-center fragment's views and click handlers onto a TzPcNewFragment instance
 * through ButterKnife's Finder. bind runs the parent binder first. Then, for each layout id, it
 * looks up the view in source, stores it in the matching field when the fragment has one, and
 * attaches a debouncing click listener that calls the fragment method when one is declared. Some
 * ids only get a listener and are never stored. unbind undoes only the field assignments, after
 * the parent binder has cleared its own.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;
import com.sylevo.cp365.customview.CircleImageView;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * T is bounded to TzPcNewFragment so the field writes and method calls below type-check against
 * the fragment's package-private members. Sharing the fragment's package is what makes those
 * accesses legal.
 */
public class TzPcNewFragment$$ViewBinder<T extends TzPcNewFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * super.bind comes first so fields from the base fragment are set before this class's views.
   * source is the object the finder searches for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and the
    // quoted description names the field in that message. A layout missing any of these ids
    // therefore fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.personal_dfk_num_tv, "field 'wdDfkNumTv'");
    // castView casts to the field's declared type. It also throws IllegalStateException, quoting
    // the same description, if the view in the layout is of another class.
    target.wdDfkNumTv = finder.castView(view, R.id.personal_dfk_num_tv, "field 'wdDfkNumTv'");
    view = finder.findRequiredView(source, R.id.personal_dfw_num_tv, "field 'wdDfwNumTv'");
    target.wdDfwNumTv = finder.castView(view, R.id.personal_dfw_num_tv, "field 'wdDfwNumTv'");
    view = finder.findRequiredView(source, R.id.personal_dpj_num_tv, "field 'wdDpjNumTv'");
    target.wdDpjNumTv = finder.castView(view, R.id.personal_dpj_num_tv, "field 'wdDpjNumTv'");
    // One lookup serves both the field and the click method, so the description names both for the
    // error message.
    view = finder.findRequiredView(source, R.id.gototruename_tv, "field 'gotoTrueNameTv' and method 'clickTrueName'");
    target.gotoTrueNameTv = finder.castView(view, R.id.gototruename_tv, "field 'gotoTrueNameTv'");
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back
    // to the main thread, so a fast double tap calls clickTrueName once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrueName();
      }
    });
    view = finder.findRequiredView(source, R.id.myheader_civ, "field 'headerIv' and method 'clickHeaderIv'");
    target.headerIv = finder.castView(view, R.id.myheader_civ, "field 'headerIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHeaderIv();
      }
    });
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv' and method 'goToTrueName'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToTrueName();
      }
    });
    view = finder.findRequiredView(source, R.id.no_login_tip, "field 'nologintv'");
    target.nologintv = finder.castView(view, R.id.no_login_tip, "field 'nologintv'");
    view = finder.findRequiredView(source, R.id.noloin_ll, "field 'nologin_rl' and method 'whennologin'");
    target.nologin_rl = finder.castView(view, R.id.noloin_ll, "field 'nologin_rl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.whennologin();
      }
    });
    // The pull-to-refresh container is stored like the others. The fragment installs its refresh
    // handler on this field when its view is created, so the field must be bound by then.
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    view = finder.findRequiredView(source, R.id.dialog_tv, "field 'tv_dialog' and method 'clickHotLine'");
    target.tv_dialog = finder.castView(view, R.id.dialog_tv, "field 'tv_dialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHotLine();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_tv1, "field 'tv_dialog1' and method 'clickHotLine1'");
    target.tv_dialog1 = finder.castView(view, R.id.dialog_tv1, "field 'tv_dialog1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHotLine1();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog_tv2, "field 'tv_dialog2'");
    target.tv_dialog2 = finder.castView(view, R.id.dialog_tv2, "field 'tv_dialog2'");
    view = finder.findRequiredView(source, R.id.message_num_tv, "field 'tv_message_num'");
    target.tv_message_num = finder.castView(view, R.id.message_num_tv, "field 'tv_message_num'");
    // Views bound only for their click method are looked up as required but kept in a local. They
    // get no field and need no clearing in unbind.
    view = finder.findRequiredView(source, R.id.setting_rl, "method 'clickSettings'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSettings();
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_rl, "method 'clickInsurance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickInsurance();
      }
    });
    view = finder.findRequiredView(source, R.id.myaccount_rl, "method 'clickMyAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyAccount();
      }
    });
    view = finder.findRequiredView(source, R.id.mycoupons_rl, "method 'clickMyCoupons'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMyCoupons();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_feedback_info, "method 'clickFeedBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFeedBack();
      }
    });
    view = finder.findRequiredView(source, R.id.customerservice_rl, "method 'showServeSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showServeSelect();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_dfk_rl, "method 'jumpToDfkOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDfkOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_dfw_rl, "method 'jumpToDfwOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDfwOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_dpj_rl, "method 'jumpToDpjOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToDpjOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_qb_rl, "method 'jumpToMoreOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMoreOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_rl, "method 'jumpToGoodList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToGoodList();
      }
    });
    view = finder.findRequiredView(source, R.id.message_rl, "method 'jumpToMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.jumpToMessage();
      }
    });
  }

  /**
   * Clears the thirteen fields set in bind so the fragment no longer holds its views; the click
   * listeners stay attached to the views themselves. The parent's unbind runs first, matching the
   * order used in bind.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.wdDfkNumTv = null;
    target.wdDfwNumTv = null;
    target.wdDpjNumTv = null;
    target.gotoTrueNameTv = null;
    target.headerIv = null;
    target.usernameTv = null;
    target.nologintv = null;
    target.nologin_rl = null;
    target.mPtrFrameLayout = null;
    target.tv_dialog = null;
    target.tv_dialog1 = null;
    target.tv_dialog2 = null;
    target.tv_message_num = null;
  }
}
