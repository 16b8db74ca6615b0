/*
 * Holds an app update response: mostly String fields read and written by plain accessors, plus an
 * int bugCheckFlag and a list of UpdateInfo lines. The class extends no base class, so code and
 * message are its own fields. Nothing here parses version strings or turns the text flags into
 * booleans.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

public class UpdateData {

    private String code;
    private String message;
    private String verifyFlag;
    private String title;
    private String popup;
    private String update_type;
    private String add;
    /**
     * Each UpdateInfo wraps a single line of text. The list is null when the key is missing, and
     * it is stored and returned without copying.
     */
    private List<UpdateInfo> info;
    private String version;
    private String isUpdate;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVerifyFlag() {
        return verifyFlag;
    }

    public void setVerifyFlag(String verifyFlag) {
        this.verifyFlag = verifyFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public void setUpdate_type(String update_type) {
        this.update_type = update_type;
    }

    public void setAdd(String add) {
        this.add = add;
    }

    public void setInfo(List<UpdateInfo> info) {
        this.info = info;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
    }

    public String getPopup() {
        return popup;
    }

    public String getUpdate_type() {
        return update_type;
    }

    public String getAdd() {
        return add;
    }

    public List<UpdateInfo> getInfo() {
        return info;
    }

    public String getVersion() {
        return version;
    }

    public String getIsUpdate() {
        return isUpdate;
    }


    /**
     * Static nested, so instances need no enclosing UpdateData.
     */
    public static class UpdateInfo {

        private String line;

        public void setLine(String line) {
            this.line = line;
        }

        public String getLine() {
            return line;
        }
    }

    /**
     * Declared after the nested class, which makes no difference in Java. The fields url,
     * bugCheckFlag and bugVersion work like the fields above.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    /**
     * The only int field here, so it reads 0 when the key is missing, while the String fields read
     * null.
     */
    private int bugCheckFlag;

    public int getBugCheckFlag() {
        return bugCheckFlag;
    }

    public void setBugCheckFlag(int bugCheckFlag) {
        this.bugCheckFlag = bugCheckFlag;
    }

    private String bugVersion;

    public String getBugVersion() {
        return bugVersion;
    }

    public void setBugVersion(String bugVersion) {
        this.bugVersion = bugVersion;
    }
}
