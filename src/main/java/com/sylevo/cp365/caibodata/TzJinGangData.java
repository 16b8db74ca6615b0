/*
 * Plain holder of four text values (icon, status, name and code) read and written through simple
 * accessors. The fields are package-private, so classes in this package can also set them
 * directly.
 */
package com.sylevo.cp365.caibodata;

public class TzJinGangData {

    String iconStr,statusStr,nameStr,code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getIconStr() {
        return iconStr;
    }

    public void setIconStr(String iconStr) {
        this.iconStr = iconStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
