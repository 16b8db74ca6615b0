/*
 * Asks which phone number to call with: it shows the given number grouped for reading and lets the
 * user either call it or type another one. Switching to entry mode sets the OK text to "确认". The
 * click handler branches on that text to decide whether to check the typed number or use the given
 * one. A TextWatcher regroups the digits as the user edits. Every outcome goes to the callback: -1
 * for cancel, and 0 with the number for a call.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;
import com.sylevo.cp365.util.StringUtil;

public class SaveCallDialog extends BaseDialog {

	@Bind(R.id.save_call_cancle_tv)
	TextView saveCallCancleTv;
	@Bind(R.id.save_call_mobile_tv)
	TextView saveCallMobileTv;
	@Bind(R.id.save_call_other_tv)
	TextView saveCallOtherTv;
	@Bind(R.id.save_call_usephone_tv)
	TextView saveCallUsephoneTv;
	@Bind(R.id.save_call_ok_tv)
	TextView saveCallOkTv;
	@Bind(R.id.save_call_centen_ll)
	LinearLayout saveCallCentenLl;
	@Bind(R.id.save_call_mobile_et)
	EditText saveCallMobileEt;

	private IRespCallBack mCallBack;
	private String mMobile;

	public SaveCallDialog(Context context, IRespCallBack callbak, String mobile) {
		super(context);
		setCanceledOnTouchOutside(false);
		setRootView(R.layout.savecall_layout);
		setContentView(getRootView());
		ButterKnife.bind(this);
		mCallBack = callbak;
		mMobile = mobile;
		init();
	}

	private void init() {
		// Display the number grouped as 3-4-4
		if (mMobile.length() >= 11) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < mMobile.length(); i++) {
				sb.append(mMobile.charAt(i));
				if (i == 2 || i == 6) {
					sb.append(' ');
				}
			}
			saveCallMobileTv.setText(sb.toString());
		}
		saveCallOtherTv.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
		saveCallMobileEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (s == null || s.length() == 0) {
					saveCallOkTv.setEnabled(false);
				} else {
					saveCallOkTv.setEnabled(true);
					// Reformat the input with spaces after the 3rd and 7th digits
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < s.length(); i++) {
						// Spaces are kept only at indexes 3 and 8 of the input, where the grouping
						// puts them. Any other space, typed or left from an earlier grouping, is
						// dropped.
						if (i != 3 && i != 8 && s.charAt(i) == ' ') {
							continue;
						} else {
							sb.append(s.charAt(i));
							// Typing "1381" makes the builder reach length 4 with a digit at the
							// end, so a space goes in before that digit, giving "138 1". The same
							// happens at length 9 for the second group.
							if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
								sb.insert(sb.length() - 1, ' ');
							}
						}
					}
					// setText below fires this watcher again. The rebuilt text then equals the
					// input, so this comparison ends the recursion.
					if (!sb.toString().equals(s.toString())) {
						// start+1 is just after the edited character. When that position now holds
						// a space, an insert steps past it and a delete steps back. For example,
						// typing "4" after "138" gives "138 4" with the cursor at 5.
						// A space dropped at the end leaves the cursor at the end.
						int index = start + 1;
						if (start < sb.length() && sb.charAt(start) == ' ') {
							if (before == 0) {
								index++;
							} else {
								index--;
							}
						} else {
							if (before == 1) {
								index--;
							}
						}
						saveCallMobileEt.setText(sb.toString());
						saveCallMobileEt.setSelection(Math.min(index, sb.length()));
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void show() {
		super.show();
	}

	@OnClick({ R.id.save_call_cancle_tv, R.id.save_call_ok_tv, R.id.save_call_other_tv })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.save_call_cancle_tv:
				mCallBack.callback(-1);
				dismiss();
				break;
			case R.id.save_call_ok_tv:
				// A blank number or one that fails StringUtil.verifyPhone does nothing, and the
				// dialog stays open.
				if (saveCallOkTv.getText().toString().equals("确认")) {
					if (!TextUtils.isEmpty(saveCallMobileEt.getText().toString().trim())
							&& StringUtil.verifyPhone(saveCallMobileEt.getText().toString().replace(" ", ""))) {
						// Like the "呼叫" path, the callback receives the plain number, without the
						// grouping spaces.
						mCallBack.callback(0, saveCallMobileEt.getText().toString().replace(" ", ""));
						dismiss();
					}
				} else if (saveCallOkTv.getText().toString().equals("呼叫")) {
					mCallBack.callback(0, mMobile);
					dismiss();
				}
				break;
			case R.id.save_call_other_tv:
				// INVISIBLE keeps the space of the hidden number block, so the layout does not
				// shift when the input field appears.
				saveCallCentenLl.setVisibility(View.INVISIBLE);
				saveCallUsephoneTv.setText("填写本机号");
				saveCallOkTv.setEnabled(false);
				saveCallOkTv.setText("确认");
				saveCallMobileEt.setVisibility(View.VISIBLE);
				break;
		}
	}
}
