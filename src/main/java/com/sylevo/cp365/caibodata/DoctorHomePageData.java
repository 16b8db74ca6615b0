package com.sylevo.cp365.caibodata;

/**
 * The profile of a doctor, nurse or escort that a chat is opened with.
 */
public class DoctorHomePageData extends BaseData {
    private Nurse data;

    public Nurse getData() {
        return data;
    }
}
