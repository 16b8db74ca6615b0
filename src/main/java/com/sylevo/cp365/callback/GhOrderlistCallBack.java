/*
 * Callback interface passing on a doctor, hospital, department, visit day and cure-way code.
 */
package com.sylevo.cp365.callback;

public interface GhOrderlistCallBack {
    void ghOrderListCallBack(String doctorName, String hospitalName, String departmentsName, String visitDay, int cureWay);
}
