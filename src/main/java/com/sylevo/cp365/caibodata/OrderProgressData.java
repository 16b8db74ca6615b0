/*
 * Models an order progress response. The outer class reads one "data" object into DataData, which
 * holds the order's names, status text, service time strings and a list of ProcessListData
 * entries, each a describe, operateTime and ghRemark triple. Every field has an explicit
 * @SerializedName equal to its Java name, so a Java field can be renamed without changing the JSON
 * it reads. The accessors only read or assign fields. Nothing here parses the time strings, sorts
 * the list or relates pointPercent to processPoint.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderProgressData extends BaseData {

    /**
     * Left null when the response has no "data" key, so callers must check getData() before
     * reading nested values.
     */
    @SerializedName("data")
    private DataData data;

    public DataData getData() {
        return data;
    }

    public void setData(DataData data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing OrderProgressData instance.
     */
    public static class DataData {

        @SerializedName("doctorName")
        private String doctorName;
        /**
         * The int fields evaluateStatus, orderId and time stay 0 when their keys are missing, so a
         * real zero cannot be told apart from an absent value.
         */
        @SerializedName("evaluateStatus")
        private int evaluateStatus;
        @SerializedName("hospitalName")
        private String hospitalName;
        @SerializedName("orderId")
        private int orderId;
        @SerializedName("orderStatus")
        private String orderStatus;
        @SerializedName("pic")
        private String pic;
        /**
         * Held as a double, while processPoint below is a String. The two are stored independently
         * and nothing here converts between them.
         */
        @SerializedName("pointPercent")
        private double pointPercent;
        @SerializedName("processEndDes")
        private String processEndDes;
        @SerializedName("processPoint")
        private String processPoint;
        @SerializedName("roleCode")
        private String roleCode;
        @SerializedName("serviceCode")
        private String serviceCode;
        @SerializedName("serviceName")
        private String serviceName;
        /**
         * All four service time fields are plain Strings. The keys ending in "1" are read into
         * separate fields, and nothing in this class derives one pair from the other.
         */
        @SerializedName("serviceTimeEnd")
        private String serviceTimeEnd;
        @SerializedName("serviceTimeStart")
        private String serviceTimeStart;
        @SerializedName("serviceTimeStart1")
        private String serviceTimeStart1;
        @SerializedName("serviceTimeEnd1")
        private String serviceTimeEnd1;
        @SerializedName("subDepartName")
        private String subDepartName;
        @SerializedName("time")
        private int time;
        /**
         * Kept as text, so comparing it with the service times needs parsing by the caller.
         */
        @SerializedName("todayDate")
        private String todayDate;
        /**
         * Null when the key is missing and empty when the JSON array is empty, so callers need
         * both checks before iterating.
         */
        @SerializedName("processList")
        private List<ProcessListData> processList;

        public String getServiceTimeStart1() {
            return serviceTimeStart1;
        }

        public void setServiceTimeStart1(String serviceTimeStart1) {
            this.serviceTimeStart1 = serviceTimeStart1;
        }

        public String getServiceTimeEnd1() {
            return serviceTimeEnd1;
        }

        public void setServiceTimeEnd1(String serviceTimeEnd1) {
            this.serviceTimeEnd1 = serviceTimeEnd1;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public int getEvaluateStatus() {
            return evaluateStatus;
        }

        public void setEvaluateStatus(int evaluateStatus) {
            this.evaluateStatus = evaluateStatus;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public double getPointPercent() {
            return pointPercent;
        }

        public void setPointPercent(double pointPercent) {
            this.pointPercent = pointPercent;
        }

        public String getProcessEndDes() {
            return processEndDes;
        }

        public void setProcessEndDes(String processEndDes) {
            this.processEndDes = processEndDes;
        }

        public String getProcessPoint() {
            return processPoint;
        }

        public void setProcessPoint(String processPoint) {
            this.processPoint = processPoint;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public void setServiceTimeEnd(String serviceTimeEnd) {
            this.serviceTimeEnd = serviceTimeEnd;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public String getSubDepartName() {
            return subDepartName;
        }

        public void setSubDepartName(String subDepartName) {
            this.subDepartName = subDepartName;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getTodayDate() {
            return todayDate;
        }

        public void setTodayDate(String todayDate) {
            this.todayDate = todayDate;
        }

        /**
         * Returns the stored list itself rather than a copy, so changes the caller makes are seen
         * by this object too.
         */
        public List<ProcessListData> getProcessList() {
            return processList;
        }

        public void setProcessList(List<ProcessListData> processList) {
            this.processList = processList;
        }

        /**
         * One progress step. Entries keep whatever order the server sent, since nothing here sorts
         * them.
         */
        public static class ProcessListData {

            @SerializedName("describe")
            private String describe;
            @SerializedName("operateTime")
            private String operateTime;
            /**
             * May be null when the server leaves the key out, and describe and operateTime behave
             * the same way.
             */
            @SerializedName("ghRemark")
            private String ghRemark;

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public String getOperateTime() {
                return operateTime;
            }

            public void setOperateTime(String operateTime) {
                this.operateTime = operateTime;
            }

            public String getGhRemark() {
                return ghRemark;
            }

            public void setGhRemark(String ghRemark) {
                this.ghRemark = ghRemark;
            }
        }
    }
}
