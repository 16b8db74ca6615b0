/*
 * Shows a customer-service choice sheet with online service, phone service, a gh_peizhen_dail_tv
 * hotline entry and a cancel button. Each tap either sends code 100 to the caller's IRespCallBack
 * or passes a prompt and a number to Util.showDailDialog, and then the sheet closes. The phone
 * option is shown only when the stored setting registerMoble_status equals "1". The number it
 * offers comes from CaiboApp's register mobile.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.CaiboSetting;
import com.sylevo.cp365.util.Util;

public class ShowServerDialog extends BaseDialog implements View.OnClickListener{
    private LinearLayout ll_servebtn;
    private TextView online_serve;
    private TextView phone_serve;
    private TextView servedialog_cancle_btn;
    private TextView tv_peizhen_dial;
    private IRespCallBack mCallBack;

    public ShowServerDialog(Context context,IRespCallBack callback) {
        super(context);
        // The layout must be set as content before the findViewById calls, or those lookups have
        // no views to find.
        setRootView(R.layout.servedialog_layout);
        setContentView(getRootView());
        mCallBack=callback;
        ll_servebtn= (LinearLayout) findViewById(R.id.ll_servebtn);
        online_serve= (TextView) findViewById(R.id.online_serve);
        phone_serve= (TextView) findViewById(R.id.phone_serve);
        servedialog_cancle_btn= (TextView) findViewById(R.id.servedialog_cancle_btn);
        tv_peizhen_dial= (TextView) findViewById(R.id.gh_peizhen_dail_tv);
        ll_servebtn.setBackgroundResource(R.drawable.corner_view);
        servedialog_cancle_btn.setBackgroundResource(R.drawable.corner_view);
        online_serve.setOnClickListener(this);
        phone_serve.setOnClickListener(this);
        servedialog_cancle_btn.setOnClickListener(this);
        tv_peizhen_dial.setOnClickListener(this);
        // The setting is read twice. An empty value or anything other than "1" hides phone_serve
        // with GONE, so it takes no space in the row.
        if (!TextUtils.isEmpty(CaiboSetting.getStringAttr(CaiboApp.getInstance().getApplicationContext(), "registerMoble_status"))
                &&CaiboSetting.getStringAttr(CaiboApp.getInstance().getApplicationContext(), "registerMoble_status").equals("1")) {
            phone_serve.setVisibility(View.VISIBLE);
        } else {
            phone_serve.setVisibility(View.GONE);
        }
    }

    /**
     * Only passes the theme on; it sets up no layout, listeners or callback.
     */
    public ShowServerDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gh_peizhen_dail_tv:
                // A non-empty register mobile from CaiboApp is offered as the number. Otherwise
                // the fixed 400 number below is offered.
                if (!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble())) {
                    Util.showDailDialog(getContext(), "是否拨打挂号陪诊客服专线？", new String[]{CaiboApp.getInstance().getRegisterMoble(), "取消"});
                    Log.i("RegisterMoble",CaiboApp.getInstance().getRegisterMoble());
                }else {
                    Util.showDailDialog(getContext(),"是否拨打挂号陪诊客服专线？", new String[]{"400-000-0000","取消"});
                }
                dismiss();
            break;

            case R.id.online_serve:
                // 100 is the only value this dialog sends to mCallBack; the caller decides what it
                // means.
                mCallBack.callback(100);
                dismiss();
            break;

            case R.id.phone_serve:
                // There is no fallback here: with no register mobile no dial dialog appears, yet
                // the sheet still closes.
                if (!TextUtils.isEmpty(CaiboApp.getInstance().getRegisterMoble())) {
                    Util.showDailDialog(getContext(), "是否拨打客服电话？", new String[]{CaiboApp.getInstance().getRegisterMoble(), "取消"});
                }
                dismiss();
            break;
            case R.id.servedialog_cancle_btn:
                dismiss();
            break;
        }
    }
}
