/*
 * Lets the user pick a value on a TuneWheel, shows it with one decimal, and on save passes that
 * text to the callback and closes. The constructor binds the views, then init sets the title,
 * starts the wheel at the initial value and keeps the label in step with each change of the wheel.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.customview.TuneWheel;

import java.text.DecimalFormat;

public class RuleViewDialog extends BaseDialog {


	@Bind(R.id.rule_save_btn)
	Button saveBtn;
	@Bind(R.id.tunewheel)
	TuneWheel tuneWheel;
	@Bind(R.id.value_tv)
	TextView valueTv;
	@Bind(R.id.rule_title_tv)
	TextView titleTv;

	private IRespCallBack mCallBack;
	private String titleStr;
	private float numValue;
	private int mInitValue;

	@OnClick(R.id.rule_save_btn)
	void setSaveBtn() {

		// The callback gets the label text, not numValue, so the saved value is always the
		// one-decimal string shown on screen.
		mCallBack.callback(0, valueTv.getText().toString());
		dismiss();
	}

	public RuleViewDialog(Context context, int initValue, String titleStr, IRespCallBack callback) {
		super(context, R.style.Dialog_Fullscreen);
		setCanceledOnTouchOutside(false);
		setRootView(R.layout.rule_dialog_layout);
		setContentView(getRootView());
		ButterKnife.bind(this);
		mCallBack = callback;
		this.titleStr = titleStr;
		mInitValue = initValue;
		init();
	}

	private void init() {
		titleTv.setText(titleStr);
		// mInitValue is in tenths, e.g. 365 is shown as "36.5".
		tuneWheel.initViewParam(mInitValue, Integer.MAX_VALUE, 10);
		valueTv.setText(new DecimalFormat("0.0").format(mInitValue / 10f));
		tuneWheel.setValueChangeListener(new TuneWheel.OnValueChangeListener() {
			@Override
			public void onValueChange(float value) {

				// Wheel values are in tenths as well: 365 divided by 10 gives 36.5, which is shown
				// as "36.5".
				numValue = value / 10;
				valueTv.setText(new DecimalFormat("0.0").format(numValue));
			}
		});
	}

	@Override
	public void show() {
		super.show();
	}
}
