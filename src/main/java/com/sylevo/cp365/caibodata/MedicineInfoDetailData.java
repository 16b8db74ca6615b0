/*
 * Holds a medicine detail reply whose data carries a list of picture entries, each exposing one
 * picture string through getPic.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A medicine's details with its pictures. */
public class MedicineInfoDetailData extends BaseData {
    private DataBean data;

    public static class DataBean {
        private List<PicListBean> picList;

        public static class PicListBean {
            private String pic;

            public String getPic() {
                return pic;
            }
        }
    }
}
