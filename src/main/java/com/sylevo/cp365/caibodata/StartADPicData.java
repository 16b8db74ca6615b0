package com.sylevo.cp365.caibodata;

/**
 * The start screen's ad: its id, type ("0"/"1" are splash ads), state ("1" hands it to the ad
 * SDK's splash), end time, picture and the page a tap opens.
 */
public class StartADPicData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String advertisementPageId;
        private String advertisementPageType;
        private String state;
        private String endTime;
        private String adpositionPagePictureUrl;
        private String adpositionPageJumpUrl;

        public String getAdvertisementPageId() {
            return advertisementPageId;
        }

        public String getAdvertisementPageType() {
            return advertisementPageType;
        }

        public String getState() {
            return state;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getAdpositionPagePictureUrl() {
            return adpositionPagePictureUrl;
        }

        public String getAdpositionPageJumpUrl() {
            return adpositionPageJumpUrl;
        }
    }
}
