package com.sylevo.cp365.util;

import android.content.Context;

/**
 * Size conversions for images and views.
 */
public class ImageUtilities {

    /** dp to whole pixels for the context's screen density, rounded. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
