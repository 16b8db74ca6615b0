/*
 * Makes every dialog built on it title-less by requesting that feature in the constructor, before
 * any content exists. It keeps the context for subclasses and holds a root view that subclasses
 * inflate and then pass to setContentView.
 */
package com.sylevo.cp365.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * Base of the app's dialogs: no title bar, and a root view inflated from a layout.
 */
public class BaseDialog extends Dialog {
    protected Context mContext;
    private View rootView;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // Must run before any content is added, because requesting a window feature afterwards
        // throws; that is why both constructors call init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setRootView(int layoutRes) {
        // Inflated with a null parent, so the layout root's own layout_ attributes are not
        // applied; getRootView returns null until this runs.
        rootView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }

    public View getRootView() {
        return rootView;
    }
}
