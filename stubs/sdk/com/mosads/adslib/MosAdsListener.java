package com.mosads.adslib;

/** Stand-in for the Mos ads SDK init listener. */
public interface MosAdsListener {
    void onFail(MosError err);

    void onSuccess();
}
