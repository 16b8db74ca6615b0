/*
 * Wires the order detail activity's layout to its fields and click handlers through ButterKnife.
 * bind runs the base activity binder first, then looks up each required view by id, casts it to
 * the field's declared type and stores it on the target. Four of those views also get a debounced
 * listener that calls a target method, and one more view gets a listener with no field. unbind
 * clears the same fields after the base unbind. bind needs the layout already set, because every
 * lookup here is required.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

/**
 * Generic over the activity type, so a subclass of MGRegistrationOrderGreenActivity can reuse this
 * binder; it extends the base activity's binder, so inherited view fields are handled there and
 * not here.
 */
public class MGRegistrationOrderGreenActivity$$ViewBinder<T extends com.sylevo.cp365.ui.activity.MGRegistrationOrderGreenActivity> extends com.sylevo.cp365.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * For an activity bound with ButterKnife.bind(this), target and source are the same object and
   * the finder resolves ids against it. An id missing from the inflated layout throws from
   * findRequiredView, and a view of the wrong widget class throws from castView, so a layout
   * change must keep each id and its widget type in step with the fields.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so inherited fields are set before this class's fields; an exception thrown there
    // stops the rest of bind.
    super.bind(finder, target, source);

    // One local is reused for every lookup; it holds the raw View until castView narrows it to the
    // field's type.
    View view;
    // The quoted text only describes the field in the exception message when the view is missing
    // or has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'");
    // castView returns the view typed as the field's class, so no explicit cast is written at the
    // assignment.
    target.tvOrderTip = finder.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'");
    view = finder.findRequiredView(source, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
    target.doctorDetailsImgHead = finder.castView(view, R.id.doctor_details_img_head, "field 'doctorDetailsImgHead'");
    view = finder.findRequiredView(source, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
    target.doctorDetailsLlLeft = finder.castView(view, R.id.doctor_details_ll_left, "field 'doctorDetailsLlLeft'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    target.doctorDetailsTvName = finder.castView(view, R.id.doctor_details_tv_name, "field 'doctorDetailsTvName'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
    target.doctorDetailsTvType = finder.castView(view, R.id.doctor_details_tv_type, "field 'doctorDetailsTvType'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
    target.doctorDetailsTvPrice = finder.castView(view, R.id.doctor_details_tv_price, "field 'doctorDetailsTvPrice'");
    view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
    target.doctorDetailsLlMiddleTop = finder.castView(view, R.id.doctor_details_ll_middle_top, "field 'doctorDetailsLlMiddleTop'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
    target.doctorDetailsTvGreed = finder.castView(view, R.id.doctor_details_tv_greed, "field 'doctorDetailsTvGreed'");
    view = finder.findRequiredView(source, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
    target.doctorDetailsMiddle = finder.castView(view, R.id.doctor_details_middle, "field 'doctorDetailsMiddle'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
    target.doctorDetailsTvIntroduction = finder.castView(view, R.id.doctor_details_tv_introduction, "field 'doctorDetailsTvIntroduction'");
    view = finder.findRequiredView(source, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
    target.doctorTvGreedTwo = finder.castView(view, R.id.doctor_tv_greed_two, "field 'doctorTvGreedTwo'");
    view = finder.findRequiredView(source, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
    target.doctorDetailsTvDistance = finder.castView(view, R.id.doctor_details_tv_distance, "field 'doctorDetailsTvDistance'");
    view = finder.findRequiredView(source, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
    target.doctorDetailsLlMiddleBottom = finder.castView(view, R.id.doctor_details_ll_middle_bottom, "field 'doctorDetailsLlMiddleBottom'");
    view = finder.findRequiredView(source, R.id.order_detail_doctor_info_ll, "field 'orderDetailDoctorInfoLl'");
    target.orderDetailDoctorInfoLl = finder.castView(view, R.id.order_detail_doctor_info_ll, "field 'orderDetailDoctorInfoLl'");
    view = finder.findRequiredView(source, R.id.order_detail_status, "field 'orderDetailStatus'");
    target.orderDetailStatus = finder.castView(view, R.id.order_detail_status, "field 'orderDetailStatus'");
    view = finder.findRequiredView(source, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
    target.orderDetailStatusinfoLl = finder.castView(view, R.id.order_detail_statusinfo_ll, "field 'orderDetailStatusinfoLl'");
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    target.tvUserSexAge = finder.castView(view, R.id.tv_user_sex_age, "field 'tvUserSexAge'");
    view = finder.findRequiredView(source, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    target.tvMakeAppointmentContent = finder.castView(view, R.id.tv_make_appointment_content, "field 'tvMakeAppointmentContent'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
    target.tvUserPzhospital = finder.castView(view, R.id.tv_user_pzhospital, "field 'tvUserPzhospital'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    target.tvUserPzdepartment = finder.castView(view, R.id.tv_user_pzdepartment, "field 'tvUserPzdepartment'");
    view = finder.findRequiredView(source, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    target.tvUserPzdoctorname = finder.castView(view, R.id.tv_user_pzdoctorname, "field 'tvUserPzdoctorname'");
    view = finder.findRequiredView(source, R.id.tv_user_address, "field 'tvUserAddress'");
    target.tvUserAddress = finder.castView(view, R.id.tv_user_address, "field 'tvUserAddress'");
    view = finder.findRequiredView(source, R.id.tv_user_date, "field 'tvUserDate'");
    target.tvUserDate = finder.castView(view, R.id.tv_user_date, "field 'tvUserDate'");
    view = finder.findRequiredView(source, R.id.tv_user_time, "field 'tvUserTime'");
    target.tvUserTime = finder.castView(view, R.id.tv_user_time, "field 'tvUserTime'");
    view = finder.findRequiredView(source, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    target.tvUserPzidcard = finder.castView(view, R.id.tv_user_pzidcard, "field 'tvUserPzidcard'");
    view = finder.findRequiredView(source, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    target.tvUserOrderforwho = finder.castView(view, R.id.tv_user_orderforwho, "field 'tvUserOrderforwho'");
    view = finder.findRequiredView(source, R.id.tv_user_remarks, "field 'tvUserRemarks'");
    target.tvUserRemarks = finder.castView(view, R.id.tv_user_remarks, "field 'tvUserRemarks'");
    view = finder.findRequiredView(source, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
    target.orderUserInfoLl = finder.castView(view, R.id.order_user_info_ll, "field 'orderUserInfoLl'");
    view = finder.findRequiredView(source, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
    target.doctorTvDistanceTwo = finder.castView(view, R.id.doctor_tv_distance_two, "field 'doctorTvDistanceTwo'");
    // img_dail and img_dails are separate ids and separate fields; only img_dails, further down,
    // gets a click handler.
    view = finder.findRequiredView(source, R.id.img_dail, "field 'img_dail'");
    target.img_dail = finder.castView(view, R.id.img_dail, "field 'img_dail'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.charge_success, "field 'charge_success'");
    target.charge_success = finder.castView(view, R.id.charge_success, "field 'charge_success'");
    view = finder.findRequiredView(source, R.id.rl_doctor_info, "field 'rl_doctor_info'");
    target.rl_doctor_info = finder.castView(view, R.id.rl_doctor_info, "field 'rl_doctor_info'");
    view = finder.findRequiredView(source, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
    target.tv_zhuyuan = finder.castView(view, R.id.tv_zhuyuan, "field 'tv_zhuyuan'");
    view = finder.findRequiredView(source, R.id.tv_dianhua, "field 'tv_dianhua'");
    target.tv_dianhua = finder.castView(view, R.id.tv_dianhua, "field 'tv_dianhua'");
    // The description names both the field and clickHotLine because this one lookup feeds both
    // bindings; the listener goes on the same View that the field holds.
    view = finder.findRequiredView(source, R.id.img_dails, "field 'img_dails' and method 'clickHotLine'");
    target.img_dails = finder.castView(view, R.id.img_dails, "field 'img_dails'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap calls clickHotLine once. The anonymous listener
    // captures target, so the view holds the activity for as long as the listener stays attached.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickHotLine();
        }
      });
    view = finder.findRequiredView(source, R.id.pic_one, "field 'imPicOne'");
    target.imPicOne = finder.castView(view, R.id.pic_one, "field 'imPicOne'");
    view = finder.findRequiredView(source, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    target.sixinLl = finder.castView(view, R.id.order_detail_sixin_ll, "field 'sixinLl'");
    // Tapping the frame calls jumpToSiXin; sixinNumTv, bound next, shows the count that
    // getUnReadSixinNum sets.
    view = finder.findRequiredView(source, R.id.order_detail_sixin_fl, "field 'sixinFl' and method 'jumpToSiXin'");
    target.sixinFl = finder.castView(view, R.id.order_detail_sixin_fl, "field 'sixinFl'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.jumpToSiXin();
        }
      });
    view = finder.findRequiredView(source, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    target.sixinNumTv = finder.castView(view, R.id.order_detail_sixin_num_tv, "field 'sixinNumTv'");
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tvPatientName'");
    target.tvPatientName = finder.castView(view, R.id.tv_patient_name, "field 'tvPatientName'");
    // Field name and id differ here: the tv_user_pzdisease view is stored in tv_disease.
    view = finder.findRequiredView(source, R.id.tv_user_pzdisease, "field 'tv_disease'");
    target.tv_disease = finder.castView(view, R.id.tv_user_pzdisease, "field 'tv_disease'");
    // The confirm button's listener only calls clickConfirmBtn, which picks its action from the
    // button's current label rather than from anything set here.
    view = finder.findRequiredView(source, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn' and method 'clickConfirmBtn'");
    target.orderDetailConfirmBtn = finder.castView(view, R.id.order_detail_confirm_btn, "field 'orderDetailConfirmBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickConfirmBtn();
        }
      });
    // Despite its name, tv_share is declared as a LinearLayout in the activity, and castView
    // checks against that declared type.
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'clickShare'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickShare();
        }
      });
    // Several fields below do not follow their ids (share_top_ll into share_title_ll,
    // share_patient_ll into shsre_patient_ll), so renaming an id means editing the matching lookup
    // by id, not by field name.
    view = finder.findRequiredView(source, R.id.share_top_ll, "field 'share_title_ll'");
    target.share_title_ll = finder.castView(view, R.id.share_top_ll, "field 'share_title_ll'");
    // toolbar_actionbar is stored as sharetoolbar and cast to the support Toolbar type that the
    // activity declares.
    view = finder.findRequiredView(source, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    target.sharetoolbar = finder.castView(view, R.id.toolbar_actionbar, "field 'sharetoolbar'");
    view = finder.findRequiredView(source, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    target.share_bottom_ll = finder.castView(view, R.id.share_bottom_ll, "field 'share_bottom_ll'");
    view = finder.findRequiredView(source, R.id.share_patient_ll, "field 'shsre_patient_ll'");
    target.shsre_patient_ll = finder.castView(view, R.id.share_patient_ll, "field 'shsre_patient_ll'");
    view = finder.findRequiredView(source, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    target.share_qrcode_ll = finder.castView(view, R.id.share_qrcode_ll, "field 'share_qrcode_ll'");
    // service_dail_iv is bound only for its click, with no field, so unbind has nothing of it to
    // clear and its listener stays on the view.
    view = finder.findRequiredView(source, R.id.service_dail_iv, "method 'clickServiceLine'");
    ((android.view.View) view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickServiceLine();
        }
      });
  }

  /**
   * Sets every field bound above back to null after the base unbind, so the activity no longer
   * references the views; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvOrderTip = null;
    target.doctorDetailsImgHead = null;
    target.doctorDetailsLlLeft = null;
    target.doctorDetailsTvName = null;
    target.doctorDetailsTvType = null;
    target.doctorDetailsTvPrice = null;
    target.doctorDetailsLlMiddleTop = null;
    target.doctorDetailsTvGreed = null;
    target.doctorDetailsMiddle = null;
    target.doctorDetailsTvIntroduction = null;
    target.doctorTvGreedTwo = null;
    target.doctorDetailsTvDistance = null;
    target.doctorDetailsLlMiddleBottom = null;
    target.orderDetailDoctorInfoLl = null;
    target.orderDetailStatus = null;
    target.orderDetailStatusinfoLl = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvUserSexAge = null;
    target.tvMakeAppointmentContent = null;
    target.tvUserPhone = null;
    target.tvUserPzhospital = null;
    target.tvUserPzdepartment = null;
    target.tvUserPzdoctorname = null;
    target.tvUserAddress = null;
    target.tvUserDate = null;
    target.tvUserTime = null;
    target.tvUserPzidcard = null;
    target.tvUserOrderforwho = null;
    target.tvUserRemarks = null;
    target.orderUserInfoLl = null;
    target.doctorTvDistanceTwo = null;
    target.img_dail = null;
    target.tvCreateTime = null;
    target.tvOrderId = null;
    target.charge_success = null;
    target.rl_doctor_info = null;
    target.tv_zhuyuan = null;
    target.tv_dianhua = null;
    target.img_dails = null;
    target.imPicOne = null;
    target.sixinLl = null;
    target.sixinFl = null;
    target.sixinNumTv = null;
    target.tvPatientName = null;
    target.tv_disease = null;
    target.orderDetailConfirmBtn = null;
    target.tv_share = null;
    target.share_title_ll = null;
    target.sharetoolbar = null;
    target.share_bottom_ll = null;
    target.shsre_patient_ll = null;
    target.share_qrcode_ll = null;
  }
}
