/*
 * Connects an AppointmentRegistrationActivity to the views in its layout. bind looks up each
 * required view by resource id in source and casts it into the matching activity field. For some
 * views it also installs a click listener that calls an activity method. unbind clears those
 * fields again. The superclass binder runs first in both directions, so whatever
 * BaseActivity$$ViewBinder handles is set up before, and cleared before, the fields here. bind
 * needs the layout to exist in source already, and unbind releases only field references, leaving
 * the click listeners attached to their views.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sylevo.cp365.R;

/**
 * Typed on T so one binder serves the activity or any subclass of it; every field it writes is
 * assigned directly rather than through setters, so each must be visible from this package.
 */
public class AppointmentRegistrationActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.AppointmentRegistrationActivity>
        extends BaseActivity$$ViewBinder<T> {
    /**
     * Each lookup fails fast: findRequiredView raises an error quoting the description string when
     * the id is absent from source, and castView raises one when the found view's type does not
     * fit the field. A layout change that drops or retypes any of these ids therefore shows up at
     * bind time rather than as a null field later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds first, so its fields are already set before any listener installed
        // below can fire and call into the activity.
        super.bind(finder, target, source);

        // One local is reused for every lookup, and each listener below is attached to whatever
        // view it holds at that moment, so a setOnClickListener call must come directly after its
        // own lookup.
        View view;
        view = finder.findRequiredView(source, R.id.normal_btn_type, "field 'normalBtnType'");
        target.normalBtnType = finder.castView(view, R.id.normal_btn_type, "field 'normalBtnType'");
        view = finder.findRequiredView(source, R.id.expert_btn_type, "field 'expertBtnType'");
        target.expertBtnType = finder.castView(view, R.id.expert_btn_type, "field 'expertBtnType'");
        view = finder.findRequiredView(source, R.id.special_btn_type, "field 'specialBtnType'");
        target.specialBtnType = finder.castView(view, R.id.special_btn_type, "field 'specialBtnType'");
        view = finder.findRequiredView(source, R.id.select_appointment_number, "field 'selectAppointmentNumber'");
        target.selectAppointmentNumber = finder.castView(view, R.id.select_appointment_number, "field 'selectAppointmentNumber'");
        view = finder.findRequiredView(source, R.id.service_date_head, "field 'serviceDateHead'");
        target.serviceDateHead = finder.castView(view, R.id.service_date_head, "field 'serviceDateHead'");
        view = finder.findRequiredView(source, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
        target.patientInformationTvTitle = finder.castView(view, R.id.patient_information_tv_title, "field 'patientInformationTvTitle'");
        view = finder.findRequiredView(source, R.id.patient_tv_who, "field 'patientTvWho'");
        target.patientTvWho = finder.castView(view, R.id.patient_tv_who, "field 'patientTvWho'");
        view = finder.findRequiredView(source, R.id.patient_tv_gender, "field 'patientTvGender'");
        target.patientTvGender = finder.castView(view, R.id.patient_tv_gender, "field 'patientTvGender'");
        view = finder.findRequiredView(source, R.id.patient_tv_age, "field 'patientTvAge'");
        target.patientTvAge = finder.castView(view, R.id.patient_tv_age, "field 'patientTvAge'");
        view = finder.findRequiredView(source, R.id.personal_et_name, "field 'personalEtName'");
        target.personalEtName = finder.castView(view, R.id.personal_et_name, "field 'personalEtName'");
        view = finder.findRequiredView(source, R.id.personal_et_ID_number, "field 'personalEtIDNumber'");
        target.personalEtIDNumber = finder.castView(view, R.id.personal_et_ID_number, "field 'personalEtIDNumber'");
        view = finder.findRequiredView(source, R.id.sv_root, "field 'sv_root'");
        target.sv_root = finder.castView(view, R.id.sv_root, "field 'sv_root'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        // The description names both the field and the method because this one view is stored in
        // hospitalSearchRl and also serves as the click target for jumpToHospital; the text only
        // feeds the error message if the lookup fails.
        view = finder.findRequiredView(source, R.id.hospital_search_rl, "field 'hospitalSearchRl' and method 'jumpToHospital'");
        target.hospitalSearchRl = finder.castView(view, R.id.hospital_search_rl, "field 'hospitalSearchRl'");
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been released on the main thread, so a quick double tap here reaches jumpToHospital
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so the anonymous listener can capture it; the listener
                // keeps that activity reference for as long as the view keeps the listener.
                target.jumpToHospital();
            }
        });
        view = finder.findRequiredView(source, R.id.name_tv_head, "field 'nameTvHead'");
        target.nameTvHead = finder.castView(view, R.id.name_tv_head, "field 'nameTvHead'");
        view = finder.findRequiredView(source, R.id.idcard_tv_head, "field 'idcardTvHead'");
        target.idcardTvHead = finder.castView(view, R.id.idcard_tv_head, "field 'idcardTvHead'");
        view = finder.findRequiredView(source, R.id.appoint_registration_gh_fee_tv, "field 'tv_gh_fee'");
        target.tv_gh_fee = finder.castView(view, R.id.appoint_registration_gh_fee_tv, "field 'tv_gh_fee'");
        view = finder.findRequiredView(source, R.id.gh_fee_price_tv, "field 'tv_gh_fee_price'");
        target.tv_gh_fee_price = finder.castView(view, R.id.gh_fee_price_tv, "field 'tv_gh_fee_price'");
        view = finder.findRequiredView(source, R.id.gh_fee_rl, "field 'rl_gh_fee'");
        target.rl_gh_fee = finder.castView(view, R.id.gh_fee_rl, "field 'rl_gh_fee'");
        view = finder.findRequiredView(source, R.id.no_address_tv, "field 'tv_no_address'");
        target.tv_no_address = finder.castView(view, R.id.no_address_tv, "field 'tv_no_address'");
        view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
        view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_phone = finder.castView(view, R.id.tv_user_phone, "field 'tv_user_phone'");
        view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tv_user_address'");
        target.tv_user_address = finder.castView(view, R.id.tv_user_address, "field 'tv_user_address'");
        view = finder.findRequiredView(source, R.id.include_recyclerview, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.include_recyclerview, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.reciever_info_ll, "field 'll_reciever_info'");
        target.ll_reciever_info = finder.castView(view, R.id.reciever_info_ll, "field 'll_reciever_info'");
        view = finder.findRequiredView(source, R.id.hospital_tv_name, "field 'HospitalTvSet'");
        target.HospitalTvSet = finder.castView(view, R.id.hospital_tv_name, "field 'HospitalTvSet'");
        view = finder.findRequiredView(source, R.id.department_tv_select_set, "field 'departmentTvSet'");
        target.departmentTvSet = finder.castView(view, R.id.department_tv_select_set, "field 'departmentTvSet'");
        view = finder.findRequiredView(source, R.id.registration_cb, "field 'cb_registration'");
        target.cb_registration = finder.castView(view, R.id.registration_cb, "field 'cb_registration'");
        view = finder.findRequiredView(source, R.id.addservice_ll, "field 'addServiceLl'");
        target.addServiceLl = finder.castView(view, R.id.addservice_ll, "field 'addServiceLl'");
        view = finder.findRequiredView(source, R.id.appointment_type_tv, "field 'appointmentTypeTv'");
        target.appointmentTypeTv = finder.castView(view, R.id.appointment_type_tv, "field 'appointmentTypeTv'");
        view = finder.findRequiredView(source, R.id.changetime_tv, "field 'changeTimeTv'");
        target.changeTimeTv = finder.castView(view, R.id.changetime_tv, "field 'changeTimeTv'");
        view = finder.findRequiredView(source, R.id.phone_et, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.phone_et, "field 'et_phone'");
        // ll_address_info is both a stored field and the tap target for clickToChooseAddress; the
        // listener is set on the same view just cast into the field.
        view = finder.findRequiredView(source, R.id.order_detail_info_ll, "field 'll_address_info' and method 'clickToChooseAddress'");
        target.ll_address_info = finder.castView(view, R.id.order_detail_info_ll, "field 'll_address_info'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickToChooseAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_ll, "field 'llNextBtn'");
        target.llNextBtn = finder.castView(view, R.id.bottom_ll, "field 'llNextBtn'");
        view = finder.findRequiredView(source, R.id.text_rl, "field 'rl_text'");
        target.rl_text = finder.castView(view, R.id.text_rl, "field 'rl_text'");
        view = finder.findRequiredView(source, R.id.doctor_ed_name, "field 'doctorEdName'");
        target.doctorEdName = finder.castView(view, R.id.doctor_ed_name, "field 'doctorEdName'");
        view = finder.findRequiredView(source, R.id.doctor_name_tv, "field 'tv_doctor_name'");
        target.tv_doctor_name = finder.castView(view, R.id.doctor_name_tv, "field 'tv_doctor_name'");
        // doctorRlName is the clickable row for jumpChooseDoctor, while doctorEdName and
        // tv_doctor_name above are separate views bound only as fields.
        view = finder.findRequiredView(source, R.id.doctor_rl_name, "field 'doctorRlName' and method 'jumpChooseDoctor'");
        target.doctorRlName = finder.castView(view, R.id.doctor_rl_name, "field 'doctorRlName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpChooseDoctor();
            }
        });
        view = finder.findRequiredView(source, R.id.doctor_tv_head, "field 'doctorNameHead'");
        target.doctorNameHead = finder.castView(view, R.id.doctor_tv_head, "field 'doctorNameHead'");
        view = finder.findRequiredView(source, R.id.disease_name_tv, "field 'tvDiseaseName'");
        target.tvDiseaseName = finder.castView(view, R.id.disease_name_tv, "field 'tvDiseaseName'");
        // Although et_beizhu is stored as an input field, a click on it routes to showKey; the
        // debounce applies here too, so repeated taps inside the debounce window call showKey only
        // once.
        view = finder.findRequiredView(source, R.id.beizhu_et, "field 'et_beizhu' and method 'showKey'");
        target.et_beizhu = finder.castView(view, R.id.beizhu_et, "field 'et_beizhu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showKey();
            }
        });
        // From here on, views are looked up only to attach listeners and no activity field holds
        // them, so unbind has nothing to clear for them. They are still required, so a layout
        // without servicetime fails at this point.
        view = finder.findRequiredView(source, R.id.servicetime, "method 'clickServiceTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickServiceTime();
            }
        });
        view = finder.findRequiredView(source, R.id.patient_info_rl, "method 'jumpToPatient'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToPatient();
            }
        });
        view = finder.findRequiredView(source, R.id.registration_img, "method 'jumpToServiceTypeH5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToServiceTypeH5();
            }
        });
        view = finder.findRequiredView(source, R.id.department_rl_select, "method 'jumpChooseTechOff'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpChooseTechOff();
            }
        });
        // next_btn leads to onSubmitAppoiment; because the listener debounces, a rapid double tap
        // on it produces a single call.
        view = finder.findRequiredView(source, R.id.next_btn, "method 'onSubmitAppoiment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSubmitAppoiment();
            }
        });
        // This is the last lookup. An error at any earlier lookup stops bind partway, leaving the
        // fields before it assigned, the fields after it still null, and later listeners never
        // installed.
        view = finder.findRequiredView(source, R.id.disease_rl_name, "method 'chooseDisease'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseDisease();
            }
        });
    }

    /**
     * unbind calls the base unbind first and then nulls every field that bind assigned, so the
     * activity stops holding these views. The click listeners installed in bind are not removed.
     * The listener-only views never had fields, so nothing here touches them.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // This list mirrors the field assignments in bind one for one. A field added to bind needs
        // a matching line here, or the activity keeps holding that view after unbind.
        target.normalBtnType = null;
        target.expertBtnType = null;
        target.specialBtnType = null;
        target.selectAppointmentNumber = null;
        target.serviceDateHead = null;
        target.patientInformationTvTitle = null;
        target.patientTvWho = null;
        target.patientTvGender = null;
        target.patientTvAge = null;
        target.personalEtName = null;
        target.personalEtIDNumber = null;
        target.sv_root = null;
        target.time = null;
        target.hospitalSearchRl = null;
        target.nameTvHead = null;
        target.idcardTvHead = null;
        target.tv_gh_fee = null;
        target.tv_gh_fee_price = null;
        target.rl_gh_fee = null;
        target.tv_no_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.mRecyclerView = null;
        target.ll_reciever_info = null;
        target.HospitalTvSet = null;
        target.departmentTvSet = null;
        target.cb_registration = null;
        target.addServiceLl = null;
        target.appointmentTypeTv = null;
        target.changeTimeTv = null;
        target.et_phone = null;
        target.ll_address_info = null;
        target.llNextBtn = null;
        target.rl_text = null;
        target.doctorEdName = null;
        target.tv_doctor_name = null;
        target.doctorRlName = null;
        target.doctorNameHead = null;
        target.tvDiseaseName = null;
        target.et_beizhu = null;
    }
}
