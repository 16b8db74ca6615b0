/*
 * Looks up every view this activity needs from the given source, stores each one in a field of the
 * activity, and hooks thirteen of those views to the activity's single onClick method. bind runs
 * the parent binder first and then fills 44 fields in a fixed order, each through a required
 * lookup followed by a cast to the field's declared type. unbind reverses only the field half of
 * that work: it calls the parent and then sets the same 44 fields back to null. The click
 * listeners themselves are left on the views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import com.sylevo.cp365.R;

/**
 * The type bound on T lets the binder write straight into the activity's fields, so those fields
 * cannot be private. Extending the BaseActivity binder means a single bind or unbind call on this
 * class also handles whatever the parent binder covers.
 */
public class TzInsuranceWriteInfoActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.TzInsuranceWriteInfoActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * The finder hides what kind of object source is and performs the actual lookups in it. target
   * is the activity whose fields are filled. It is final because every anonymous listener below
   * captures it.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs before any lookup here, so anything it binds is already set when this
    // method continues. If it throws, none of the fields below are assigned.
    super.bind(finder, target, source);

    // One local is reused for every lookup. Each castView result goes into a field, but listeners
    // are attached to this local, so the order of assignment and setOnClickListener in each pair
    // matters.
    View view;
    // findRequiredView fails with an exception naming the quoted description if the id is absent
    // from source. castView then fails with the same kind of message if the view cannot be cast to
    // the field's type. Either way binding stops at the first missing or mismatched view, and
    // later fields stay unset.
    view = finder.findRequiredView(source, R.id.insurance_top_recyclerview, "field 'topRecyView'");
    target.topRecyView = finder.castView(view, R.id.insurance_top_recyclerview, "field 'topRecyView'");
    view = finder.findRequiredView(source, R.id.insurance_muyin_top_tv, "field 'insuranceMuyinTopTv'");
    target.insuranceMuyinTopTv = finder.castView(view, R.id.insurance_muyin_top_tv, "field 'insuranceMuyinTopTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_name_tv, "field 'insuranceTopNameTv'");
    target.insuranceTopNameTv = finder.castView(view, R.id.insurance_top_name_tv, "field 'insuranceTopNameTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_desc_tv, "field 'insuranceTopDescTv'");
    target.insuranceTopDescTv = finder.castView(view, R.id.insurance_top_desc_tv, "field 'insuranceTopDescTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_baoe_tv, "field 'insuranceTopBaoeTv'");
    target.insuranceTopBaoeTv = finder.castView(view, R.id.insurance_top_baoe_tv, "field 'insuranceTopBaoeTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_baoe_img, "field 'insuranceTopBaoeImg'");
    target.insuranceTopBaoeImg = finder.castView(view, R.id.insurance_top_baoe_img, "field 'insuranceTopBaoeImg'");
    view = finder.findRequiredView(source, R.id.insurance_top_baoqi_tv, "field 'insuranceTopBaoqiTv'");
    target.insuranceTopBaoqiTv = finder.castView(view, R.id.insurance_top_baoqi_tv, "field 'insuranceTopBaoqiTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_shouyiren_tv, "field 'insuranceTopShouyirenTv'");
    target.insuranceTopShouyirenTv = finder.castView(view, R.id.insurance_top_shouyiren_tv, "field 'insuranceTopShouyirenTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_content_ll, "field 'insuranceTopContentLl'");
    target.insuranceTopContentLl = finder.castView(view, R.id.insurance_top_content_ll, "field 'insuranceTopContentLl'");
    view = finder.findRequiredView(source, R.id.insurance_top_time_tv, "field 'insuranceTopTimeTv'");
    target.insuranceTopTimeTv = finder.castView(view, R.id.insurance_top_time_tv, "field 'insuranceTopTimeTv'");
    view = finder.findRequiredView(source, R.id.insurance_top_time_img, "field 'insuranceTopTimeImg'");
    target.insuranceTopTimeImg = finder.castView(view, R.id.insurance_top_time_img, "field 'insuranceTopTimeImg'");
    // The description names both the field and onClick, so an error message for this id tells the
    // maintainer that removing it breaks two bindings.
    view = finder.findRequiredView(source, R.id.insurance_top_time_ll, "field 'insuranceTopTimeLl' and method 'onClick'");
    target.insuranceTopTimeLl = finder.castView(view, R.id.insurance_top_time_ll, "field 'insuranceTopTimeLl'");
    // The listener is set on the local view right after the cast. It is therefore the same object
    // just stored in insuranceTopTimeLl.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // DebouncingOnClickListener calls doClick only while it is not already handling a click,
        // so quick repeated taps here do not reach the activity several times.
        @Override public void doClick(
          android.view.View p0
        ) {
          // Every click listener in this method calls this same onClick with the tapped view.
          // Deciding which control was pressed is left to that method, for example by comparing
          // the view's id.
          target.onClick(p0);
        }
      });
    // This field has no listener. Only the neighbouring container below with id
    // insurance_toubao_name_ll reports clicks.
    view = finder.findRequiredView(source, R.id.insurance_toubao_name_tv, "field 'insuranceToubaoNameTv'");
    target.insuranceToubaoNameTv = finder.castView(view, R.id.insurance_toubao_name_tv, "field 'insuranceToubaoNameTv'");
    // The pattern repeats here: a text field with no listener, then its container, which gets the
    // onClick listener.
    view = finder.findRequiredView(source, R.id.insurance_toubao_name_ll, "field 'insuranceToubaoNameLl' and method 'onClick'");
    target.insuranceToubaoNameLl = finder.castView(view, R.id.insurance_toubao_name_ll, "field 'insuranceToubaoNameLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three fields are cast to whatever types the activity declares for them. The binder
    // applies no listener or other behaviour to them.
    view = finder.findRequiredView(source, R.id.insurance_toubao_email_et, "field 'insuranceToubaoEmailEt'");
    target.insuranceToubaoEmailEt = finder.castView(view, R.id.insurance_toubao_email_et, "field 'insuranceToubaoEmailEt'");
    view = finder.findRequiredView(source, R.id.insurance_toubao_phone_et, "field 'insuranceToubaoPhoneEt'");
    target.insuranceToubaoPhoneEt = finder.castView(view, R.id.insurance_toubao_phone_et, "field 'insuranceToubaoPhoneEt'");
    view = finder.findRequiredView(source, R.id.insurance_toubao_verify_et, "field 'insuranceToubaoVerifyEt'");
    target.insuranceToubaoVerifyEt = finder.castView(view, R.id.insurance_toubao_verify_et, "field 'insuranceToubaoVerifyEt'");
    // Unlike the input beside it, insurance_toubao_verify_tv is both stored and clickable.
    view = finder.findRequiredView(source, R.id.insurance_toubao_verify_tv, "field 'insuranceToubaoVerifyTv' and method 'onClick'");
    target.insuranceToubaoVerifyTv = finder.castView(view, R.id.insurance_toubao_verify_tv, "field 'insuranceToubaoVerifyTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // insuranceBeibaoDeleteTv is stored but gets no listener here. Any click handling for it has
    // to be installed elsewhere.
    view = finder.findRequiredView(source, R.id.insurance_beibao_num_tv, "field 'insuranceBeibaoNumTv'");
    target.insuranceBeibaoNumTv = finder.castView(view, R.id.insurance_beibao_num_tv, "field 'insuranceBeibaoNumTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_delete_tv, "field 'insuranceBeibaoDeleteTv'");
    target.insuranceBeibaoDeleteTv = finder.castView(view, R.id.insurance_beibao_delete_tv, "field 'insuranceBeibaoDeleteTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_people_tv, "field 'insuranceBeibaoPeopleTv'");
    target.insuranceBeibaoPeopleTv = finder.castView(view, R.id.insurance_beibao_people_tv, "field 'insuranceBeibaoPeopleTv'");
    // The next five row groups each bind a text field without a listener, followed by a clickable
    // container. That is the same pattern as insurance_top_time_ll and insurance_toubao_name_ll.
    view = finder.findRequiredView(source, R.id.insurance_beibao_people_ll, "field 'insuranceBeibaoPeopleLl' and method 'onClick'");
    target.insuranceBeibaoPeopleLl = finder.castView(view, R.id.insurance_beibao_people_ll, "field 'insuranceBeibaoPeopleLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_beibao_info_tv, "field 'insuranceBeibaoInfoTv'");
    target.insuranceBeibaoInfoTv = finder.castView(view, R.id.insurance_beibao_info_tv, "field 'insuranceBeibaoInfoTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_info_ll, "field 'insuranceBeibaoInfoLl' and method 'onClick'");
    target.insuranceBeibaoInfoLl = finder.castView(view, R.id.insurance_beibao_info_ll, "field 'insuranceBeibaoInfoLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_beibao_shebao_tv, "field 'insuranceBeibaoShebaoTv'");
    target.insuranceBeibaoShebaoTv = finder.castView(view, R.id.insurance_beibao_shebao_tv, "field 'insuranceBeibaoShebaoTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_shebao_ll, "field 'insuranceBeibaoShebaoLl' and method 'onClick'");
    target.insuranceBeibaoShebaoLl = finder.castView(view, R.id.insurance_beibao_shebao_ll, "field 'insuranceBeibaoShebaoLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_beibao_health_tv, "field 'insuranceBeibaoHealthTv'");
    target.insuranceBeibaoHealthTv = finder.castView(view, R.id.insurance_beibao_health_tv, "field 'insuranceBeibaoHealthTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_health_ll, "field 'insuranceBeibaoHealthLl' and method 'onClick'");
    target.insuranceBeibaoHealthLl = finder.castView(view, R.id.insurance_beibao_health_ll, "field 'insuranceBeibaoHealthLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_beibao_work_tv, "field 'insuranceBeibaoWorkTv'");
    target.insuranceBeibaoWorkTv = finder.castView(view, R.id.insurance_beibao_work_tv, "field 'insuranceBeibaoWorkTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_work_ll, "field 'insuranceBeibaoWorkLl' and method 'onClick'");
    target.insuranceBeibaoWorkLl = finder.castView(view, R.id.insurance_beibao_work_ll, "field 'insuranceBeibaoWorkLl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // From here down to insurance_beibao_recycle_ll, the views are stored only, and none of them
    // forwards clicks.
    view = finder.findRequiredView(source, R.id.insurance_beibao_yunqi_et, "field 'insuranceBeibaoYunqiEt'");
    target.insuranceBeibaoYunqiEt = finder.castView(view, R.id.insurance_beibao_yunqi_et, "field 'insuranceBeibaoYunqiEt'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_yunqi_unit_tv, "field 'insuranceBeibaoYunqiUnitTv'");
    target.insuranceBeibaoYunqiUnitTv = finder.castView(view, R.id.insurance_beibao_yunqi_unit_tv, "field 'insuranceBeibaoYunqiUnitTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_yunqi_ll, "field 'insuranceBeibaoYunqiLl'");
    target.insuranceBeibaoYunqiLl = finder.castView(view, R.id.insurance_beibao_yunqi_ll, "field 'insuranceBeibaoYunqiLl'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_money_tv, "field 'insuranceBeibaoMoneyTv'");
    target.insuranceBeibaoMoneyTv = finder.castView(view, R.id.insurance_beibao_money_tv, "field 'insuranceBeibaoMoneyTv'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_money_ll, "field 'insuranceBeibaoMoneyLl'");
    target.insuranceBeibaoMoneyLl = finder.castView(view, R.id.insurance_beibao_money_ll, "field 'insuranceBeibaoMoneyLl'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_include_ll, "field 'insuranceBeibaoIncludeLl'");
    target.insuranceBeibaoIncludeLl = finder.castView(view, R.id.insurance_beibao_include_ll, "field 'insuranceBeibaoIncludeLl'");
    // The recycler view is only stored here. Setting its adapter or layout is left to the
    // activity.
    view = finder.findRequiredView(source, R.id.insurance_beibao_recycleview, "field 'insuranceBeibaoRecycleview'");
    target.insuranceBeibaoRecycleview = finder.castView(view, R.id.insurance_beibao_recycleview, "field 'insuranceBeibaoRecycleview'");
    view = finder.findRequiredView(source, R.id.insurance_beibao_recycle_ll, "field 'insuranceBeibaoRecycleLl'");
    target.insuranceBeibaoRecycleLl = finder.castView(view, R.id.insurance_beibao_recycle_ll, "field 'insuranceBeibaoRecycleLl'");
    // Among the insurance_beibao views, only the add view, not the container after it, forwards
    // clicks.
    view = finder.findRequiredView(source, R.id.insurance_beibao_add_tv, "field 'insuranceBeibaoAddTv' and method 'onClick'");
    target.insuranceBeibaoAddTv = finder.castView(view, R.id.insurance_beibao_add_tv, "field 'insuranceBeibaoAddTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_beibao_add_ll, "field 'insuranceBeibaoAddLl'");
    target.insuranceBeibaoAddLl = finder.castView(view, R.id.insurance_beibao_add_ll, "field 'insuranceBeibaoAddLl'");
    // insuranceBottomCk is stored without a listener, so any change to its state does not pass
    // through onClick.
    view = finder.findRequiredView(source, R.id.insurance_bottom_ck, "field 'insuranceBottomCk'");
    target.insuranceBottomCk = finder.castView(view, R.id.insurance_bottom_ck, "field 'insuranceBottomCk'");
    view = finder.findRequiredView(source, R.id.insurance_bottom_tiaokuan_tv, "field 'insuranceBottomTiaokuanTv' and method 'onClick'");
    target.insuranceBottomTiaokuanTv = finder.castView(view, R.id.insurance_bottom_tiaokuan_tv, "field 'insuranceBottomTiaokuanTv'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.insurance_bottom_money_tv, "field 'insuranceBottomMoneyTv'");
    target.insuranceBottomMoneyTv = finder.castView(view, R.id.insurance_bottom_money_tv, "field 'insuranceBottomMoneyTv'");
    // This is the last view that is both stored and clickable. Its listener is the eleventh
    // attached to a field.
    view = finder.findRequiredView(source, R.id.insurance_bottom_commit_btn, "field 'insuranceBottomCommitBtn' and method 'onClick'");
    target.insuranceBottomCommitBtn = finder.castView(view, R.id.insurance_bottom_commit_btn, "field 'insuranceBottomCommitBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This id gets a listener but no field. The description text therefore mentions only the
    // method, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.insurance_top_baoe_ll, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // This is the second view that is only clickable. Together with the previous one, that makes
    // thirteen listeners in total, all calling target.onClick.
    view = finder.findRequiredView(source, R.id.insurance_bottom_xuzhi_tv, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * The parent binder clears its own part first. After that, this method nulls every field that
   * bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    // If unbind is called without a prior bind, these assignments still just write null. They do
    // not fail.
    super.unbind(target);

    // Clearing the fields stops the activity from referring to views after unbind. Code in the
    // activity that touches these fields after that point will hit null.
    target.topRecyView = null;
    target.insuranceMuyinTopTv = null;
    target.insuranceTopNameTv = null;
    target.insuranceTopDescTv = null;
    target.insuranceTopBaoeTv = null;
    target.insuranceTopBaoeImg = null;
    target.insuranceTopBaoqiTv = null;
    target.insuranceTopShouyirenTv = null;
    target.insuranceTopContentLl = null;
    target.insuranceTopTimeTv = null;
    target.insuranceTopTimeImg = null;
    target.insuranceTopTimeLl = null;
    target.insuranceToubaoNameTv = null;
    target.insuranceToubaoNameLl = null;
    target.insuranceToubaoEmailEt = null;
    target.insuranceToubaoPhoneEt = null;
    target.insuranceToubaoVerifyEt = null;
    target.insuranceToubaoVerifyTv = null;
    target.insuranceBeibaoNumTv = null;
    target.insuranceBeibaoDeleteTv = null;
    target.insuranceBeibaoPeopleTv = null;
    target.insuranceBeibaoPeopleLl = null;
    target.insuranceBeibaoInfoTv = null;
    target.insuranceBeibaoInfoLl = null;
    target.insuranceBeibaoShebaoTv = null;
    target.insuranceBeibaoShebaoLl = null;
    target.insuranceBeibaoHealthTv = null;
    target.insuranceBeibaoHealthLl = null;
    target.insuranceBeibaoWorkTv = null;
    target.insuranceBeibaoWorkLl = null;
    target.insuranceBeibaoYunqiEt = null;
    target.insuranceBeibaoYunqiUnitTv = null;
    target.insuranceBeibaoYunqiLl = null;
    target.insuranceBeibaoMoneyTv = null;
    target.insuranceBeibaoMoneyLl = null;
    target.insuranceBeibaoIncludeLl = null;
    target.insuranceBeibaoRecycleview = null;
    target.insuranceBeibaoRecycleLl = null;
    target.insuranceBeibaoAddTv = null;
    target.insuranceBeibaoAddLl = null;
    target.insuranceBottomCk = null;
    target.insuranceBottomTiaokuanTv = null;
    target.insuranceBottomMoneyTv = null;
    // The listeners are not removed. Any of those views that is still reachable can still call
    // target.onClick after this method returns.
    target.insuranceBottomCommitBtn = null;
  }
}
