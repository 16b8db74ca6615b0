/*
 * Shows one picture and a nurse's name, both read from the launching Intent, and opens the picture
 * in TzTransPortShowPicActivity when it is tapped. onCreate sets the layout first and then calls
 * initData, which writes into the bound views.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.util.GlideUtil;

/**
 * 查看凭证
 */

public class TzLookUpPingZhengPhoto extends BaseActivity {
    /**
     * getStringExtra gives null for a missing extra, so after initData either field can hold null,
     * and a null picUrl is passed on as it is.
     */
    String picUrl = "";
    String nurseName = "";

    @Bind(R.id.tz_lookuppz_nursename_tv)
    TextView tzLookuppzNursenameTv;
    @Bind(R.id.tz_lookuppz_time_tv)
    TextView tzLookuppzTimeTv;
    @Bind(R.id.tz_lookuppz_pic_img)
    ImageView tzLookuppzPicImg;

    @OnClick(R.id.tz_lookuppz_pic_img)
    void showBigPic() {
        // The url extra carries the same picUrl that initData loaded, so the full-size screen
        // shows the same picture.
        Intent intent = new Intent(TzLookUpPingZhengPhoto.this, TzTransPortShowPicActivity.class);
        intent.putExtra("url", picUrl);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookuppz_layout);
        initData();
    }

    /**
     * The layout must be set before this runs, because it writes into the bound text and image
     * views straight away.
     */
    private void initData() {
        nurseName = getIntent().getStringExtra("nurseName");
        picUrl = getIntent().getStringExtra("picUrl");
        tzLookuppzNursenameTv.setText(nurseName);
        GlideUtil.setNormalImage(TzLookUpPingZhengPhoto.this, picUrl, tzLookuppzPicImg, R.drawable.background_default_bigpic, -1);
    }
}
