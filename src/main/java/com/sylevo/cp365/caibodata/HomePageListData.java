package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * The home page's service entries; a banner carries them too (BannarContent.homeSerList).
 */
public class HomePageListData extends BaseData {
    private List<PageItem> data;

    public List<PageItem> getData() {
        return data;
    }

    public void setData(List<PageItem> data) {
        this.data = data;
    }

    /** One service entry: its role and service codes, whether it is open, and where it leads. */
    public static class PageItem implements Serializable {
        private String code;
        private String name;
        private String openStatus;
        private String role_code;
        private String service_code;
        private String isClick;
        private String jumpUrl;
        private String headImg;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOpenStatus() {
            return openStatus;
        }

        public String getRole_code() {
            return role_code;
        }

        public String getService_code() {
            return service_code;
        }

        public String getIsClick() {
            return isClick;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
