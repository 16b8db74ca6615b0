package com.sylevo.cp365.caibodata;

/**
 * The reply to uploadPicNew: where the uploaded picture can now be fetched.
 */
public class UploadPicData extends BaseData {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
