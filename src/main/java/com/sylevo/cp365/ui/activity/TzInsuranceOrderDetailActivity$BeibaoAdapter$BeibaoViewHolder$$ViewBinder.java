/*
 * Fills and clears the view fields of one recycler row holder. bind looks up each id inside
 * source, the row's inflated view, casts it to the field's type and stores it on the holder.
 * unbind sets those same fields back to null.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Implements the binder interface directly rather than extending a parent binder, because
 * RecyclerView.ViewHolder declares no bound fields; so there is no super call in bind or unbind.
 */
public class TzInsuranceOrderDetailActivity$BeibaoAdapter$BeibaoViewHolder$$ViewBinder
        <T extends TzInsuranceOrderDetailActivity.BeibaoAdapter.BeibaoViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Any id missing from the row layout makes findRequiredView throw while the holder is being
     * constructed, so the row layout must contain all eleven ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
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
        // The container around the yunqi text; the adapter toggles this container's visibility,
        // while the text view inside it only gets its text.
        view = finder.findRequiredView(source, R.id.insurance_detail_beibaoyunqi_ll, "field 'insuranceDetailBeibaoyunqiLl'");
        target.insuranceDetailBeibaoyunqiLl = finder.castView(view, R.id.insurance_detail_beibaoyunqi_ll, "field 'insuranceDetailBeibaoyunqiLl'");
    }

    /**
     * Clears only the holder's references; the row view and its contents are left as they are.
     */
    @Override
    public void unbind(T target) {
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
        target.insuranceDetailBeibaoyunqiLl = null;
    }
}
