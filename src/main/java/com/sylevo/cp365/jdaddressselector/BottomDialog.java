package com.sylevo.cp365.jdaddressselector;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.sylevo.cp365.R;

/**
 * A dialog along the bottom of the screen, as wide as the screen, that holds a Selector.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context, R.style.insurance_bottom_dialog);
    }

    public void init(Context context, Selector selector) {
        setContentView(selector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = (int) (360 * context.getResources().getDisplayMetrics().density);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
