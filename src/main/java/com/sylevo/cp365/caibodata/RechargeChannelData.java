package com.sylevo.cp365.caibodata;

import java.util.List;

/**
 * Recharge (payment) channels the user can pay through: each with its id, name and icon URL.
 */
public class RechargeChannelData extends BaseData {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
