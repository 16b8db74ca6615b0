/*
 * Wires the views of one row of the beibao list into a BeibaoViewHolder and clears them again.
 * bind looks up each view by resource id inside source through the ButterKnife Finder, casts it
 * and stores it in the matching holder field. unbind sets the same eighteen fields back to null.
 * The holder can only read these fields after bind has run, and after unbind they stay null until
 * bind runs again.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * The type parameter lets this binder fill any subclass of BeibaoViewHolder, because it touches
 * only fields declared on that holder type.
 */
public class  TzInsuranceWriteInfoActivity$BeibaoAdapter$BeibaoViewHolder$$ViewBinder<T extends TzInsuranceWriteInfoActivity.BeibaoAdapter.BeibaoViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * The Finder decides how source is searched, and the quoted string sent with each id only
     * describes the field in the error text. findRequiredView throws when the id is not in the row
     * layout, and castView throws when the found view does not fit the field's declared type.
     * Since each pair of steps runs in turn, a failure leaves the earlier fields set and every
     * later field unassigned.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is cast and stored at once, so the
        // variable only ever holds the latest one.
        View view;
        // The fields do not depend on each other, so the order of these pairs matters only for
        // which fields are already set when a lookup fails.
        view = finder.findRequiredView(source, R.id.insurance_beibao_num_tv, "field 'insuranceBeibaoNumTv'");
        target.insuranceBeibaoNumTv = finder.castView(view, R.id.insurance_beibao_num_tv, "field 'insuranceBeibaoNumTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_delete_tv, "field 'insuranceBeibaoDeleteTv'");
        target.insuranceBeibaoDeleteTv = finder.castView(view, R.id.insurance_beibao_delete_tv, "field 'insuranceBeibaoDeleteTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_people_tv, "field 'insuranceBeibaoPeopleTv'");
        target.insuranceBeibaoPeopleTv = finder.castView(view, R.id.insurance_beibao_people_tv, "field 'insuranceBeibaoPeopleTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_people_ll, "field 'insuranceBeibaoPeopleLl'");
        target.insuranceBeibaoPeopleLl = finder.castView(view, R.id.insurance_beibao_people_ll, "field 'insuranceBeibaoPeopleLl'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_info_tv, "field 'insuranceBeibaoInfoTv'");
        target.insuranceBeibaoInfoTv = finder.castView(view, R.id.insurance_beibao_info_tv, "field 'insuranceBeibaoInfoTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_info_ll, "field 'insuranceBeibaoInfoLl'");
        target.insuranceBeibaoInfoLl = finder.castView(view, R.id.insurance_beibao_info_ll, "field 'insuranceBeibaoInfoLl'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_shebao_tv, "field 'insuranceBeibaoShebaoTv'");
        target.insuranceBeibaoShebaoTv = finder.castView(view, R.id.insurance_beibao_shebao_tv, "field 'insuranceBeibaoShebaoTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_shebao_ll, "field 'insuranceBeibaoShebaoLl'");
        target.insuranceBeibaoShebaoLl = finder.castView(view, R.id.insurance_beibao_shebao_ll, "field 'insuranceBeibaoShebaoLl'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_health_tv, "field 'insuranceBeibaoHealthTv'");
        target.insuranceBeibaoHealthTv = finder.castView(view, R.id.insurance_beibao_health_tv, "field 'insuranceBeibaoHealthTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_health_ll, "field 'insuranceBeibaoHealthLl'");
        target.insuranceBeibaoHealthLl = finder.castView(view, R.id.insurance_beibao_health_ll, "field 'insuranceBeibaoHealthLl'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_work_tv, "field 'insuranceBeibaoWorkTv'");
        target.insuranceBeibaoWorkTv = finder.castView(view, R.id.insurance_beibao_work_tv, "field 'insuranceBeibaoWorkTv'");
        view = finder.findRequiredView(source, R.id.insurance_beibao_work_ll, "field 'insuranceBeibaoWorkLl'");
        target.insuranceBeibaoWorkLl = finder.castView(view, R.id.insurance_beibao_work_ll, "field 'insuranceBeibaoWorkLl'");
        // castView returns whatever type the target field declares through generic inference, so
        // changing a field's type here needs the view with this id in the layout to match it.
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
        // A new view for the row needs its id in the layout, a field on the holder, a pair of
        // lines here and a matching null line in unbind.
        view = finder.findRequiredView(source, R.id.insurance_beibao_include_ll, "field 'insuranceBeibaoIncludeLl'");
        target.insuranceBeibaoIncludeLl = finder.castView(view, R.id.insurance_beibao_include_ll, "field 'insuranceBeibaoIncludeLl'");
    }

    /**
     * Clearing every field drops the holder's references to the row's views, so a holder kept
     * after unbind does not hold them in memory. The views themselves and anything set on them are
     * left as they are.
     */
    @Override public void unbind(T target) {
        // The null lines cover the same eighteen fields as bind, so any field added there needs
        // its own line here too.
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
    }
}
