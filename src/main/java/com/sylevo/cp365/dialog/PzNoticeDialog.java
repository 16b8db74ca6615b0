/*
 * Shows a notice with a top line, an optional title and an optional body, and keeps its OK button
 * disabled through a five-second countdown. The constructor stores the texts and calls resetView,
 * which fills the views, greys out OK and starts the countdown. A Handler reposts itself once a
 * second and shares the index field with resetView. OK reports code 0 without closing the dialog,
 * while the back icon and dismiss close it and drop any pending ticks.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class PzNoticeDialog extends BaseDialog{

    private IRespCallBack mCallBack;
    @Bind(R.id.top_tv)
    TextView tv_top;
    @Bind(R.id.top_time_tv)
    TextView tv_time;
    @Bind(R.id.title_tv)
    TextView tv_title;
    @Bind(R.id.content_tv)
    TextView tv_content;
    @Bind(R.id.top_time_iv)
    ImageView iv_time;
    @Bind(R.id.ok_btn)
    public Button btn_ok;
    @Bind(R.id.top_sc)
    ScrollView topSc;
    String top;
    String title;
    String content;

    @OnClick(R.id.back_iv)
    void colseDialog() {
        dismiss();
    }
    public PzNoticeDialog(Context context,IRespCallBack callback,String top,String title,String content) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_pz_notcie);
        setContentView(getRootView());
        ButterKnife.bind(this);
        mCallBack = callback;
        this.top=top;
        this.title=title;
        this.content=content;
        resetView();
    }

    public void resetView(){
        tv_top.setText(top);
        tv_title.setText(title);
        tv_content.setText(content);
        // An empty or null title or content hides its view, so a notice can show only the top
        // line.
        if(TextUtils.isEmpty(title)){
            tv_title.setVisibility(View.GONE);
        }else {
            tv_title.setVisibility(View.VISIBLE);
        }
        if(TextUtils.isEmpty(content)){
            tv_content.setVisibility(View.GONE);
        }else {
            tv_content.setVisibility(View.VISIBLE);
        }
        topSc.smoothScrollTo(0,0);
        index=5;
        tv_time.setText("5s");
        tv_time.setVisibility(View.VISIBLE);
        iv_time.setVisibility(View.GONE);
        // index drops to 4 before the first message is sent, so the tick one second later carries
        // 4 and shows "4s".
        index--;
        mHanlder.sendEmptyMessageDelayed(index, 1000);
        btn_ok.setBackgroundResource(R.drawable.grey_kuang_default1);
        btn_ok.setEnabled(false);
        btn_ok.setTextColor(mContext.getResources().getColor(R.color.white));
    }

    // Counts down once per second, then enables the OK button
    public Handler mHanlder=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            tv_time.setText(msg.what+"s");
            // Trace: the ticks show 4s, 3s, 2s and 1s, each one lowering index. At "1s" index
            // reaches 0 and message 0 is sent; that tick shows "0s" and sets index to -1. The next
            // tick shows "0s" again and takes the last branch, so OK is enabled about six seconds
            // after resetView.
            if(index>0){
                index--;
                mHanlder.sendEmptyMessageDelayed(index, 1000);
            }else if(index==0){
                index--;
                mHanlder.sendEmptyMessageDelayed(0, 1000);
            }else {
                tv_time.setVisibility(View.GONE);
                iv_time.setVisibility(View.VISIBLE);
                btn_ok.setBackgroundResource(R.drawable.green_btn_default1);
                btn_ok.setEnabled(true);
                btn_ok.setTextColor(mContext.getResources().getColor(R.color.white));
            }
        }
    };
    int index=5;
    @OnClick(R.id.ok_btn)
    public void clickOk(){
        // OK does not dismiss, so closing is left to the caller or the back icon.
        mCallBack.callback(0);
    }

    @Override
    public void dismiss() {
        // Removing every pending message stops the countdown, so no tick changes the views after
        // the dialog closes.
        mHanlder.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
