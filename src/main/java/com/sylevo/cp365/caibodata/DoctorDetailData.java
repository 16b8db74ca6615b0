/*
 * Reply model for a single doctor. The envelope's code and message come from BaseData, and data
 * carries the doctor's fields as strings with getters only. The hospital and the sub-department
 * are each given as an id together with a name.
 */
package com.sylevo.cp365.caibodata;

/**
 * One doctor's page.
 */
public class DoctorDetailData extends BaseData {
    /**
     * Null unless the reply carries a data object or setData is called; check it before reading
     * the doctor's fields.
     */
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        private String doctorId;
        private String doctor;
        private String headPic;
        private String title;
        private String hospitalId;
        private String hospitalName;
        private String subDepartId;
        private String subDepartName;
        private String specialty;
        private String intro;

        public String getDoctorId() {
            return doctorId;
        }

        public String getDoctor() {
            return doctor;
        }

        public String getHeadPic() {
            return headPic;
        }

        public String getTitle() {
            return title;
        }

        public String getHospitalId() {
            return hospitalId;
        }

        public String getHospitalName() {
            return hospitalName;
        }

        public String getSubDepartId() {
            return subDepartId;
        }

        public String getSubDepartName() {
            return subDepartName;
        }

        public String getSpecialty() {
            return specialty;
        }

        public String getIntro() {
            return intro;
        }
    }
}
