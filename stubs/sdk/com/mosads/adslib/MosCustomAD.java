package com.mosads.adslib;

import android.app.Activity;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Mos ads SDK template ad. No ad network is reachable here, so each load
 * reports to the listener that there is no ad.
 */
public class MosCustomAD {
    private final String posId;
    private final MosCustomADListener listener;

    public MosCustomAD(Activity activity, String templateId, String posId, MosTADSize size, MosCustomADListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void load(int count) {
        if (listener != null) {
            listener.onADError(new AdError(MosError.NO_AD, "no ad for position " + posId));
        }
    }
}
