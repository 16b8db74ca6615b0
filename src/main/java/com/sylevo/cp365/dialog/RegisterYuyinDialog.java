package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;

import com.sylevo.cp365.R;

/**
 * Tells the user that the verification code comes by a phone call; its button closes it.
 */
public class RegisterYuyinDialog extends BaseDialog {
    public RegisterYuyinDialog(Context context) {
        super(context);
        setRootView(R.layout.dialog_register_yuyin);
        setContentView(getRootView());
        findViewById(R.id.yuyin_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
