/*
 * Reuses SearchNewHosAndDocData's doctor bean as its element, so both replies change together when
 * that bean gains or loses fields. setData stores the given list itself.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * A page of recommended doctors.
 */
public class RecommendDoctorResponseData extends BaseData {
    private List<SearchNewHosAndDocData.DataBean.DocLsBean> data;

    public List<SearchNewHosAndDocData.DataBean.DocLsBean> getData() {
        return data;
    }

    public void setData(List<SearchNewHosAndDocData.DataBean.DocLsBean> data) {
        this.data = data;
    }
}
