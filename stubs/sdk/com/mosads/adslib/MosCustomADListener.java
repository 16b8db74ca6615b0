package com.mosads.adslib;

import android.view.View;

import com.qq.e.comm.util.AdError;

import java.util.List;

/** Stand-in for the Mos ads SDK template ad listener. */
public abstract class MosCustomADListener {
    public abstract void onADError(AdError error);

    public abstract void onLoadViews(List<View> templateExpressViews);

    public void onADClick() {
    }
}
