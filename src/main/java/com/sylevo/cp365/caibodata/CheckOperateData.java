package com.sylevo.cp365.caibodata;

/** Operating switches of the backend; checkCitySwitch "0" asks before switching to the located city. */
public class CheckOperateData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String checkCitySwitch;

        public String getCheckCitySwitch() {
            return checkCitySwitch;
        }
    }
}
