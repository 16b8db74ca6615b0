/*
 * Reply model for the interstitial ads: a list of entries, each holding a picture, a jump type, a
 * page, a name and an id as strings with getters only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** The interstitial ads shown over the main screen: picture, jump type, page, name and id. */
public class HomeScreenAdData extends BaseData {
    /**
     * Null unless the reply carries a data list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String PIC_URL;
        private String JUMP_TYPE;
        private String H5_URL;
        private String CP_NAME;
        private String CP_ID;

        public String getPIC_URL() {
            return PIC_URL;
        }

        public String getJUMP_TYPE() {
            return JUMP_TYPE;
        }

        public String getH5_URL() {
            return H5_URL;
        }

        public String getCP_NAME() {
            return CP_NAME;
        }

        public String getCP_ID() {
            return CP_ID;
        }
    }
}
