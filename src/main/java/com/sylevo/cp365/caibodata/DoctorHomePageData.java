package com.sylevo.cp365.caibodata;

/**
 * A carer's profile (doctor, nurse or escort), as the carer's page and the chat entry read it.
 */
public class DoctorHomePageData extends BaseData {
    private Nurse data;

    public Nurse getData() {
        return data;
    }
}
