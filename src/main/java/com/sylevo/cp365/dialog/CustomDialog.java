/*
 * Configurable confirm/cancel dialog whose body is supplied by the caller through setContainer.
 * The constructor picks one of two button layouts: a single full-width confirm button, or a bottom
 * bar holding left (cancel) and right (confirm) buttons. The setters return this so calls can be
 * chained. Every button runs its stored listener, if any, and then always dismisses the dialog.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;

public class CustomDialog extends Dialog {
    /**
     * Decides in the constructor which layout is visible, and in setConfirmBtn which button gets
     * the text.
     */
    boolean isOnlyConfirm;
    @Bind(R.id.customdialog_container)
    FrameLayout fl_container;
    @Bind(R.id.customdialog_rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.customdialog_tv_title)
    TextView tv_title;
    @Bind(R.id.customdialog_pfl_bottom)
    PercentFrameLayout pfr_bottom;
    @Bind(R.id.customdialog_btn_left)
    Button btn_left;
    @Bind(R.id.customdialog_btn_right)
    Button btn_right;
    @Bind(R.id.customdialog_btn_full)
    Button btn_full;
    /**
     * Shared by all buttons; a null listener means the button only dismisses.
     */
    public View.OnClickListener mCancelClickListener, mConfirmClickListener;

    @OnClick(R.id.customdialog_btn_full)
    void fullclick(View v) {
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(v);
        }
        dismiss();
    }

    @OnClick(R.id.customdialog_btn_left)
    void leftClick(View v) {
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(v);
        }
        dismiss();
    }

    @OnClick(R.id.customdialog_btn_right)
    void rightClick(View v) {
        if (mConfirmClickListener != null) {
            mConfirmClickListener.onClick(v);
        }
        dismiss();
    }

    public CustomDialog(Context context, boolean isOnlyConfirm, boolean isShowTitle, String title) {
        super(context, R.style.noTitleDialog);
        // init inflates and binds the views, so it must run before any bound field is touched
        // below.
        init();
        rl_title.setVisibility(isShowTitle?View.VISIBLE:View.GONE);
        if(isShowTitle){
            tv_title.setText(title);
        }
        this.isOnlyConfirm = isOnlyConfirm;
        // Only-confirm mode hides the left/right bar; otherwise the full-width button is hidden,
        // so just one layout shows.
        if (isOnlyConfirm) {
            pfr_bottom.setVisibility(View.GONE);
        } else {
            btn_full.setVisibility(View.GONE);
        }

    }


    private void init() {
        View view = getLayoutInflater().inflate(R.layout.dialog_custom, null);
        setContentView(view);
        ButterKnife.bind(this);
    }

    public CustomDialog setContainer(View view) {
        fl_container.addView(view);
        return this;
    }

    public ViewGroup getContainer() {
        return fl_container;
    }

    /**
     * Only the left button is labelled, so in only-confirm mode the text set here is never
     * visible.
     */
    public CustomDialog setCancelBtn(String cancelBtn, View.OnClickListener onClickListener) {
        btn_left.setText(cancelBtn);
        mCancelClickListener = onClickListener;
        return this;

    }

    /**
     * The same listener field serves both layouts; only the target button for the text changes
     * with the mode.
     */
    public CustomDialog setConfirmBtn(String confirmBtn, View.OnClickListener onClickListener) {
        if (isOnlyConfirm) {
            btn_full.setText(confirmBtn);
            mConfirmClickListener = onClickListener;
        } else {
            btn_right.setText(confirmBtn);
            mConfirmClickListener = onClickListener;
        }
        return this;
    }

    /**
     * Controls whether a touch outside the dialog cancels it.
     */
    public CustomDialog setCancleOutside(boolean isCancleOutside) {
        setCanceledOnTouchOutside(isCancleOutside);
        return this;
    }

}
