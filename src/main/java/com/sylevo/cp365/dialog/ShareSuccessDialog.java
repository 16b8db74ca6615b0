/*
 * Shows a thank-you dialog with the Dialog_Fullscreen theme. hasVoucher picks which of two string
 * resources is shown, and the OK button only dismisses.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.R;

/**
 * Thanks the user after a share; tells whether a voucher was given for it.
 */
public class ShareSuccessDialog extends BaseDialog {

    public ShareSuccessDialog(Context context, boolean hasVoucher) {
        // Goes through BaseDialog's themed constructor, which still requests no title before any
        // content is set.
        super(context, R.style.Dialog_Fullscreen);
        setRootView(R.layout.dialog_share_success);
        setContentView(getRootView());
        ((TextView) findViewById(R.id.share_success_msg_tv)).setText(hasVoucher
                ? R.string.share_success_voucher : R.string.share_success);
        findViewById(R.id.share_success_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
