/*
 * Builds a message dialog from dialog_alarm, using BaseDialog's root-view inflation. The
 * constructor fills the title and message, hides the title when it is empty, and hides cancel when
 * type is 2. Both buttons share onClick, which closes the dialog and then reports 0 for OK or -1
 * for anything else. Setters change the secondary line and the button labels after construction.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

/**
 * A message with OK (calls back 0) and, for type 1, cancel (calls back -1); type 2 has OK only.
 * Either button closes the dialog.
 */
public class AlarmDialog extends BaseDialog implements View.OnClickListener {
    public TextView tvSmallMessage;
    private final IRespCallBack callBack;
    private final Button okBtn;
    private final Button cancelBtn;

    public AlarmDialog(Context context, int type, IRespCallBack callBack, String title, String msg) {
        super(context);
        this.callBack = callBack;
        // setRootView must run before setContentView(getRootView()), and the content must be set
        // before the findViewById calls below can find anything.
        setRootView(R.layout.dialog_alarm);
        setContentView(getRootView());
        TextView titleTv = (TextView) findViewById(R.id.alarm_title_tv);
        titleTv.setText(title);
        titleTv.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.alarm_message_tv)).setText(msg);
        tvSmallMessage = (TextView) findViewById(R.id.alarm_small_message_tv);
        okBtn = (Button) findViewById(R.id.alarm_ok_btn);
        cancelBtn = (Button) findViewById(R.id.alarm_cancel_btn);
        // Every type other than 2 keeps cancel visible, not only type 1.
        cancelBtn.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Shows the secondary line whatever text is passed, including an empty one.
     */
    public void setSmallmessage(String message) {
        tvSmallMessage.setText(message);
        tvSmallMessage.setVisibility(View.VISIBLE);
    }

    public void setStr_okbtn(String text) {
        okBtn.setText(text);
    }

    public void setStr_cancelbtn(String text) {
        cancelBtn.setText(text);
    }

    @Override
    public void onClick(View v) {
        // The dialog is already closing when the callback runs. A null callback is allowed, and
        // then nothing is reported.
        dismiss();
        if (callBack != null) {
            callBack.callback(v == okBtn ? 0 : -1);
        }
    }
}
