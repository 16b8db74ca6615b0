/*
 * Connects the views of a TzPersonalCenterFragment layout to that fragment's fields and click
 * methods, and clears those fields again. bind first lets the BaseFragment$$ViewBinder superclass
 * do its own binding. Then, for each resource ID, it looks the view up in source, casts it and
 * stores it in the matching field. For clickable IDs it also attaches a DebouncingOnClickListener
 * that calls the target's handler. unbind only resets the field references; the listeners remain
 * on the views.
 */
package com.sylevo.cp365.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class TzPersonalCenterFragment$$ViewBinder<T extends com.sylevo.cp365.ui.fragment.TzPersonalCenterFragment> extends com.sylevo.cp365.ui.fragment.BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass runs first, so the base fragment's bindings are in place before this class
    // adds its own.
    super.bind(finder, target, source);

    // One local is reused for every lookup; each listener captures the final target rather than
    // view, so reassigning view does not change earlier listeners.
    View view;
    // findRequiredView fails instead of returning null when the ID is absent from source; the
    // description string names the field and method that needed the view, for that failure
    // message.
    view = finder.findRequiredView(source, R.id.gototruename_tv, "field 'gotoTrueNameTv' and method 'clickTrueName'");
    // castView converts the found view to the field's declared type, a LinearLayout here, and uses
    // the same kind of description if the types do not match.
    target.gotoTrueNameTv = finder.castView(view, R.id.gototruename_tv, "field 'gotoTrueNameTv'");
    // DebouncingOnClickListener drops further clicks that arrive before the main thread has
    // handled the first one, so a fast double tap calls clickTrueName only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view p0 is ignored because every handler on the fragment takes no
          // arguments.
          target.clickTrueName();
        }
      });
    // The header image is both stored as headerIv and made clickable, with the same lookup, cast
    // and listener sequence as above.
    view = finder.findRequiredView(source, R.id.myheader_civ, "field 'headerIv' and method 'clickHeaderIv'");
    target.headerIv = finder.castView(view, R.id.myheader_civ, "field 'headerIv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHeaderIv();
        }
      });
    // These two views only receive a field and no listener, so tapping them does nothing on its
    // own.
    view = finder.findRequiredView(source, R.id.true_name_tv, "field 'tv_true_name'");
    target.tv_true_name = finder.castView(view, R.id.true_name_tv, "field 'tv_true_name'");
    view = finder.findRequiredView(source, R.id.istruename_tv, "field 'trueNameTv'");
    target.trueNameTv = finder.castView(view, R.id.istruename_tv, "field 'trueNameTv'");
    // usernameTv is stored and also forwards clicks to goToTrueName.
    view = finder.findRequiredView(source, R.id.username_tv, "field 'usernameTv' and method 'goToTrueName'");
    target.usernameTv = finder.castView(view, R.id.username_tv, "field 'usernameTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.goToTrueName();
        }
      });
    view = finder.findRequiredView(source, R.id.myaccountfee, "field 'myAccountFee'");
    target.myAccountFee = finder.castView(view, R.id.myaccountfee, "field 'myAccountFee'");
    view = finder.findRequiredView(source, R.id.aboutus_righttv, "field 'aboutusRightTv'");
    target.aboutusRightTv = finder.castView(view, R.id.aboutus_righttv, "field 'aboutusRightTv'");
    view = finder.findRequiredView(source, R.id.no_login_tip, "field 'nologintv'");
    target.nologintv = finder.castView(view, R.id.no_login_tip, "field 'nologintv'");
    view = finder.findRequiredView(source, R.id.noloin_ll, "field 'nologin_rl' and method 'whennologin'");
    target.nologin_rl = finder.castView(view, R.id.noloin_ll, "field 'nologin_rl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.whennologin();
        }
      });
    // The pull-to-refresh container is only stored; the fragment installs its refresh handler
    // itself in onViewCreated.
    view = finder.findRequiredView(source, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    target.mPtrFrameLayout = finder.castView(view, R.id.ptrframelayout, "field 'mPtrFrameLayout'");
    // The first contact line is clickable and calls clickHotLine; the third line, dialog_tv2,
    // below gets no listener.
    view = finder.findRequiredView(source, R.id.dialog_tv, "field 'tv_dialog' and method 'clickHotLine'");
    target.tv_dialog = finder.castView(view, R.id.dialog_tv, "field 'tv_dialog'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHotLine();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_tv1, "field 'tv_dialog1' and method 'clickHotLine1'");
    target.tv_dialog1 = finder.castView(view, R.id.dialog_tv1, "field 'tv_dialog1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHotLine1();
        }
      });
    view = finder.findRequiredView(source, R.id.dialog_tv2, "field 'tv_dialog2'");
    target.tv_dialog2 = finder.castView(view, R.id.dialog_tv2, "field 'tv_dialog2'");
    // From here on, the views are looked up only to attach a click listener; no field is assigned,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.personal_health_records_rl, "method 'jumpToDangAn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToDangAn();
        }
      });
    view = finder.findRequiredView(source, R.id.myhealthy_rl, "method 'clickMyHealthy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMyHealthy();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_rl, "method 'clickSettings'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSettings();
        }
      });
    view = finder.findRequiredView(source, R.id.myaccount_rl, "method 'clickMyAccount'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMyAccount();
        }
      });
    view = finder.findRequiredView(source, R.id.mycoupons_rl, "method 'clickMyCoupons'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMyCoupons();
        }
      });
    view = finder.findRequiredView(source, R.id.myorder_rl, "method 'clickMyOrder'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMyOrder();
        }
      });
    view = finder.findRequiredView(source, R.id.personal_feedback_info, "method 'clickFeedBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickFeedBack();
        }
      });
    view = finder.findRequiredView(source, R.id.personal_qrcode_rl, "method 'jumpToQrActivity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToQrActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.personal_bonuses_rl, "method 'jumpToMyBonuses'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToMyBonuses();
        }
      });
    // The customer service row calls showServeSelect, which opens the chat page directly rather
    // than going through a selection dialog.
    view = finder.findRequiredView(source, R.id.customerservice_rl, "method 'showServeSelect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showServeSelect();
        }
      });
  }

  /**
   * Clears the 13 view fields that bind assigned, after the superclass clears its own; references
   * held elsewhere and the listeners are left alone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    // This follows the same order as bind; a field added to bind needs a matching null assignment
    // here, or the fragment keeps a reference to the old view.
    target.gotoTrueNameTv = null;
    target.headerIv = null;
    target.tv_true_name = null;
    target.trueNameTv = null;
    target.usernameTv = null;
    target.myAccountFee = null;
    target.aboutusRightTv = null;
    target.nologintv = null;
    target.nologin_rl = null;
    target.mPtrFrameLayout = null;
    target.tv_dialog = null;
    target.tv_dialog1 = null;
    target.tv_dialog2 = null;
  }
}
