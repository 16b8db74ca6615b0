/*
 * Shows a one-button notice that no order list is available, with the picture and message chosen
 * by type, and reports the confirm tap to the caller. The constructor must load the layout and
 * bind the views before it touches iv or msgTv. Tapping confirm sends code 11 to the callback and
 * then closes the dialog.
 */
package com.sylevo.cp365.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.IRespCallBack;

public class NoOrderListDialog extends BaseDialog {

	private IRespCallBack mCallBack;
	private int type;

	@Bind(R.id.tv_no_order_ensure)
	TextView ensureTv;
	@Bind(R.id.tv_no_order_msg)
	TextView msgTv;
	@Bind(R.id.iv_no_order)
	ImageView iv;

	public NoOrderListDialog(Context context, IRespCallBack callback, int type) {
		super(context);
		this.type = type;
		setCanceledOnTouchOutside(false);
		setRootView(R.layout.no_order_list_layout);
		setContentView(getRootView());
		ButterKnife.bind(this);
		mCallBack = callback;
		String content;
		// Type 0 selects the hospital text and image; every other value, including negative ones,
		// selects the doctor ones.
		if (type == 0) {
			content = context.getResources().getString(R.string.no_order_list_hospital);
			iv.setImageResource(R.drawable.img_hospital_source_full);
		} else {
			content = context.getResources().getString(R.string.no_order_list_doctor);
			iv.setImageResource(R.drawable.img_doctor_source_full);
		}

		// Highlight the last four characters of the message
		SpannableStringBuilder ssb = new SpannableStringBuilder(content);
		ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#1BC6A3"));
		ssb.setSpan(fcs, content.length() - 4, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		msgTv.setText(ssb);
	}

	@Override
	public void show() {
		super.show();
	}

	@OnClick({ R.id.tv_no_order_ensure })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_no_order_ensure:
				// The callback runs before dismiss, so the caller gets code 11 while the dialog is
				// still showing.
				mCallBack.callback(11);
				dismiss();
				break;
		}
	}

}
