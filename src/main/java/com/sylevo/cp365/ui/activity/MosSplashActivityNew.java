/*
 * Loads one ad from the ad SDK into a container, keeps it up for five seconds and then leaves
 * through goOn; an error or an empty view list leaves at once. A tap on the ad reports the ad id
 * to the backend counter with "0" and ignores the reply. The handler holds the pending timeout,
 * which onDestroy clears, and goOn returns early once the activity is finishing, so a late
 * callback cannot open a second screen.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.mosads.adslib.MosCustomAD;
import com.mosads.adslib.MosCustomADListener;
import com.mosads.adslib.MosTADSize;
import com.qq.e.comm.util.AdError;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.CountADPicData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.CaiboSetting;

import java.util.List;

import rx.functions.Action1;

/**
 * The splash ad of the ad SDK, for the start ad advertisementPageId: shows the ad for 5 seconds
 * (a tap is counted), then goes on as the start screen does; without an ad it goes on at once.
 */
public class MosSplashActivityNew extends BaseActivity {
    private final Handler handler = new Handler();
    private String adId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mos_splash);
        adId = getIntent().getStringExtra("advertisementPageId");
        final FrameLayout container = (FrameLayout) findViewById(R.id.mos_splash_container);
        new MosCustomAD(this, "S1", adId, new MosTADSize(-1, -1), new MosCustomADListener() {
            @Override
            public void onADError(AdError error) {
                goOn();
            }

            @Override
            public void onLoadViews(List<View> templateExpressViews) {
                if (templateExpressViews.isEmpty()) {
                    goOn();
                    return;
                }
                // Only the first view is shown; any further views are ignored.
                container.addView(templateExpressViews.get(0));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        goOn();
                    }
                }, 5000);
            }

            @Override
            public void onADClick() {
                bindObservable(mAppClient.countStartADPic(adId, "0"), new Action1<CountADPicData>() {
                    @Override
                    public void call(CountADPicData countADPicData) {
                    }
                }, new ErrorAction(MosSplashActivityNew.this));
            }
        }).load(1);
    }

    /** Opens the welcome screen on a first run, the main screen otherwise. */
    private void goOn() {
        // A timeout or late SDK callback can arrive after the activity already left; this keeps it
        // from starting another screen.
        if (isFinishing()) {
            return;
        }
        // The flag defaults to false, so the first run opens DummyActivity and sets it true, and
        // every later run opens MainActivityOld.
        if (CaiboSetting.getBooleanAttr(this, "isDummy", false)) {
            startActivity(new Intent(this, MainActivityOld.class));
        } else {
            startActivity(new Intent(this, DummyActivity.class));
            CaiboSetting.setBooleanAttr(this, "isDummy", true);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending five-second callback so it cannot run goOn after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
