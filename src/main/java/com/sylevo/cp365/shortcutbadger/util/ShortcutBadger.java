package com.sylevo.cp365.shortcutbadger.util;

import android.content.Context;

/**
 * Shows the unread count on the launcher icon.
 */
public class ShortcutBadger {
    public static boolean applyCount(Context context, int count) {
        return false;
    }
}
