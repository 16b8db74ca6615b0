package com.sylevo.cp365.caibodata;

/**
 * The remarks shown after an order is paid: r0 the main text, r1 the bold head of the tip, r2 its
 * body (HTML) and r3 the line at the bottom.
 */
public class TipsContentData extends BaseData {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String r0;
        private String r1;
        private String r2;
        private String r3;

        public String getR0() {
            return r0;
        }

        public String getR1() {
            return r1;
        }

        public String getR2() {
            return r2;
        }

        public String getR3() {
            return r3;
        }
    }
}
