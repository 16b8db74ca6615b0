/*
 * Connects the order detail screen's view fields to the views in its layout, and later clears
 * them. bind first lets the BaseActivity binder fill the fields BaseActivity declares. It then
 * looks up each id in source, casts the view to the field's type and stores it on the activity.
 * Two of those views also get a debounced click listener that forwards to the activity's onClick.
 * unbind mirrors this: the base binder clears its fields, then every field bound here is set back
 * to null, after which the activity must not touch those views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * T is bounded by the activity so each assignment below can reach the activity's package-private
 * fields, while the parent binder handles the fields that BaseActivity declares.
 */
public class TzInsuranceOrderDetailActivity$$ViewBinder
        <T extends TzInsuranceOrderDetailActivity> extends BaseActivity$$ViewBinder<T> {
    /**
     * source is the object searched for views and target is the object whose fields receive them;
     * here both are the same activity or its view tree.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs first so the base class's fields are in place before this class's; if a base lookup
        // throws, none of the fields below are set.
        super.bind(finder, target, source);

        View view;
        // findRequiredView throws an IllegalStateException naming the field from the quoted
        // description when the id is absent, so a layout that drops any of these ids fails here at
        // bind time rather than later with a NullPointerException.
        view = finder.findRequiredView(source, R.id.insurance_detail_paytip_tv, "field 'insuranceDetailPaytipTv'");
        // castView casts to the declared field type, a TextView here, and throws with the same
        // description if the layout holds a different widget class under this id.
        target.insuranceDetailPaytipTv = finder.castView(view, R.id.insurance_detail_paytip_tv, "field 'insuranceDetailPaytipTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toptip_tv, "field 'insuranceDetailToptipTv'");
        target.insuranceDetailToptipTv = finder.castView(view, R.id.insurance_detail_toptip_tv, "field 'insuranceDetailToptipTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_name_tv, "field 'insuranceDetailNameTv'");
        target.insuranceDetailNameTv = finder.castView(view, R.id.insurance_detail_name_tv, "field 'insuranceDetailNameTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_order_tv, "field 'insuranceDetailOrderTv'");
        target.insuranceDetailOrderTv = finder.castView(view, R.id.insurance_detail_order_tv, "field 'insuranceDetailOrderTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_time_tv, "field 'insuranceDetailTimeTv'");
        target.insuranceDetailTimeTv = finder.castView(view, R.id.insurance_detail_time_tv, "field 'insuranceDetailTimeTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_state_tv, "field 'insuranceDetailStateTv'");
        target.insuranceDetailStateTv = finder.castView(view, R.id.insurance_detail_state_tv, "field 'insuranceDetailStateTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_baodan_tv, "field 'insuranceDetailBaodanTv'");
        target.insuranceDetailBaodanTv = finder.castView(view, R.id.insurance_detail_baodan_tv, "field 'insuranceDetailBaodanTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_baoe_tv, "field 'insuranceDetailBaoeTv'");
        target.insuranceDetailBaoeTv = finder.castView(view, R.id.insurance_detail_baoe_tv, "field 'insuranceDetailBaoeTv'");
        // The description names both a field and a method because this one view feeds a field and
        // a click handler; the text only appears in error messages.
        view = finder.findRequiredView(source, R.id.insurance_detail_baoelook_tv, "field 'insuranceDetailBaoelookTv' and method 'onClick'");
        target.insuranceDetailBaoelookTv = finder.castView(view, R.id.insurance_detail_baoelook_tv, "field 'insuranceDetailBaoelookTv'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled and re-enables after a post to the view's thread, so a fast double tap opens the
        // dialog once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                // Passes the tapped view on; the activity's onClick switches on its id to tell
                // this link apart from the bottom button.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.insurance_detail_baoqi_tv, "field 'insuranceDetailBaoqiTv'");
        target.insuranceDetailBaoqiTv = finder.castView(view, R.id.insurance_detail_baoqi_tv, "field 'insuranceDetailBaoqiTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_dengdai_tv, "field 'insuranceDetailDengdaiTv'");
        target.insuranceDetailDengdaiTv = finder.castView(view, R.id.insurance_detail_dengdai_tv, "field 'insuranceDetailDengdaiTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_youyu_tv, "field 'insuranceDetailYouyuTv'");
        target.insuranceDetailYouyuTv = finder.castView(view, R.id.insurance_detail_youyu_tv, "field 'insuranceDetailYouyuTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_starttime_tv, "field 'insuranceDetailStarttimeTv'");
        target.insuranceDetailStarttimeTv = finder.castView(view, R.id.insurance_detail_starttime_tv, "field 'insuranceDetailStarttimeTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_endtime_tv, "field 'insuranceDetailEndtimeTv'");
        target.insuranceDetailEndtimeTv = finder.castView(view, R.id.insurance_detail_endtime_tv, "field 'insuranceDetailEndtimeTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_needpay_tv, "field 'insuranceDetailNeedpayTv'");
        target.insuranceDetailNeedpayTv = finder.castView(view, R.id.insurance_detail_needpay_tv, "field 'insuranceDetailNeedpayTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_dealpay_tv, "field 'insuranceDetailDealpayTv'");
        target.insuranceDetailDealpayTv = finder.castView(view, R.id.insurance_detail_dealpay_tv, "field 'insuranceDetailDealpayTv'");
        // This group of toubao fields is filled by the activity's setToubaoData from a single
        // person entry, not by the recycler rows.
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaoperson_tv, "field 'insuranceDetailToubaopersonTv'");
        target.insuranceDetailToubaopersonTv = finder.castView(view, R.id.insurance_detail_toubaoperson_tv, "field 'insuranceDetailToubaopersonTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaosex_tv, "field 'insuranceDetailToubaosexTv'");
        target.insuranceDetailToubaosexTv = finder.castView(view, R.id.insurance_detail_toubaosex_tv, "field 'insuranceDetailToubaosexTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaocardtype_tv, "field 'insuranceDetailToubaocardtypeTv'");
        target.insuranceDetailToubaocardtypeTv = finder.castView(view, R.id.insurance_detail_toubaocardtype_tv, "field 'insuranceDetailToubaocardtypeTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaocardno_tv, "field 'insuranceDetailToubaocardnoTv'");
        target.insuranceDetailToubaocardnoTv = finder.castView(view, R.id.insurance_detail_toubaocardno_tv, "field 'insuranceDetailToubaocardnoTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaobirthday_tv, "field 'insuranceDetailToubaobirthdayTv'");
        target.insuranceDetailToubaobirthdayTv = finder.castView(view, R.id.insurance_detail_toubaobirthday_tv, "field 'insuranceDetailToubaobirthdayTv'");
        // The row binder binds these same beibao ids again inside each row it is given; here they
        // are resolved from source, the activity's own tree.
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaoperson_tv, "field 'insuranceDetailBeibaopersonTv'");
        target.insuranceDetailBeibaopersonTv = finder.castView(view, R.id.insurance_detail_beibaoperson_tv, "field 'insuranceDetailBeibaopersonTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaosex_tv, "field 'insuranceDetailBeibaosexTv'");
        target.insuranceDetailBeibaosexTv = finder.castView(view, R.id.insurance_detail_beibaosex_tv, "field 'insuranceDetailBeibaosexTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaocardtype_tv, "field 'insuranceDetailBeibaocardtypeTv'");
        target.insuranceDetailBeibaocardtypeTv = finder.castView(view, R.id.insurance_detail_beibaocardtype_tv, "field 'insuranceDetailBeibaocardtypeTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaocardno_tv, "field 'insuranceDetailBeibaocardnoTv'");
        target.insuranceDetailBeibaocardnoTv = finder.castView(view, R.id.insurance_detail_beibaocardno_tv, "field 'insuranceDetailBeibaocardnoTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaobirthday_tv, "field 'insuranceDetailBeibaobirthdayTv'");
        target.insuranceDetailBeibaobirthdayTv = finder.castView(view, R.id.insurance_detail_beibaobirthday_tv, "field 'insuranceDetailBeibaobirthdayTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaorlship_tv, "field 'insuranceDetailBeibaorlshipTv'");
        target.insuranceDetailBeibaorlshipTv = finder.castView(view, R.id.insurance_detail_beibaorlship_tv, "field 'insuranceDetailBeibaorlshipTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaoshebao_tv, "field 'insuranceDetailBeibaoshebaoTv'");
        target.insuranceDetailBeibaoshebaoTv = finder.castView(view, R.id.insurance_detail_beibaoshebao_tv, "field 'insuranceDetailBeibaoshebaoTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaohealth_tv, "field 'insuranceDetailBeibaohealthTv'");
        target.insuranceDetailBeibaohealthTv = finder.castView(view, R.id.insurance_detail_beibaohealth_tv, "field 'insuranceDetailBeibaohealthTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaowork_tv, "field 'insuranceDetailBeibaoworkTv'");
        target.insuranceDetailBeibaoworkTv = finder.castView(view, R.id.insurance_detail_beibaowork_tv, "field 'insuranceDetailBeibaoworkTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaoyunqi_tv, "field 'insuranceDetailBeibaoyunqiTv'");
        target.insuranceDetailBeibaoyunqiTv = finder.castView(view, R.id.insurance_detail_beibaoyunqi_tv, "field 'insuranceDetailBeibaoyunqiTv'");
        // A container rather than a text view; the field type decides the cast, so changing the
        // layout element's class needs the field's type changed with it.
        view = finder.findRequiredView(source, R.id.insurance_detail_beibao_ll, "field 'insuranceDetailBeibaoLl'");
        target.insuranceDetailBeibaoLl = finder.castView(view, R.id.insurance_detail_beibao_ll, "field 'insuranceDetailBeibaoLl'");
        // The list that shows one row per remaining person; the activity's initView reads this
        // field, so binding has to finish before it runs.
        view = finder.findRequiredView(source, R.id.insurance_detail_recyclerview, "field 'insuranceDetailRecyclerview'");
        target.insuranceDetailRecyclerview = finder.castView(view, R.id.insurance_detail_recyclerview, "field 'insuranceDetailRecyclerview'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaophone_tv, "field 'insuranceDetailToubaophoneTv'");
        target.insuranceDetailToubaophoneTv = finder.castView(view, R.id.insurance_detail_toubaophone_tv, "field 'insuranceDetailToubaophoneTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaoemail_tv, "field 'insuranceDetailToubaoemailTv'");
        target.insuranceDetailToubaoemailTv = finder.castView(view, R.id.insurance_detail_toubaoemail_tv, "field 'insuranceDetailToubaoemailTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_toubaoshouyi_tv, "field 'insuranceDetailToubaoshouyiTv'");
        target.insuranceDetailToubaoshouyiTv = finder.castView(view, R.id.insurance_detail_toubaoshouyi_tv, "field 'insuranceDetailToubaoshouyiTv'");
        view = finder.findRequiredView(source, R.id.insurance_detail_bottom_btn, "field 'insuranceDetailBottomBtn' and method 'onClick'");
        target.insuranceDetailBottomBtn = finder.castView(view, R.id.insurance_detail_bottom_btn, "field 'insuranceDetailBottomBtn'");
        // Gets the same kind of listener as the baoe link, so taps on the link and the button are
        // debounced together rather than per view.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The bar holding the button; the activity shows or hides this whole container by order
        // status, not the button itself.
        view = finder.findRequiredView(source, R.id.insurance_detail_bottom_ll, "field 'insuranceDetailBottomLl'");
        target.insuranceDetailBottomLl = finder.castView(view, R.id.insurance_detail_bottom_ll, "field 'insuranceDetailBottomLl'");
    }

    /**
     * After this runs, any access to these fields from the activity gives a NullPointerException.
     */
    @Override public void unbind(T target) {
        // Clears the base class fields first; the order has no effect on the result, since every
        // step only assigns null.
        super.unbind(target);

        target.insuranceDetailPaytipTv = null;
        target.insuranceDetailToptipTv = null;
        target.insuranceDetailNameTv = null;
        target.insuranceDetailOrderTv = null;
        target.insuranceDetailTimeTv = null;
        target.insuranceDetailStateTv = null;
        target.insuranceDetailBaodanTv = null;
        target.insuranceDetailBaoeTv = null;
        target.insuranceDetailBaoelookTv = null;
        target.insuranceDetailBaoqiTv = null;
        target.insuranceDetailDengdaiTv = null;
        target.insuranceDetailYouyuTv = null;
        target.insuranceDetailStarttimeTv = null;
        target.insuranceDetailEndtimeTv = null;
        target.insuranceDetailNeedpayTv = null;
        target.insuranceDetailDealpayTv = null;
        target.insuranceDetailToubaopersonTv = null;
        target.insuranceDetailToubaosexTv = null;
        target.insuranceDetailToubaocardtypeTv = null;
        target.insuranceDetailToubaocardnoTv = null;
        target.insuranceDetailToubaobirthdayTv = null;
        target.insuranceDetailBeibaopersonTv = null;
        target.insuranceDetailBeibaosexTv = null;
        target.insuranceDetailBeibaocardtypeTv = null;
        target.insuranceDetailBeibaocardnoTv = null;
        target.insuranceDetailBeibaobirthdayTv = null;
        target.insuranceDetailBeibaorlshipTv = null;
        target.insuranceDetailBeibaoshebaoTv = null;
        target.insuranceDetailBeibaohealthTv = null;
        target.insuranceDetailBeibaoworkTv = null;
        target.insuranceDetailBeibaoyunqiTv = null;
        target.insuranceDetailBeibaoLl = null;
        target.insuranceDetailRecyclerview = null;
        target.insuranceDetailToubaophoneTv = null;
        target.insuranceDetailToubaoemailTv = null;
        target.insuranceDetailToubaoshouyiTv = null;
        // Each field assigned in bind is cleared here; a field added to bind needs a matching line
        // here or it keeps its view after unbind.
        target.insuranceDetailBottomBtn = null;
        target.insuranceDetailBottomLl = null;
    }
}
