/*
 * Holds the unified search reply as one DataBean with four lists, one per kind of match. Each list
 * element is its own static nested bean of String fields with a getter and setter per field, so
 * code can read a result and also build or edit one. Because the beans are static nested classes,
 * serializing one does not pull in an enclosing instance. DocLsBean is also the element type of
 * RecommendDoctorResponseData, so changes to it reach that reply too.
 */
package com.sylevo.cp365.caibodata;

import java.io.Serializable;
import java.util.List;

/**
 * The unified search's reply: hospitals, doctors, departments and diseases that match a keyword.
 * Its beans travel as intent extras, so they are Serializable.
 */
public class SearchNewHosAndDocData extends BaseData {
    /**
     * Starts null; getData returns the very object setData last stored, with no copy made.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean writes its four lists and every element in them. Each list object at
     * runtime must therefore be serializable itself (ArrayList is), or writeObject fails with
     * NotSerializableException. Any field added to these beans must likewise be Serializable or
     * transient.
     */
    public static class DataBean implements Serializable {
        /**
         * Each list is read and set on its own, and none of the setters touches the others. Any
         * list may be null, so check each before iterating.
         */
        private List<HosLsBean> hos_ls;
        private List<DocLsBean> doc_ls;
        private List<DeptLsBean> dept_ls;
        private List<DiseaseLsBean> disease_ls;

        public List<HosLsBean> getHos_ls() {
            return hos_ls;
        }

        /**
         * The setter stores the caller's list itself, so later changes to that list show through
         * getHos_ls as well.
         */
        public void setHos_ls(List<HosLsBean> hos_ls) {
            this.hos_ls = hos_ls;
        }

        public List<DocLsBean> getDoc_ls() {
            return doc_ls;
        }

        public void setDoc_ls(List<DocLsBean> doc_ls) {
            this.doc_ls = doc_ls;
        }

        public List<DeptLsBean> getDept_ls() {
            return dept_ls;
        }

        public void setDept_ls(List<DeptLsBean> dept_ls) {
            this.dept_ls = dept_ls;
        }

        public List<DiseaseLsBean> getDisease_ls() {
            return disease_ls;
        }

        public void setDisease_ls(List<DiseaseLsBean> disease_ls) {
            this.disease_ls = disease_ls;
        }

        /**
         * None of these beans declares a serialVersionUID, so Java serialization computes one from
         * the class structure. Adding, removing or retyping members changes it, and bytes written
         * before the change then fail to read back with InvalidClassException.
         */
        public static class HosLsBean implements Serializable {
            private String hospitalId;
            private String name;
            private String pic;
            /**
             * grade, subscribeSize and enableSubscribe are text like every field here, so a count
             * or flag must be parsed or compared as a string, with null handled first.
             */
            private String grade;
            private String subscribeSize;
            private String enableSubscribe;
            /**
             * The client department fields come in two numbered sets, 1 and 2, and each field is
             * set on its own; nothing here keeps a set's members in step.
             */
            private String depart1Client;
            private String departName1Client;
            private String depart2Client;
            private String departName2Client;

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getGrade() {
                return grade;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public String getSubscribeSize() {
                return subscribeSize;
            }

            public void setSubscribeSize(String subscribeSize) {
                this.subscribeSize = subscribeSize;
            }

            public String getEnableSubscribe() {
                return enableSubscribe;
            }

            public void setEnableSubscribe(String enableSubscribe) {
                this.enableSubscribe = enableSubscribe;
            }

            public String getDepart1Client() {
                return depart1Client;
            }

            public void setDepart1Client(String depart1Client) {
                this.depart1Client = depart1Client;
            }

            public String getDepartName1Client() {
                return departName1Client;
            }

            public void setDepartName1Client(String departName1Client) {
                this.departName1Client = departName1Client;
            }

            public String getDepart2Client() {
                return depart2Client;
            }

            public void setDepart2Client(String depart2Client) {
                this.depart2Client = depart2Client;
            }

            public String getDepartName2Client() {
                return departName2Client;
            }

            public void setDepartName2Client(String departName2Client) {
                this.departName2Client = departName2Client;
            }
        }

        /**
         * RecommendDoctorResponseData holds a list of this class. A renamed or removed field
         * therefore changes both replies, and it also changes this class's serialized form.
         */
        public static class DocLsBean implements Serializable {
            private String doctorId;
            private String doctor;
            private String title;
            /**
             * A doctor entry holds its hospital and sub-department as id and name strings, not as
             * HosLsBean or DeptLsBean objects, so it serializes without them.
             */
            private String hospitalId;
            private String hospitalName;
            private String subDepartId;
            private String subDepartName;
            private String specialty;
            private String headPic;
            private String enableSubscribe;
            /**
             * weight is text, so ordering doctors by it needs parsing first; plain string order
             * puts "10" before "9".
             */
            private String weight;

            public String getDoctorId() {
                return doctorId;
            }

            public void setDoctorId(String doctorId) {
                this.doctorId = doctorId;
            }

            public String getDoctor() {
                return doctor;
            }

            public void setDoctor(String doctor) {
                this.doctor = doctor;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getHospitalId() {
                return hospitalId;
            }

            public void setHospitalId(String hospitalId) {
                this.hospitalId = hospitalId;
            }

            public String getHospitalName() {
                return hospitalName;
            }

            public void setHospitalName(String hospitalName) {
                this.hospitalName = hospitalName;
            }

            public String getSubDepartId() {
                return subDepartId;
            }

            public void setSubDepartId(String subDepartId) {
                this.subDepartId = subDepartId;
            }

            public String getSubDepartName() {
                return subDepartName;
            }

            public void setSubDepartName(String subDepartName) {
                this.subDepartName = subDepartName;
            }

            public String getSpecialty() {
                return specialty;
            }

            public void setSpecialty(String specialty) {
                this.specialty = specialty;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public String getEnableSubscribe() {
                return enableSubscribe;
            }

            public void setEnableSubscribe(String enableSubscribe) {
                this.enableSubscribe = enableSubscribe;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }

        /**
         * Each department entry pairs a first-level id and name with a second-level id and name in
         * one flat object. There is no nested list here, unlike TypeDiseaseData's department tree.
         */
        public static class DeptLsBean implements Serializable {
            private String firstDeptId;
            private String firstName;
            private String secondDeptId;
            private String secondName;

            public String getFirstDeptId() {
                return firstDeptId;
            }

            public void setFirstDeptId(String firstDeptId) {
                this.firstDeptId = firstDeptId;
            }

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public String getSecondDeptId() {
                return secondDeptId;
            }

            public void setSecondDeptId(String secondDeptId) {
                this.secondDeptId = secondDeptId;
            }

            public String getSecondName() {
                return secondName;
            }

            public void setSecondName(String secondName) {
                this.secondName = secondName;
            }
        }

        /**
         * A different class from TypeDiseaseData's disease beans, though it holds similar data, so
         * one cannot be passed where the other is expected.
         */
        public static class DiseaseLsBean implements Serializable {
            private String diseaseId;
            private String diseaseName;

            public String getDiseaseId() {
                return diseaseId;
            }

            public void setDiseaseId(String diseaseId) {
                this.diseaseId = diseaseId;
            }

            public String getDiseaseName() {
                return diseaseName;
            }

            public void setDiseaseName(String diseaseName) {
                this.diseaseName = diseaseName;
            }
        }
    }
}
