/*
 * Binds the nine views of one hospital row in the search results to a
 * SearchHospitalResultViewHolder and nulls the same nine on unbind. It has no parent binder. A
 * layout missing any of these ids, or holding a view of the wrong class, fails while the holder is
 * being built.
 */
package com.sylevo.cp365.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.sylevo.cp365.R;

public class CCSearchGHHospitalActivity$SearchResultAdatper$SearchHospitalResultViewHolder$$ViewBinder<T extends com.sylevo.cp365.ui.activity.CCSearchGHHospitalActivity.SearchResultAdatper.SearchHospitalResultViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

        View view;
        // search_top_ll and search_more_tv are the section header and "more" link, and they are
        // shared by all four result row types.
        view = finder.findRequiredView(source, R.id.search_top_ll, "field 'searchTopLl'");
        target.searchTopLl = finder.castView(view, R.id.search_top_ll, "field 'searchTopLl'");
        view = finder.findRequiredView(source, R.id.search_more_tv, "field 'searchMoreTv'");
        target.searchMoreTv = finder.castView(view, R.id.search_more_tv, "field 'searchMoreTv'");
        view = finder.findRequiredView(source, R.id.hosp_img, "field 'hospImg'");
        target.hospImg = finder.castView(view, R.id.hosp_img, "field 'hospImg'");
        view = finder.findRequiredView(source, R.id.tv_hot_rank, "field 'tvHotRank'");
        target.tvHotRank = finder.castView(view, R.id.tv_hot_rank, "field 'tvHotRank'");
        view = finder.findRequiredView(source, R.id.hosp_name, "field 'hospName'");
        target.hospName = finder.castView(view, R.id.hosp_name, "field 'hospName'");
        view = finder.findRequiredView(source, R.id.hosp_hot_number, "field 'hospHotNumber'");
        target.hospHotNumber = finder.castView(view, R.id.hosp_hot_number, "field 'hospHotNumber'");
        view = finder.findRequiredView(source, R.id.hosp_level, "field 'hospLevel'");
        target.hospLevel = finder.castView(view, R.id.hosp_level, "field 'hospLevel'");
        // This search_mid_ll is the row's tappable body. It is a different id from the activity's
        // search_mid_rl, although both end up in fields named midLl.
        view = finder.findRequiredView(source, R.id.search_mid_ll, "field 'midLl'");
        target.midLl = finder.castView(view, R.id.search_mid_ll, "field 'midLl'");
        // The activity shows hospitalNoOrderTv per row from the hospital's enableSubscribe flag.
        view = finder.findRequiredView(source, R.id.hospital_noorder_tv, "field 'hospitalNoOrderTv'");
        target.hospitalNoOrderTv = finder.castView(view, R.id.hospital_noorder_tv, "field 'hospitalNoOrderTv'");
    }

    @Override public void unbind(T target) {

        target.searchTopLl = null;
        target.searchMoreTv = null;
        target.hospImg = null;
        target.tvHotRank = null;
        target.hospName = null;
        target.hospHotNumber = null;
        target.hospLevel = null;
        target.midLl = null;
        target.hospitalNoOrderTv = null;
    }
}
