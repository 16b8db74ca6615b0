package com.sylevo.cp365.caibodata;

/**
 * The reply about one mall product: its details and the text that a share of it carries.
 */
public class MallGoodDetailData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsDetail goodsDetail;
        private String shareTitle;

        public GoodsDetail getGoodsDetail() {
            return goodsDetail;
        }

        public String getShareTitle() {
            return shareTitle;
        }
    }

    public static class GoodsDetail {
        private String goodId;
        private String name;
        private String icon;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
