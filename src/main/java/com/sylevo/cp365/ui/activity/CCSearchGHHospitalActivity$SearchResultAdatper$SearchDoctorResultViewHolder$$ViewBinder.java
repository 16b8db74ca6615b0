/*
 * Binds the twelve views of one doctor row in the search results to a SearchDoctorResultViewHolder
 * and nulls them on unbind. Apart from one plain divider View, each view goes through castView, so
 * the class in the layout must match the field's declared type. Binding happens while the holder
 * is being constructed, so these fields are set before onBindViewHolder first reads them.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCSearchGHHospitalActivity$SearchResultAdatper$SearchDoctorResultViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity.SearchResultAdatper.SearchDoctorResultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // search_top_ll and search_more_tv carry the section header and its "more" link. They use
        // the same ids as in the other row types, so every row layout must provide both.
        view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
        target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
        view = finder.findRequiredView(source, R.id.search_more_tv, "field 'searchMoreTv'");
        target.searchMoreTv = finder.castView(view, R.id.search_more_tv, "field 'searchMoreTv'");
        // doctorHeadIv is declared as CircleImageView, so castView accepts the view under
        // doctor_head_iv only if it is that class or a subclass.
        view = finder.findRequiredView(source, R.id.doctor_head_iv, "field 'doctorHeadIv'");
        target.doctorHeadIv = finder.castView(view, R.id.doctor_head_iv, "field 'doctorHeadIv'");
        view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'doctorNameTv'");
        target.doctorNameTv = finder.castView(view, R.id.doctor_name_tv, "field 'doctorNameTv'");
        view = finder.findRequiredView(source, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
        target.doctorProfessionTv = finder.castView(view, R.id.doctor_profession_tv, "field 'doctorProfessionTv'");
        view = finder.findRequiredView(source, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
        target.doctorHospitalTv = finder.castView(view, R.id.doctor_hospital_tv, "field 'doctorHospitalTv'");
        view = finder.findRequiredView(source, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
        target.doctorDepartmentTv = finder.castView(view, R.id.doctor_department_tv, "field 'doctorDepartmentTv'");
        view = finder.findRequiredView(source, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
        target.doctorIntroTv = finder.castView(view, R.id.doctor_intro_tv, "field 'doctorIntroTv'");
        view = finder.findRequiredView(source, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
        target.doctorIntroLl = finder.castView(view, R.id.doctor_intro_ll, "field 'doctorIntroLl'");
        // The divider field is typed as a plain View, so the found view is stored directly without
        // castView, and any view class is accepted.
        view = finder.findRequiredView(source, R.id.doctor_list_new_divider, "field 'doctorListNewDivider'");
        target.doctorListNewDivider = view;
        view = finder.findRequiredView(source, R.id.doctor_mid_ll, "field 'doctorMidLl'");
        target.doctorMidLl = finder.castView(view, R.id.doctor_mid_ll, "field 'doctorMidLl'");
        // The activity shows doctorNoOrderTv only when the doctor's enableSubscribe is "1". The
        // flag must therefore exist in the row layout even though it is hidden for most rows.
        view = finder.findRequiredView(source, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
        target.doctorNoOrderTv = finder.castView(view, R.id.doctor_noorder_tv, "field 'doctorNoOrderTv'");
    }

    @Override public void unbind(T target) {

        target.searchTopLl = null;
        target.searchMoreTv = null;
        target.doctorHeadIv = null;
        target.doctorNameTv = null;
        target.doctorProfessionTv = null;
        target.doctorHospitalTv = null;
        target.doctorDepartmentTv = null;
        target.doctorIntroTv = null;
        target.doctorIntroLl = null;
        target.doctorListNewDivider = null;
        target.doctorMidLl = null;
        target.doctorNoOrderTv = null;
    }
}
