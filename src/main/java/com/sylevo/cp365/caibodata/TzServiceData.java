package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * The service tab's cards: picture, link, whether login comes first ("0"), the kind of page the
 * link opens (1 ad page, 2 service page, 3 mall) and the card's id.
 */
public class TzServiceData extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String servicePic;
        private String serviceLink;
        private String loginStatus;
        private String type;
        private String recordId;

        public String getServicePic() {
            return servicePic;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public String getLoginStatus() {
            return loginStatus;
        }

        public String getType() {
            return type;
        }

        public String getRecordId() {
            return recordId;
        }
    }
}
