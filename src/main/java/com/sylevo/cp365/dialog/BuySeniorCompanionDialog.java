/*
 * Dialog showing a title and message, with three tappable areas. The top image opens
 * ServiceProductionActivity on a fixed web page without closing the dialog. The close text only
 * dismisses. The go text reports code 0 to the caller's IRespCallBack and then dismisses. Views
 * are bound after the content view is set, and the texts are filled in once in the constructor.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.ui.activity.ServiceProductionActivity;

public class BuySeniorCompanionDialog extends BaseDialog {


    @Bind(R.id.dialog_bugspz_top_img)
    ImageView dialogBugspzTopImg;
    @Bind(R.id.dialog_bugspz_goto_tv)
    TextView dialogBugspzGotoTv;
    @Bind(R.id.dialog_bugspz_close_tv)
    TextView dialogBugspzCloseTv;

    @Bind(R.id.dialog_bugspz_titletv)
    TextView dialogBugspzTitletv;
    @Bind(R.id.dialog_bugspz_tv)
    TextView dialogBugspzTv;

    String titleMEssage;
    String contentMessage;
    IRespCallBack mCallBack;

    public BuySeniorCompanionDialog(Context context, IRespCallBack callback, String title,
                                    String context_content) {
        super(context);
        setRootView(R.layout.buy_seniorpz_layout);
        setContentView(getRootView());
        // Binding must follow setContentView so the annotated views can be found in the root view.
        ButterKnife.bind(this);
        titleMEssage = title;
        contentMessage = context_content;
        mCallBack = callback;
        init();
    }


    /**
     * A null or empty title or content keeps whatever text the layout already defines.
     */
    private void init() {
        if (!TextUtils.isEmpty(titleMEssage)) {
            dialogBugspzTitletv.setText(titleMEssage);
        }
        if (!TextUtils.isEmpty(contentMessage)) {
            dialogBugspzTv.setText(contentMessage);
        }
    }


    @OnClick({R.id.dialog_bugspz_top_img, R.id.dialog_bugspz_close_tv, R.id.dialog_bugspz_goto_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_bugspz_top_img:
                Intent intent = new Intent(mContext, ServiceProductionActivity.class);
                // The page address is handed over under the "h5_url" extra for the web activity to
                // load.
                intent.putExtra("h5_url", "http://m.app.example/hzb/project-gjpz.shtml");
                mContext.startActivity(intent);
                break;
            case R.id.dialog_bugspz_close_tv:
                dismiss();
                break;
            case R.id.dialog_bugspz_goto_tv:
                // The callback runs before dismiss, so the caller reacts while the dialog is still
                // showing.
                mCallBack.callback(0);
                dismiss();
                break;
        }
    }
}
