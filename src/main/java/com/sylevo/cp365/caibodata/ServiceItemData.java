package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * The items of one service (for instance the tests of a home visit), each with its price and its
 * H5 introduction.
 */
public class ServiceItemData extends BaseData {
    private List<ServiceItem> data;

    public List<ServiceItem> getData() {
        return data;
    }

    public static class ServiceItem implements Serializable {
        private String pic;
        private String name;
        private String descrip;
        private String singlePrice;
        private String scope;
        private String h5_introduction;

        public String getPic() {
            return pic;
        }

        public String getName() {
            return name;
        }

        public String getDescrip() {
            return descrip;
        }

        public String getSinglePrice() {
            return singlePrice;
        }

        public String getScope() {
            return scope;
        }

        public String getH5_introduction() {
            return h5_introduction;
        }
    }
}
