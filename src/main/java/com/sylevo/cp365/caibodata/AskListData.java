/*
 * Holds a response made of a code, a message and a list of entries, where each entry describes one
 * record with its times, doctor, department, hospital, amount and status values. Gson, whose
 * annotation appears here, fills the fields by matching JSON keys to field names. Apart from one
 * local flag that marks an entry as a title row, every value is kept as the string received, and
 * no method checks or converts it. All access goes through plain getters and setters.
 */
package com.sylevo.cp365.caibodata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AskListData {

    private String code;
    private String message;

    /**
     * The field is named List, so that is the JSON key Gson reads; Java keeps type and variable
     * names apart, so it does not clash with java.util.List, but renaming it would change the key.
     */
    private List<ListEntity> List;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setList(List<ListEntity> List) {
        this.List = List;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ListEntity> getList() {
        return List;
    }
    /**
     * Each private field is filled from the JSON key with exactly the same spelling and case, for
     * example insurancestatus or departmentName1; a key that is absent leaves the field null.
     */
    public static class ListEntity {

        /**
         * Starts false and is public, so it can be read directly as well as through isTitle(); it
         * becomes true only when setTitle(boolean) is called or the JSON carries an isTitle key.
         */
        public boolean isTitle =false;
        private String times;
        private String serviceTimeStart;
        private String isHaveProcess;
        private String specialNew;
        private String serviceTimeEnd;
        private String doctorName;
        private String operateDate;
        private String ghServiceTime;
        private String amount;
        private String title;
        private String serviceComplaint;

        private String departmentName2;
        private String fuwu;
        private String status;
        private String orderId;
        private String roleType;
        private String departmentName1;
        private String serviceTime;
        private String nativePlace;
        /**
         * The annotation names the same key as the field, so the mapping to payStatus holds even
         * if the field is renamed.
         */
        @SerializedName("payStatus")
        private String payStatus;
        private String ghDate;
        private String prizeStatus;
        private String sex;

        private String gjpzPrice;
        private String gmgjpzFlag;

        private String serviceCode;

        private String hospitalName;

        private String professionStr1;

        private String professionStr;

        private String insurancestatus;

        private String sensitiveCity;

        public String getSensitiveCity() {
            return sensitiveCity;
        }

        public void setSensitiveCity(String sensitiveCity) {
            this.sensitiveCity = sensitiveCity;
        }

        public String getProfessionStr1() {
            return professionStr1;
        }

        public void setProfessionStr1(String professionStr1) {
            this.professionStr1 = professionStr1;
        }

        public String getGjpzPrice() {
            return gjpzPrice;
        }

        public void setGjpzPrice(String gjpzPrice) {
            this.gjpzPrice = gjpzPrice;
        }

        public String getGmgjpzFlag() {
            return gmgjpzFlag;
        }

        public void setGmgjpzFlag(String gmgjpzFlag) {
            this.gmgjpzFlag = gmgjpzFlag;
        }

        public String getProfessionStr() {
            return professionStr;
        }

        public void setProfessionStr(String professionStr) {
            this.professionStr = professionStr;
        }

        public String getGhServiceTime() {
            return ghServiceTime;
        }

        public void setGhServiceTime(String ghServiceTime) {
            this.ghServiceTime = ghServiceTime;
        }

        public String getServiceComplaint() {
            return serviceComplaint;
        }

        public void setServiceComplaint(String serviceComplaint) {
            this.serviceComplaint = serviceComplaint;
        }

        public String getIsHaveProcess() {
            return isHaveProcess;
        }

        public void setIsHaveProcess(String isHaveProcess) {
            this.isHaveProcess = isHaveProcess;
        }

        public String getServiceCode() {
            return serviceCode;
        }

        public void setServiceCode(String serviceCode) {
            this.serviceCode = serviceCode;
        }

        public String getPrizeStatus() {
            return prizeStatus;
        }

        public void setPrizeStatus(String prizeStatus) {
            this.prizeStatus = prizeStatus;
        }


        public String getServiceTime() {
            return serviceTime;
        }

        public void setServiceTime(String serviceTime) {
            this.serviceTime = serviceTime;
        }

        public String getInsurancestatus() {
            return insurancestatus;
        }

        public void setInsurancestatus(String insurancestatus) {
            this.insurancestatus = insurancestatus;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        /**
         * The parameter is named status, but it is written to payStatus; the separate status field
         * is changed only by setStatus.
         */
        public void setPayStatus(String status){
            this.payStatus = status;
        }

        public String getPayStatus(){
            return payStatus;
        }


        public boolean isTitle() {
            return isTitle;
        }

        /**
         * This overload writes the boolean flag isTitle; setTitle(String) below writes the text
         * field title, and the compiler picks between them by the argument type.
         */
        public void setTitle(boolean title) {
            isTitle = title;
        }

        public String getNativePlace() {
            return nativePlace;
        }

        public void setNativePlace(String nativePlace) {
            this.nativePlace = nativePlace;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setSpecialNew(String specialNew) {
            this.specialNew = specialNew;
        }

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOperateDate() {
            return operateDate;
        }

        public void setOperateDate(String operateDate) {
            this.operateDate = operateDate;
        }

        public String getFuwu() {
            return fuwu;
        }

        public void setFuwu(String fuwu) {
            this.fuwu = fuwu;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDepartmentName1() {
            return departmentName1;
        }

        /**
         * The capitalised parameter name does not matter to Gson, which writes fields directly;
         * only the field name departmentName1 decides the key.
         */
        public void setDepartmentName1(String DepartmentName1) {
            this.departmentName1 = DepartmentName1;
        }

        public String getDepartmentName2() {
            return departmentName2;
        }

        public void setDepartmentName2(String DepartmentName2) {
            this.departmentName2 = DepartmentName2;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public void setHospitalName(String hospitalName) {
            this.hospitalName = hospitalName;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public void setServiceTimeStart(String ServiceTimeStart) {
            this.serviceTimeStart = ServiceTimeStart;
        }

        public String getServiceTimeEnd() {
            return serviceTimeEnd;
        }

        public void setServiceTimeEnd(String ServiceTimeEnd) {
            this.serviceTimeEnd = ServiceTimeEnd;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.doctorName = DoctorName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String OrderId) {
            this.orderId = OrderId;
        }

        /**
         * The getter for specialNew sits apart from its setter; both use the same field.
         */
        public String getSpecialNew() {
            return specialNew;
        }

        public String getGhDate() {
            return ghDate;
        }

        public void setGhDate(String ghDate) {
            this.ghDate = ghDate;
        }
    }


}
