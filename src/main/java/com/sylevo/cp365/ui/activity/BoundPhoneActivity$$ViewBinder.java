/*
 * Binds the register form. The phone, password, code and reference inputs, the two layout rows and
 * the agreement box are stored in the activity, and five views get click handlers that call the
 * activity's methods. Base binding runs first. unbind clears every stored field but leaves the
 * listeners on the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

public class BoundPhoneActivity$$ViewBinder<T extends BoundPhoneActivity> extends BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it and call into it after
   * bind has returned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.register_et_username, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.register_et_username, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.register_et_password, "field 'et_Password'");
    target.et_Password = finder.castView(view, R.id.register_et_password, "field 'et_Password'");
    view = finder.findRequiredView(source, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    target.et_Inputconfirmcode = finder.castView(view, R.id.register_et_inputconfirmcode, "field 'et_Inputconfirmcode'");
    view = finder.findRequiredView(source, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode' and method 'getVetifycode'");
    target.registerGetconfirmcode = finder.castView(view, R.id.register_tv_getconfirmcode, "field 'registerGetconfirmcode'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap calls getVetifycode once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.getVetifycode();
        }
      });
    // The register button passes the clicked view to doBoundPhone, unlike getVetifycode, which
    // takes no argument.
    view = finder.findRequiredView(source, R.id.register_btn_register, "field 'register_btn' and method 'doBoundPhone'");
    target.register_btn = finder.castView(view, R.id.register_btn_register, "field 'register_btn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.doBoundPhone(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_et_reference, "field 'registerEtReference'");
    target.registerEtReference = finder.castView(view, R.id.register_et_reference, "field 'registerEtReference'");
    // The agreement box is both stored and clickable: its click calls getProtocal with the box as
    // the argument.
    view = finder.findRequiredView(source, R.id.register_cb_protocal, "field 'cbProtocal' and method 'getProtocal'");
    target.cbProtocal = finder.castView(view, R.id.register_cb_protocal, "field 'cbProtocal'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.getProtocal(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_reference_rl, "field 'register_reference_rl'");
    target.register_reference_rl = finder.castView(view, R.id.register_reference_rl, "field 'register_reference_rl'");
    view = finder.findRequiredView(source, R.id.register_callphone_ll, "field 'register_callphone_ll' and method 'callPhone'");
    target.register_callphone_ll = finder.castView(view, R.id.register_callphone_ll, "field 'register_callphone_ll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.callPhone(v);
        }
      });
    view = finder.findRequiredView(source, R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    target.register_lockmobile_ll = finder.castView(view, R.id.register_lockmobile_ll, "field 'register_lockmobile_ll'");
    // The voice code view is only given a listener and is kept in no field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.register_tv_register_yuyin, "method 'getYuyinCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.getYuyinCode(v);
        }
      });
  }

  /**
   * Nulling the fields lets the activity drop its view references after unbinding; the base class
   * clears its own fields first.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_phone = null;
    target.et_Password = null;
    target.et_Inputconfirmcode = null;
    target.registerGetconfirmcode = null;
    target.register_btn = null;
    target.registerEtReference = null;
    target.cbProtocal = null;
    target.register_reference_rl = null;
    target.register_callphone_ll = null;
    target.register_lockmobile_ll = null;
  }
}
