/*
 * Holds one registered screen for CaiboApp. clearActivity finishes the screen only when
 * needDoClease and closeSelf are both true and the activity is not null. getCACanClear finds an
 * entry by identity, because equals is not overridden here.
 */
package com.sylevo.cp365.caibodata;

import android.app.Activity;

/**
 * A web screen registered with CaiboApp so that a finished payment can close the whole chain.
 */
public class ActivityInfoData {
    /**
     * A strong reference to the screen, kept until CaiboApp.clearActivity empties its list.
     */
    private Activity activity;
    private boolean needDoClease;
    private String currentActivityMillions;
    private String curH5_url;
    private boolean closeSelf;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isNeedDoClease() {
        return needDoClease;
    }

    public void setNeedDoClease(boolean needDoClease) {
        this.needDoClease = needDoClease;
    }

    public String getCurrentActivityMillions() {
        return currentActivityMillions;
    }

    public void setCurrentActivityMillions(String currentActivityMillions) {
        this.currentActivityMillions = currentActivityMillions;
    }

    public String getCurH5_url() {
        return curH5_url;
    }

    public void setCurH5_url(String curH5_url) {
        this.curH5_url = curH5_url;
    }

    public boolean isCloseSelf() {
        return closeSelf;
    }

    public void setCloseSelf(boolean closeSelf) {
        this.closeSelf = closeSelf;
    }
}
