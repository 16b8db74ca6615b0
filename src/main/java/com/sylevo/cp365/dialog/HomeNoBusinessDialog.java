/*
 * Notice dialog built around a caller-given region string, closed only by its button.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;

public class HomeNoBusinessDialog extends BaseDialog {
    @Bind(R.id.home_no_business_content_tv)
    TextView tv_content;
    @Bind(R.id.home_no_business_btn)
    Button btn;

    public HomeNoBusinessDialog(Context context, String rolecode) {
        super(context);
        // Touches outside the dialog don't close it, which leaves the button as the way to dismiss
        // it.
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_home_no_business);
        setContentView(getRootView());
        ButterKnife.bind(this);
        // The region string comes first, followed by a fixed two-line notice.
        tv_content.setText(rolecode + "业务升级中，\n更多地区更多品类敬请期待！");
    }

    @OnClick(R.id.home_no_business_btn)
    public void click() {
        dismiss();
    }
}
