/*
 * Reads the served person and the order from the friendInfo bundle, fills the header, and on
 * submit sends a whole-star score and a comment for the order. The ids and type read in onCreate
 * are kept in fields because submit runs later, from a click. A "0000" reply shows a done message
 * and closes; any other code shows the server message and keeps the form.
 */
package com.sylevo.cp365.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.ErrorAction;
import com.sylevo.cp365.util.GlideUtil;

import rx.functions.Action1;

/**
 * Evaluates a served order: shows the service person of the "friendInfo" bundle (userId, orderId,
 * headUrl, userName, title, hospitalName, departmentName, type), and sends a score of one to
 * five stars with an optional comment.
 */
public class EvaluationActivity extends BaseActivity {
    /**
     * serverUserId is the served person's id from the bundle, sent next to the current user's id.
     */
    private String serverUserId;
    private String orderId;
    private String type;
    private RatingBar ratingBar;
    private EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        Bundle friendInfo = getIntent().getBundleExtra("friendInfo");
        serverUserId = friendInfo.getString("userId");
        orderId = friendInfo.getString("orderId");
        type = friendInfo.getString("type");
        GlideUtil.setHeadImage(this, friendInfo.getString("headUrl"), (ImageView) findViewById(R.id.evaluation_head_iv),
                R.drawable.icon_intell_doctor_default, -1);
        ((TextView) findViewById(R.id.evaluation_name_tv)).setText(friendInfo.getString("userName"));
        // The non-empty parts are joined by two spaces: title "A", no hospital and department "C"
        // give "A  C".
        StringBuilder info = new StringBuilder();
        for (String part : new String[]{friendInfo.getString("title"), friendInfo.getString("hospitalName"),
                friendInfo.getString("departmentName")}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? "  " : "").append(part);
            }
        }
        ((TextView) findViewById(R.id.evaluation_info_tv)).setText(info);
        ratingBar = (RatingBar) findViewById(R.id.evaluation_rating);
        contentEt = (EditText) findViewById(R.id.evaluation_content_et);
        findViewById(R.id.evaluation_submit_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The toolbar's navigation icon closes the screen without submitting.
        getactionBarToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void submit() {
        // The cast drops fractions, so 3.5 stars sends 3, and half a star becomes 0, which the
        // next check rejects.
        int score = (int) ratingBar.getRating();
        if (score < 1) {
            showToast(getString(R.string.order_evaluation_no_score));
            return;
        }
        showDialog("正在提交");
        // The score goes as a string and the comment goes trimmed; an empty comment is sent as an
        // empty string.
        bindObservable(mAppClient.evaluateOrder(getCurrentUserId(), orderId, serverUserId, type, String.valueOf(score),
                contentEt.getText().toString().trim()), new Action1<BaseData>() {
            @Override
            public void call(BaseData data) {
                closeDialog();
                if ("0000".equals(data.getCode())) {
                    showToast(getString(R.string.order_evaluation_done));
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            }
        }, new ErrorAction(this));
    }
}
