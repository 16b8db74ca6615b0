/*
 * Shows an update prompt with a title and a message and reports the user's choice through
 * IRespCallBack, with 0 for OK and -1 for cancel. The dialog leaves dismissal to the caller. When
 * showClose is false the prompt is forced: cancel is hidden, outside touches and single back
 * presses are swallowed, and two back presses within two seconds post CloseActivityEvent, report
 * the kill to analytics and exit the process.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eguan.monitor.EguanMonitorAgent;
import com.umeng.analytics.MobclickAgent;
import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.events.CloseActivityEvent;

import de.greenrobot.event.EventBus;

public class VersionUpdateDialog extends BaseDialog {


    @Bind(R.id.title_tv)
    TextView tv_title;
    @Bind(R.id.content_tv)
    TextView tv_content;
    @Bind(R.id.ok_btn)
    public Button btn_ok;
    @Bind(R.id.cancel_btn)
    public Button btn_cancel;

    private final boolean isCancleShow;
    private IRespCallBack mCallBack;

    public VersionUpdateDialog(Context context, IRespCallBack callBack, String title, String content, boolean showClose) {
        super(context);
        setCanceledOnTouchOutside(false);
        setRootView(R.layout.dialog_version_update);
        setContentView(getRootView());
        // Binding must follow setContentView so the @Bind fields and @OnClick handlers find their
        // views.
        ButterKnife.bind(this);
        this.mCallBack = callBack;
        tv_title.setText(title);
        tv_content.setText(content);
        this.isCancleShow = showClose;
        if (isCancleShow) {
            btn_cancel.setVisibility(View.VISIBLE);
        }else {
            btn_cancel.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.ok_btn)
    public void clickOk() {
        // Does not dismiss; the caller acts on 0 or -1.
        mCallBack.callback(0);
    }

    @OnClick(R.id.cancel_btn)
    public void clickCancel() {
        mCallBack.callback(-1);
    }

    @Override
    public void onBackPressed() {
        // In forced mode a back press is ignored here; onKeyDown handles the exit logic instead.
        if (isCancleShow) {
            super.onBackPressed();
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In forced mode the touch is reported as unhandled instead of reaching Dialog's own
        // handling.
        return isCancleShow?super.onTouchEvent(event):false;
    }

    /**
     * Static, so the last back-press time is shared by every instance. Starting at 0, the first
     * press only shows the toast.
     */
    static long DOUBLE_CLICK_TIME = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isCancleShow || event.getKeyCode() != KeyEvent.KEYCODE_BACK){
            return super.onKeyDown(keyCode, event);
        }else {
            // For example, a first press at 10000 ms stores 10000. A second press at 11500 gives a
            // 1500 ms gap, which is not over 2000, so the app exits.
            if (System.currentTimeMillis() - DOUBLE_CLICK_TIME > 2000) {
                Toast.makeText(mContext, mContext.getString(R.string.double_click_exit), Toast.LENGTH_LONG).show();
                DOUBLE_CLICK_TIME = System.currentTimeMillis();
            } else {
                EventBus.getDefault().post(new CloseActivityEvent());
                MobclickAgent.onKillProcess(mContext);
                EguanMonitorAgent.getInstance().onKillProcess(mContext);
                MobclickAgent.onKillProcess(mContext.getApplicationContext());
                System.exit(0);
            }
            return true;
        }

    }
}
